/*
 * Builds a GetRefreshedLiveAudioDataUseCase for Dagger. It takes an AudioRepository from the
 * stored provider and passes it to the getRefreshedLiveDataUseCaseProvider method of
 * AudioPlayerModule.INSTANCE. Nothing is cached here, so any scoping comes from the provider
 * supplied.
 */
package cat.ccma.android.tresplay.audioplayer.di;

import cat.ccma.android.tresplay.commonusecase.domain.GetRefreshedLiveAudioDataUseCase;
import cat.ccma.android.tresplay.data.repository.audioplayer.AudioRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioPlayerModule_GetRefreshedLiveDataUseCaseProviderFactory implements Factory<GetRefreshedLiveAudioDataUseCase> {
  private final Provider<AudioRepository> repositoryProvider;

  public AudioPlayerModule_GetRefreshedLiveDataUseCaseProviderFactory(
      Provider<AudioRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRefreshedLiveAudioDataUseCase get() {
    // The repository is resolved on each call and passed through the static method, so callers
    // that already hold a repository get the same construction path.
    return getRefreshedLiveDataUseCaseProvider(repositoryProvider.get());
  }

  public static AudioPlayerModule_GetRefreshedLiveDataUseCaseProviderFactory create(
      Provider<AudioRepository> repositoryProvider) {
    return new AudioPlayerModule_GetRefreshedLiveDataUseCaseProviderFactory(repositoryProvider);
  }

  public static GetRefreshedLiveAudioDataUseCase getRefreshedLiveDataUseCaseProvider(
      AudioRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(AudioPlayerModule.INSTANCE.getRefreshedLiveDataUseCaseProvider(repository));
  }
}

/*
 * Produces a GetRefreshedLiveAudioDataUseCase: get() takes an AudioRepository from its provider
 * and passes it to the static helper. The helper calls CommonProvideModule.INSTANCE to build the
 * use case and refuses a null result.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.commonusecase.domain.GetRefreshedLiveAudioDataUseCase;
import cat.ccma.android.tresplay.data.repository.audioplayer.AudioRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetRefreshedLiveAudioDataUseCaseProviderFactory implements Factory<GetRefreshedLiveAudioDataUseCase> {
  /**
   * Only the provider is stored; the AudioRepository it supplies is fetched inside get().
   */
  private final Provider<AudioRepository> repositoryProvider;

  public CommonProvideModule_GetRefreshedLiveAudioDataUseCaseProviderFactory(
      Provider<AudioRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRefreshedLiveAudioDataUseCase get() {
    return getRefreshedLiveAudioDataUseCaseProvider(repositoryProvider.get());
  }

  public static CommonProvideModule_GetRefreshedLiveAudioDataUseCaseProviderFactory create(
      Provider<AudioRepository> repositoryProvider) {
    return new CommonProvideModule_GetRefreshedLiveAudioDataUseCaseProviderFactory(repositoryProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static GetRefreshedLiveAudioDataUseCase getRefreshedLiveAudioDataUseCaseProvider(AudioRepository repository) {
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getRefreshedLiveAudioDataUseCaseProvider(repository));
  }
}

/*
 * Supplies a GetAudioDataUseCase: get() resolves an AudioRepository from its provider and hands it
 * to the static helper, which calls the module's getLiveUseCaseProvider on
 * CommonProvideModule.INSTANCE and rejects a null result.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.audioplayer.GetAudioDataUseCase;
import cat.ccma.android.tresplay.data.repository.audioplayer.AudioRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetLiveUseCaseProviderFactory implements Factory<GetAudioDataUseCase> {
  private final Provider<AudioRepository> repositoryProvider;

  public CommonProvideModule_GetLiveUseCaseProviderFactory(
      Provider<AudioRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAudioDataUseCase get() {
    return getLiveUseCaseProvider(repositoryProvider.get());
  }

  public static CommonProvideModule_GetLiveUseCaseProviderFactory create(
      Provider<AudioRepository> repositoryProvider) {
    return new CommonProvideModule_GetLiveUseCaseProviderFactory(repositoryProvider);
  }

  /**
   * Callable without a factory instance when a repository is already at hand; throws
   * NullPointerException if the module returns null.
   */
  public static GetAudioDataUseCase getLiveUseCaseProvider(AudioRepository repository) {
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getLiveUseCaseProvider(repository));
  }
}

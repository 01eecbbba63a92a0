/*
 * Builds AudioPlayerViewModel for Dagger from two use cases, each pulled from its own provider.
 * They are passed to the viewModelProvider method of AudioPlayerModule.INSTANCE. The view model
 * comes from that module method rather than from a direct constructor call. The result is
 * null-checked before it is returned, and the factory caches nothing between calls.
 */
package cat.ccma.android.tresplay.audioplayer.di;

import cat.ccma.android.tresplay.audioplayer.viewmodel.AudioPlayerViewModel;
import cat.ccma.android.tresplay.commonusecase.domain.GetRefreshedLiveAudioDataUseCase;
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioPlayerModule_ViewModelProviderFactory implements Factory<AudioPlayerViewModel> {
  private final Provider<GetServiceFromApiCatalogueUseCase> apiUseCaseProvider;

  private final Provider<GetRefreshedLiveAudioDataUseCase> getRefreshedCaseProvider;

  public AudioPlayerModule_ViewModelProviderFactory(
      Provider<GetServiceFromApiCatalogueUseCase> apiUseCaseProvider,
      Provider<GetRefreshedLiveAudioDataUseCase> getRefreshedCaseProvider) {
    this.apiUseCaseProvider = apiUseCaseProvider;
    this.getRefreshedCaseProvider = getRefreshedCaseProvider;
  }

  @Override
  public AudioPlayerViewModel get() {
    // Both providers are queried on every call, the catalogue use case first and then the refresh
    // use case, matching the parameter order of viewModelProvider.
    return viewModelProvider(apiUseCaseProvider.get(), getRefreshedCaseProvider.get());
  }

  public static AudioPlayerModule_ViewModelProviderFactory create(
      Provider<GetServiceFromApiCatalogueUseCase> apiUseCaseProvider,
      Provider<GetRefreshedLiveAudioDataUseCase> getRefreshedCaseProvider) {
    return new AudioPlayerModule_ViewModelProviderFactory(apiUseCaseProvider, getRefreshedCaseProvider);
  }

  public static AudioPlayerViewModel viewModelProvider(
      GetServiceFromApiCatalogueUseCase gsfacuc,
      GetRefreshedLiveAudioDataUseCase grladuc) {
    // A null from the module method raises NullPointerException here instead of reaching whatever
    // field receives the view model.
    return Preconditions.checkNotNullFromProvides(AudioPlayerModule.INSTANCE.viewModelProvider(gsfacuc, grladuc));
  }
}

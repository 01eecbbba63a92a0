/*
 * Creates AudioPlayerViewModel by calling its constructor with two use cases taken from stored
 * providers. AudioPlayerModule_ViewModelProviderFactory asks AudioPlayerModule for the view model
 * instead, while this path calls the constructor directly, so no null check is needed. create only
 * stores the providers, and nothing is resolved until get() is called.
 */
package cat.ccma.android.tresplay.audioplayer.viewmodel;

import cat.ccma.android.tresplay.commonusecase.domain.GetRefreshedLiveAudioDataUseCase;
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioPlayerViewModel_Factory implements Factory<AudioPlayerViewModel> {
  private final Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider;

  private final Provider<GetRefreshedLiveAudioDataUseCase> getRefreshedLiveAudioDataUseCaseProvider;

  public AudioPlayerViewModel_Factory(
      Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider,
      Provider<GetRefreshedLiveAudioDataUseCase> getRefreshedLiveAudioDataUseCaseProvider) {
    this.getServiceFromApiCatalogueUseCaseProvider = getServiceFromApiCatalogueUseCaseProvider;
    this.getRefreshedLiveAudioDataUseCaseProvider = getRefreshedLiveAudioDataUseCaseProvider;
  }

  @Override
  public AudioPlayerViewModel get() {
    // Each call resolves both providers and constructs a new view model, so every caller receives
    // a distinct instance.
    return newInstance(getServiceFromApiCatalogueUseCaseProvider.get(), getRefreshedLiveAudioDataUseCaseProvider.get());
  }

  public static AudioPlayerViewModel_Factory create(
      Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider,
      Provider<GetRefreshedLiveAudioDataUseCase> getRefreshedLiveAudioDataUseCaseProvider) {
    return new AudioPlayerViewModel_Factory(getServiceFromApiCatalogueUseCaseProvider, getRefreshedLiveAudioDataUseCaseProvider);
  }

  public static AudioPlayerViewModel newInstance(GetServiceFromApiCatalogueUseCase gsfacuc,
      GetRefreshedLiveAudioDataUseCase grladuc) {
    // Arguments are passed in constructor order: gsfacuc first, grladuc second.
    return new AudioPlayerViewModel(gsfacuc, grladuc);
  }
}

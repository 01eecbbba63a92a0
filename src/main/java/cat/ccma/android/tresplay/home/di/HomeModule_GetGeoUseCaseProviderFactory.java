/*
 * Supplies GetGeoUseCase objects: it pulls a GeoRepository from its provider and passes it to
 * HomeModule's provider method. A null result from that method is rejected by
 * Preconditions.checkNotNullFromProvides with a NullPointerException.
 */
package cat.ccma.android.tresplay.home.di;

import cat.ccma.android.tresplay.data.repository.geo.GeoRepository;
import cat.ccma.android.tresplay.home.domain.GetGeoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_GetGeoUseCaseProviderFactory implements Factory<GetGeoUseCase> {
  private final Provider<GeoRepository> repositoryProvider;

  public HomeModule_GetGeoUseCaseProviderFactory(Provider<GeoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGeoUseCase get() {
    // The repository provider is asked again on every call, so that provider decides whether the
    // repository is shared.
    return getGeoUseCaseProvider(repositoryProvider.get());
  }

  public static HomeModule_GetGeoUseCaseProviderFactory create(
      Provider<GeoRepository> repositoryProvider) {
    return new HomeModule_GetGeoUseCaseProviderFactory(repositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the use case without a factory
   * or Provider.
   */
  public static GetGeoUseCase getGeoUseCaseProvider(GeoRepository repository) {
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.getGeoUseCaseProvider(repository));
  }
}

/*
 * Supplies a GeoRepository to Dagger, built from a GeoRemoteDataSource and the app dispatchers.
 * get() resolves both providers on every call and hands them to the static geoRepositoryProvider
 * helper. That helper delegates to RepositoryModule.INSTANCE and checks the result for null.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.geo.GeoRemoteDataSource;
import cat.ccma.android.tresplay.data.repository.geo.GeoRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GeoRepositoryProviderFactory implements Factory<GeoRepository> {
  private final Provider<GeoRemoteDataSource> remoteProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_GeoRepositoryProviderFactory(
      Provider<GeoRemoteDataSource> remoteProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.remoteProvider = remoteProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public GeoRepository get() {
    // The factory holds no instance, so each call yields whatever the module method builds from
    // the current provider values.
    return geoRepositoryProvider(remoteProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_GeoRepositoryProviderFactory create(
      Provider<GeoRemoteDataSource> remoteProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new RepositoryModule_GeoRepositoryProviderFactory(remoteProvider, appDispatchersProvider);
  }

  public static GeoRepository geoRepositoryProvider(GeoRemoteDataSource remote,
      AppDispatchers appDispatchers) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.geoRepositoryProvider(remote, appDispatchers));
  }
}

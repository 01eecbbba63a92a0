/*
 * Builds an AZVideosRepository for Dagger from an AZRemoteDataSource and the app dispatchers.
 * get() resolves both providers and forwards the values to the static azvideosRepository helper.
 * The helper calls RepositoryModule.INSTANCE and rejects a null result.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.azshows.AZRemoteDataSource;
import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_AzvideosRepositoryFactory implements Factory<AZVideosRepository> {
  private final Provider<AZRemoteDataSource> remoteProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_AzvideosRepositoryFactory(Provider<AZRemoteDataSource> remoteProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.remoteProvider = remoteProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public AZVideosRepository get() {
    // The factory caches nothing, so each get() calls the module method again with freshly
    // resolved inputs.
    return azvideosRepository(remoteProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_AzvideosRepositoryFactory create(
      Provider<AZRemoteDataSource> remoteProvider, Provider<AppDispatchers> appDispatchersProvider) {
    return new RepositoryModule_AzvideosRepositoryFactory(remoteProvider, appDispatchersProvider);
  }

  public static AZVideosRepository azvideosRepository(AZRemoteDataSource remote,
      AppDispatchers appDispatchers) {
    // A null from the module surfaces here as a NullPointerException instead of as a null
    // dependency later.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.azvideosRepository(remote, appDispatchers));
  }
}

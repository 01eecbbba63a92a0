/*
 * Builds a HostRepository for Dagger from a HostRemoteDataSource, a HostSessionDataSource and the
 * app dispatchers. get() resolves the three providers in that order and passes the results to the
 * static hostRepositoryProvider helper. The helper calls RepositoryModule.INSTANCE and rejects
 * null. The static helper can also be called directly with concrete instances, bypassing the
 * providers.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.host.HostRemoteDataSource;
import cat.ccma.android.tresplay.data.datasource.host.HostSessionDataSource;
import cat.ccma.android.tresplay.data.repository.host.HostRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_HostRepositoryProviderFactory implements Factory<HostRepository> {
  private final Provider<HostRemoteDataSource> remoteProvider;

  private final Provider<HostSessionDataSource> sessionProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_HostRepositoryProviderFactory(
      Provider<HostRemoteDataSource> remoteProvider,
      Provider<HostSessionDataSource> sessionProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.remoteProvider = remoteProvider;
    this.sessionProvider = sessionProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public HostRepository get() {
    // Arguments follow the helper's parameter order: remote, session, dispatchers. Each provider
    // is consulted once per call.
    return hostRepositoryProvider(remoteProvider.get(), sessionProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_HostRepositoryProviderFactory create(
      Provider<HostRemoteDataSource> remoteProvider,
      Provider<HostSessionDataSource> sessionProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new RepositoryModule_HostRepositoryProviderFactory(remoteProvider, sessionProvider, appDispatchersProvider);
  }

  public static HostRepository hostRepositoryProvider(HostRemoteDataSource remoteDataSource,
      HostSessionDataSource hostSessionDataSource, AppDispatchers appDispatchers) {
    // A null result from the module method fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.hostRepositoryProvider(remoteDataSource, hostSessionDataSource, appDispatchers));
  }
}

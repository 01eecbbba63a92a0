/*
 * Provides a VersionControlRepository from a version-control remote data source and the app
 * dispatchers. The providers are stored at construction and resolved on each get() call. The
 * values are handed to RepositoryModule's versionControlRepositoryProvider through the static
 * method that guards against a null result.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.versionControl.VersionControlRemoteDataSource;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;
import cat.ccma.android.tresplay.data.repository.versionControl.VersionControlRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_VersionControlRepositoryProviderFactory implements Factory<VersionControlRepository> {
  /**
   * The remote source is kept as a provider so it is looked up only when a repository is
   * requested.
   */
  private final Provider<VersionControlRemoteDataSource> remoteProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_VersionControlRepositoryProviderFactory(
      Provider<VersionControlRemoteDataSource> remoteProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.remoteProvider = remoteProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public VersionControlRepository get() {
    // The remote source is resolved first, then the dispatchers. No instance is retained, so
    // repeated calls re-run the module method.
    return versionControlRepositoryProvider(remoteProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_VersionControlRepositoryProviderFactory create(
      Provider<VersionControlRemoteDataSource> remoteProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    // Same effect as the constructor; no provider is called.
    return new RepositoryModule_VersionControlRepositoryProviderFactory(remoteProvider, appDispatchersProvider);
  }

  public static VersionControlRepository versionControlRepositoryProvider(
      VersionControlRemoteDataSource remote, AppDispatchers appDispatchers) {
    // A null from the module is converted into a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.versionControlRepositoryProvider(remote, appDispatchers));
  }
}

/*
 * Supplies a PrettyNameRepository to the dependency graph by pulling a remote data source, a
 * session data source and the app dispatchers from their providers and passing them to
 * RepositoryModule's prettyNameRepositoryProvider. The constructor or create only stores the three
 * providers. Nothing is resolved until get() runs, and get() routes through the static
 * prettyNameRepositoryProvider. Callers that already hold the three dependencies can use that
 * static method directly and still get the same null check.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.prettyname.PrettyNameRemoteDataSource;
import cat.ccma.android.tresplay.data.datasource.prettyname.PrettyNameSessionDataSource;
import cat.ccma.android.tresplay.data.repository.prettyname.PrettyNameRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_PrettyNameRepositoryProviderFactory implements Factory<PrettyNameRepository> {
  /**
   * Providers are held instead of resolved values, so building this factory fetches nothing.
   */
  private final Provider<PrettyNameRemoteDataSource> prettyNameRemoteDataSourceProvider;

  private final Provider<PrettyNameSessionDataSource> prettyNameSessionDataSourceProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_PrettyNameRepositoryProviderFactory(
      Provider<PrettyNameRemoteDataSource> prettyNameRemoteDataSourceProvider,
      Provider<PrettyNameSessionDataSource> prettyNameSessionDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.prettyNameRemoteDataSourceProvider = prettyNameRemoteDataSourceProvider;
    this.prettyNameSessionDataSourceProvider = prettyNameSessionDataSourceProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public PrettyNameRepository get() {
    // Java evaluates the arguments left to right, so the remote source is resolved before the
    // session source and the dispatchers. No result is kept here, so every call asks each provider
    // again and re-runs the module method.
    return prettyNameRepositoryProvider(prettyNameRemoteDataSourceProvider.get(), prettyNameSessionDataSourceProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_PrettyNameRepositoryProviderFactory create(
      Provider<PrettyNameRemoteDataSource> prettyNameRemoteDataSourceProvider,
      Provider<PrettyNameSessionDataSource> prettyNameSessionDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new RepositoryModule_PrettyNameRepositoryProviderFactory(prettyNameRemoteDataSourceProvider, prettyNameSessionDataSourceProvider, appDispatchersProvider);
  }

  public static PrettyNameRepository prettyNameRepositoryProvider(
      PrettyNameRemoteDataSource prettyNameRemoteDataSource,
      PrettyNameSessionDataSource prettyNameSessionDataSource, AppDispatchers appDispatchers) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.prettyNameRepositoryProvider(prettyNameRemoteDataSource, prettyNameSessionDataSource, appDispatchers));
  }
}

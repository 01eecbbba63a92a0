/*
 * Provides a TokenRepository by taking a token remote data source and the app dispatchers from
 * providers when get() is called. It passes them to RepositoryModule's tokenRepositoryProvider via
 * the static method, which also applies the non-null check.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.token.TokenRemoteDataSource;
import cat.ccma.android.tresplay.data.repository.token.TokenRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_TokenRepositoryProviderFactory implements Factory<TokenRepository> {
  /**
   * Lookups through these providers are deferred to get(), so the factory can be built before its
   * dependencies exist.
   */
  private final Provider<TokenRemoteDataSource> tokenRemoteDataSourceProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_TokenRepositoryProviderFactory(
      Provider<TokenRemoteDataSource> tokenRemoteDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.tokenRemoteDataSourceProvider = tokenRemoteDataSourceProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public TokenRepository get() {
    // Each call resolves the remote source, then the dispatchers, and invokes the module afresh.
    return tokenRepositoryProvider(tokenRemoteDataSourceProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_TokenRepositoryProviderFactory create(
      Provider<TokenRemoteDataSource> tokenRemoteDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    // Wraps the providers only; equivalent to calling the constructor.
    return new RepositoryModule_TokenRepositoryProviderFactory(tokenRemoteDataSourceProvider, appDispatchersProvider);
  }

  public static TokenRepository tokenRepositoryProvider(
      TokenRemoteDataSource tokenRemoteDataSource, AppDispatchers appDispatchers) {
    // A null return from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.tokenRepositoryProvider(tokenRemoteDataSource, appDispatchers));
  }
}

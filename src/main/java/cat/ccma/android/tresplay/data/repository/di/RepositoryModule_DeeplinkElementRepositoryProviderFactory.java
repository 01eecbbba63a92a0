/*
 * Builds a DeeplinkElementRepository for Dagger from three dependencies: a remote data source, a
 * session data source and the app dispatchers. get() draws each dependency from its provider in
 * that order. It passes them to the static helper, which delegates to RepositoryModule.INSTANCE
 * and refuses a null result. create() and the public constructor are two equivalent ways to wire
 * the same three providers.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.deeplinkelement.DeeplinkElementRemoteDataSource;
import cat.ccma.android.tresplay.data.datasource.deeplinkelement.DeeplinksElementSessionDataSource;
import cat.ccma.android.tresplay.data.repository.deeplinkelement.DeeplinkElementRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_DeeplinkElementRepositoryProviderFactory implements Factory<DeeplinkElementRepository> {
  /**
   * Supplies the DeeplinkElementRemoteDataSource that is passed as the first argument of the
   * module method.
   */
  private final Provider<DeeplinkElementRemoteDataSource> prettyNameRemoteDataSourceProvider;

  private final Provider<DeeplinksElementSessionDataSource> sessionProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_DeeplinkElementRepositoryProviderFactory(
      Provider<DeeplinkElementRemoteDataSource> prettyNameRemoteDataSourceProvider,
      Provider<DeeplinksElementSessionDataSource> sessionProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.prettyNameRemoteDataSourceProvider = prettyNameRemoteDataSourceProvider;
    this.sessionProvider = sessionProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public DeeplinkElementRepository get() {
    // The order must match the helper's parameters: remote, then session, then dispatchers.
    // Swapping the two data-source providers would not compile, because their types differ.
    return deeplinkElementRepositoryProvider(prettyNameRemoteDataSourceProvider.get(), sessionProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_DeeplinkElementRepositoryProviderFactory create(
      Provider<DeeplinkElementRemoteDataSource> prettyNameRemoteDataSourceProvider,
      Provider<DeeplinksElementSessionDataSource> sessionProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new RepositoryModule_DeeplinkElementRepositoryProviderFactory(prettyNameRemoteDataSourceProvider, sessionProvider, appDispatchersProvider);
  }

  public static DeeplinkElementRepository deeplinkElementRepositoryProvider(
      DeeplinkElementRemoteDataSource prettyNameRemoteDataSource,
      DeeplinksElementSessionDataSource deeplinksElementSessionDataSource,
      AppDispatchers appDispatchers) {
    // A null returned by the module method becomes a NullPointerException here instead of a null
    // repository being injected.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.deeplinkElementRepositoryProvider(prettyNameRemoteDataSource, deeplinksElementSessionDataSource, appDispatchers));
  }
}

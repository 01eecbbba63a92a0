/*
 * Builds a SearcherRepository from a searcher remote data source and the app dispatchers. Both
 * lookups wait until get() is called, and construction is delegated to the shared RepositoryModule
 * instance through the static searcherRepositoryProvider.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.searcher.SearcherRemoteDataSource;
import cat.ccma.android.tresplay.data.repository.searcher.SearcherRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_SearcherRepositoryProviderFactory implements Factory<SearcherRepository> {
  private final Provider<SearcherRemoteDataSource> remoteProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_SearcherRepositoryProviderFactory(
      Provider<SearcherRemoteDataSource> remoteProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.remoteProvider = remoteProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public SearcherRepository get() {
    // This factory stores no instance, so each call fetches fresh values from both providers and
    // invokes the module again.
    return searcherRepositoryProvider(remoteProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_SearcherRepositoryProviderFactory create(
      Provider<SearcherRemoteDataSource> remoteProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    // Equivalent to the constructor: it wraps the two providers and resolves neither.
    return new RepositoryModule_SearcherRepositoryProviderFactory(remoteProvider, appDispatchersProvider);
  }

  public static SearcherRepository searcherRepositoryProvider(
      SearcherRemoteDataSource remote, AppDispatchers appDispatchers) {
    // A null from the module method is rejected here with a NullPointerException rather than
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.searcherRepositoryProvider(remote, appDispatchers));
  }
}

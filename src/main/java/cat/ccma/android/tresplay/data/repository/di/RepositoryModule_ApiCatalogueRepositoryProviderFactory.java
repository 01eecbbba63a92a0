/*
 * Supplies an ApiCatalogueRepository to Dagger by combining a remote data-source provider and a
 * dispatchers provider. Each get() call resolves both from their providers and passes them to the
 * static helper. The helper asks RepositoryModule.INSTANCE to build the repository and rejects a
 * null result.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.apicatalogue.ApiCatalogueRemoteDataSource;
import cat.ccma.android.tresplay.data.repository.apicatalogue.ApiCatalogueRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ApiCatalogueRepositoryProviderFactory implements Factory<ApiCatalogueRepository> {
  /**
   * This provider is queried again on every get(), so its own scoping decides whether repositories
   * share one data source.
   */
  private final Provider<ApiCatalogueRemoteDataSource> apiCatalogueRemoteDataSourceProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_ApiCatalogueRepositoryProviderFactory(
      Provider<ApiCatalogueRemoteDataSource> apiCatalogueRemoteDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.apiCatalogueRemoteDataSourceProvider = apiCatalogueRemoteDataSourceProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public ApiCatalogueRepository get() {
    // Java evaluates arguments left to right, so the data source is resolved before the
    // dispatchers.
    return apiCatalogueRepositoryProvider(apiCatalogueRemoteDataSourceProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_ApiCatalogueRepositoryProviderFactory create(
      Provider<ApiCatalogueRemoteDataSource> apiCatalogueRemoteDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new RepositoryModule_ApiCatalogueRepositoryProviderFactory(apiCatalogueRemoteDataSourceProvider, appDispatchersProvider);
  }

  public static ApiCatalogueRepository apiCatalogueRepositoryProvider(
      ApiCatalogueRemoteDataSource apiCatalogueRemoteDataSource, AppDispatchers appDispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.apiCatalogueRepositoryProvider(apiCatalogueRemoteDataSource, appDispatchers));
  }
}

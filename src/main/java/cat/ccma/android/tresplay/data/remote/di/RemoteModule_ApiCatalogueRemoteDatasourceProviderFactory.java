/*
 * Builds an ApiCatalogueRemoteDataSource by asking its provider for an ApiCatalogueWs and passing
 * that to the RemoteModule method of the same name. get() chains to the static
 * apiCatalogueRemoteDatasourceProvider, which makes the call and rejects a null result. A
 * Factory<ApiCatalogueWs> such as RemoteModule_ApiCatalogueServiceProviderFactory fits the
 * provider parameter, giving a Retrofit to service to data source chain.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.apicatalogue.ApiCatalogueRemoteDataSource;
import cat.ccma.android.tresplay.data.remote.apicatalogue.ApiCatalogueWs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ApiCatalogueRemoteDatasourceProviderFactory implements Factory<ApiCatalogueRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<ApiCatalogueWs> apiCatalogueServiceProvider;

  public RemoteModule_ApiCatalogueRemoteDatasourceProviderFactory(RemoteModule module,
      Provider<ApiCatalogueWs> apiCatalogueServiceProvider) {
    this.module = module;
    this.apiCatalogueServiceProvider = apiCatalogueServiceProvider;
  }

  @Override
  public ApiCatalogueRemoteDataSource get() {
    // Asks the provider again on each call; this class stores no result.
    return apiCatalogueRemoteDatasourceProvider(module, apiCatalogueServiceProvider.get());
  }

  public static RemoteModule_ApiCatalogueRemoteDatasourceProviderFactory create(
      RemoteModule module, Provider<ApiCatalogueWs> apiCatalogueServiceProvider) {
    return new RemoteModule_ApiCatalogueRemoteDatasourceProviderFactory(module, apiCatalogueServiceProvider);
  }

  public static ApiCatalogueRemoteDataSource apiCatalogueRemoteDatasourceProvider(
      RemoteModule instance, ApiCatalogueWs apiCatalogueService) {
    return Preconditions.checkNotNullFromProvides(instance.apiCatalogueRemoteDatasourceProvider(apiCatalogueService));
  }
}

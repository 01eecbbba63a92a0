/*
 * Turns a Retrofit instance from its provider into an ApiCatalogueWs by calling
 * RemoteModule.apiCatalogueServiceProvider. get() pulls the Retrofit and delegates to the static
 * method, which can also be called directly with an explicit module and Retrofit.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.remote.apicatalogue.ApiCatalogueWs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ApiCatalogueServiceProviderFactory implements Factory<ApiCatalogueWs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ApiCatalogueServiceProviderFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiCatalogueWs get() {
    return apiCatalogueServiceProvider(module, retrofitProvider.get());
  }

  public static RemoteModule_ApiCatalogueServiceProviderFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ApiCatalogueServiceProviderFactory(module, retrofitProvider);
  }

  public static ApiCatalogueWs apiCatalogueServiceProvider(RemoteModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.apiCatalogueServiceProvider(retrofit));
  }
}

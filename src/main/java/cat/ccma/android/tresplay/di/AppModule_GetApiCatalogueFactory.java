/*
 * Dagger factory that supplies ExtensionApp by taking the application Context from its provider
 * and passing it to AppModule.INSTANCE.getApiCatalogue. Each get call fetches the Context and
 * calls the module method again, so nothing is cached here.
 */
package cat.ccma.android.tresplay.di;

import android.content.Context;

import cat.ccma.android.tresplay.commonusecase.ExtensionApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetApiCatalogueFactory implements Factory<ExtensionApp> {
  private final Provider<Context> applicationContextProvider;

  public AppModule_GetApiCatalogueFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ExtensionApp get() {
    return getApiCatalogue(applicationContextProvider.get());
  }

  public static AppModule_GetApiCatalogueFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModule_GetApiCatalogueFactory(applicationContextProvider);
  }

  public static ExtensionApp getApiCatalogue(Context applicationContext) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getApiCatalogue(applicationContext));
  }
}

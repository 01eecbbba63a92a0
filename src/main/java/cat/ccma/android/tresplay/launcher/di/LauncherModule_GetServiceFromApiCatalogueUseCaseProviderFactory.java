/*
 * Produces GetServiceFromApiCatalogueUseCase from an ExtensionApp. get() resolves the ExtensionApp
 * through its provider and hands it to the static method, which asks the LauncherModule singleton
 * to build the use case. The same type is an input both to the login-status factory and to the
 * view-model injector.
 */
package cat.ccma.android.tresplay.launcher.di;

import cat.ccma.android.tresplay.commonusecase.ExtensionApp;
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LauncherModule_GetServiceFromApiCatalogueUseCaseProviderFactory implements Factory<GetServiceFromApiCatalogueUseCase> {
  private final Provider<ExtensionApp> extensionAppProvider;

  public LauncherModule_GetServiceFromApiCatalogueUseCaseProviderFactory(
      Provider<ExtensionApp> extensionAppProvider) {
    this.extensionAppProvider = extensionAppProvider;
  }

  @Override
  public GetServiceFromApiCatalogueUseCase get() {
    return getServiceFromApiCatalogueUseCaseProvider(extensionAppProvider.get());
  }

  public static LauncherModule_GetServiceFromApiCatalogueUseCaseProviderFactory create(
      Provider<ExtensionApp> extensionAppProvider) {
    return new LauncherModule_GetServiceFromApiCatalogueUseCaseProviderFactory(extensionAppProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null for this use case. Callers that
   * already hold an ExtensionApp can call it directly.
   */
  public static GetServiceFromApiCatalogueUseCase getServiceFromApiCatalogueUseCaseProvider(
      ExtensionApp extensionApp) {
    return Preconditions.checkNotNullFromProvides(LauncherModule.INSTANCE.getServiceFromApiCatalogueUseCaseProvider(extensionApp));
  }
}

/*
 * Supplies SetLocalListApiCatalogue by resolving an ExtensionApp and having the LauncherModule
 * singleton build the object from it. get() pulls the ExtensionApp from its provider on every call
 * and delegates to the static method, which rejects a null result.
 */
package cat.ccma.android.tresplay.launcher.di;

import cat.ccma.android.tresplay.common.domain.apicatalogue.SetLocalListApiCatalogue;
import cat.ccma.android.tresplay.commonusecase.ExtensionApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LauncherModule_SetLocalListApiCatalogueProviderFactory implements Factory<SetLocalListApiCatalogue> {
  private final Provider<ExtensionApp> extensionAppProvider;

  public LauncherModule_SetLocalListApiCatalogueProviderFactory(
      Provider<ExtensionApp> extensionAppProvider) {
    this.extensionAppProvider = extensionAppProvider;
  }

  @Override
  public SetLocalListApiCatalogue get() {
    return setLocalListApiCatalogueProvider(extensionAppProvider.get());
  }

  public static LauncherModule_SetLocalListApiCatalogueProviderFactory create(
      Provider<ExtensionApp> extensionAppProvider) {
    return new LauncherModule_SetLocalListApiCatalogueProviderFactory(extensionAppProvider);
  }

  /**
   * Can be called directly with an ExtensionApp that is already resolved. checkNotNullFromProvides
   * throws a NullPointerException if the module returns null.
   */
  public static SetLocalListApiCatalogue setLocalListApiCatalogueProvider(
      ExtensionApp extensionApp) {
    return Preconditions.checkNotNullFromProvides(LauncherModule.INSTANCE.setLocalListApiCatalogueProvider(extensionApp));
  }
}

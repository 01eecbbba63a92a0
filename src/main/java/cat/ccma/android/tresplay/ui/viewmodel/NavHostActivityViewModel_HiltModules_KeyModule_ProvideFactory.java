/*
 * Exposes KeyModule's constant true as a Factory<Boolean>. create always returns one shared
 * instance, built lazily on first use when the JVM initializes InstanceHolder, and get() boxes the
 * result of provide.
 */
package cat.ccma.android.tresplay.ui.viewmodel;

import dagger.internal.Factory;

public final class NavHostActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NavHostActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NavHostActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NavHostActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NavHostActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies KeyModule's constant true to Dagger as a boxed Boolean. create() always returns one
 * shared instance, which needs no dependencies.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.viewmodel;

import dagger.internal.Factory;

public final class AZShowsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AZShowsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AZShowsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the shared factory only when create() first touches it, relying on
   * class initialization for one-time setup.
   */
  private static final class InstanceHolder {
    private static final AZShowsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AZShowsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

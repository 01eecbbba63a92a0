/*
 * Supplies KeyModule's constant true as a Dagger Factory<Boolean>. get delegates to the static
 * provide, which calls KeyModule.provide, and create always returns the single holder instance.
 */
package cat.ccma.android.tresplay.settings.ui.viewmodel;

import dagger.internal.Factory;

public final class UserSpaceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserSpaceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserSpaceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final UserSpaceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSpaceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

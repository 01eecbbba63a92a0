/*
 * Serves the boolean entry of KeyModule: get() and provide() both return KeyModule.provide(),
 * which is true. create() hands back one shared factory held in InstanceHolder, which class
 * initialization builds on the first call.
 */
package cat.ccma.android.tresplay.lastdays.ui.viewmodel;

import dagger.internal.Factory;

public final class LastDaysViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LastDaysViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LastDaysViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LastDaysViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LastDaysViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

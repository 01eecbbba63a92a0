/*
 * Supplies KeyModule's true marker as a boxed Boolean through one shared factory object.
 */
package cat.ccma.android.tresplay.lives.ui.viewmodel;

import dagger.internal.Factory;

public final class LivesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LivesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class sets INSTANCE on first access, so every create() call returns the same
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LivesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LivesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LivesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

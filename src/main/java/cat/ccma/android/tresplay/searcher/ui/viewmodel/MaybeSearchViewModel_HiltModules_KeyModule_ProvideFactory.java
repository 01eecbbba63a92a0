/*
 * Exposes KeyModule's constant true as a Factory<Boolean>, and create returns one shared factory.
 */
package cat.ccma.android.tresplay.searcher.ui.viewmodel;

import dagger.internal.Factory;

public final class MaybeSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean from provide is boxed to Boolean here.
    return provide();
  }

  public static MaybeSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MaybeSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization builds this instance once, on first access from create.
   */
  private static final class InstanceHolder {
    private static final MaybeSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaybeSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the KeyModule marker value through Dagger's Factory interface by delegating to
 * KeyModule.provide. One stateless instance is shared by all callers.
 */
package cat.ccma.android.tresplay.programdetail.ui.viewmodel;

import dagger.internal.Factory;

public final class ProgramDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProgramDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProgramDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create call, which yields one shared instance
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ProgramDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProgramDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

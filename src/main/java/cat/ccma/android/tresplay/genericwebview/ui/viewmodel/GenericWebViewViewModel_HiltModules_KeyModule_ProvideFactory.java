/*
 * Supplies the constant true for the view model's key-map entry by delegating to
 * KeyModule.provide.
 */
package cat.ccma.android.tresplay.genericwebview.ui.viewmodel;

import dagger.internal.Factory;

public final class GenericWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GenericWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared factory; the JVM initializes InstanceHolder on first use, so the instance
    // is built lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GenericWebViewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GenericWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenericWebViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

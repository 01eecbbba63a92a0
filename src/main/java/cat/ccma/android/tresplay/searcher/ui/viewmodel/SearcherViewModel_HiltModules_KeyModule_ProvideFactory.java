/*
 * Supplies the KeyModule flag. get and the static provide both return
 * SearcherViewModel_HiltModules.KeyModule.provide(), which is true. create always returns the
 * single instance held in InstanceHolder, which is built when that holder class first loads.
 */
package cat.ccma.android.tresplay.searcher.ui.viewmodel;

import dagger.internal.Factory;

public final class SearcherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearcherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearcherViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearcherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearcherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

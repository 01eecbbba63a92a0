/*
 * Registers HomeViewModel in two class-keyed maps. BindsModule maps the key to the view model
 * itself as a ViewModel. KeyModule maps the same key to true.
 */
package cat.ccma.android.tresplay.home.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    public static boolean provide() {
      // The value is constant, so the key's presence alone carries the information.
      return true;
    }
  }
}

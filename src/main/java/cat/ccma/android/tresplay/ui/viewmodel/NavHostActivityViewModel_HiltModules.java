/*
 * Registers NavHostActivityViewModel twice under its class as a lazy map key: BindsModule maps it
 * as a ViewModel, and KeyModule maps the same key to true. Private constructors stop the outer
 * class and both modules from being instantiated.
 */
package cat.ccma.android.tresplay.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NavHostActivityViewModel_HiltModules {
  private NavHostActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NavHostActivityViewModel.class)
    public abstract ViewModel binds(NavHostActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NavHostActivityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

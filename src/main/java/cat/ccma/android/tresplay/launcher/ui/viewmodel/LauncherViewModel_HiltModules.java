/*
 * Registers LauncherViewModel with Hilt through two Dagger modules. BindsModule adds it to a map
 * of ViewModel entries keyed by its class. KeyModule adds a constant true under the same class
 * key.
 */
package cat.ccma.android.tresplay.launcher.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LauncherViewModel_HiltModules {
  private LauncherViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes the LauncherViewModel binding available as a ViewModel value in that map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LauncherViewModel.class)
    public abstract ViewModel binds(LauncherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LauncherViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers LastDaysViewModel with Hilt's view-model lookup. BindsModule adds it to a Dagger map
 * of ViewModel keyed by its class, and KeyModule adds an entry under the same key to a map of
 * booleans.
 */
package cat.ccma.android.tresplay.lastdays.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LastDaysViewModel_HiltModules {
  private LastDaysViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LastDaysViewModel.class)
    public abstract ViewModel binds(LastDaysViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LastDaysViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

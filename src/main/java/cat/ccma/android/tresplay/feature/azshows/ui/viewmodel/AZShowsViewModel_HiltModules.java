/*
 * Registers AZShowsViewModel with Hilt's view-model lookup. BindsModule binds it as a ViewModel
 * under its class key, and KeyModule puts a constant true under the same key into a boolean map.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AZShowsViewModel_HiltModules {
  private AZShowsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding needs no factory code: Dagger supplies the AZShowsViewModel itself, and
     * LazyClassKey keys the map entry by the view-model class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AZShowsViewModel.class)
    public abstract ViewModel binds(AZShowsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AZShowsViewModel.class)
    public static boolean provide() {
      // Always true; the entry for this class key is what matters, not a varying value.
      return true;
    }
  }
}

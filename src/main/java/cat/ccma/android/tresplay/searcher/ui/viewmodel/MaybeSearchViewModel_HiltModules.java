/*
 * Registers MaybeSearchViewModel in Hilt's view model maps. BindsModule puts the instance into a
 * ViewModel map, and KeyModule puts true into a second map under the same lazy class key.
 */
package cat.ccma.android.tresplay.searcher.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MaybeSearchViewModel_HiltModules {
  /**
   * The private constructor exists because the class only groups the two nested modules.
   */
  private MaybeSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MaybeSearchViewModel.class)
    public abstract ViewModel binds(MaybeSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MaybeSearchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

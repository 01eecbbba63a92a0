/*
 * Registers UserSpaceViewModel in Hilt's view-model maps: KeyModule contributes a constant true
 * under the class key, and BindsModule maps that same key to the view model as a ViewModel.
 */
package cat.ccma.android.tresplay.settings.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only the nested modules are used; the private constructor blocks instantiation.
 */
public final class UserSpaceViewModel_HiltModules {
  private UserSpaceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserSpaceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserSpaceViewModel.class)
    public abstract ViewModel binds(UserSpaceViewModel vm);
  }
}

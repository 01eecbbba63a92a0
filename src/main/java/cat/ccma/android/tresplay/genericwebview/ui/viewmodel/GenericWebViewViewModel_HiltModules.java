/*
 * Registers GenericWebViewViewModel with Hilt's view model lookup through two map entries, each
 * keyed by its class.
 */
package cat.ccma.android.tresplay.genericwebview.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GenericWebViewViewModel_HiltModules {
  private GenericWebViewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the class key to the injected instance, exposed as a ViewModel; KeyModule's entry
     * under the same key only marks the class as available.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GenericWebViewViewModel.class)
    public abstract ViewModel binds(GenericWebViewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GenericWebViewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

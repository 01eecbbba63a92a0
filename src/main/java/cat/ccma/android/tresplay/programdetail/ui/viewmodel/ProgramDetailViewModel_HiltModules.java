/*
 * Registers ProgramDetailViewModel in Hilt's class-keyed ViewModel maps. KeyModule adds a marker
 * entry for the type, and BindsModule maps the same key to the ViewModel instance.
 */
package cat.ccma.android.tresplay.programdetail.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProgramDetailViewModel_HiltModules {
  private ProgramDetailViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProgramDetailViewModel.class)
    public static boolean provide() {
      // The value itself carries no information; the map key is what marks the class.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProgramDetailViewModel.class)
    public abstract ViewModel binds(ProgramDetailViewModel vm);
  }
}

/*
 * Registers LivesViewModel in two maps keyed lazily by its class. BindsModule maps it to the
 * ViewModel type, and KeyModule adds a true marker under the same key.
 */
package cat.ccma.android.tresplay.lives.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LivesViewModel_HiltModules {
  /**
   * The private constructor blocks outside instantiation of this holder.
   */
  private LivesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LivesViewModel.class)
    public abstract ViewModel binds(LivesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LivesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers TestAudioPlayerViewModel in two maps keyed lazily by its class. BindsModule maps that
 * key to the ViewModel from the injection binding, and KeyModule maps the same key to true.
 */
package cat.ccma.android.tresplay.home.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TestAudioPlayerViewModel_HiltModules {
  private TestAudioPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TestAudioPlayerViewModel.class)
    public abstract ViewModel binds(TestAudioPlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TestAudioPlayerViewModel.class)
    public static boolean provide() {
      // The value never varies, so only the entry's presence under this key carries information.
      return true;
    }
  }
}

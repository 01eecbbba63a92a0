/*
 * Holds two Dagger modules that register VideoPlayerViewModel under its class key, LazyClassKey.
 * KeyModule records true for that key, and BindsModule maps the same key to the instance, typed as
 * ViewModel.
 */
package cat.ccma.android.tresplay.videoplayer.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoPlayerViewModel_HiltModules {
  private VideoPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        VideoPlayerViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds no construction logic, because the binding reuses whatever already produces
     * VideoPlayerViewModel, such as VideoPlayerViewModel_Factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        VideoPlayerViewModel.class
    )
    public abstract ViewModel binds(VideoPlayerViewModel vm);
  }
}

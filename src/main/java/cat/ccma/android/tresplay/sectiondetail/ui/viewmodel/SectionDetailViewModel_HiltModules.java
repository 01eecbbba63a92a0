/*
 * Hilt modules that register SectionDetailViewModel in Dagger multibound maps keyed lazily by its
 * class. KeyModule contributes a true flag under that key, and BindsModule contributes the view
 * model itself as an androidx ViewModel.
 */
package cat.ccma.android.tresplay.sectiondetail.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SectionDetailViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, since this class only groups the two nested
   * modules.
   */
  private SectionDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SectionDetailViewModel.class)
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
    @LazyClassKey(SectionDetailViewModel.class)
    public abstract ViewModel binds(SectionDetailViewModel vm);
  }
}

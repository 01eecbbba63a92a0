/*
 * Registers SearcherViewModel under its own class key in two maps: BindsModule maps the key to the
 * object as a ViewModel, and KeyModule maps the same key to true. Private constructors keep these
 * classes from being instantiated elsewhere.
 */
package cat.ccma.android.tresplay.searcher.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearcherViewModel_HiltModules {
  private SearcherViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearcherViewModel.class)
    public abstract ViewModel binds(SearcherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearcherViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

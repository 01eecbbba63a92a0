/*
 * Factory for the Boolean that KeyModule contributes. get() boxes the result of provide(), which
 * delegates to KeyModule.provide(), so the value is always true.
 */
package cat.ccma.android.tresplay.sectiondetail.ui.viewmodel;

import dagger.internal.Factory;

public final class SectionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same shared instance, because the factory carries no state.
   */
  public static SectionDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SectionDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates INSTANCE when the holder is first initialized, which happens on the
   * first create() call. The JVM's class-initialization rules make that creation happen once, even
   * with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final SectionDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SectionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies KeyModule.provide's value, always true, as a Factory<Boolean>. create hands out one
 * shared factory instance.
 */
package cat.ccma.android.tresplay.home.ui.viewmodel;

import dagger.internal.Factory;

public final class TestAudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TestAudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestAudioPlayerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class once, on the first create call, so every caller gets the
   * same INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TestAudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestAudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

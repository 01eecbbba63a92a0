/*
 * Exposes KeyModule.provide as a Factory of Boolean, so every get() yields true. The single
 * stateless instance is shared by all callers of create().
 */
package cat.ccma.android.tresplay.videoplayer.ui.viewmodel;

import dagger.internal.Factory;

public final class VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoPlayerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only the first time create() reads INSTANCE, and the JVM
   * guarantees that happens exactly once.
   */
  private static final class InstanceHolder {
    private static final VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

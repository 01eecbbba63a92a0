/*
 * Supplies PostDelayedLauncher from LauncherModule with no inputs, so the factory holds no state
 * and one shared factory serves every caller. get() still calls the module each time.
 */
package cat.ccma.android.tresplay.launcher.di;

import cat.ccma.android.tresplay.launcher.ui.util.PostDelayedLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LauncherModule_PostDelayedLauncherProviderFactory implements Factory<PostDelayedLauncher> {
  @Override
  public PostDelayedLauncher get() {
    return postDelayedLauncherProvider();
  }

  public static LauncherModule_PostDelayedLauncherProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostDelayedLauncher postDelayedLauncherProvider() {
    return Preconditions.checkNotNullFromProvides(LauncherModule.INSTANCE.postDelayedLauncherProvider());
  }

  /**
   * The holder class is initialised only on first access from create(). JVM class initialisation
   * makes that one-time creation thread safe without locking.
   */
  private static final class InstanceHolder {
    private static final LauncherModule_PostDelayedLauncherProviderFactory INSTANCE = new LauncherModule_PostDelayedLauncherProviderFactory();
  }
}

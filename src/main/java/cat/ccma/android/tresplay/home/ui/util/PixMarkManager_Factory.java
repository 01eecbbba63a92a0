/*
 * Hands out new PixMarkManager objects, which need no dependencies. The factory itself is one
 * shared instance, created by the holder class the first time create() runs.
 */
package cat.ccma.android.tresplay.home.ui.util;

import dagger.internal.Factory;

public final class PixMarkManager_Factory implements Factory<PixMarkManager> {
  @Override
  public PixMarkManager get() {
    return newInstance();
  }

  public static PixMarkManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PixMarkManager newInstance() {
    return new PixMarkManager();
  }

  private static final class InstanceHolder {
    private static final PixMarkManager_Factory INSTANCE = new PixMarkManager_Factory();
  }
}

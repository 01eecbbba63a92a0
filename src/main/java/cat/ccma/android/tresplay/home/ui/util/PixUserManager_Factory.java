/*
 * Hands out new PixUserManager objects that take no constructor arguments. create() always returns
 * the same factory, which the nested holder class builds the first time it is used.
 */
package cat.ccma.android.tresplay.home.ui.util;

import dagger.internal.Factory;

public final class PixUserManager_Factory implements Factory<PixUserManager> {
  @Override
  public PixUserManager get() {
    return newInstance();
  }

  public static PixUserManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PixUserManager newInstance() {
    return new PixUserManager();
  }

  private static final class InstanceHolder {
    private static final PixUserManager_Factory INSTANCE = new PixUserManager_Factory();
  }
}

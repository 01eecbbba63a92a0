/*
 * Fills NavHostActivity's pixMarkManager field. Each injectMembers call pulls a value from the
 * provider and writes it straight into the activity through the static helper, so what gets
 * assigned depends on how the provider was bound.
 */
package cat.ccma.android.tresplay;

import cat.ccma.android.tresplay.home.ui.util.PixMarkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavHostActivity_MembersInjector implements MembersInjector<NavHostActivity> {
  private final Provider<PixMarkManager> pixMarkManagerProvider;

  public NavHostActivity_MembersInjector(Provider<PixMarkManager> pixMarkManagerProvider) {
    this.pixMarkManagerProvider = pixMarkManagerProvider;
  }

  public static MembersInjector<NavHostActivity> create(
      Provider<PixMarkManager> pixMarkManagerProvider) {
    return new NavHostActivity_MembersInjector(pixMarkManagerProvider);
  }

  @Override
  public void injectMembers(NavHostActivity instance) {
    injectPixMarkManager(instance, pixMarkManagerProvider.get());
  }

  /**
   * The static form assigns a PixMarkManager the caller already has, without building an injector;
   * it writes the field directly, so that field cannot be private.
   */
  public static void injectPixMarkManager(NavHostActivity instance,
      PixMarkManager pixMarkManager) {
    instance.pixMarkManager = pixMarkManager;
  }
}

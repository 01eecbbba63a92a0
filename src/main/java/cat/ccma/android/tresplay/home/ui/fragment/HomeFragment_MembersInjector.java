/*
 * Fills the pixUserManager member of a HomeFragment after the fragment exists. injectMembers
 * resolves the stored provider and delegates to the static setter, which assigns the field
 * directly.
 */
package cat.ccma.android.tresplay.home.ui.fragment;

import cat.ccma.android.tresplay.home.ui.util.PixUserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<PixUserManager> pixUserManagerProvider;

  public HomeFragment_MembersInjector(Provider<PixUserManager> pixUserManagerProvider) {
    this.pixUserManagerProvider = pixUserManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<PixUserManager> pixUserManagerProvider) {
    return new HomeFragment_MembersInjector(pixUserManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Resolved on each injection, so two fragments share a manager only if the provider returns
    // the same one.
    injectPixUserManager(instance, pixUserManagerProvider.get());
  }

  public static void injectPixUserManager(HomeFragment instance, PixUserManager pixUserManager) {
    // Direct field write, so pixUserManager must remain visible to this package and is unset until
    // this runs.
    instance.pixUserManager = pixUserManager;
  }
}

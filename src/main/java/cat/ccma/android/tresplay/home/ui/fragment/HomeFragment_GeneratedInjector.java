/*
 * Declares the single hook through which a HomeFragment receives its injected members.
 */
package cat.ccma.android.tresplay.home.ui.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}

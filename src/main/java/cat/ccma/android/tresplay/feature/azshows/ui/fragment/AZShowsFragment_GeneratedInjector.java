/*
 * Declares the single hook through which Hilt injects dependencies into an AZShowsFragment.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.fragment;

public interface AZShowsFragment_GeneratedInjector {
  void injectAZShowsFragment(AZShowsFragment azShowsFragment);
}

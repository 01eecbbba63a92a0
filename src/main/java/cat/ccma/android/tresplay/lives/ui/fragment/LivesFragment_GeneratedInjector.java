/*
 * Declares the single hook that fills a LivesFragment's injected members.
 */
package cat.ccma.android.tresplay.lives.ui.fragment;

public interface LivesFragment_GeneratedInjector {
  void injectLivesFragment(LivesFragment livesFragment);
}

/*
 * Declares the call that injects dependencies into a MaybeSearchFragment.
 */
package cat.ccma.android.tresplay.searcher.ui.fragment;

public interface MaybeSearchFragment_GeneratedInjector {
  void injectMaybeSearchFragment(MaybeSearchFragment maybeSearchFragment);
}

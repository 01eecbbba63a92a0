/*
 * Declares the call that injects dependencies into a SearcherFragment.
 */
package cat.ccma.android.tresplay.searcher.ui.fragment;

public interface SearcherFragment_GeneratedInjector {
  void injectSearcherFragment(SearcherFragment searcherFragment);
}

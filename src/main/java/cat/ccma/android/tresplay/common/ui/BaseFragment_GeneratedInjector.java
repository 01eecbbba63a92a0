/*
 * Declares a hook that injects dependencies into a given BaseFragment.
 */
package cat.ccma.android.tresplay.common.ui;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}

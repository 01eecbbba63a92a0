/*
 * Declares the single hook that injects dependencies into a LastDaysFragment.
 */
package cat.ccma.android.tresplay.lastdays.ui.fragment;

public interface LastDaysFragment_GeneratedInjector {
  void injectLastDaysFragment(LastDaysFragment lastDaysFragment);
}

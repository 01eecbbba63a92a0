/*
 * Declares injectNavHostActivity, which ActivityC in App_HiltComponents implements for
 * NavHostActivity.
 */
package cat.ccma.android.tresplay;

public interface NavHostActivity_GeneratedInjector {
  void injectNavHostActivity(NavHostActivity navHostActivity);
}

/*
 * Declares the hook through which a GenericWebViewFragment instance gets its dependencies
 * injected.
 */
package cat.ccma.android.tresplay.genericwebview.ui.fragment;

public interface GenericWebViewFragment_GeneratedInjector {
  void injectGenericWebViewFragment(GenericWebViewFragment genericWebViewFragment);
}

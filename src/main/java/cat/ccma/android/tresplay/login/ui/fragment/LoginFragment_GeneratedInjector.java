/*
 * Declares the single method Dagger calls to inject a LoginFragment's dependencies.
 */
package cat.ccma.android.tresplay.login.ui.fragment;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}

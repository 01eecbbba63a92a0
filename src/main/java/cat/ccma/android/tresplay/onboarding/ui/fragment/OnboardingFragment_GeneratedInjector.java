/*
 * Declares the hook through which Hilt injects dependencies into an OnboardingFragment.
 */
package cat.ccma.android.tresplay.onboarding.ui.fragment;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}

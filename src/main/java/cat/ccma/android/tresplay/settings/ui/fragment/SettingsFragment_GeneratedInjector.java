/*
 * Declares the one method through which a SettingsFragment receives its injected dependencies.
 */
package cat.ccma.android.tresplay.settings.ui.fragment;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}

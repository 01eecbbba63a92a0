/*
 * Declares the Hilt entry point through which a LauncherFragment receives its injected members.
 */
package cat.ccma.android.tresplay.launcher.ui.fragment;

public interface LauncherFragment_GeneratedInjector {
  void injectLauncherFragment(LauncherFragment launcherFragment);
}

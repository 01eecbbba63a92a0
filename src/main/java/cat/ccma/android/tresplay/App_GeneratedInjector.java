/*
 * Declares injectApp, which SingletonC in App_HiltComponents implements to inject App.
 */
package cat.ccma.android.tresplay;

public interface App_GeneratedInjector {
  void injectApp(App app);
}

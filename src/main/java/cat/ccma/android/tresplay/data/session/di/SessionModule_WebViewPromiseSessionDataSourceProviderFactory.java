/*
 * Supplies a WebViewPromiseSessionDataSource: get() takes SessionData from the injected provider
 * and forwards it to SessionModule's webViewPromiseSessionDataSourceProvider. SessionData is
 * resolved lazily on every get() call, so building the factory through create() triggers no work.
 * Nothing is cached inside the factory.
 */
package cat.ccma.android.tresplay.data.session.di;

import cat.ccma.android.tresplay.data.datasource.webviewpromise.WebViewPromiseSessionDataSource;
import cat.ccma.android.tresplay.data.session.SessionData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_WebViewPromiseSessionDataSourceProviderFactory implements Factory<WebViewPromiseSessionDataSource> {
  private final Provider<SessionData> sessionDataProvider;

  public SessionModule_WebViewPromiseSessionDataSourceProviderFactory(
      Provider<SessionData> sessionDataProvider) {
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public WebViewPromiseSessionDataSource get() {
    return webViewPromiseSessionDataSourceProvider(sessionDataProvider.get());
  }

  public static SessionModule_WebViewPromiseSessionDataSourceProviderFactory create(
      Provider<SessionData> sessionDataProvider) {
    return new SessionModule_WebViewPromiseSessionDataSourceProviderFactory(sessionDataProvider);
  }

  /**
   * Usable without a factory instance when SessionData is already available. A null result from
   * the module raises NullPointerException instead of being returned to the caller.
   */
  public static WebViewPromiseSessionDataSource webViewPromiseSessionDataSourceProvider(
      SessionData sessionData) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.webViewPromiseSessionDataSourceProvider(sessionData));
  }
}

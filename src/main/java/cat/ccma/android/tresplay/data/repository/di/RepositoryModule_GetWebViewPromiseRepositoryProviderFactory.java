/*
 * Provides a WebViewPromiseRepository to Dagger from a single WebViewPromiseSessionDataSource,
 * with no dispatchers involved. get() resolves that session source and forwards it to the static
 * helper. The helper delegates to RepositoryModule.INSTANCE and refuses a null result.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.webviewpromise.WebViewPromiseSessionDataSource;
import cat.ccma.android.tresplay.data.repository.webviewpromise.WebViewPromiseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetWebViewPromiseRepositoryProviderFactory implements Factory<WebViewPromiseRepository> {
  private final Provider<WebViewPromiseSessionDataSource> localProvider;

  public RepositoryModule_GetWebViewPromiseRepositoryProviderFactory(
      Provider<WebViewPromiseSessionDataSource> localProvider) {
    this.localProvider = localProvider;
  }

  @Override
  public WebViewPromiseRepository get() {
    // Nothing is cached here, so repeated calls go back to the module with a freshly resolved
    // session source.
    return getWebViewPromiseRepositoryProvider(localProvider.get());
  }

  public static RepositoryModule_GetWebViewPromiseRepositoryProviderFactory create(
      Provider<WebViewPromiseSessionDataSource> localProvider) {
    return new RepositoryModule_GetWebViewPromiseRepositoryProviderFactory(localProvider);
  }

  public static WebViewPromiseRepository getWebViewPromiseRepositoryProvider(
      WebViewPromiseSessionDataSource local) {
    // If the module returns null, this throws a NullPointerException instead of handing null to
    // the dependent class.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.getWebViewPromiseRepositoryProvider(local));
  }
}

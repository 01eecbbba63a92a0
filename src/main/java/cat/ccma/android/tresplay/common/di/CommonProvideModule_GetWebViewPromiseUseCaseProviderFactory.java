/*
 * Supplies a GetWebViewPromiseUseCase: get() takes a WebViewPromiseRepository from the stored
 * provider and hands it to the static helper, which asks CommonProvideModule.INSTANCE to build the
 * use case.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.webviewpromise.GetWebViewPromiseUseCase;
import cat.ccma.android.tresplay.data.repository.webviewpromise.WebViewPromiseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetWebViewPromiseUseCaseProviderFactory implements Factory<GetWebViewPromiseUseCase> {
  private final Provider<WebViewPromiseRepository> repositoryProvider;

  public CommonProvideModule_GetWebViewPromiseUseCaseProviderFactory(
      Provider<WebViewPromiseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWebViewPromiseUseCase get() {
    // Each call asks the provider for a repository again; the factory itself holds no repository.
    return getWebViewPromiseUseCaseProvider(repositoryProvider.get());
  }

  public static CommonProvideModule_GetWebViewPromiseUseCaseProviderFactory create(
      Provider<WebViewPromiseRepository> repositoryProvider) {
    return new CommonProvideModule_GetWebViewPromiseUseCaseProviderFactory(repositoryProvider);
  }

  public static GetWebViewPromiseUseCase getWebViewPromiseUseCaseProvider(
      WebViewPromiseRepository repository) {
    // Throws NullPointerException instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getWebViewPromiseUseCaseProvider(repository));
  }
}

/*
 * Builds a SetWebViewPromiseSessionUseCase: get() obtains a WebViewPromiseRepository from its
 * provider and passes it to a static helper. The helper calls the module's
 * setWebViewPromiseUseCaseProvider on CommonProvideModule.INSTANCE and rejects a null result.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.webviewpromise.SetWebViewPromiseSessionUseCase;
import cat.ccma.android.tresplay.data.repository.webviewpromise.WebViewPromiseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_SetWebViewPromiseUseCaseProviderFactory implements Factory<SetWebViewPromiseSessionUseCase> {
  private final Provider<WebViewPromiseRepository> repositoryProvider;

  public CommonProvideModule_SetWebViewPromiseUseCaseProviderFactory(
      Provider<WebViewPromiseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetWebViewPromiseSessionUseCase get() {
    // The repository is resolved at call time, so constructing the factory never asks the provider
    // for a value.
    return setWebViewPromiseUseCaseProvider(repositoryProvider.get());
  }

  public static CommonProvideModule_SetWebViewPromiseUseCaseProviderFactory create(
      Provider<WebViewPromiseRepository> repositoryProvider) {
    return new CommonProvideModule_SetWebViewPromiseUseCaseProviderFactory(repositoryProvider);
  }

  public static SetWebViewPromiseSessionUseCase setWebViewPromiseUseCaseProvider(
      WebViewPromiseRepository repository) {
    // checkNotNullFromProvides raises NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.setWebViewPromiseUseCaseProvider(repository));
  }
}

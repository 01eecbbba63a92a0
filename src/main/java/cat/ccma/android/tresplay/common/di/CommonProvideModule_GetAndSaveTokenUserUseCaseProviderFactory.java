/*
 * Supplies GetOrRefreshUserAndSaveLocalUseCase to Dagger through the module method
 * getAndSaveTokenUserUseCaseProvider. get() resolves three dependencies in argument order: the
 * token repository, the user repository, then GetServiceFromApiCatalogueUseCase. It passes them to
 * the static method, which delegates to the module object and rejects a null result. The other
 * user use cases in this package take the result of this factory as an input.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.user.GetOrRefreshUserAndSaveLocalUseCase;
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase;
import cat.ccma.android.tresplay.data.repository.token.TokenRepository;
import cat.ccma.android.tresplay.data.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetAndSaveTokenUserUseCaseProviderFactory implements Factory<GetOrRefreshUserAndSaveLocalUseCase> {
  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider;

  public CommonProvideModule_GetAndSaveTokenUserUseCaseProviderFactory(
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getServiceFromApiCatalogueUseCaseProvider = getServiceFromApiCatalogueUseCaseProvider;
  }

  @Override
  public GetOrRefreshUserAndSaveLocalUseCase get() {
    // The three providers are queried on every call, left to right, and nothing is cached in this
    // class.
    return getAndSaveTokenUserUseCaseProvider(tokenRepositoryProvider.get(), userRepositoryProvider.get(), getServiceFromApiCatalogueUseCaseProvider.get());
  }

  /**
   * Static shortcut for the constructor; it stores the providers without resolving them.
   */
  public static CommonProvideModule_GetAndSaveTokenUserUseCaseProviderFactory create(
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider) {
    return new CommonProvideModule_GetAndSaveTokenUserUseCaseProviderFactory(tokenRepositoryProvider, userRepositoryProvider, getServiceFromApiCatalogueUseCaseProvider);
  }

  /**
   * Callers that already hold the three dependencies can call this directly and skip the
   * providers.
   */
  public static GetOrRefreshUserAndSaveLocalUseCase getAndSaveTokenUserUseCaseProvider(
      TokenRepository tokenRepository, UserRepository userRepository,
      GetServiceFromApiCatalogueUseCase getServiceFromApiCatalogueUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getAndSaveTokenUserUseCaseProvider(tokenRepository, userRepository, getServiceFromApiCatalogueUseCase));
  }
}

/*
 * Builds a LogoutUserUseCase from a UserRepository and a GetServiceFromApiCatalogueUseCase. Both
 * come from providers stored at construction, are resolved only inside get(), and are passed to a
 * static helper that delegates to CommonProvideModule.INSTANCE. A null result from the module is
 * turned into a NullPointerException, so get() never returns null.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.user.LogoutUserUseCase;
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase;
import cat.ccma.android.tresplay.data.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetLogoutUserUseCaseCaseProviderFactory implements Factory<LogoutUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Second input to the logout use case. Like the repository provider, it is only asked for a
   * value inside get().
   */
  private final Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider;

  public CommonProvideModule_GetLogoutUserUseCaseCaseProviderFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getServiceFromApiCatalogueUseCaseProvider = getServiceFromApiCatalogueUseCaseProvider;
  }

  @Override
  public LogoutUserUseCase get() {
    // Both providers are asked again on every call, the repository first, because Java evaluates
    // arguments left to right.
    return getLogoutUserUseCaseCaseProvider(userRepositoryProvider.get(), getServiceFromApiCatalogueUseCaseProvider.get());
  }

  public static CommonProvideModule_GetLogoutUserUseCaseCaseProviderFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider) {
    return new CommonProvideModule_GetLogoutUserUseCaseCaseProviderFactory(userRepositoryProvider, getServiceFromApiCatalogueUseCaseProvider);
  }

  public static LogoutUserUseCase getLogoutUserUseCaseCaseProvider(
      UserRepository userRepository,
      GetServiceFromApiCatalogueUseCase getServiceFromApiCatalogueUseCase) {
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getLogoutUserUseCaseCaseProvider(userRepository, getServiceFromApiCatalogueUseCase));
  }
}

/*
 * Builds the CheckLoginStatusUseCase binding from two inputs, a UserRepository and a
 * GetServiceFromApiCatalogueUseCase, each taken from its own provider. get() resolves both, the
 * repository first, then passes them to the static method. That method has LauncherModule build
 * the use case and rejects a null result.
 */
package cat.ccma.android.tresplay.launcher.di;

import cat.ccma.android.tresplay.common.domain.user.CheckLoginStatusUseCase;
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase;
import cat.ccma.android.tresplay.data.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LauncherModule_GetLoginStatusUseCaseProviderFactory implements Factory<CheckLoginStatusUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider;

  public LauncherModule_GetLoginStatusUseCaseProviderFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getServiceFromApiCatalogueUseCaseProvider = getServiceFromApiCatalogueUseCaseProvider;
  }

  @Override
  public CheckLoginStatusUseCase get() {
    return getLoginStatusUseCaseProvider(userRepositoryProvider.get(), getServiceFromApiCatalogueUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, holding the two providers unchanged.
   */
  public static LauncherModule_GetLoginStatusUseCaseProviderFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider) {
    return new LauncherModule_GetLoginStatusUseCaseProviderFactory(userRepositoryProvider, getServiceFromApiCatalogueUseCaseProvider);
  }

  /**
   * Arguments follow the module method's order, repository first and then the service use case.
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
   * consumer ever gets null.
   */
  public static CheckLoginStatusUseCase getLoginStatusUseCaseProvider(
      UserRepository userRepository, GetServiceFromApiCatalogueUseCase getServiceFromApiCatalogueUseCase) {
    return Preconditions.checkNotNullFromProvides(LauncherModule.INSTANCE.getLoginStatusUseCaseProvider(userRepository, getServiceFromApiCatalogueUseCase));
  }
}

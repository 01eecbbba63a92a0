/*
 * Supplies CheckOrRefreshUserUseCase to Dagger from the same two inputs as the launcher variant.
 * get() resolves the user repository, then the GetOrRefreshUserAndSaveLocalUseCase, and passes
 * them to the static method. That method delegates to the module object's
 * checkOrRefreshUserUseCaseProvider and rejects a null result.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserUseCase;
import cat.ccma.android.tresplay.common.domain.user.GetOrRefreshUserAndSaveLocalUseCase;
import cat.ccma.android.tresplay.data.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_CheckOrRefreshUserUseCaseProviderFactory implements Factory<CheckOrRefreshUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetOrRefreshUserAndSaveLocalUseCase> getOrRefreshUserAndSaveLocalUseCaseProvider;

  public CommonProvideModule_CheckOrRefreshUserUseCaseProviderFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetOrRefreshUserAndSaveLocalUseCase> getOrRefreshUserAndSaveLocalUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getOrRefreshUserAndSaveLocalUseCaseProvider = getOrRefreshUserAndSaveLocalUseCaseProvider;
  }

  @Override
  public CheckOrRefreshUserUseCase get() {
    // Providers are resolved anew on each get(); no instance is kept here.
    return checkOrRefreshUserUseCaseProvider(userRepositoryProvider.get(), getOrRefreshUserAndSaveLocalUseCaseProvider.get());
  }

  /**
   * Static shortcut for the constructor that only stores the two providers.
   */
  public static CommonProvideModule_CheckOrRefreshUserUseCaseProviderFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetOrRefreshUserAndSaveLocalUseCase> getOrRefreshUserAndSaveLocalUseCaseProvider) {
    return new CommonProvideModule_CheckOrRefreshUserUseCaseProviderFactory(userRepositoryProvider, getOrRefreshUserAndSaveLocalUseCaseProvider);
  }

  public static CheckOrRefreshUserUseCase checkOrRefreshUserUseCaseProvider(
      UserRepository userRepository, GetOrRefreshUserAndSaveLocalUseCase getOrRefreshUserAndSaveLocalUseCase) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.checkOrRefreshUserUseCaseProvider(userRepository, getOrRefreshUserAndSaveLocalUseCase));
  }
}

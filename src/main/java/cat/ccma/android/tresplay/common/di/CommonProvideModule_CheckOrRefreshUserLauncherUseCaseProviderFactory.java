/*
 * Supplies CheckOrRefreshUserLauncherUseCase to Dagger. get() resolves the user repository
 * provider, then the GetOrRefreshUserAndSaveLocalUseCase provider, in argument order, and hands
 * both to the static method. That method calls the module object's method and rejects a null
 * result.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserLauncherUseCase;
import cat.ccma.android.tresplay.common.domain.user.GetOrRefreshUserAndSaveLocalUseCase;
import cat.ccma.android.tresplay.data.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_CheckOrRefreshUserLauncherUseCaseProviderFactory implements Factory<CheckOrRefreshUserLauncherUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetOrRefreshUserAndSaveLocalUseCase> getOrRefreshUserAndSaveLocalUseCaseProvider;

  public CommonProvideModule_CheckOrRefreshUserLauncherUseCaseProviderFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetOrRefreshUserAndSaveLocalUseCase> getOrRefreshUserAndSaveLocalUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getOrRefreshUserAndSaveLocalUseCaseProvider = getOrRefreshUserAndSaveLocalUseCaseProvider;
  }

  @Override
  public CheckOrRefreshUserLauncherUseCase get() {
    // Both providers are queried on every call, so nothing is cached in this class; whether
    // repeated calls share an instance depends on the providers and the module.
    return checkOrRefreshUserLauncherUseCaseProvider(userRepositoryProvider.get(), getOrRefreshUserAndSaveLocalUseCaseProvider.get());
  }

  /**
   * Static shortcut for the constructor; it only stores the providers and resolves nothing yet.
   */
  public static CommonProvideModule_CheckOrRefreshUserLauncherUseCaseProviderFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetOrRefreshUserAndSaveLocalUseCase> getOrRefreshUserAndSaveLocalUseCaseProvider) {
    return new CommonProvideModule_CheckOrRefreshUserLauncherUseCaseProviderFactory(userRepositoryProvider, getOrRefreshUserAndSaveLocalUseCaseProvider);
  }

  public static CheckOrRefreshUserLauncherUseCase checkOrRefreshUserLauncherUseCaseProvider(
      UserRepository userRepository, GetOrRefreshUserAndSaveLocalUseCase getOrRefreshUserAndSaveLocalUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.checkOrRefreshUserLauncherUseCaseProvider(userRepository, getOrRefreshUserAndSaveLocalUseCase));
  }
}

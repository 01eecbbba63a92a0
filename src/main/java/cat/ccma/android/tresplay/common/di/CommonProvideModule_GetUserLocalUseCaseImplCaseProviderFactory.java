/*
 * Supplies a GetUserLocalUseCase: get() obtains a UserRepository from the stored provider and
 * hands it to the static helper, which asks CommonProvideModule.INSTANCE for the use case and
 * rejects a null result.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCase;
import cat.ccma.android.tresplay.data.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetUserLocalUseCaseImplCaseProviderFactory implements Factory<GetUserLocalUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public CommonProvideModule_GetUserLocalUseCaseImplCaseProviderFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserLocalUseCase get() {
    // The provider is consulted on every call; nothing is resolved when the factory is
    // constructed.
    return getUserLocalUseCaseImplCaseProvider(userRepositoryProvider.get());
  }

  public static CommonProvideModule_GetUserLocalUseCaseImplCaseProviderFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CommonProvideModule_GetUserLocalUseCaseImplCaseProviderFactory(userRepositoryProvider);
  }

  public static GetUserLocalUseCase getUserLocalUseCaseImplCaseProvider(
      UserRepository userRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getUserLocalUseCaseImplCaseProvider(userRepository));
  }
}

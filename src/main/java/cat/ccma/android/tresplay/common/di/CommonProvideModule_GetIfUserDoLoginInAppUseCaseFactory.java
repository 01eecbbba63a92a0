/*
 * Builds a GetIfUserDoLoginInAppUseCase on request: get() takes a UserRepository from the stored
 * provider and passes it to the static helper, which delegates to CommonProvideModule.INSTANCE and
 * rejects a null result.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.user.GetIfUserDoLoginInAppUseCase;
import cat.ccma.android.tresplay.data.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetIfUserDoLoginInAppUseCaseFactory implements Factory<GetIfUserDoLoginInAppUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public CommonProvideModule_GetIfUserDoLoginInAppUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetIfUserDoLoginInAppUseCase get() {
    // The provider is asked for a repository on every call, because only the provider is kept.
    return getIfUserDoLoginInAppUseCase(userRepositoryProvider.get());
  }

  public static CommonProvideModule_GetIfUserDoLoginInAppUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CommonProvideModule_GetIfUserDoLoginInAppUseCaseFactory(userRepositoryProvider);
  }

  public static GetIfUserDoLoginInAppUseCase getIfUserDoLoginInAppUseCase(
      UserRepository userRepository) {
    // Throws NullPointerException instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getIfUserDoLoginInAppUseCase(userRepository));
  }
}

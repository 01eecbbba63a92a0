/*
 * Supplies PushLocalUseCase to Dagger through the module method
 * getAppLaunchedFromPushUseCaseImplProvider. get() resolves the push repository and passes it to
 * the static method. That method delegates to the module object and rejects a null result.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.push.PushLocalUseCase;
import cat.ccma.android.tresplay.data.repository.push.PushRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetAppLaunchedFromPushUseCaseImplProviderFactory implements Factory<PushLocalUseCase> {
  private final Provider<PushRepository> pushRepositoryProvider;

  public CommonProvideModule_GetAppLaunchedFromPushUseCaseImplProviderFactory(
      Provider<PushRepository> pushRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public PushLocalUseCase get() {
    // The repository provider is queried on every call; no instance is kept here.
    return getAppLaunchedFromPushUseCaseImplProvider(pushRepositoryProvider.get());
  }

  public static CommonProvideModule_GetAppLaunchedFromPushUseCaseImplProviderFactory create(
      Provider<PushRepository> pushRepositoryProvider) {
    return new CommonProvideModule_GetAppLaunchedFromPushUseCaseImplProviderFactory(pushRepositoryProvider);
  }

  public static PushLocalUseCase getAppLaunchedFromPushUseCaseImplProvider(
      PushRepository pushRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getAppLaunchedFromPushUseCaseImplProvider(pushRepository));
  }
}

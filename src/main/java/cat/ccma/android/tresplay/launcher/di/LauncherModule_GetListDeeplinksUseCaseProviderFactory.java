/*
 * Supplies GetListDeeplinksUseCase by resolving a DeeplinkElementRepository and having the
 * LauncherModule singleton build the use case from it. get() fetches the repository on every call
 * and delegates to the static method, which refuses a null result.
 */
package cat.ccma.android.tresplay.launcher.di;

import cat.ccma.android.tresplay.common.domain.deeplink.GetListDeeplinksUseCase;
import cat.ccma.android.tresplay.data.repository.deeplinkelement.DeeplinkElementRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LauncherModule_GetListDeeplinksUseCaseProviderFactory implements Factory<GetListDeeplinksUseCase> {
  private final Provider<DeeplinkElementRepository> repositoryProvider;

  public LauncherModule_GetListDeeplinksUseCaseProviderFactory(
      Provider<DeeplinkElementRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetListDeeplinksUseCase get() {
    return getListDeeplinksUseCaseProvider(repositoryProvider.get());
  }

  public static LauncherModule_GetListDeeplinksUseCaseProviderFactory create(
      Provider<DeeplinkElementRepository> repositoryProvider) {
    return new LauncherModule_GetListDeeplinksUseCaseProviderFactory(repositoryProvider);
  }

  /**
   * Throws a NullPointerException if LauncherModule returns null, so a caller never receives a
   * null use case.
   */
  public static GetListDeeplinksUseCase getListDeeplinksUseCaseProvider(
      DeeplinkElementRepository repository) {
    return Preconditions.checkNotNullFromProvides(LauncherModule.INSTANCE.getListDeeplinksUseCaseProvider(repository));
  }
}

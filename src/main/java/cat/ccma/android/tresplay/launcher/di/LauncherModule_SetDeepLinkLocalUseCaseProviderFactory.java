/*
 * Supplies SetListDeepLinksUseCase by resolving a DeeplinkElementRepository and passing it to the
 * module method setDeepLinkLocalUseCaseProvider. get() fetches the repository on every call and
 * delegates to the static method, which refuses a null result.
 */
package cat.ccma.android.tresplay.launcher.di;

import cat.ccma.android.tresplay.common.domain.deeplink.SetListDeepLinksUseCase;
import cat.ccma.android.tresplay.data.repository.deeplinkelement.DeeplinkElementRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LauncherModule_SetDeepLinkLocalUseCaseProviderFactory implements Factory<SetListDeepLinksUseCase> {
  private final Provider<DeeplinkElementRepository> repositoryProvider;

  public LauncherModule_SetDeepLinkLocalUseCaseProviderFactory(
      Provider<DeeplinkElementRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetListDeepLinksUseCase get() {
    return setDeepLinkLocalUseCaseProvider(repositoryProvider.get());
  }

  public static LauncherModule_SetDeepLinkLocalUseCaseProviderFactory create(
      Provider<DeeplinkElementRepository> repositoryProvider) {
    return new LauncherModule_SetDeepLinkLocalUseCaseProviderFactory(repositoryProvider);
  }

  /**
   * Throws a NullPointerException if LauncherModule returns null, so a null use case never reaches
   * a consumer.
   */
  public static SetListDeepLinksUseCase setDeepLinkLocalUseCaseProvider(
      DeeplinkElementRepository repository) {
    return Preconditions.checkNotNullFromProvides(LauncherModule.INSTANCE.setDeepLinkLocalUseCaseProvider(repository));
  }
}

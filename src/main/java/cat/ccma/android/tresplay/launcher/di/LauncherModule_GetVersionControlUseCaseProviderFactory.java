/*
 * Supplies GetVersionControlUseCase by resolving a VersionControlRepository and having the
 * LauncherModule singleton build the use case from it. get() fetches the repository on every call
 * and delegates to the static method, which refuses a null result.
 */
package cat.ccma.android.tresplay.launcher.di;

import cat.ccma.android.tresplay.data.repository.versionControl.VersionControlRepository;
import cat.ccma.android.tresplay.launcher.domain.GetVersionControlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LauncherModule_GetVersionControlUseCaseProviderFactory implements Factory<GetVersionControlUseCase> {
  private final Provider<VersionControlRepository> repositoryProvider;

  public LauncherModule_GetVersionControlUseCaseProviderFactory(
      Provider<VersionControlRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetVersionControlUseCase get() {
    return getVersionControlUseCaseProvider(repositoryProvider.get());
  }

  public static LauncherModule_GetVersionControlUseCaseProviderFactory create(
      Provider<VersionControlRepository> repositoryProvider) {
    return new LauncherModule_GetVersionControlUseCaseProviderFactory(repositoryProvider);
  }

  /**
   * Throws a NullPointerException if LauncherModule returns null for the use case.
   */
  public static GetVersionControlUseCase getVersionControlUseCaseProvider(
      VersionControlRepository repository) {
    return Preconditions.checkNotNullFromProvides(LauncherModule.INSTANCE.getVersionControlUseCaseProvider(repository));
  }
}

/*
 * Supplies GetApiCatalogueUseCase by resolving an ApiCatalogueRepository and asking the single
 * LauncherModule instance to build the use case from it. get() pulls the repository from its
 * provider on every call and delegates to the static method, which rejects a null result from the
 * module.
 */
package cat.ccma.android.tresplay.launcher.di;

import cat.ccma.android.tresplay.data.repository.apicatalogue.ApiCatalogueRepository;
import cat.ccma.android.tresplay.launcher.ui.domain.GetApiCatalogueUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LauncherModule_GetApiCatalogueUseCaseProviderFactory implements Factory<GetApiCatalogueUseCase> {
  private final Provider<ApiCatalogueRepository> repositoryProvider;

  public LauncherModule_GetApiCatalogueUseCaseProviderFactory(
      Provider<ApiCatalogueRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetApiCatalogueUseCase get() {
    return getApiCatalogueUseCaseProvider(repositoryProvider.get());
  }

  public static LauncherModule_GetApiCatalogueUseCaseProviderFactory create(
      Provider<ApiCatalogueRepository> repositoryProvider) {
    return new LauncherModule_GetApiCatalogueUseCaseProviderFactory(repositoryProvider);
  }

  /**
   * Can be called directly with a repository that is already resolved. checkNotNullFromProvides
   * throws a NullPointerException if the module method returns null.
   */
  public static GetApiCatalogueUseCase getApiCatalogueUseCaseProvider(
      ApiCatalogueRepository repository) {
    return Preconditions.checkNotNullFromProvides(LauncherModule.INSTANCE.getApiCatalogueUseCaseProvider(repository));
  }
}

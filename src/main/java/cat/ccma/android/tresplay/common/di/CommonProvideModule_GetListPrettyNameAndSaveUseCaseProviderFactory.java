/*
 * Builds a GetListPrettyNameAndSaveUseCase from two dependencies. get() resolves a
 * PrettyNameRepository and a GetServiceFromApiCatalogueUseCase from their providers and passes
 * both to the static helper, which delegates to CommonProvideModule.INSTANCE and refuses a null
 * result. The constructor and create() only store the providers, so no dependency is resolved
 * before get() runs.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.prettyName.GetListPrettyNameAndSaveUseCase;
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase;
import cat.ccma.android.tresplay.data.repository.prettyname.PrettyNameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetListPrettyNameAndSaveUseCaseProviderFactory implements Factory<GetListPrettyNameAndSaveUseCase> {
  private final Provider<PrettyNameRepository> prettyNameRepositoryProvider;

  private final Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider;

  public CommonProvideModule_GetListPrettyNameAndSaveUseCaseProviderFactory(
      Provider<PrettyNameRepository> prettyNameRepositoryProvider,
      Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider) {
    this.prettyNameRepositoryProvider = prettyNameRepositoryProvider;
    this.getServiceFromApiCatalogueUseCaseProvider = getServiceFromApiCatalogueUseCaseProvider;
  }

  @Override
  public GetListPrettyNameAndSaveUseCase get() {
    // Arguments are evaluated left to right, so the repository provider is asked before the
    // catalogue use case provider, and both are asked again on every call.
    return getListPrettyNameAndSaveUseCaseProvider(prettyNameRepositoryProvider.get(), getServiceFromApiCatalogueUseCaseProvider.get());
  }

  /**
   * Static entry point for wiring code; it gives the same result as calling the constructor with
   * the same two providers.
   */
  public static CommonProvideModule_GetListPrettyNameAndSaveUseCaseProviderFactory create(
      Provider<PrettyNameRepository> prettyNameRepositoryProvider,
      Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider) {
    return new CommonProvideModule_GetListPrettyNameAndSaveUseCaseProviderFactory(prettyNameRepositoryProvider, getServiceFromApiCatalogueUseCaseProvider);
  }

  public static GetListPrettyNameAndSaveUseCase getListPrettyNameAndSaveUseCaseProvider(
      PrettyNameRepository prettyNameRepository,
      GetServiceFromApiCatalogueUseCase getServiceFromApiCatalogueUseCase) {
    // A null from the module method ends in a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getListPrettyNameAndSaveUseCaseProvider(prettyNameRepository, getServiceFromApiCatalogueUseCase));
  }
}

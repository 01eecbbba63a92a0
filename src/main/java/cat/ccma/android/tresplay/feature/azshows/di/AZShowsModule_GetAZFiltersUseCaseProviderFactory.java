/*
 * Builds a GetAZFiltersUseCase for Dagger injection from an AZVideosRepository. get() fetches the
 * repository from the held provider and routes it through the static helper, which calls
 * AZShowsModule.INSTANCE and checks the result.
 */
package cat.ccma.android.tresplay.feature.azshows.di;

import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepository;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZFiltersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AZShowsModule_GetAZFiltersUseCaseProviderFactory implements Factory<GetAZFiltersUseCase> {
  private final Provider<AZVideosRepository> repositoryProvider;

  public AZShowsModule_GetAZFiltersUseCaseProviderFactory(
      Provider<AZVideosRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAZFiltersUseCase get() {
    // The provider is queried anew on every call and no use case is stored, so repeated calls
    // return whatever the module builds each time.
    return getAZFiltersUseCaseProvider(repositoryProvider.get());
  }

  public static AZShowsModule_GetAZFiltersUseCaseProviderFactory create(
      Provider<AZVideosRepository> repositoryProvider) {
    return new AZShowsModule_GetAZFiltersUseCaseProviderFactory(repositoryProvider);
  }

  public static GetAZFiltersUseCase getAZFiltersUseCaseProvider(AZVideosRepository repository) {
    // A null from the module method ends in NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AZShowsModule.INSTANCE.getAZFiltersUseCaseProvider(repository));
  }
}

/*
 * Supplies a GetProgramsSearcherUseCase by taking a SearcherRepository from the stored provider
 * and passing it to SearcherProvideModule's INSTANCE, with a null check on the result.
 */
package cat.ccma.android.tresplay.searcher.di;

import cat.ccma.android.tresplay.data.repository.searcher.SearcherRepository;
import cat.ccma.android.tresplay.searcher.domain.GetProgramsSearcherUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearcherProvideModule_GetProgramsSearcherUseCaseFactory implements Factory<GetProgramsSearcherUseCase> {
  /**
   * The field holds a provider rather than a repository, so the repository is resolved only when
   * get is called.
   */
  private final Provider<SearcherRepository> repositoryProvider;

  public SearcherProvideModule_GetProgramsSearcherUseCaseFactory(
      Provider<SearcherRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProgramsSearcherUseCase get() {
    return getProgramsSearcherUseCase(repositoryProvider.get());
  }

  public static SearcherProvideModule_GetProgramsSearcherUseCaseFactory create(
      Provider<SearcherRepository> repositoryProvider) {
    return new SearcherProvideModule_GetProgramsSearcherUseCaseFactory(repositoryProvider);
  }

  public static GetProgramsSearcherUseCase getProgramsSearcherUseCase(SearcherRepository repository) {
    // Shared by get and by callers that hold a repository. A null module result throws here.
    return Preconditions.checkNotNullFromProvides(SearcherProvideModule.INSTANCE.getProgramsSearcherUseCase(repository));
  }
}

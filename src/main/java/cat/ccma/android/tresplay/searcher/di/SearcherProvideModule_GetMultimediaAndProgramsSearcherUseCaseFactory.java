/*
 * Supplies a GetMultimediaAndProgramsSearcherUseCase by taking a SearcherRepository from the
 * stored provider and passing it to SearcherProvideModule's INSTANCE. The graph goes through get,
 * and the static method serves callers that already hold a repository. Both paths end in the same
 * module call.
 */
package cat.ccma.android.tresplay.searcher.di;

import cat.ccma.android.tresplay.data.repository.searcher.SearcherRepository;
import cat.ccma.android.tresplay.searcher.domain.GetMultimediaAndProgramsSearcherUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearcherProvideModule_GetMultimediaAndProgramsSearcherUseCaseFactory implements Factory<GetMultimediaAndProgramsSearcherUseCase> {
  private final Provider<SearcherRepository> repositoryProvider;

  public SearcherProvideModule_GetMultimediaAndProgramsSearcherUseCaseFactory(
      Provider<SearcherRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMultimediaAndProgramsSearcherUseCase get() {
    // Each call asks the provider for a repository and the module for a use case, and no result is
    // kept here.
    return getMultimediaAndProgramsSearcherUseCase(repositoryProvider.get());
  }

  public static SearcherProvideModule_GetMultimediaAndProgramsSearcherUseCaseFactory create(
      Provider<SearcherRepository> repositoryProvider) {
    return new SearcherProvideModule_GetMultimediaAndProgramsSearcherUseCaseFactory(repositoryProvider);
  }

  public static GetMultimediaAndProgramsSearcherUseCase getMultimediaAndProgramsSearcherUseCase(
      SearcherRepository repository) {
    // A null return from the module fails here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(SearcherProvideModule.INSTANCE.getMultimediaAndProgramsSearcherUseCase(repository));
  }
}

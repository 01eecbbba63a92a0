/*
 * Supplies a GetMaybeSearchedUseCase by taking a SearcherRepository from the stored provider and
 * passing it to SearcherProvideModule's INSTANCE. Callers get the factory through create and then
 * call get, or they call the static method with a repository already in hand.
 */
package cat.ccma.android.tresplay.searcher.di;

import cat.ccma.android.tresplay.data.repository.searcher.SearcherRepository;
import cat.ccma.android.tresplay.searcher.domain.GetMaybeSearchedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearcherProvideModule_GetMaybeSearchUseCaseImplFactory implements Factory<GetMaybeSearchedUseCase> {
  private final Provider<SearcherRepository> repositoryProvider;

  public SearcherProvideModule_GetMaybeSearchUseCaseImplFactory(
      Provider<SearcherRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMaybeSearchedUseCase get() {
    // Fetches the repository anew on each call, because this class caches nothing.
    return getMaybeSearchUseCaseImpl(repositoryProvider.get());
  }

  public static SearcherProvideModule_GetMaybeSearchUseCaseImplFactory create(
      Provider<SearcherRepository> repositoryProvider) {
    return new SearcherProvideModule_GetMaybeSearchUseCaseImplFactory(repositoryProvider);
  }

  public static GetMaybeSearchedUseCase getMaybeSearchUseCaseImpl(SearcherRepository repository) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive null
    // from here.
    return Preconditions.checkNotNullFromProvides(SearcherProvideModule.INSTANCE.getMaybeSearchUseCaseImpl(repository));
  }
}

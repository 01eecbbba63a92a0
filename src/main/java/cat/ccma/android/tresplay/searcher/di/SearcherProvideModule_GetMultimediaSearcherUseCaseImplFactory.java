/*
 * Supplies a GetMultimediaSearcherUseCase by taking a SearcherRepository from the stored provider
 * and passing it to SearcherProvideModule's INSTANCE. create only wraps the provider, so no
 * repository is requested until get runs.
 */
package cat.ccma.android.tresplay.searcher.di;

import cat.ccma.android.tresplay.data.repository.searcher.SearcherRepository;
import cat.ccma.android.tresplay.searcher.domain.GetMultimediaSearcherUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearcherProvideModule_GetMultimediaSearcherUseCaseImplFactory implements Factory<GetMultimediaSearcherUseCase> {
  private final Provider<SearcherRepository> repositoryProvider;

  public SearcherProvideModule_GetMultimediaSearcherUseCaseImplFactory(
      Provider<SearcherRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMultimediaSearcherUseCase get() {
    // Nothing is cached, so every call reaches both the provider and the module.
    return getMultimediaSearcherUseCaseImpl(repositoryProvider.get());
  }

  public static SearcherProvideModule_GetMultimediaSearcherUseCaseImplFactory create(
      Provider<SearcherRepository> repositoryProvider) {
    return new SearcherProvideModule_GetMultimediaSearcherUseCaseImplFactory(repositoryProvider);
  }

  public static GetMultimediaSearcherUseCase getMultimediaSearcherUseCaseImpl(
      SearcherRepository repository) {
    // Throws if the module method returns null, so get and direct callers never see null.
    return Preconditions.checkNotNullFromProvides(SearcherProvideModule.INSTANCE.getMultimediaSearcherUseCaseImpl(repository));
  }
}

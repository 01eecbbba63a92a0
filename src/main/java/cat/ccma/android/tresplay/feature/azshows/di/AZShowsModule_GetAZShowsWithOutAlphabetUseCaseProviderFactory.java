/*
 * Builds a GetAZShowsWithOutAlphabetUseCase for Dagger from an AZVideosRepository. Its shape
 * matches the other A–Z use-case factories: the repository comes from a provider held since
 * construction, and get() forwards it through a static helper that calls the module and
 * null-checks the result.
 */
package cat.ccma.android.tresplay.feature.azshows.di;

import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepository;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZShowsWithOutAlphabetUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AZShowsModule_GetAZShowsWithOutAlphabetUseCaseProviderFactory implements Factory<GetAZShowsWithOutAlphabetUseCase> {
  private final Provider<AZVideosRepository> repositoryProvider;

  public AZShowsModule_GetAZShowsWithOutAlphabetUseCaseProviderFactory(
      Provider<AZVideosRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAZShowsWithOutAlphabetUseCase get() {
    // Resolves the repository at call time, not at construction, so creating the factory triggers
    // no repository lookup.
    return getAZShowsWithOutAlphabetUseCaseProvider(repositoryProvider.get());
  }

  public static AZShowsModule_GetAZShowsWithOutAlphabetUseCaseProviderFactory create(
      Provider<AZVideosRepository> repositoryProvider) {
    return new AZShowsModule_GetAZShowsWithOutAlphabetUseCaseProviderFactory(repositoryProvider);
  }

  public static GetAZShowsWithOutAlphabetUseCase getAZShowsWithOutAlphabetUseCaseProvider(
      AZVideosRepository repository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so
    // injection sites never see null.
    return Preconditions.checkNotNullFromProvides(AZShowsModule.INSTANCE.getAZShowsWithOutAlphabetUseCaseProvider(repository));
  }
}

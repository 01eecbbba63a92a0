/*
 * Builds a GetAZVideosUseCase for Dagger. get() obtains an AZVideosRepository from the held
 * provider, and the static helper passes it to AZShowsModule.INSTANCE and rejects a null result.
 */
package cat.ccma.android.tresplay.feature.azshows.di;

import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepository;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZVideosUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AZShowsModule_GetAZVideosUseCaseProviderFactory implements Factory<GetAZVideosUseCase> {
  private final Provider<AZVideosRepository> repositoryProvider;

  public AZShowsModule_GetAZVideosUseCaseProviderFactory(
      Provider<AZVideosRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAZVideosUseCase get() {
    // No caching: every call re-resolves the repository and asks the module for a new use case.
    return getAZVideosUseCaseProvider(repositoryProvider.get());
  }

  public static AZShowsModule_GetAZVideosUseCaseProviderFactory create(
      Provider<AZVideosRepository> repositoryProvider) {
    return new AZShowsModule_GetAZVideosUseCaseProviderFactory(repositoryProvider);
  }

  public static GetAZVideosUseCase getAZVideosUseCaseProvider(AZVideosRepository repository) {
    // A null from the module method becomes a NullPointerException here, so callers can rely on a
    // non-null use case.
    return Preconditions.checkNotNullFromProvides(AZShowsModule.INSTANCE.getAZVideosUseCaseProvider(repository));
  }
}

/*
 * Builds a GetAZShowsUseCase for Dagger. get() pulls an AZVideosRepository from the provider and
 * passes it to the module's INSTANCE, whose method creates the use case; the static helper is the
 * single place that result is null-checked.
 */
package cat.ccma.android.tresplay.feature.azshows.di;

import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepository;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZShowsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AZShowsModule_GetAZShowsUseCaseProviderFactory implements Factory<GetAZShowsUseCase> {
  private final Provider<AZVideosRepository> repositoryProvider;

  public AZShowsModule_GetAZShowsUseCaseProviderFactory(
      Provider<AZVideosRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAZShowsUseCase get() {
    // Nothing is kept between calls, so each get() yields what the module returns for a freshly
    // obtained repository.
    return getAZShowsUseCaseProvider(repositoryProvider.get());
  }

  public static AZShowsModule_GetAZShowsUseCaseProviderFactory create(
      Provider<AZVideosRepository> repositoryProvider) {
    return new AZShowsModule_GetAZShowsUseCaseProviderFactory(repositoryProvider);
  }

  public static GetAZShowsUseCase getAZShowsUseCaseProvider(AZVideosRepository repository) {
    // Fails with NullPointerException instead of returning null when the module yields null.
    return Preconditions.checkNotNullFromProvides(AZShowsModule.INSTANCE.getAZShowsUseCaseProvider(repository));
  }
}

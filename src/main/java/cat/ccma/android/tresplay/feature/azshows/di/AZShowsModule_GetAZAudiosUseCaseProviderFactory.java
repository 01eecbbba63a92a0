/*
 * Builds a GetAZAudiosUseCase for Dagger injection. get() takes an AZVideosRepository from the
 * held provider and hands it to AZShowsModule through the static helper, which also rejects a null
 * result.
 */
package cat.ccma.android.tresplay.feature.azshows.di;

import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepository;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZAudiosUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AZShowsModule_GetAZAudiosUseCaseProviderFactory implements Factory<GetAZAudiosUseCase> {
  private final Provider<AZVideosRepository> repositoryProvider;

  public AZShowsModule_GetAZAudiosUseCaseProviderFactory(
      Provider<AZVideosRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAZAudiosUseCase get() {
    // Nothing is cached here. Each call asks the provider again and builds a new use case from the
    // module.
    return getAZAudiosUseCaseProvider(repositoryProvider.get());
  }

  public static AZShowsModule_GetAZAudiosUseCaseProviderFactory create(
      Provider<AZVideosRepository> repositoryProvider) {
    return new AZShowsModule_GetAZAudiosUseCaseProviderFactory(repositoryProvider);
  }

  public static GetAZAudiosUseCase getAZAudiosUseCaseProvider(AZVideosRepository repository) {
    // Throws NullPointerException if the module method returns null, so a caller never receives a
    // null use case.
    return Preconditions.checkNotNullFromProvides(AZShowsModule.INSTANCE.getAZAudiosUseCaseProvider(repository));
  }
}

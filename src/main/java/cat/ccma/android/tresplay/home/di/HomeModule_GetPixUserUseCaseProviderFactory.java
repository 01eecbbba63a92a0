/*
 * Supplies GetPixUserTimeUseCase objects. Each get() resolves a PixUserRepository from the stored
 * provider and hands it to HomeModule.INSTANCE.getPixUserUseCaseProvider. A null return is turned
 * into a NullPointerException by checkNotNullFromProvides, so a null use case never reaches the
 * caller.
 */
package cat.ccma.android.tresplay.home.di;

import cat.ccma.android.tresplay.data.repository.pixUser.PixUserRepository;
import cat.ccma.android.tresplay.home.domain.GetPixUserTimeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_GetPixUserUseCaseProviderFactory implements Factory<GetPixUserTimeUseCase> {
  private final Provider<PixUserRepository> repositoryProvider;

  public HomeModule_GetPixUserUseCaseProviderFactory(
      Provider<PixUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPixUserTimeUseCase get() {
    // Not cached: the provider is resolved on each call, so repeated calls may yield distinct use
    // cases.
    return getPixUserUseCaseProvider(repositoryProvider.get());
  }

  public static HomeModule_GetPixUserUseCaseProviderFactory create(
      Provider<PixUserRepository> repositoryProvider) {
    return new HomeModule_GetPixUserUseCaseProviderFactory(repositoryProvider);
  }

  /**
   * Usable without a factory instance when the repository is already at hand.
   */
  public static GetPixUserTimeUseCase getPixUserUseCaseProvider(PixUserRepository repository) {
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.getPixUserUseCaseProvider(repository));
  }
}

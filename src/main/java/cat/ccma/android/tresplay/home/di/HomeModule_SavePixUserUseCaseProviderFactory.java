/*
 * Supplies SetPixUserTimeUseCase objects. A PixUserRepository is taken from the stored provider on
 * each request and passed to HomeModule's savePixUserUseCaseProvider method. The result goes
 * through checkNotNullFromProvides, which throws a NullPointerException rather than return null.
 */
package cat.ccma.android.tresplay.home.di;

import cat.ccma.android.tresplay.data.repository.pixUser.PixUserRepository;
import cat.ccma.android.tresplay.home.domain.SetPixUserTimeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_SavePixUserUseCaseProviderFactory implements Factory<SetPixUserTimeUseCase> {
  private final Provider<PixUserRepository> repositoryProvider;

  public HomeModule_SavePixUserUseCaseProviderFactory(
      Provider<PixUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetPixUserTimeUseCase get() {
    // The repository is looked up per call, so this factory adds no caching of its own.
    return savePixUserUseCaseProvider(repositoryProvider.get());
  }

  public static HomeModule_SavePixUserUseCaseProviderFactory create(
      Provider<PixUserRepository> repositoryProvider) {
    return new HomeModule_SavePixUserUseCaseProviderFactory(repositoryProvider);
  }

  /**
   * Can be called directly with a repository, bypassing the Provider and the factory instance.
   */
  public static SetPixUserTimeUseCase savePixUserUseCaseProvider(PixUserRepository repository) {
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.savePixUserUseCaseProvider(repository));
  }
}

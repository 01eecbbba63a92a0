/*
 * Supplies SendPixUserUseCase objects. get() resolves a PixUserRepository and hands it to
 * HomeModule.INSTANCE.sendPixUserUseCaseProvider. A null result is refused with a
 * NullPointerException from checkNotNullFromProvides.
 */
package cat.ccma.android.tresplay.home.di;

import cat.ccma.android.tresplay.data.repository.pixUser.PixUserRepository;
import cat.ccma.android.tresplay.home.domain.SendPixUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_SendPixUserUseCaseProviderFactory implements Factory<SendPixUserUseCase> {
  private final Provider<PixUserRepository> repositoryProvider;

  public HomeModule_SendPixUserUseCaseProviderFactory(
      Provider<PixUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendPixUserUseCase get() {
    // No caching here: the provider is resolved each time, so its scope decides whether the
    // repository is shared.
    return sendPixUserUseCaseProvider(repositoryProvider.get());
  }

  public static HomeModule_SendPixUserUseCaseProviderFactory create(
      Provider<PixUserRepository> repositoryProvider) {
    return new HomeModule_SendPixUserUseCaseProviderFactory(repositoryProvider);
  }

  /**
   * Callable directly with a repository when no Provider is available.
   */
  public static SendPixUserUseCase sendPixUserUseCaseProvider(PixUserRepository repository) {
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.sendPixUserUseCaseProvider(repository));
  }
}

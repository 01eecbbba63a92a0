/*
 * Supplies GetServerTimeUseCase objects backed by a PixMarkRepository. get() resolves the
 * repository provider and passes the result to HomeModule.INSTANCE.getServerTimeUseCaseProvider.
 * Preconditions.checkNotNullFromProvides throws a NullPointerException if that method returns
 * null.
 */
package cat.ccma.android.tresplay.home.di;

import cat.ccma.android.tresplay.data.repository.pixMark.PixMarkRepository;
import cat.ccma.android.tresplay.home.domain.GetServerTimeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_GetServerTimeUseCaseProviderFactory implements Factory<GetServerTimeUseCase> {
  private final Provider<PixMarkRepository> repositoryProvider;

  public HomeModule_GetServerTimeUseCaseProviderFactory(
      Provider<PixMarkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetServerTimeUseCase get() {
    // Nothing is kept between calls; the scope of the repository comes entirely from the provider
    // given at construction.
    return getServerTimeUseCaseProvider(repositoryProvider.get());
  }

  public static HomeModule_GetServerTimeUseCaseProviderFactory create(
      Provider<PixMarkRepository> repositoryProvider) {
    return new HomeModule_GetServerTimeUseCaseProviderFactory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a PixMarkRepository and need no Provider.
   */
  public static GetServerTimeUseCase getServerTimeUseCaseProvider(PixMarkRepository repository) {
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.getServerTimeUseCaseProvider(repository));
  }
}

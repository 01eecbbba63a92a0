/*
 * Supplies SendPixMarkUseCase objects built on a PixMarkRepository. Each get() resolves the
 * repository provider, calls HomeModule.INSTANCE.sendPixMarkUseCaseProvider with it, and passes
 * the result through checkNotNullFromProvides. That check throws a NullPointerException when the
 * module returns null.
 */
package cat.ccma.android.tresplay.home.di;

import cat.ccma.android.tresplay.data.repository.pixMark.PixMarkRepository;
import cat.ccma.android.tresplay.home.domain.SendPixMarkUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_SendPixMarkUseCaseProviderFactory implements Factory<SendPixMarkUseCase> {
  private final Provider<PixMarkRepository> repositoryProvider;

  public HomeModule_SendPixMarkUseCaseProviderFactory(Provider<PixMarkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendPixMarkUseCase get() {
    // A fresh provider lookup happens on every request; sharing depends on the provider's own
    // scope.
    return sendPixMarkUseCaseProvider(repositoryProvider.get());
  }

  public static HomeModule_SendPixMarkUseCaseProviderFactory create(
      Provider<PixMarkRepository> repositoryProvider) {
    return new HomeModule_SendPixMarkUseCaseProviderFactory(repositoryProvider);
  }

  /**
   * Static so the construction step can run without a factory instance.
   */
  public static SendPixMarkUseCase sendPixMarkUseCaseProvider(PixMarkRepository repository) {
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.sendPixMarkUseCaseProvider(repository));
  }
}

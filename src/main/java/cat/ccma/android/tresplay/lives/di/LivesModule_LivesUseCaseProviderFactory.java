/*
 * Builds LivesUseCase objects. get() takes a LivesRepository from the stored provider and passes
 * it to the module's shared INSTANCE, which creates the use case.
 */
package cat.ccma.android.tresplay.lives.di;

import cat.ccma.android.tresplay.data.repository.lives.LivesRepository;
import cat.ccma.android.tresplay.lives.domain.LivesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LivesModule_LivesUseCaseProviderFactory implements Factory<LivesUseCase> {
  private final Provider<LivesRepository> repositoryProvider;

  public LivesModule_LivesUseCaseProviderFactory(Provider<LivesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LivesUseCase get() {
    // The repository provider is asked again on every get() call.
    return livesUseCaseProvider(repositoryProvider.get());
  }

  public static LivesModule_LivesUseCaseProviderFactory create(
      Provider<LivesRepository> repositoryProvider) {
    return new LivesModule_LivesUseCaseProviderFactory(repositoryProvider);
  }

  public static LivesUseCase livesUseCaseProvider(LivesRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null binding fails at this call.
    return Preconditions.checkNotNullFromProvides(LivesModule.INSTANCE.livesUseCaseProvider(repository));
  }
}

/*
 * Builds SettingsUseCase on demand by taking a SettingsRepository from its provider and passing it
 * to SettingsModule.INSTANCE.getGDPRItemsUseCaseProvider, which must not return null.
 */
package cat.ccma.android.tresplay.settings.di;

import cat.ccma.android.tresplay.data.repository.settings.SettingsRepository;
import cat.ccma.android.tresplay.settings.domain.SettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_GetGDPRItemsUseCaseProviderFactory implements Factory<SettingsUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public SettingsModule_GetGDPRItemsUseCaseProviderFactory(
      Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsUseCase get() {
    // Resolves the repository again on every call, so each get() also calls the module method
    // again.
    return getGDPRItemsUseCaseProvider(repositoryProvider.get());
  }

  public static SettingsModule_GetGDPRItemsUseCaseProviderFactory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new SettingsModule_GetGDPRItemsUseCaseProviderFactory(repositoryProvider);
  }

  public static SettingsUseCase getGDPRItemsUseCaseProvider(SettingsRepository repository) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.getGDPRItemsUseCaseProvider(repository));
  }
}

/*
 * Supplies GetOnboardingUseCase instances to Dagger. On each get() call it pulls an
 * OnboardingRepository from the held provider and hands it to the provider method on the
 * OnboardingModule singleton. The static create and getOnboardingUseCaseProvider methods let a
 * component build the factory, or call the provider method directly, without holding an instance.
 */
package cat.ccma.android.tresplay.onboarding.di;

import cat.ccma.android.tresplay.data.repository.onboarding.OnboardingRepository;
import cat.ccma.android.tresplay.onboarding.domain.GetOnboardingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_GetOnboardingUseCaseProviderFactory implements Factory<GetOnboardingUseCase> {
  private final Provider<OnboardingRepository> repositoryProvider;

  public OnboardingModule_GetOnboardingUseCaseProviderFactory(
      Provider<OnboardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOnboardingUseCase get() {
    return getOnboardingUseCaseProvider(repositoryProvider.get());
  }

  public static OnboardingModule_GetOnboardingUseCaseProviderFactory create(
      Provider<OnboardingRepository> repositoryProvider) {
    return new OnboardingModule_GetOnboardingUseCaseProviderFactory(repositoryProvider);
  }

  public static GetOnboardingUseCase getOnboardingUseCaseProvider(OnboardingRepository repository) {
    // A null result from the module method is not passed on: Dagger's checkNotNullFromProvides
    // throws a NullPointerException instead, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(OnboardingModule.INSTANCE.getOnboardingUseCaseProvider(repository));
  }
}

/*
 * Dagger module that exposes the onboarding use case through its interface, backed by
 * GetOnboardingUseCaseImpl over the injected OnboardingRepository.
 */
package cat.ccma.android.tresplay.onboarding.di

import cat.ccma.android.tresplay.data.repository.onboarding.OnboardingRepository
import cat.ccma.android.tresplay.onboarding.domain.GetOnboardingUseCase
import cat.ccma.android.tresplay.onboarding.domain.GetOnboardingUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
object OnboardingModule {

    /**
     * The provider has no scope annotation, so Dagger builds a new use case for each injection.
     */
    @Provides
    fun getOnboardingUseCaseProvider(repository: OnboardingRepository): GetOnboardingUseCase
            = GetOnboardingUseCaseImpl(repository)
}

/*
 * Implements the onboarding use case by passing the service straight to OnboardingRepository and
 * returning that call's flow, adding no mapping, filtering or error handling.
 */
package cat.ccma.android.tresplay.onboarding.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.onboarding.OnboardingBo
import cat.ccma.android.tresplay.data.repository.onboarding.OnboardingRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow

class GetOnboardingUseCaseImpl(
    private val repository: OnboardingRepository
) : GetOnboardingUseCase {

    override suspend operator fun invoke(
        serviceBo: ServiceBo
    ): Flow<AsyncResult<List<OnboardingBo>>> {

        // Each invocation asks the repository again, and this class keeps no cache.
        return repository.getOnboarding(serviceBo).flow()
    }
}

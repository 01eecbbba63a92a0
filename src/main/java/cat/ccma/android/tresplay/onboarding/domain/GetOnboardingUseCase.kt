/*
 * Declares the onboarding use case: callers invoke it with a service and collect a flow of
 * AsyncResult-wrapped onboarding lists.
 */
package cat.ccma.android.tresplay.onboarding.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.onboarding.OnboardingBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow

interface GetOnboardingUseCase {

    suspend operator fun invoke(service: ServiceBo): Flow<AsyncResult<List<OnboardingBo>>>
}

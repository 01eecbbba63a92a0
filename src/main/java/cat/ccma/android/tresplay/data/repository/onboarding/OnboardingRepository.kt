/*
 * Declares how to fetch the onboarding list for a given service, returned wrapped in a
 * RepositoryResponse.
 */
package cat.ccma.android.tresplay.data.repository.onboarding

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.onboarding.OnboardingBo
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface OnboardingRepository {
    fun getOnboarding(serviceBo: ServiceBo): RepositoryResponse<List<OnboardingBo>>
}

package cat.ccma.android.tresplay.data.datasource.onboarding

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.onboarding.OnboardingBo

/**
 * Returns all onboarding config values for the given service as one list.
 */
interface OnboardingRemoteDataSource {
    /**
     * Returns the list of onboarding config values
     */
    suspend fun getOnboarding(service: ServiceBo): List<OnboardingBo>
}

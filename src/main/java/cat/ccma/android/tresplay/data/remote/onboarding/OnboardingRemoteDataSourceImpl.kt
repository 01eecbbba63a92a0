/*
 * Fetches onboarding entries for a service as a JSON array, maps each to an OnboardingBo via
 * OnboardingDto and returns them by ascending order.
 */
package cat.ccma.android.tresplay.data.remote.onboarding

import cat.ccma.android.tresplay.data.datasource.onboarding.OnboardingRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.onboarding.OnboardingBo
import cat.ccma.android.tresplay.data.remote.onboarding.dto.OnboardingDto
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCallList

class OnboardingRemoteDataSourceImpl : OnboardingRemoteDataSource {

    override suspend fun getOnboarding(serviceBo: ServiceBo): List<OnboardingBo> {
        // The sort is stable, so entries with equal order keep their array position.
        return OnboardingDto.listToBo(
            executeGenericCallList(serviceBo)
        ).sortedBy { it.order }
    }
}

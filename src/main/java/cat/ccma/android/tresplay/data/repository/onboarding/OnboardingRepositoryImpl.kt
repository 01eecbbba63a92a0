/*
 * Fetches onboarding items from the remote data source. Each getOnboarding call wraps that one
 * call in a fresh anonymous RemoteResponse built with the shared AppDispatchers, and returns
 * whatever build produces.
 */
package cat.ccma.android.tresplay.data.repository.onboarding

import cat.ccma.android.tresplay.data.datasource.onboarding.OnboardingRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.onboarding.OnboardingBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

class OnboardingRepositoryImpl(
    val remote: OnboardingRemoteDataSource,
    private val appDispatchers: AppDispatchers
) : OnboardingRepository {

    override fun getOnboarding(serviceBo: ServiceBo): RepositoryResponse<List<OnboardingBo>> = object : RemoteResponse<List<OnboardingBo>>(appDispatchers) {
        // The network call lives only here, capturing serviceBo, since getOnboarding itself does
        // not suspend.
        override suspend fun requestRemoteCall(): List<OnboardingBo> = remote.getOnboarding(serviceBo)
    }.build()
}

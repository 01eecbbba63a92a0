/*
 * Suspending contract that stores a ServiceBo catalogue list for later local reads.
 */
package cat.ccma.android.tresplay.common.domain.apicatalogue

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo

interface SetLocalListApiCatalogue {
    suspend operator fun invoke(list: List<ServiceBo>)
}

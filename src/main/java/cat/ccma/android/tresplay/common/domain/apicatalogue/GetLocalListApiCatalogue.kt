/*
 * Suspending contract that reads the locally held ServiceBo catalogue list.
 */
package cat.ccma.android.tresplay.common.domain.apicatalogue

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo

interface GetLocalListApiCatalogue {
    suspend operator fun invoke(): List<ServiceBo>
}

/*
 * Contract for fetching the sections for a service and storing them.
 */
package cat.ccma.android.tresplay.common.domain.section

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo

interface GetSectionsUseCase {
    suspend operator fun invoke(service: ServiceBo?)
}

/*
 * Looks up the catalogue service that matches an available-service entry, or null if none does.
 */
package cat.ccma.android.tresplay.commonusecase.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo

interface GetServiceFromApiCatalogueUseCase {
    operator fun invoke(service: ServiceAvailableBo): ServiceBo?
}

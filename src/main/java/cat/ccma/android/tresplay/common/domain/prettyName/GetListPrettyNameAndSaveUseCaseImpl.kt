/*
 * Looks up three catalogue services, then, for each one found, collects its pretty-name list flow
 * from the repository and hands each successful result to the matching TV3, SX3 or radio setter.
 * The three collections run one after another, so a later one starts only after the earlier flow
 * completes. A service lookup that returns null skips only that list. Results other than
 * AsyncResult.Success are ignored, and a null payload is passed on as an empty list.
 */
package cat.ccma.android.tresplay.common.domain.prettyName

import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.prettyname.PrettyNameBO
import cat.ccma.android.tresplay.data.repository.prettyname.PrettyNameRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

class GetListPrettyNameAndSaveUseCaseImpl(
    val prettyNameRepository: PrettyNameRepository,
    private val getServiceFromApiCatalogueUseCase: GetServiceFromApiCatalogueUseCase
) : GetListPrettyNameAndSaveUseCase {

    override suspend operator fun invoke() {
        // All services are resolved before any list is requested
        val tv3Service = getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAYSERVICE_PRETTY_NAME_TV3)
        val sx3Service = getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAYSERVICE_PRETTY_NAME_SX3)
        val radioService = getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAYSERVICE_PRETTY_NAME_RADIO)
        // collect suspends until this flow ends, so a flow that never completes would hold back
        // the SX3 and radio fetches.
        tv3Service?.let { service ->
            prettyNameRepository.getListPrettyName(service).flow().collect {
                if (it is AsyncResult.Success) {
                    // Copies the payload into a new ArrayList, so a success with null data stores
                    // an empty list.
                    val list = ArrayList<PrettyNameBO>().apply { addAll(it.data ?: ArrayList()) }
                    prettyNameRepository.setTV3ListPrettyName(list)
                }
            }
        }
        sx3Service?.let { service ->
            prettyNameRepository.getListPrettyName(service).flow().collect {
                if (it is AsyncResult.Success) {
                    val list = ArrayList<PrettyNameBO>().apply { addAll(it.data ?: ArrayList()) }
                    prettyNameRepository.setSX3ListPrettyName(list)
                }
            }
        }
        radioService?.let { service ->
            prettyNameRepository.getListPrettyName(service).flow().collect {
                if (it is AsyncResult.Success) {
                    val list = ArrayList<PrettyNameBO>().apply { addAll(it.data ?: ArrayList()) }
                    prettyNameRepository.setRadioListPrettyName(list)
                }
            }
        }
    }
}

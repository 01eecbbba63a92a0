/*
 * Receives deep link results from the flow started in getDeepLinksIfLocalEmpty. Each emission that
 * carries a list goes first, mapped through toBoLibrary, to CCMAWebViewManager, and then unchanged
 * to the view model's set use case.
 */
package cat.ccma.android.tresplay.common.ui

import cat.ccma.android.ccmawebview.CCMAWebViewManager
import cat.ccma.android.tresplay.common.extension.toBoLibrary
import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

internal class DeepLinksCollector(
    private val model: BaseViewModel
) : FlowCollector<AsyncResult<List<DeepLinkBO>>> {

    override suspend fun emit(asyncResult: AsyncResult<List<DeepLinkBO>>) {
        // Emissions whose data is null are ignored, so nothing is pushed or stored for them.
        asyncResult.data?.let { list ->
            CCMAWebViewManager.setListDeepLink(list.map { it.toBoLibrary() })
            if (model.isSetListDeeplinksUseCaseInitialized) {
                model.setListDeeplinksUseCase.invoke(list)
            }
        }
    }
}

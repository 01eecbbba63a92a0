/*
 * Shows a list of suggested items on the search screen, wires its search box, and reacts to
 * results loaded by a shared view model. When the view is created, the fragment starts the view
 * model with the device type, subscribes to its list and error streams, and forwards submitted
 * queries and item taps back to it. List results arrive as one-shot events holding an AsyncResult,
 * which drive the loading view, the error view and the recycler view. The binding exists only
 * between onCreateView and onDestroyView, and observers are tied to viewLifecycleOwner.
 */
package cat.ccma.android.tresplay.searcher.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.tresplay.common.extension.getTypeDevice
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
import cat.ccma.android.tresplay.common.extension.visibilityBottomNavigationView
import cat.ccma.android.tresplay.common.extension.visibilityErrorView
import cat.ccma.android.tresplay.common.extension.visibilityLoadingView
import cat.ccma.android.tresplay.common.extension.visibilityToolbarView
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.ui.customviews.TypeErrorsShow
import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.searcher.R
import cat.ccma.android.tresplay.searcher.databinding.FragmentMaybeSearchBinding
import cat.ccma.android.tresplay.searcher.ui.extensions.configureSearchView
import cat.ccma.android.tresplay.searcher.ui.extensions.initializeMaybeLookingForListView
import cat.ccma.android.tresplay.searcher.ui.extensions.setTextSearcherView
import cat.ccma.android.tresplay.searcher.ui.viewmodel.MaybeSearchViewModel

import dagger.hilt.android.AndroidEntryPoint

import es.braratra.library.androidextensions.hideKeyboard
import es.braratra.library.androidextensions.showToast

import timber.log.Timber

@AndroidEntryPoint
class MaybeSearchFragment : Hilt_MaybeSearchFragment() {

    /**
     * Scoped to the searcher navigation graph, so every destination in that graph gets this same
     * instance while the graph stays on the back stack.
     */
    private val maybeSearchViewModel: MaybeSearchViewModel by hiltNavGraphViewModels(R.id.nav_graph_searcher_feature)

    /**
     * Non-null only while the view exists, so every use goes through a safe call.
     */
    private var binding: FragmentMaybeSearchBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMaybeSearchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shown up front so the screen is not blank until the first list result arrives.
        visibilityLoadingView(true)

        requireActivityAttached()?.getTypeDevice()
        // Falls back to MOBILE when no activity is attached.
        val typeDevice = requireActivityAttached()?.getTypeDevice() ?: TypeDevice.MOBILE
        // LiveData replays its latest value to an observer once it is active, so a result posted
        // by start before the observers below are registered is still delivered.
        maybeSearchViewModel.start(typeDevice)
        configureMaybeLookingForObserver()
        configureErrorDetailProgramObserver()

        binding?.run {
            // On submit, the query is handed to the view model first, and setTextSearcherView runs
            // after that.
            configureSearchView(requireActivityAttached()?.getTypeDevice() ?: TypeDevice.MOBILE) {
                maybeSearchViewModel.goToSearch(it)
                binding?.setTextSearcherView()
            }

            requireActivityAttached()?.let { activity ->
                initializeMaybeLookingForListView(activity.getTypeDevice()) {
                    maybeSearchViewModel.goToDetail(
                        it.id,
                        it.domain,
                        it.title
                    )
                }
            }
        } ?: Timber.e(IllegalStateException("SearcherFragment View Binding not created!"))
    }

    private fun configureMaybeLookingForObserver() {
        // A null from getContentIfNotHandled skips the event, so the when below does not run for
        // it.
        maybeSearchViewModel.maybeLookingForListLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { asyncResult ->
                binding?.apply {
                    when (asyncResult) {
                        is AsyncResult.Error -> {
                            visibilityLoadingView(false)
                            visibilityErrorView(true, TypeErrorsShow.CONNECTION)
                        }
                        is AsyncResult.Loading -> {
                            visibilityErrorView(false)
                            visibilityLoadingView(true)
                        }
                        is AsyncResult.Success -> {
                            visibilityLoadingView(false)
                            visibilityErrorView(false)

                            // A null list counts as empty. With zero items the recycler view
                            // becomes GONE, but updateData still runs, so it receives the empty
                            // list.
                            val data = asyncResult.data ?: emptyList()
                            maybeLookingForRecyclerview.visibility = if (data.isEmpty())
                                View.GONE
                            else
                                View.VISIBLE

                            maybeLookingForRecyclerview.updateData(data)
                        }
                    }
                }
            }
        }
    }

    private fun configureErrorDetailProgramObserver() {
        // The event content is ignored, so every emission shows the same fixed toast.
        maybeSearchViewModel.getErrorDetailProgram().observe(viewLifecycleOwner, { event ->
            showToast("Alguna cosa ha fallat, intenta-ho més tard")
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.apply {
            // The adapter is removed while the binding is still reachable, before the reference is
            // dropped below.
            maybeLookingForRecyclerview.removeAdapter()
            root.hideKeyboard()
        }

        binding = null
    }

    /**
     * Hands the shared searcher view model to the base class.
     */
    override val viewModel: BaseViewModel get() {
        return maybeSearchViewModel
    }

    override fun configureToolbar() {
        visibilityToolbarView(false)
    }

    override fun configureNavigationBar() {
        visibilityBottomNavigationView(true)
    }

    override fun setAnalyticsManagerInfo(): AnalyticsModel {
        return maybeSearchViewModel.sendAnalyticsData()
    }
}

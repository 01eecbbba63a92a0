/*
 * Shows a list of sections and routes a tapped section to its destination. When the view is
 * created, it shows the loading view, attaches an adapter whose click callback is onClickItem, and
 * subscribes to the view model's section result before requesting the sections. Each AsyncResult
 * switches the loading and error views, and a Success also hands its data to the adapter. A tapped
 * item's URL is evaluated into a deeplink, and its type chooses a Chrome tab, a view model
 * navigation, a bottom menu switch or audio playback through the base activity.
 */
package cat.ccma.android.tresplay.section.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.ccmastorage.CCMAStorageManager
import cat.ccma.android.ccmawebview.deeplink.TypeDeeplink
import cat.ccma.android.ccmawebview.deeplink.evaluateUrl
import cat.ccma.android.tresplay.common.extension.openChromeTabs
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
import cat.ccma.android.tresplay.common.extension.setSelectedBottomMenuItemAndNavigate
import cat.ccma.android.tresplay.common.extension.visibilityBottomNavigationView
import cat.ccma.android.tresplay.common.extension.visibilityErrorView
import cat.ccma.android.tresplay.common.extension.visibilityLoadingView
import cat.ccma.android.tresplay.common.extension.visibilityToolbarView
import cat.ccma.android.tresplay.common.model.BottomMenuItem
import cat.ccma.android.tresplay.common.ui.BaseFragment
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.cookie.getCurrentTimeToMillis
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.section.SectionBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.feature.section.R
import cat.ccma.android.tresplay.feature.section.databinding.FragmentSectionBinding
import cat.ccma.android.tresplay.section.ui.adapter.SectionAdapter
import cat.ccma.android.tresplay.section.ui.viewmodel.SectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SectionFragment : BaseFragment() {

    /**
     * Scoped to the section feature nav graph, so every fragment in that graph that asks for it
     * this way gets the same instance, and it lives as long as the graph stays on the back stack.
     */
    private val sectionViewModel: SectionViewModel by hiltNavGraphViewModels(R.id.nav_graph__section_feature)

    private lateinit var sectionAdapter: SectionAdapter

    /**
     * Inflated once per fragment instance from the context rather than the inflater passed to
     * onCreateView, and never reset, so a recreated view reuses the same binding and root.
     */
    private val binding: FragmentSectionBinding by lazy {
        FragmentSectionBinding.inflate(LayoutInflater.from(context))
    }

    override val viewModel: BaseViewModel get() = sectionViewModel

    override fun setAnalyticsManagerInfo(): AnalyticsModel {
        return sectionViewModel.sendAnalyticsData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is returned without being attached to the container, and the host adds it.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        visibilityLoadingView(true)

        // initList must come before initObserver, because a Success result writes into the
        // lateinit sectionAdapter, which throws if it is read before being set.
        initList()
        initObserver()

        // Requested after the observer is registered, so every state the request emits has a
        // listener.
        sectionViewModel.getSections()
    }

    private fun initList() {
        sectionAdapter = SectionAdapter(::onClickItem)
        binding.sectionListItems.adapter = sectionAdapter
    }

    private fun initObserver() {
        with(sectionViewModel) {
            // Bound to the view lifecycle, so updates stop when the view is destroyed. Null
            // results are skipped, and a result of any other type changes nothing.
            resultGetSections().observe(viewLifecycleOwner, { sectionResult ->
                sectionResult?.let { result ->
                    if (result is AsyncResult.Error) {
                        visibilityLoadingView(false)
                        visibilityErrorView(true)
                    } else if (result is AsyncResult.Loading) {
                        visibilityLoadingView(true)
                        visibilityErrorView(false)
                    } else if (result is AsyncResult.Success) {
                        visibilityLoadingView(false)
                        visibilityErrorView(false)
                        sectionAdapter.updateData(result.data)
                    }
                }
            })
        }
    }

    private fun onClickItem(item: SectionBO) {
        // The item's URL is classified into a deeplink type, with an optional id, url and query
        // parameters.
        val deeplink = item.setionUrl.evaluateUrl()
        when (deeplink.typeDeeplink) {
            TypeDeeplink.OPEN_IN_CHROMETAB -> openChromeTabs(deeplink.url)
            TypeDeeplink.TRESPLAY_LIST_LIVES -> sectionViewModel.goToListLives()
            // Passes the whole item rather than values taken from the deeplink.
            TypeDeeplink.TRESPLAY_SECCIONES -> sectionViewModel.goToSectionDetails(item)
            TypeDeeplink.TRESPLAY_AZ -> sectionViewModel.goToAZ(deeplink.id)
            // Switches the bottom menu to the user space item, naming SECTIONS as the item it
            // comes from, and passes the view model's logged user.
            TypeDeeplink.TRESPLAY_LA_MEVA_LLISTA -> setSelectedBottomMenuItemAndNavigate(
                BottomMenuItem.USER_SPACE,
                BottomMenuItem.SECTIONS,
                sectionViewModel.loggedUser
            )
            TypeDeeplink.TRESPLAY_GENERIC -> sectionViewModel.goToGenericWebViewFragment(deeplink.url)
            TypeDeeplink.TRESPLAY_LIVES, TypeDeeplink.ITEM_PLAYER -> {
                // The audio player is closed before the video player opens.
                baseActivity?.closeAudioPlayer()
                sectionViewModel.goToPlayerFragment(deeplink.id, deeplink.queryParams)
            }
            TypeDeeplink.TRESPLAY_LAST_DAYS -> sectionViewModel.goToLastDays()
            // When the deeplink has no id, nothing happens.
            TypeDeeplink.ITEM_AUDIO, TypeDeeplink.ITEM_PROGRAM_CR -> deeplink.id?.let { itemId ->
                sectionViewModel.goToDetailFragment(
                    domain = Domain.PUCR,
                    id = itemId
                )
            }
            TypeDeeplink.ITEM_PROGRAM -> deeplink.id?.let { itemId ->
                sectionViewModel.goToDetailFragment(
                    domain = Domain.TVC,
                    id = itemId
                )
            }
            TypeDeeplink.ITEM_PLAYER_AUDIO -> deeplink.id?.let { itemId ->
                requireActivityAttached()?.let {
                    // Resume the audio from its stored playback position
                    CoroutineScope(Dispatchers.IO).launch {
                        val manager = CCMAStorageManager(it)
                        val currentTime = manager.getItemAudioCurrentTime(itemId)
                        baseActivity?.getAudioMediaJSP(
                            itemId,
                            currentTime.getCurrentTimeToMillis()
                        )
                    }
                }
            }
            // Live audio starts with no stored playback position.
            TypeDeeplink.ITEM_PLAYER_AUDIO_LIVE -> deeplink.id?.let { itemId ->
                baseActivity?.getAudioMediaJSP(itemId)
            }
            // Video detail uses the full deeplink URL, not the id.
            TypeDeeplink.ITEM_VIDEO -> sectionViewModel.goToDetailFragment(deeplink.url)
            else -> Unit
        }
    }

    override fun configureToolbar() {
        visibilityToolbarView(false)
    }

    override fun configureNavigationBar() {
        visibilityBottomNavigationView(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the adapter so the RecyclerView drops its reference to it. The binding itself
        // is kept for the next onCreateView.
        binding.sectionListItems.adapter = null
    }
}

/*
 * Runs the search screen: it takes a search text from the fragment arguments or from the search
 * view, asks the view model for programs and multimedia under one of three filters (all, video,
 * audio), and draws the mixed result list with paging for each kind. Video playback goes through
 * two checks in order: tapping a video stores it and calls checkLoginStatus, a true status then
 * calls checkValidUser, and only a UserBo result with a stored video calls playVideo. Audio items
 * skip both checks and go straight to the activity's audio player. All observers are bound to
 * viewLifecycleOwner, and each event is read once through getContentIfNotHandled. The binding
 * lives only between onCreateView and onDestroyView.
 */
package cat.ccma.android.tresplay.searcher.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.ccmastorage.CCMAStorageManager
import cat.ccma.android.tresplay.common.extension.changeEnableBackButton
import cat.ccma.android.tresplay.common.extension.configureLoginStatusErrorView
import cat.ccma.android.tresplay.common.extension.getTypeDevice
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
import cat.ccma.android.tresplay.common.extension.showExpiredTokenPopUp
import cat.ccma.android.tresplay.common.extension.showLoginStatusErrorView
import cat.ccma.android.tresplay.common.extension.visibilityBottomNavigationView
import cat.ccma.android.tresplay.common.extension.visibilityErrorView
import cat.ccma.android.tresplay.common.extension.visibilityLoadingView
import cat.ccma.android.tresplay.common.extension.visibilityToolbarView
import cat.ccma.android.tresplay.common.ui.BaseFragment
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.ui.customviews.TypeErrorsShow
import cat.ccma.android.tresplay.common.util.cookie.getCurrentTimeToMillis
import cat.ccma.android.tresplay.data.model.common.TypologyMultimedia
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.searcher.CookieManager
import cat.ccma.android.tresplay.searcher.R
import cat.ccma.android.tresplay.searcher.databinding.FragmentSearcherBinding
import cat.ccma.android.tresplay.searcher.model.FilterSelectedVO
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.searcher.SearchedResultVO
import cat.ccma.android.tresplay.searcher.ui.extensions.configureSearchView
import cat.ccma.android.tresplay.searcher.ui.extensions.setTextSearcherView
import cat.ccma.android.tresplay.searcher.ui.extensions.visibilityPlaceHolder
import cat.ccma.android.tresplay.searcher.ui.viewmodel.SearcherViewModel
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import es.braratra.library.androidextensions.hideKeyboard
import es.braratra.library.androidextensions.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SearcherFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so an
     * observer or callback that fires while there is no view does nothing.
     */
    private var binding: FragmentSearcherBinding? = null

    /**
     * Scoped to the nav_graph_searcher_feature graph, so the stored filter, last search and
     * selected video live in an instance shared across that graph rather than tied to this
     * fragment's view.
     */
    private val searcherViewModel: SearcherViewModel by hiltNavGraphViewModels(R.id.nav_graph_searcher_feature)

    override val viewModel: BaseViewModel get() = searcherViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSearcherBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the stored filter to the icons each time the screen resumes, since the
        // one-shot filter event at 98 is not delivered again to a new view.
        selectFilter(searcherViewModel.getFilterSelected())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered before the first search call below, and against the view's
        // lifecycle, so a recreated view registers a new set.
        configureResultSearcherObserver()
        configureErrorDetailProgramObserver()
        configurePaginationProgramsObserver()
        configurePaginationMultimediaObserver()
        configureLoginStatusObservers()

        // Shown before any search starts; the Success and Error branches of the result observer
        // hide it.
        visibilityLoadingView(true)

        // A text from the arguments is written into the search view and searched with ALL,
        // whatever filter is stored; without such text no search is started here.
        searcherViewModel.getTextSearcher(arguments)?.let {
            binding?.setTextSearcherView(it)
            searcherViewModel.searchProgramsAndMultimedia(it, FilterSelectedVO.ALL)
        }

        // Each button first stores its filter and then filters the last search again; the icons
        // change through the filter LiveData observer, not here.
        binding?.filterAll?.setOnClickListener {
            searcherViewModel.setFilterSelected(FilterSelectedVO.ALL)
            searcherViewModel.filterLastSearcher(FilterSelectedVO.ALL)
        }
        binding?.filterVideo?.setOnClickListener {
            searcherViewModel.setFilterSelected(FilterSelectedVO.VIDEO)
            searcherViewModel.filterLastSearcher(FilterSelectedVO.VIDEO)
        }
        binding?.filterAudio?.setOnClickListener {
            searcherViewModel.setFilterSelected(FilterSelectedVO.AUDIO)
            searcherViewModel.filterLastSearcher(FilterSelectedVO.AUDIO)
        }

        searcherViewModel.getFilterSelectedLiveData().observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                selectFilter(it)
            }
        }

        binding?.run {
            // Falls back to MOBILE when no activity is attached. An empty submitted text navigates
            // back; any other text, for example "abc" while VIDEO is stored, calls
            // searchProgramsAndMultimedia("abc", VIDEO).
            configureSearchView(requireActivityAttached()?.getTypeDevice() ?: TypeDevice.MOBILE) { textToSearch ->
                if (textToSearch.isEmpty()) {
                    searcherViewModel.navigateBack()
                } else {
                    searcherViewModel.searchProgramsAndMultimedia(
                        textToSearch, searcherViewModel.getFilterSelected()
                    )
                }
            }
            // The result list gets its device type and item callbacks only when an activity is
            // attached; otherwise it stays unconfigured.
            requireActivityAttached()?.run {
                fragmentSearcherList.configureView(
                    typeDevice = this.getTypeDevice(),
                    actionClickItemProgram = { model ->
                        searcherViewModel.goToProgramDetail(
                            model.id, model.coolName, model.type, model.domain, model.nameProgram
                        )
                    },
                    actionPaginationProgram = {
                        searcherViewModel.actionPaginationPrograms()
                    },
                    actionClickReproduceItemMultimedia = {
                        when (it.type) {
                            // Stores the video and shows loading before starting the login check;
                            // the observers in configureLoginStatusObservers read the stored video
                            // later to decide whether to play it.
                            TypologyMultimedia.MULTIMEDIA_VIDEO -> {
                                searcherViewModel.setVideoSelected(it)
                                visibilityLoadingView(true)
                                searcherViewModel.checkLoginStatus()
                            }

                            // Audio needs no login check; the id is passed as a string and the
                            // item's current time goes through getCurrentTimeToMillis.
                            TypologyMultimedia.MULTIMEDIA_AUDIO -> {
                                baseActivity?.getAudioMediaJSP(
                                    it.id.toString(), it.currentTime.getCurrentTimeToMillis()
                                )
                            }
                            else -> {}
                        }
                    },
                    actionClickDetailItemMultimedia = {
                        searcherViewModel.goToDetailMultimedia(it.id, it.type, it.title)
                    },
                    actionPaginationMultimedia = {
                        searcherViewModel.actionPaginationMultimedia()
                    }
                )
            }
        }
    }

    /**
     * Resets all three icons to unselected and then marks only the matching one, so any other
     * filter value leaves every icon unselected.
     */
    private fun selectFilter(filterSelectedVO: FilterSelectedVO) {
        binding?.run {
            filterAll?.setImageResource(R.drawable.icon_tot_unselected)
            filterVideo?.setImageResource(R.drawable.icon_video_unselected)
            filterAudio?.setImageResource(R.drawable.icon_audio_unselected)
            when (filterSelectedVO) {
                FilterSelectedVO.ALL -> filterAll?.setImageResource(R.drawable.icon_tot_selected)
                FilterSelectedVO.VIDEO -> filterVideo?.setImageResource(R.drawable.icon_video_selected)
                FilterSelectedVO.AUDIO -> filterAudio?.setImageResource(R.drawable.icon_audio_selected)
                else -> {}
            }
        }
    }

    /**
     * Loading clears the list and shows the spinner, Success draws the results, and Error clears
     * the list and shows the connection error view.
     */
    private fun configureResultSearcherObserver() {
        searcherViewModel.getResultSearcher().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                binding?.run {
                    when (result) {
                        is AsyncResult.Loading -> {
                            fragmentSearcherList.clearList()
                            visibilityLoadingView(true)
                            visibilityErrorView(false)
                        }
                        is AsyncResult.Success -> {
                            visibilityLoadingView(false)
                            visibilityErrorView(false)
                            visibilityPlaceHolder(false)
                            // Null data counts as empty lists, so it ends in the placeholder and
                            // an analytics count of 0.
                            val listPrograms = result.data?.listPrograms ?: listOf()
                            val listMultimedia = result.data?.listMultimedia ?: listOf()

                            // The resume-position update runs on the IO dispatcher and the list
                            // below is drawn once it finishes; an absent storage key is
                            // passed as an empty string.
                            viewLifecycleOwner.lifecycleScope.launch {
                                // The IO step runs only when the multimedia list is non-null and
                                // an activity is attached; in any other case the coroutine goes
                                // straight to drawing.
                                result.data?.listMultimedia?.let { listMultimediaBO ->
                                    requireActivityAttached()?.let { activity ->
                                        withContext(Dispatchers.IO) {
                                            CookieManager().getMultimediaListTcUpdated(
                                                listMultimediaBO, CCMAStorageManager(activity)
                                                    .getStorageItemIfContainsKey(
                                                        "_ccma_resume_playlist"
                                                    )?.value ?: ""
                                            )
                                        }
                                    }
                                }
                                // The placeholder is shown only when both lists are empty; it was
                                // hidden at the start of this branch.
                                if (listPrograms.isEmpty() && listMultimedia.isEmpty()) {
                                    visibilityPlaceHolder(true)
                                }
                                // Runs in the view's lifecycleScope, so if the view is destroyed
                                // during the IO step the list is never drawn.
                                fragmentSearcherList.updateData(
                                    SearchedResultVO.createListMixed(listPrograms, listMultimedia)
                                )
                                // Sends the multimedia count from the Success data, for example 3
                                // videos and 2 programs gives 3.
                                searcherViewModel.sendAnalyticsAndEvent(listMultimedia.size)
                            }
                        }
                        is AsyncResult.Error -> {
                            fragmentSearcherList.clearList()
                            visibilityLoadingView(false)
                            visibilityErrorView(true, TypeErrorsShow.CONNECTION)
                        }
                    }
                }
            }
        }
    }

    /**
     * Paging results are appended to the existing program entries instead of replacing the list.
     */
    private fun configurePaginationProgramsObserver() {
        searcherViewModel.getResultPaginationProgram().observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { result ->
                binding?.fragmentSearcherList?.addElementsProgram(result)
            }
        }
    }

    /**
     * Same as the program paging observer, but appends multimedia entries.
     */
    private fun configurePaginationMultimediaObserver() {
        searcherViewModel.getResultPaginationMultimedia().observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { result ->
                binding?.fragmentSearcherList?.addElementsMultimedia(result)
            }
        }
    }

    private fun configureLoginStatusObservers() {
        // Handles the result of the check started by a video tap or by the retry action of the
        // login error view.
        searcherViewModel.loginStatus.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { result ->
                if (result is AsyncResult.Loading) {
                    // Nothing to do while loading
                } else if (result is AsyncResult.Success) {
                    // A null status or null data falls to the else branch and changes nothing.
                    when (result.data?.status) {
                        true -> {
                            configureLoginStatusErrorView(false)
                            searcherViewModel.checkValidUser()
                        }
                        false -> {
                            // The stored video is cleared so that a later valid-user result cannot
                            // play it; the retry action runs the login check again.
                            searcherViewModel.setVideoSelected(null)
                            showLoginStatusErrorView { searcherViewModel.checkLoginStatus() }
                        }
                        else -> {
                            // Unknown status, nothing to do
                        }
                    }
                } else if (result is AsyncResult.Error) {
                    val error = result.error
                    // ServiceNotFound is ignored; each of the other listed error types clears the
                    // stored video and shows the same retry view as a false status.
                    when (error) {
                        is AsyncError.ServiceNotFound -> {
                            // Ignorable error
                        }
                        is AsyncError.ConnectionError, is AsyncError.CustomError,
                        is AsyncError.DataParseError, is AsyncError.InvalidTokenError,
                        is AsyncError.ServerError, is AsyncError.UnknownError,
                        is AsyncError.UserLoggedEmpty -> {
                            searcherViewModel.setVideoSelected(null)
                            showLoginStatusErrorView { searcherViewModel.checkLoginStatus() }
                        }
                    }
                }
            }
        }
        // Reached after checkValidUser, which is called here only when the login status is true.
        searcherViewModel.getCheckValidUserLiveData().observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { result ->
                if (result is AsyncResult.Loading) {
                    // Nothing to do while loading
                } else if (result is AsyncResult.Success) {
                    // Becomes true only when the data is a UserBo and a video is still stored; in
                    // that case the audio player is closed before playVideo receives the id as a
                    // string.
                    var isValidToken = false
                    (result.data as? UserBo)?.let {
                        changeEnableBackButton()
                        searcherViewModel.getVideoSelected()?.let {
                            isValidToken = true
                            baseActivity?.closeAudioPlayer()
                            searcherViewModel.playVideo(it.id.toString())
                        }
                    }
                    // A UserBo with no stored video, or data that is not a UserBo, leads here:
                    // loading is hidden, the selection is cleared, and the pop-up's action logs
                    // the user out.
                    if (isValidToken.not()) {
                        visibilityLoadingView(false)
                        searcherViewModel.setVideoSelected(null)
                        showExpiredTokenPopUp {
                            searcherViewModel.doLogOut()
                        }
                    }
                } else if (result is AsyncResult.Error) {
                    // Errors are handled like an invalid user: the same expired-token pop-up with
                    // the logout action.
                    visibilityLoadingView(false)
                    searcherViewModel.setVideoSelected(null)
                    showExpiredTokenPopUp {
                        searcherViewModel.doLogOut()
                    }
                }
            }
        }
    }

    private fun configureErrorDetailProgramObserver() {
        // Any emission shows the fixed toast; the emitted value is not read.
        searcherViewModel.getErrorDetailProgram().observe(viewLifecycleOwner) {
            showToast("Alguna cosa ha fallat, intenta-ho més tard")
        }
    }

    /**
     * Removes the list adapter and hides the keyboard while the binding still exists, then drops
     * the binding so the destroyed view is no longer referenced.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.run {
            fragmentSearcherList.removeAdapter()
            root.hideKeyboard()
        }
        binding = null
    }

    /**
     * The search screen hides the toolbar and shows the bottom navigation bar.
     */
    override fun configureToolbar() {
        visibilityToolbarView(false)
    }

    override fun configureNavigationBar() {
        visibilityBottomNavigationView(true)
    }

    /**
     * The analytics model comes from the view model.
     */
    override fun setAnalyticsManagerInfo(): AnalyticsModel = searcherViewModel.sendAnalyticsData()

}

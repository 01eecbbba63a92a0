/*
 * Shows an A-Z browser of shows, with a list of sections, a list of shows grouped by initial, and
 * a letter index that scrolls that list. The data comes from AZShowsViewModel as LiveData wrapped
 * in AsyncResult, and one observer per stream switches the loading and error views and feeds the
 * three adapters. The view model lives in the A-Z navigation graph's back stack entry, so the
 * selected section and the video/audio filter persist beyond this view. onViewCreated registers
 * the observers before the adapters exist, which works because LiveData only delivers to a
 * view-lifecycle observer once that lifecycle is started, after onViewCreated has run initViews.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import cat.ccma.android.tresplay.common.extension.smoothSnapToPosition
import cat.ccma.android.tresplay.common.extension.visibilityBottomNavigationView
import cat.ccma.android.tresplay.common.extension.visibilityErrorView
import cat.ccma.android.tresplay.common.extension.visibilityLoadingView
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZSectionBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZVideosItemBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.LetterBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.feature.azshows.R
import cat.ccma.android.tresplay.feature.azshows.databinding.FragmentAzShowsBinding
import cat.ccma.android.tresplay.feature.azshows.ui.adapter.AZShowsAlphabetAdapter
import cat.ccma.android.tresplay.feature.azshows.ui.adapter.AZShowsSectionsAdapter
import cat.ccma.android.tresplay.feature.azshows.ui.adapter.AZShowsTotsAdapter
import cat.ccma.android.tresplay.feature.azshows.ui.extensions.configureAzScreenToolbar
import cat.ccma.android.tresplay.feature.azshows.ui.extensions.resetFilterSelected
import cat.ccma.android.tresplay.feature.azshows.ui.extensions.selectFilter
import cat.ccma.android.tresplay.feature.azshows.ui.extensions.visibilityErrorListElements
import cat.ccma.android.tresplay.feature.azshows.ui.extensions.visibilityFilters
import cat.ccma.android.tresplay.feature.azshows.ui.extensions.visibilityLoadingListElements
import cat.ccma.android.tresplay.feature.azshows.ui.model.AZSectionVO
import cat.ccma.android.tresplay.feature.azshows.ui.model.AZShowItemVO
import cat.ccma.android.tresplay.feature.azshows.ui.model.AzShowMultimediaFilterVO
import cat.ccma.android.tresplay.feature.azshows.ui.model.LetterVO
import cat.ccma.android.tresplay.feature.azshows.ui.model.toVO
import cat.ccma.android.tresplay.feature.azshows.ui.viewmodel.AZShowsViewModel
import cat.ccma.android.tresplay.feature.azshows.utils.toVO as toLetterVO
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AZShowsFragment : Hilt_AZShowsFragment() {

    /**
     * Lazy because findNavController needs the fragment attached to a NavHost, so it cannot be
     * resolved at construction. Used below as the ViewModelStoreOwner, so every fragment that
     * scopes to this graph entry gets the same AZShowsViewModel instance.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph__az_shows_feature)
    }

    // View model scoped to the A-Z navigation graph, created through Hilt
    private val azShowsViewModel: AZShowsViewModel by createViewModelLazy(
        AZShowsViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), backStackEntry.defaultViewModelProviderFactory) },
    )

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentAzShowsBinding? = null
    /**
     * The adapters are assigned in initViews and read by observers and click callbacks, which
     * cannot run before initViews for the lifecycle reason given in the overview.
     */
    private lateinit var azshowsSectionsAdapter: AZShowsSectionsAdapter
    private lateinit var azshowsTotsAdapter: AZShowsTotsAdapter
    private lateinit var azshowsAlphabetAdapter: AZShowsAlphabetAdapter

    override var chromecastActiveInScreen: Boolean = true

    /**
     * The return type is Nothing?, so null is the only value this override can give.
     */
    override fun setAnalyticsManagerInfo(): Nothing? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentAzShowsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The full-screen loading view is shown at once and is hidden again by the section
        // observer on Success or Error, or by getListElements on its "error" path.
        visibilityLoadingView(true)
        configureObservers()
        initViews()
        getListElements()
        // The filter buttons only update the view model; the reload happens in the filter observer
        // below.
        binding?.filterVideo?.setOnClickListener {
            azShowsViewModel.setFilterSelected(
                AzShowMultimediaFilterVO.VIDEO,
            )
        }
        binding?.filterAudio?.setOnClickListener {
            azShowsViewModel.setFilterSelected(
                AzShowMultimediaFilterVO.AUDIO,
            )
        }

        // getContentIfNotHandled hands out each filter event once, so a redelivery to a new
        // observer does not refetch. A fetch only happens if a section has already been saved as
        // selected.
        azShowsViewModel.getFilterSelectedLiveData().observe(viewLifecycleOwner) { filter ->

            filter?.getContentIfNotHandled()?.let {
                binding?.selectFilter(it)
                azShowsViewModel.sectionSelected?.let { section ->
                    azShowsViewModel.getElementsFromSection(section, it)
                }
            }
        }
    }

    override fun onResume() {

        super.onResume()
        // This restores the filter buttons from the view model's current value without consuming
        // an event, because the event observed above yields nothing once it has been handled.
        binding?.selectFilter(azShowsViewModel.getFilterSelected())
    }

    private fun configureObservers() {
        configureSectionObservers()
        configureAlphabetListObservers()
        configureVideoListObserver()
        configureAudioListObserver()
    }

    private fun configureSectionObservers() {
        // Success with data rebuilds the sections only when a section was selected earlier;
        // otherwise it just keeps the error view hidden. Success with null data leaves both
        // full-screen views hidden.
        azShowsViewModel.getAZSectionListLiveData().observe(viewLifecycleOwner) { asyncResultData ->
            binding?.also {
                when (asyncResultData) {
                    null -> {}
                    is AsyncResult.Loading -> {
                        visibilityErrorView(false)
                        visibilityLoadingView(true)
                    }

                    is AsyncResult.Error -> {
                        visibilityLoadingView(false)
                        visibilityErrorView(true)
                    }

                    is AsyncResult.Success -> {
                        visibilityErrorView(false)
                        visibilityLoadingView(false)

                        asyncResultData.data?.let { listFilter ->
                            azShowsViewModel.sectionSelected?.let {
                                addAndUpdateSectionList(
                                    it.id,
                                    listFilter,
                                )
                            } ?: run {
                                visibilityErrorView(false)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun configureAlphabetListObservers() {
        // In this stream, Success with null data counts as an error for the list area, while an
        // empty list is shown as it is.
        azShowsViewModel.getAZAlphabetListLiveData().observe(viewLifecycleOwner) { asyncResultData ->
            binding?.also {
                when (asyncResultData) {
                    null -> {}
                    is AsyncResult.Loading -> {
                        it.visibilityLoadingListElements(true)
                        it.visibilityErrorListElements(false)
                    }

                    is AsyncResult.Error -> {
                        it.visibilityLoadingListElements(false)
                        it.visibilityErrorListElements(true)
                    }

                    is AsyncResult.Success -> {
                        it.visibilityLoadingListElements(false)
                        it.visibilityErrorListElements(false)
                        asyncResultData.data?.let { listLetter ->
                            addAndUpdateLislElements(listLetter)
                        } ?: it.visibilityErrorListElements(true)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * This stream delivers raw items, not letter groups, so addAndUpdateListVideoElements builds
     * the groups on the device.
     */
    private fun configureVideoListObserver() {
        azShowsViewModel.getVideoListLiveData().observe(viewLifecycleOwner) { asyncResultData ->
            binding?.also {
                when (asyncResultData) {
                    null -> {}
                    is AsyncResult.Loading -> {
                        it.visibilityLoadingListElements(true)
                        it.visibilityErrorListElements(false)
                    }

                    is AsyncResult.Error -> {
                        it.visibilityLoadingListElements(false)
                        it.visibilityErrorListElements(true)
                    }

                    is AsyncResult.Success -> {
                        it.visibilityLoadingListElements(false)
                        it.visibilityErrorListElements(false)
                        asyncResultData.data?.let { list ->
                            addAndUpdateListVideoElements(list)
                        } ?: it.visibilityErrorListElements(true)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Unlike the alphabet stream, an empty list is treated as an error here. The list error flag
     * is only reset inside the data branch, not at the start of Success.
     */
    private fun configureAudioListObserver() {
        azShowsViewModel.getAudioListLiveData().observe(viewLifecycleOwner) { asyncResultData ->
            binding?.also {
                when (asyncResultData) {
                    null -> {}
                    is AsyncResult.Loading -> {
                        it.visibilityLoadingListElements(true)
                        it.visibilityErrorListElements(false)
                    }

                    is AsyncResult.Error -> {
                        it.visibilityLoadingListElements(false)
                        it.visibilityErrorListElements(true)
                    }

                    is AsyncResult.Success -> {
                        it.visibilityLoadingListElements(false)

                        asyncResultData.data?.also { listLetter ->
                            if (listLetter.isEmpty()) {
                                binding?.visibilityErrorListElements(true)
                            } else {
                                binding?.visibilityErrorListElements(false)
                                addAndUpdateLislElements(listLetter)
                            }
                        } ?: it.visibilityErrorListElements(true)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Nothing happens if the view model cannot resolve the id to an index. The index must be valid
     * for listFilter, because listFilter[id] throws otherwise. The section is saved again from the
     * new list, so later fetches use the freshly loaded object. For example, a stored id found at
     * index 2 refetches section 2 with the current filter, highlights row 2 and scrolls the
     * section list to it.
     */
    private fun addAndUpdateSectionList(sectionSelected: String, listFilter: List<AZSectionBO>) {
        val filterId =
            azShowsViewModel.getIndexOfSection(sectionSelected)
        filterId?.let { id ->
            azshowsSectionsAdapter.updateData(listFilter.map { it.toVO() })
            azShowsViewModel.getElementsFromSection(listFilter[id].toVO(), azShowsViewModel.getFilterSelected())
            binding?.visibilityFilters(listFilter[id].id, listFilter)

            azShowsViewModel.saveSectionSelected(listFilter[id].toVO())

            azshowsSectionsAdapter.updateFilterSelected(id)
            binding?.azShowsSectionListItems?.layoutManager?.scrollToPosition(id)
        }
    }

    /**
     * The list is scrolled to the top before new data arrives, so it does not keep the old offset.
     * Both adapters are mapped from the same listLetter in the same order, which is what lets an
     * alphabet index position be passed straight to the show list in initListAlphabet.
     */
    private fun addAndUpdateLislElements(listLetter: List<LetterBO>) {
        binding?.azshowsListItems?.layoutManager?.scrollToPosition(POSITION_TOP_LIST)
        azshowsTotsAdapter.updateData(listLetter.map { it.toLetterVO() })
        azshowsAlphabetAdapter.updateData(listLetter.map { it.value })
        binding?.visibilityFilters(azShowsViewModel.sectionSelected?.params, azShowsViewModel.sectionSelected?.paramsAudio)
    }

    /**
     * Letters are the distinct first characters of the titles, sorted by char code, so case counts
     * and empty titles are skipped by mapNotNull. For example, the titles "avui", "Ara", "9 mesos"
     * and "Boca" give '9', 'A', 'B', 'a'.
     */
    private fun addAndUpdateListVideoElements(azVideoList: List<AZVideosItemBO>) {
        val groupedList = azVideoList
            .asSequence()
            .map { it.title }
            .mapNotNull { it.toCharArray().firstOrNull() }
            .distinct()
            .sorted()
            .toMutableList()

        val alphabetList = mutableListOf<LetterVO>()
        // Each letter rescans the whole item list, so the cost grows with letters × items, and
        // items keep their original order inside a group.
        groupedList.forEach { letter ->
            val contentList = mutableListOf<AZShowItemVO>()
            azVideoList.forEach { item ->
                if (item.title.toCharArray().firstOrNull() == letter) {
                    contentList.add(
                        AZShowItemVO(
                            id = item.id,
                            title = item.title,
                            domini = item.domain,
                            prettyName = item.prettyName,
                            imageList = item.images.map { it.toVO() },
                            typology = item.typology.toVO(),
                        ),
                    )
                }
            }
            if (contentList.isNotEmpty()) {
                alphabetList.add(
                    LetterVO(letter.toString(), contentList),
                )
            }
        }

        // An empty video list leaves both adapters showing their previous data.
        if (groupedList.isNotEmpty()) {
            // Only the index entry is relabelled; the first group keeps its own letter. In the
            // example, '9' becomes '#', which has a lower char code than digits and letters, so it
            // stays at index 0 after the second sort.
            groupedList[0] = '#'
            binding?.azshowsListItems?.layoutManager?.scrollToPosition(POSITION_TOP_LIST)
            azshowsTotsAdapter.updateData(alphabetList)
            azshowsAlphabetAdapter.updateData(groupedList.sorted().map { it.toString() })
        }
    }

    /**
     * These calls create the adapters that the observers use and attach them to their
     * RecyclerViews.
     */
    private fun initViews() {
        initSectionList()
        initListElements()
        initListAlphabet()
    }

    private fun initSectionList() {
        binding?.also {
            // Tapping a section clears both lists at once and shows the list loading view.
            // resetFilterSelected returns the filter to fetch with, derived from the section's
            // params and paramsAudio. The section is saved after the fetch starts, and the section
            // list is then scrolled to the tapped row.
            azshowsSectionsAdapter = AZShowsSectionsAdapter { azSectionVO: AZSectionVO ->
                azshowsTotsAdapter.updateData(listOf())
                azshowsAlphabetAdapter.updateData(listOf())

                binding?.azshowFilterLoadingListItems?.visibility = View.VISIBLE
                val filterSelection =
                    it.resetFilterSelected(azSectionVO.params, azSectionVO.paramsAudio)
                binding?.visibilityFilters(azSectionVO.params, azSectionVO.paramsAudio)
                azShowsViewModel.getElementsFromSection(azSectionVO, filterSelection)

                azShowsViewModel.saveSectionSelected(azSectionVO)

                val filterId = azShowsViewModel.getIndexOfSection(azSectionVO.id)
                filterId?.let { id ->
                    it.azShowsSectionListItems.layoutManager?.scrollToPosition(id)
                }
            }
            binding?.azShowsSectionListItems?.adapter = azshowsSectionsAdapter
        }
    }

    private fun initListElements() {
        binding?.also {
            // Tapping a show hands it to the view model's goToDetail.
            azshowsTotsAdapter = AZShowsTotsAdapter { azShowItemVO ->
                azShowsViewModel.goToDetail(azShowItemVO)
            }
            binding?.azshowsListItems?.adapter = azshowsTotsAdapter
        }
    }

    private fun initListAlphabet() {
        binding?.also {
            // The tapped index position is used directly as a position in the show list, relying
            // on the shared order built in addAndUpdateLislElements.
            azshowsAlphabetAdapter = AZShowsAlphabetAdapter { position ->
                it.azshowsListItems.smoothSnapToPosition(position)
            }
            binding?.azshowsAlphabetListItems?.adapter = azshowsAlphabetAdapter
        }
    }

    /**
     * The section name is read by the view model from the fragment arguments. The literal "error"
     * shows the error state without any request, and a null name shows the error view. Any other
     * name requests the section list, whose result arrives in configureSectionObservers.
     */
    private fun getListElements() {
        azShowsViewModel.getSectionName(arguments)?.let { sectionName ->
            if (sectionName == "error") {
                visibilityLoadingView(false)
                visibilityErrorView(true)
            } else {
                azShowsViewModel.getAZSectionList()
            }
        } ?: visibilityErrorView(true)
    }

    /**
     * The adapters are detached so the RecyclerViews release them. cleanView is called here
     * because the graph-scoped view model outlives this view. All of this runs only while binding
     * is still set, and binding is cleared last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.also {
            it.azShowsSectionListItems.adapter = null
            it.azshowsListItems.adapter = null
            it.azshowsAlphabetListItems.adapter = null
            azShowsViewModel.cleanView()
            binding = null
        }
    }

    /**
     * Hands the graph-scoped view model to the base class.
     */
    override val viewModel: BaseViewModel get() = azShowsViewModel

    override fun configureToolbar() {
        // The toolbar's back action is delegated to the view model.
        configureAzScreenToolbar {
            azShowsViewModel.navigateBack()
        }
    }

    override fun configureNavigationBar() {
        visibilityBottomNavigationView(true)
    }

    companion object {
        /**
         * The show list is scrolled to this position whenever its data is replaced.
         */
        private const val POSITION_TOP_LIST = 0
    }
}

/*
 * Holds the navigation and data-loading logic behind the main navigation host screen. Menu taps
 * and detail requests are turned into navigation directions, where program and multimedia URLs are
 * built by filling placeholders in catalogue service URLs with a pretty name or the numeric id.
 * Audio data, server time and tracking marks run on the io dispatcher. Each looks up its catalogue
 * service first and stops quietly when that lookup returns null. Results reach observers through
 * LiveData, with one-shot values wrapped in Event so they are handled once.
 */
package cat.ccma.android.tresplay.ui.viewmodel

import android.util.Log
import android.view.MenuItem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cat.ccma.android.tresplay.MainNavigationDirections
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.domain.apicatalogue.SetLocalListApiCatalogue
import cat.ccma.android.tresplay.common.domain.audioplayer.GetAudioDataUseCase
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase
import cat.ccma.android.tresplay.common.domain.push.PushLocalUseCase
import cat.ccma.android.tresplay.common.domain.section.GetSectionsLocalUseCase
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.apicatalogue.ParamServiceBo
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.audioplayer.AudioBO
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.common.TypologyMultimedia
import cat.ccma.android.tresplay.data.model.common.TypologyProgram
import cat.ccma.android.tresplay.data.model.pixMark.ServerTimeParamsBO
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.home.domain.GetServerTimeUseCase
import cat.ccma.android.tresplay.home.domain.SendPixMarkUseCase
import cat.ccma.android.tresplay.home.ui.fragment.HomeFragmentDirections
import cat.ccma.android.tresplay.launcher.ui.domain.GetApiCatalogueUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavHostActivityViewModel @Inject constructor(
    private val getApiCatalogueUseCase: GetApiCatalogueUseCase,
    private val setLocalListApiCatalogue: SetLocalListApiCatalogue,
    private val getAudioDataUseCase: GetAudioDataUseCase,
    private val getServerTimeUseCase: GetServerTimeUseCase,
    private val sendPixMarkUseCase: SendPixMarkUseCase,
    private val getPrettyNameUseCase: GetPrettyNameUseCase,
    private val pushLocalUseCase: PushLocalUseCase,
    private val getSectionUseCase: GetSectionsLocalUseCase,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {

    /**
     * Only successful server-time results that carry data are posted here, each wrapped in Event
     * so an observer consumes it once.
     */
    private val _serverTimeLiveData = MutableLiveData<Event<AsyncResult<ServerTimeParamsBO>>>()
    val serverTimeLiveData: LiveData<Event<AsyncResult<ServerTimeParamsBO>>> = _serverTimeLiveData

    /**
     * Tells observers whether the user space tab is the current selection: true only for the user
     * menu item, false for every other tap.
     */
    private val _userSectionSelectedLiveData = MutableLiveData<Event<Boolean>>()
    val userSectionSelectedLiveData: LiveData<Event<Boolean>> = _userSectionSelectedLiveData

    /**
     * Created holding a null value, so an observer attached before any load first receives null
     * and must handle it.
     */
    private val _audioDataLiveData: MutableLiveData<AsyncResult<AudioBO>> =
        MutableLiveData(null)
    val audioDataLiveData: LiveData<AsyncResult<AudioBO>> = _audioDataLiveData

    /**
     * Only stored and returned through setBackButtonEnabled and getBackButtonEnabled; nothing else
     * in this class reads it.
     */
    private var isBackButtonEnabled = true

    // region FUNCTIONS
    fun navigateTo(menuItem: MenuItem) {
        // Reset to false before the branch. Because postValue keeps only the last pending value, a
        // user tap made on the main thread normally delivers just true, and every other item
        // delivers false.
        _userSectionSelectedLiveData.postValue(Event(false))
        // An item id outside these five posts false and does not navigate.
        when (menuItem.itemId) {
            R.id.home -> navigate(directions = MainNavigationDirections.goToHome())
            R.id.lives -> navigate(directions = MainNavigationDirections.goToLives())
            R.id.sections -> navigate(directions = MainNavigationDirections.goToSections())
            R.id.searcher -> navigate(directions = MainNavigationDirections.goToSearcher())
            R.id.user -> {
                _userSectionSelectedLiveData.postValue(Event(true))
                navigate(directions = MainNavigationDirections.goToUserSpace()) }
        }
    }

    /**
     * Resolves three catalogue services in a fixed order, then collects the audio flow. If any one
     * lookup returns null, the coroutine ends with nothing posted.
     */
    fun getAudioMediaJSPData(id: String, currentTime: Int) {
        viewModelScope.launch(dispatchers.io) {
            val getAudioMediaJSP =
                getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_AUDIO_MEDIAJSP)?.apply {
                    // Both parametrised services receive the same id, under "idint" here and
                    // "cadena" below.
                    this.putValueInParam("idint", id)
                } ?: return@launch
            val getServiceFromCatalogue =
                getServiceFromApiCatalogueUseCase(
                    ServiceAvailableBo.TRESPLAY_SERVICE_GET_REFRESHED_LIVE_AUDIO_DATA
                )?.apply {
                    this.putValueInParam(
                        "cadena",
                        id
                    )
                } ?:  return@launch
            val getServiceFromApiCatalogue =
                getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_LOGO_RECURSOS)
                    ?: return@launch
            getAudioDataUseCase(
                id,
                getAudioMediaJSP,
                getServiceFromCatalogue,
                getServiceFromApiCatalogue
            ).collect {
                // Applied to every emission before posting. Emissions whose data is null, as with
                // loading or error states, are posted unchanged.
                it.data?.currentTime = currentTime
                _audioDataLiveData.postValue(it)
            }
        }
    }

    /**
     * isLive picks the live or on-demand mark service. The service's existing params are cleared
     * and replaced by pixMarkParams, so earlier values never carry over into this send.
     */
    fun sendPixMarkParams(isLive: Boolean, pixMarkParams: List<ParamServiceBo>) {
        viewModelScope.launch(dispatchers.io) {
            val serviceId =
                if (isLive) ServiceAvailableBo.TRESPLAY_SERVICE_PIX_MARK_LIVE else
                    ServiceAvailableBo.TRESPLAY_SERVICE_PIX_MARK_VOD
            val service = getServiceFromApiCatalogueUseCase(serviceId)
                ?.apply {
                    paramsService.clear()
                    addParams(pixMarkParams)
                } ?: return@launch
            sendPixMarkUseCase(service)
                .collect {
                    // Results are only logged; callers get no feedback and nothing is posted.
                    when (it) {
                        is AsyncResult.Success -> Log.i("PIXMARK", "ON SUCCESS")
                        is AsyncResult.Error -> Log.i("PIXMARK", "ON ERROR")
                        is AsyncResult.Loading -> Log.i("PIXMARK", "ON LOADING")
                    }
                }
        }
    }

    fun requestServerTime() {
        viewModelScope.launch(dispatchers.io) {
            val service = getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERCIVE_SERVER_TIME)
                ?.apply {
                    paramsService.clear()
                } ?: return@launch
            getServerTimeUseCase(service).collect {
                // Results without data are dropped, and so are Error and Loading even when they
                // carry data. Observers therefore never see a failure.
                if (it.data != null) {
                    when (it) {
                        is AsyncResult.Success -> {
                            withContext(dispatchers.main) {
                                _serverTimeLiveData.postValue(Event(it))
                            }
                        }
                        is AsyncResult.Error -> {
                        }
                        is AsyncResult.Loading -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the pretty name for the domain when one exists and otherwise the id as text. For
     * example, id 42 with no pretty name and type PROGRAM_VIDEO fills "{program}" with "42" and
     * "{id_video}" with "42". Any other typology does nothing.
     */
    fun goToProgramDetail(
        id: Int,
        domain: Domain,
        type: TypologyProgram,
        title: String = ""
    ) {
        // Looked up once, before the branch, for every type, including types that end up not
        // navigating.
        val nameForPrettyName = getNameForPrettyName(id, domain)
        when (type) {
            TypologyProgram.PROGRAM_VIDEO -> {
                nameForPrettyName
                    ?.apply {
                        navigate(
                            HomeFragmentDirections.goToProgramDetail(
                                generateMultimediaVideoUrl(this, id),
                                title
                            )
                        )
                    }
                    ?: navigate(
                        HomeFragmentDirections.goToProgramDetail(
                            generateMultimediaVideoUrl(id.toString(), id),
                            title
                        )
                    )
            }
            TypologyProgram.PROGRAM_AUDIO -> {
                nameForPrettyName
                    ?.apply {
                        navigate(
                            HomeFragmentDirections.goToProgramDetail(
                                generateMultimediaAudioUrl(this, id),
                                title
                            )
                        )
                    }
                    ?: navigate(
                        HomeFragmentDirections.goToProgramDetail(
                            generateMultimediaAudioUrl(id.toString(), id),
                            title
                        )
                    )
            }
            TypologyProgram.PROGRAM_DETAIL -> {
                nameForPrettyName
                    ?.apply {
                        navigate(
                            HomeFragmentDirections.goToProgramDetail(
                                generateProgramUrl(this),
                                title
                            )
                        )
                    }
                    ?: navigate(
                        HomeFragmentDirections.goToProgramDetail(
                            generateProgramUrl(
                                id.toString()
                            ), title
                        )
                    )
            }
            else -> { }
        }
    }

    /**
     * Multimedia detail never looks up a pretty name: the id fills both the program slot and the
     * id slot. Other typologies do nothing.
     */
    fun goToDetailMultimedia(id: Int, type: TypologyMultimedia, title: String = "") {
        when (type) {
            TypologyMultimedia.MULTIMEDIA_VIDEO -> {
                navigate(
                    HomeFragmentDirections.goToProgramDetail(
                        generateMultimediaVideoUrl(
                            id.toString(),
                            id
                        ), title
                    )
                )
            }
            TypologyMultimedia.MULTIMEDIA_AUDIO -> {
                navigate(
                    HomeFragmentDirections.goToProgramDetail(
                        generateMultimediaAudioUrl(
                            id.toString(),
                            id
                        ), title
                    )
                )
            }
            else -> { }
        }
    }

    fun goToSectionDetail(sectionId: String) {
        // sectionId must appear in setionUrl with no letter or digit right before or after it, and
        // the first hit wins, so "12" does not match a url containing "123". If nothing matches,
        // no navigation happens.
        val sectionIdPattern = Regex("(^|[^A-Za-z0-9])" + Regex.escape(sectionId) + "($|[^A-Za-z0-9])")
        // Scans the local sections in the order getSectionUseCase returns them.
        getSectionUseCase().find { sectionIdPattern.containsMatchIn(it.setionUrl) }?.apply {
            navigate(
                HomeFragmentDirections.goToSectionDetail(
                    urlSection = this.setionUrl,
                    nameSection = this.name
                )
            )
        }
    }

    fun goToGenericWebViewFragment(pUrl: String) {
        navigate(HomeFragmentDirections.goToGenericWebViewFragment(pUrl))
    }

    /**
     * The result is null when the catalogue has no entry for the service or the entry has no url.
     * Only the "{id_programa}" placeholder is filled.
     */
    private fun generateProgramUrl(prettyName: String) =
        getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAYSERVICE_URL_PRETTY_NAME_PROGRAM)?.url?.replace(
            "{id_programa}",
            prettyName
        )

    /**
     * Fills "{program}" first and then "{id_video}". Any placeholder missing from the url is left
     * as is, because replace changes nothing when there is no match.
     */
    private fun generateMultimediaVideoUrl(prettyName: String, id: Int) =
        getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAYSERVICE_URL_PRETTY_NAME_VIDEO)?.url?.replace(
            "{program}",
            prettyName
        )?.replace("{id_video}", "$id")

    /**
     * Same scheme as the video URL, but with the audio detail service and the "{id_audio}"
     * placeholder.
     */
    private fun generateMultimediaAudioUrl(prettyName: String, id: Int) =
        getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_AUDIO_DETAIL)?.url?.replace(
            "{program}",
            prettyName
        )?.replace("{id_audio}", "$id")

    /**
     * Null when the use case finds no entry or the entry's prettyName is null. Callers then fall
     * back to the id.
     */
    private fun getNameForPrettyName(id: Int, domain: Domain) =
        getPrettyNameUseCase(id, domain)?.prettyName

    /**
     * Update the boolean that stores if the app has been launch from push or not
     * @param appLaunchedWithPushFromSharedPreference {Boolean}
     */
    fun setAppLaunchedWithPush(appLaunchedWithPushFromSharedPreference: Boolean) {
        pushLocalUseCase.setIsAppLaunchedFromPush(appLaunchedWithPushFromSharedPreference)
    }

    /**
     * Stores the url the app has been launched with from a push
     * @param url {String}
     */
    fun setAppLaunchedWithPushUrl(url: String) {
        pushLocalUseCase.setAppLaunchedFromPushUrl(url)
    }

    fun setBackButtonEnabled(enable: Boolean) {
        isBackButtonEnabled = enable
    }

    /**
     * Runs in a new scope on the io dispatcher rather than viewModelScope, so clearing this
     * ViewModel does not cancel the collection.
     */
    fun getApiCatalogue() {
        CoroutineScope(dispatchers.io).launch {
            getApiCatalogueUseCase().collect {
                when(it) {
                    is AsyncResult.Success -> {
                        // A Success without data leaves the stored list as it was.
                        it.data?.let { list -> setLocalListApiCatalogue(list) }
                    }
                    is AsyncResult.Error -> {
                        // On error the stored list is replaced with an empty one, so later service
                        // lookups find no entry and return null.
                        setLocalListApiCatalogue(emptyList())
                    }
                    else -> { }
                }
            }
        }
    }

    fun getBackButtonEnabled(): Boolean {
        return isBackButtonEnabled
    }

    /**
     * Recomputed on every read, not cached.
     */
    val localUser: UserBo?
        get() = getLoggedUserUseCase()
    // endregion
}

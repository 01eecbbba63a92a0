package cat.ccma.android.tresplay.home.ui.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cat.ccma.android.analytics.AnalyticsManager
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.ccmawebview.deeplink.DeepLinkInfoBo
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase
import cat.ccma.android.tresplay.common.domain.push.PushLocalUseCase
import cat.ccma.android.tresplay.common.domain.user.GetOrRefreshUserAndSaveLocalUseCase
import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCase
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.analytics.generateHomeAnalyticsData
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.apicatalogue.ParamServiceBo
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.geo.GeoResponseBo
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.data.session.SessionData
import cat.ccma.android.tresplay.home.domain.GetGeoUseCase
import cat.ccma.android.tresplay.home.domain.GetPixUserTimeUseCase
import cat.ccma.android.tresplay.home.domain.SendPixUserUseCase
import cat.ccma.android.tresplay.home.domain.SetPixUserTimeUseCase
import cat.ccma.android.tresplay.home.ui.fragment.HomeFragmentDirections
import cat.ccma.android.tresplay.push.utils.UtilsPush

import com.google.firebase.crashlytics.FirebaseCrashlytics

import es.braratra.library.ktextensions.isANumber

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for the home screen
 *
 * @property getPixUserTimeUseCase UseCase that retrieves the last time the pix user service was called
 * @property getGeoUseCase UseCase that retrieves the geolocation data
 * @property sendPixUserUseCase UseCase that sends the pix user data
 * @property setPixUserTimeUseCase UseCase that saves the time the pix user service was called
 */
class HomeViewModel @Inject constructor(
	private val getPixUserTimeUseCase: GetPixUserTimeUseCase,
	private val getGeoUseCase: GetGeoUseCase,
	internal val sendPixUserUseCase: SendPixUserUseCase,
	private val setPixUserTimeUseCase: SetPixUserTimeUseCase,
	private val getPrettyNameUseCase: GetPrettyNameUseCase,
	private val getUserLocalUseCase: GetUserLocalUseCase,
	private val getOrRefreshUserAndSaveLocalUseCase: GetOrRefreshUserAndSaveLocalUseCase,
	private val pushLocalUseCase: PushLocalUseCase,
	internal val dispatchers: AppDispatchers,
	private val session: SessionData
) : BaseViewModel() {

	private var deeplink: DeepLinkInfoBo? = null

	/**
	 * LiveData for emitting when check user using cases has finished
	 */
	private val checkValidUser = MutableLiveData<Event<AsyncResult<UserBo?>>>()

	var loadPage = true

	var canScrollVertical = false

	/**
	 * LiveData with the geolocation data
	 */
	internal val getGeoLiveData = MutableLiveData<AsyncResult<GeoResponseBo>>(null)

	/**
	 * LiveData that contains the main embed url already appended with Adobe ID
	 */
	private val urlWithAdobeId = MutableLiveData<Event<String>>()

	/**
	 * LiveData for subscribe when UseCase has finished
	 */
	fun getCheckValidUserLiveData(): LiveData<Event<AsyncResult<UserBo?>>> = checkValidUser

	/**
	 * LiveData to expose data of appendAdobeIdToUrl method
	 */
	fun getUrlWithAdobeIdLiveData(): LiveData<Event<String>> = urlWithAdobeId

	var deepLink: DeepLinkInfoBo?
		get() = deeplink
		set(pDeepLink) {
			deeplink = pDeepLink
		}

	/**
	 * Method to expose data of requestGeo method
	 */
	fun getGeoLiveData(): LiveData<AsyncResult<GeoResponseBo>> = getGeoLiveData

	/**
	 * Method that checks or refreshes the user and posts the result
	 */
	fun checkValidUser() {
		// postValue is used because the flow is collected on the io dispatcher; each result is
		// wrapped in Event.
		viewModelScope.launch(dispatchers.io) {
			checkOrRefreshUserUseCase().collect { result ->
				checkValidUser.postValue(Event(result))
			}
		}
	}

	/**
	 * Method to get the main embed url
	 */
	private fun getUrlWebViewHome(): String {
		// Falls back to an empty string when the catalogue has no home embed service.
		return getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_HOME_EMBED)?.urlWithParams ?: ""
	}

	/**
	 * Method that return push_url
	 */
	fun getPushUrl(): String = try {
		// Any Throwable from the use case yields an empty string, so callers never see an
		// exception here.
		pushLocalUseCase.getAppLaunchedFromPushUrl() ?: ""
	} catch (e: Throwable) {
		""
	}

	/**
	 * Method that navigates to videoPlayerFragment using current navController
	 *
	 * @param id contains videoId
	 * @param queryParams contains the query params
	 */
	fun goToPlayerFragment(id: String?, queryParams: String?) {
		navigate(HomeFragmentDirections.goToPlayerFragment(id, queryParams))
	}

	/**
	 * Method that navigates to programDetailFragment using current navController
	 *
	 * @param url contains the url to navigate to
	 * @param id contains the id of the programs
	 * @param domain contains the domain to find id
	 * @param title contains the program title
	 */
	fun goToDetailFragment(
		url: String? = null,
		id: String = "",
		domain: Domain = Domain.SENSE,
		title: String = ""
	) {
		// An explicit url takes priority; id and domain are used only when url is null.
		if (url == null) {
			val prettyNameId = getPrettyName(id, domain)
			if (prettyNameId != null) {
				val replacePrettyName = getUrlForBuildPrettyName()
					?.replace("{id_programa}", prettyNameId)

				navigate(HomeFragmentDirections.goToProgramDetail(replacePrettyName, title))
			} else {
				// Reached only for a numeric id with no pretty name, so "{id_programa}" is filled
				// with the raw number, e.g. "123".
				val replacePrettyName =
					getUrlForBuildPrettyName()?.replace("{id_programa}", id)

				navigate(HomeFragmentDirections.goToProgramDetail(replacePrettyName, title))
			}
		} else {
			navigate(HomeFragmentDirections.goToProgramDetail(url, title))
		}
	}

	fun goToAudioDetail(
		url: String? = null,
		id: String = "",
		domain: Domain = Domain.SENSE,
		title: String = ""
	) {
		if (url == null) {
			val prettyNameId = getPrettyName(id, domain)
			if (prettyNameId != null) {
				val replacePrettyName =
					getUrlForBuildPrettyName()?.replace("{id_programa}", prettyNameId)

				navigate(HomeFragmentDirections.goToProgramDetail(replacePrettyName, title))
			} else {
				// Reached only for a numeric id with no pretty name: the audio detail template
				// gets the raw id for both placeholders, so "123" fills both "{program}" and
				// "{id_audio}".
				val replacePrettyName =
					getAudioUrlForBuildPrettyName()
						?.replace("{program}", id)
						?.replace("{id_audio}", id)

				navigate(HomeFragmentDirections.goToProgramDetail(replacePrettyName, title))
			}
		} else {
			navigate(HomeFragmentDirections.goToProgramDetail(url, title))
		}
	}

	/**
	 * A non-numeric id is returned as is, so it always counts as a pretty name; null comes only
	 * from a numeric id the use case has no pretty name for.
	 */
	private fun getPrettyName(id: String, domain: Domain): String? {
		return if (id.isANumber()) {
			// The id is converted to Int here because the pretty name use case is keyed by number
			// and domain.
			getNameForPrettyName(id.toInt(), domain)
		} else {
			id
		}
	}

	/**
	 * Method that navigates to sectionFragment using current navController
	 *
	 * @param sectionUrl contains the url to navigate to
	 * @param sectionTitle contains title to describe in header
	 */
	fun goToSectionDetail(sectionUrl: String, sectionTitle: String) {
		navigate(HomeFragmentDirections.goToSectionDetail(sectionUrl, sectionTitle))
	}

	/**
	 * Method that navigates to a-zFragment using current navController
	 *
	 * @param sectionId contains the id to navigate to
	 */
	fun goToAZ(sectionId: String?) {
		// A null sectionId is passed on as an empty string.
		navigate(HomeFragmentDirections.goToAZShows(sectionId ?: ""))
	}

	/**
	 * Method that navigates to lastDaysFragment using current navController
	 */
	fun goToLastDays() {
		navigate(HomeFragmentDirections.goToLastDays())
	}

	/**
	 * Method that navigates to a genericWebViewFragment using current navController
	 *
	 * @param genericItemUrl contains the url to navigate to
	 */
	fun goToGenericWebViewFragment(genericItemUrl: String) {
		// Each call logs the deeplink list and target url, then records a non-fatal exception,
		// before navigating.
		FirebaseCrashlytics.getInstance()
			.log("Listado de deeplinks al navegar a un item generico ${getDeepLinksLocalUseCase()}")
		FirebaseCrashlytics.getInstance()
			.log("Url de navegacion a un item generico $genericItemUrl")
		FirebaseCrashlytics.getInstance()
			.recordException(Exception("Navegación finalizada por deeplink"))
		navigate(HomeFragmentDirections.goToGenericWebViewFragment(genericItemUrl))
	}

	/**
	 * Method that requests geolocation data and posts it when it is retrieved successfully
	 */
	fun requestGeo() {
		viewModelScope.launch(dispatchers.io) {
			// Only a Success result carrying data is posted; Error, Loading and data-less results
			// leave getGeoLiveData unchanged.
			getGeoUseCase(getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_GEO)).collect { result ->
				if (result.data != null) {
					when (result) {
						is AsyncResult.Error -> AsyncResult.Error(result.error, null)
						is AsyncResult.Loading -> AsyncResult.Loading(null)
						is AsyncResult.Success -> withContext(dispatchers.main) {
							getGeoLiveData.postValue(result)
						}
					}
				}
			}
		}
	}

	/**
	 * Method that call to pixUser provider for sending pix user data
	 */
	fun sendPixUser(pixUserParams: List<ParamServiceBo>) {
		viewModelScope.launch(dispatchers.io) {
			// When the catalogue has no pix user service, nothing is sent and no result is logged.
			getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_PIX_USER)?.apply {
				// The service's existing params are cleared first, so the request carries only
				// pixUserParams.
				paramsService.clear()
				addParams(pixUserParams)
				sendPixUserUseCase(this).collect { result ->
					when (result) {
						is AsyncResult.Success -> Log.d("PIXUSER", "ON SUCCESS")
						is AsyncResult.Error -> Log.d("PIXUSER", "ON ERROR")
						is AsyncResult.Loading -> Log.d("PIXUSER", "ON LOADING")
					}
				}
			}
		}
	}

	/**
	 * Method to append the Adobe ID to the main embed url
	 */
	fun appendAdobeIdToUrl() {
		// The second callback posts the plain embed url, so observers get a url whether or not the
		// Adobe ID is appended.
		AnalyticsManager.appendAdobeIdToUrl(
			getUrlWebViewHome(),
			{ appendAdobeIdToUrl -> urlWithAdobeId.postValue(Event(appendAdobeIdToUrl)) },
			{ urlWithAdobeId.postValue(Event(getUrlWebViewHome())) }
		)
	}

	/**
	 * Method to get last time when set pix provider was called
	 */
	val pixUserTime: Long get() = getPixUserTimeUseCase()

	/**
	 * Method to set the time in milliseconds when set pix provider is called
	 */
	fun savePixUserTime(time: Long) {
		setPixUserTimeUseCase(time)
	}

	/**
	 * Method that generates the home analytics data
	 */
	fun sendAnalyticsData(): AnalyticsModel =
		generateHomeAnalyticsData(loggedUser, UtilsPush.isPushNotificationsEnabled())

	/**
	 * Method that get url of the program pretty name service
	 *
	 * @return The ulr of the service or null
	 */
	private fun getUrlForBuildPrettyName(): String? {
		// Null when the catalogue has no pretty name service; callers then pass a null url to
		// navigation.
		return getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAYSERVICE_URL_PRETTY_NAME_PROGRAM)?.url
	}

	/**
	 * Method that get url of the audio detail service
	 *
	 * @return The url of the service or null
	 */
	private fun getAudioUrlForBuildPrettyName(): String? {
		return getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_AUDIO_DETAIL)?.url
	}

	/**
	 * Method that get pretty name or null if not exist
	 *
	 * @return The pretty name or null
	 */
	private fun getNameForPrettyName(id: Int, domain: Domain): String? {
		return getPrettyNameUseCase(id, domain)?.prettyName
	}

	/**
	 * Returns an empty string when no version has been stored.
	 */
	fun getVersionFromSharedPreference(): String = session.getString("VERSION_CONTROL", "")
}

package cat.ccma.android.tresplay.login.ui.viewmodel

import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.tresplay.common.domain.user.GetOrRefreshUserAndSaveLocalUseCase
import cat.ccma.android.tresplay.common.domain.user.TypeAction
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.analytics.generateLoginAnalyticsData
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.push.utils.UtilsPush
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel
@Inject constructor(
    private val getOrRefreshUserAndSaveLocalUseCase: GetOrRefreshUserAndSaveLocalUseCase
) : BaseViewModel() {

    private val isNavigateToHomeMutableLiveData = MutableLiveData<Boolean?>(null)
    fun isNavigateToHome(): LiveData<Boolean?> = isNavigateToHomeMutableLiveData

    private val errorGetTokenMutableLiveData = MutableLiveData<Event<AsyncResult<UserBo>>>()
    fun resultGetToken(): LiveData<Event<AsyncResult<UserBo>>> = errorGetTokenMutableLiveData

    val urlWebViewLogin: String get() {
        return getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_LOGIN_EMBED)?.urlWithParams
            ?: ""
    }

    /**
     * evaluateUrl
     * @param urlLoaded: the url loaded in webview
     * @param removeLoading: call back to remove loading
     *
     * Evaluate url loaded in order to decide if is the url where must be a code parameter, in this case try to get the code,
     * or the url where are the code parameter, in this case we call to the code evaluation
     */
    fun evaluateUrl(urlLoaded: String?, removeLoading: () -> Unit) {
        urlLoaded?.let {
            when {
                // Way if is the url where must be a code parameter
                it == urlWebViewLogin || getCode(it) == null -> removeLoading()
                // Way if is the url where are the code parameter
                else -> evaluateCodeFromUrl(it)
            }
        }
    }

    /**
     * evaluateCodeFromUrl
     * @param urlLoaded: the url loaded in webview, that must have a param with code value named "code"
     *
     * Evaluate urlLoaded in order to extract the param and later get user information
     */
    fun evaluateCodeFromUrl(urlLoaded: String) {
        viewModelScope.launch {
            val code = getCode(urlLoaded)

            getOrRefreshUserAndSaveLocalUseCase.invoke(TypeAction.GET_USER, code).collect {
                if (it is AsyncResult.Error) {
                    removeCookies()
                    errorGetTokenMutableLiveData.postValue(Event(it))
                } else if (it is AsyncResult.Success) {
                    removeCookies()
                    isNavigateToHomeMutableLiveData.postValue(true)
                }
            }
        }
    }

    /**
     * removeCookies
     *
     * remove all the cookies related with webview saved in the device
     */
    fun removeCookies() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * Get shouldBeShowToolbar boolean from arguments
     * @param argument
     * @return Boolean
     */
    fun shouldBeShowToolbar(argument: Bundle?): Boolean {
        return kotlin.runCatching {
            argument?.getBoolean(KEY_SHOW_TOOLBAR, false) ?: false
        }.getOrDefault(false)
    }

    /**
     * Extracts the code param if present in the querystring
     * @param urlLoaded: The url that must contains the code for login in
     * @return The string with code if present and null if not
     */
    private fun getCode(urlLoaded: String): String? = kotlin.runCatching {
        Uri.parse(urlLoaded)
            .query
            ?.split(SEPARATOR_QUERY_STRING)
            ?.toList()
            ?.map {
                it.split(SEPARATOR_QUERY_STRING_KEY_VALUE).let { (first, last) ->
                    Pair(first, last)
                }
            }?.firstOrNull {
                it.first == KEY_TOKEN_LOGIN_AZURE
            }?.second
    }.getOrNull()

    /**
     * sendAnalyticsData
     * @return AnalyticsModel
     *
     * Get Analytics Data and send to providers
     */
    fun sendAnalyticsData(): AnalyticsModel {
        return generateLoginAnalyticsData(loggedUser, UtilsPush.isPushNotificationsEnabled())
    }

    private companion object {
        private const val KEY_SHOW_TOOLBAR = "shouldBeShowToolbar"
    }
}

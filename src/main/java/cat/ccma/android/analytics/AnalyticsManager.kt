/*
 * Sends analytics through the Adobe mobile SDK and starts comScore, as one shared singleton. Call
 * setUpAnalytics (and setUpComscore if comScore is wanted) at application start, before any
 * tracking call. startCollectingAnalytics fetches the Experience Cloud ID asynchronously, writes
 * it into the event's data map in place of a placeholder value, then sends a state. It also
 * records that state for getTrackView. The getter and URL helpers wrap Identity callbacks into
 * Kotlin success and error lambdas.
 */
package cat.ccma.android.analytics

import android.app.Application
import android.util.Log
import cat.ccma.android.analytics.model.AnalyticsConstants.ANALYTICS_ID_DEFAULT_VALUE
import cat.ccma.android.analytics.model.AnalyticsModel
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.appsflyer.adobeextension.AppsflyerAdobeExtension
import com.comscore.PublisherConfiguration
import com.comscore.Analytics as ComscoreAnalytics

object AnalyticsManager {

    /**
     * Last state passed to startCollectingAnalytics, or empty until the first call; shared by
     * every caller of this object.
     */
    var trackWebView: String = ""

    fun trackEvent(event: AnalyticsModel) {
        // The model's state is sent as the action name, with the map as its context data.
        MobileCore.trackAction(event.state, event.dataContext)
    }

    fun startCollectingAnalytics(analyticsData: AnalyticsModel) {
        Identity.getExperienceCloudId(object :
            AdobeCallbackWithError<String> {
            override fun fail(adobeError: AdobeError) {
                // On failure the state is still sent, with any placeholder value left as it was.
                MobileCore.trackState(analyticsData.state, analyticsData.dataContext)
            }

            override fun call(ecid: String?) {
                // Replace the first placeholder value in the data context with the ECID
                ecid?.let {
                    val context =
                        analyticsData.dataContext.filter { it.value == ANALYTICS_ID_DEFAULT_VALUE }
                    context.keys.firstOrNull()?.let {
                        analyticsData.dataContext[it] = ecid
                    }
                }
                MobileCore.trackState(analyticsData.state, analyticsData.dataContext)
            }
        })
        // Runs as soon as the request is made, without waiting for either callback.
        trackWebView = analyticsData.state
    }

    fun setUpAnalytics(adobeId: String, application: Application) {
        // The application is set before configuration, logging and extension registration.
        MobileCore.setApplication(application)
        MobileCore.setLogLevel(LoggingMode.DEBUG)
        // Exceptions from setup are printed and swallowed, so the app keeps running with analytics
        // possibly unconfigured.
        try {
            MobileCore.configureWithAppID(adobeId)
            MobileCore.lifecycleStart(null)
            MobileCore.registerExtensions(mutableListOf(
                Media.EXTENSION,
                Analytics.EXTENSION,
                Identity.EXTENSION,
                Lifecycle.EXTENSION,
                Assurance.EXTENSION,
                Signal.EXTENSION,
                UserProfile.EXTENSION,
                AppsflyerAdobeExtension.EXTENSION
            )) {
                Log.d("Assurance", "AEP Mobile SDK is initialized")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setUpComscore(comscoreC2: String, appName: String, application: Application) {
        // Builds the client configuration and sets the app name before start, so both apply when
        // collection begins.
        val configuration = PublisherConfiguration.Builder()
            .publisherId(comscoreC2)
            .secureTransmission(true)
            .build()
        ComscoreAnalytics.getConfiguration().addClient(configuration)
        ComscoreAnalytics.getConfiguration().setApplicationName(appName)
        ComscoreAnalytics.start(application)
    }

    fun getIdAnalyticsWebViews(successCallback: (String?) -> Unit, errorCallback: (Throwable) -> Unit) {
        Identity.getUrlVariables(object : AdobeCallbackWithError<String> {
            override fun fail(adobeError: AdobeError) {
                // Name and code are joined with no separator.
                errorCallback.invoke(Throwable(adobeError.errorName + adobeError.errorCode))
            }

            override fun call(ecid: String?) {
                // Passes on the URL variables string from getUrlVariables unchanged.
                successCallback.invoke(ecid)
            }
        })
    }

    fun getAdobeID(successCallback: (String) -> Unit, errorCallback: (Throwable) -> Unit) {
        Identity.getExperienceCloudId(object : AdobeCallbackWithError<String> {
            override fun call(id: String) {
                successCallback.invoke(id)
            }

            override fun fail(error: AdobeError?) {
                // A null error yields the message "nullnull".
                errorCallback.invoke(Throwable((error?.errorName.toString() + error?.errorCode.toString())))
            }
        })
    }

    fun appendAdobeIdToUrl(url:String, successCallback: (String) -> Unit, errorCallback: (Throwable) -> Unit) {
        Identity.appendVisitorInfoForURL(url, object : AdobeCallbackWithError<String> {
            override fun call(urlWithAdobeVisitorInfo: String) {
                successCallback.invoke(urlWithAdobeVisitorInfo)
            }

            override fun fail(error: AdobeError?) {
                errorCallback.invoke((error?.errorName.toString() + error?.errorCode.toString()).let {
                    Throwable(it) })
            }

        })
    }

    /**
     * Returns the same value as reading trackWebView directly.
     */
    fun getTrackView():String = trackWebView
}

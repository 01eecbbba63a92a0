/*
 * Wraps the Didomi consent SDK singleton in one object. initialize starts it with an API key, and
 * prepare subscribes a callback to its ready, error and notice-hidden signals. The other calls
 * show the preferences screen or read consent state. They catch DidomiNotReadyException and return
 * false or an empty string instead of throwing.
 */
package cat.ccma.android.ccmagdprmanager

import android.app.Application

import androidx.fragment.app.FragmentActivity

import cat.ccma.android.ccmagdprmanager.model.GDPRCallback
import cat.ccma.android.ccmagdprmanager.model.GDPRCallback.GDPRError
import cat.ccma.android.ccmagdprmanager.model.GDPRCallback.GDPRReady

import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.exceptions.DidomiNotReadyException

object GDPRHelper {

  fun initialize(application: Application, apiKey: String) =
    Didomi.getInstance().initialize(application, DidomiInitializeParameters(apiKey))

  /**
   * The callback can fire more than once: from onReady, from onError, and with GDPRReady(true)
   * each time the notice is hidden. Exceptions thrown while registering are passed on as
   * GDPRError.
   */
  fun prepare(callback: (result: GDPRCallback) -> Unit) {
    try {
      Didomi.getInstance().onReady {
        // GDPRReady receives the negation, so it gets true when the SDK reports that user status
        // need not be collected.
        val showVerDos = Didomi.getInstance().shouldUserStatusBeCollected()
        callback.invoke(GDPRReady(!showVerDos))
      }
      Didomi.getInstance().onError {
        callback.invoke(GDPRError(Exception("Es un error de didomi")))
      }

      Didomi.getInstance().addEventListener(object : EventListener() {
        override fun hideNotice(event: HideNoticeEvent) {
          callback.invoke(GDPRReady(true))
        }
      })
    } catch (exception: Exception) {
      callback.invoke(GDPRError(exception))
    }
  }

  fun setUpGDPRUi(application: FragmentActivity) = Didomi.getInstance().setupUI(application)

  fun showCMP(activity: FragmentActivity) {
    try {
      Didomi.getInstance().showPreferences(activity)
    } catch (exception: DidomiNotReadyException) {
      exception.printStackTrace()
    }
  }

  fun isVendorAccepted(vendorId: String): Boolean {
    return try {
      // Both a vendor id that is missing from the map and an SDK that is not ready give false.
      Didomi.getInstance().getCurrentUserStatus().vendors[vendorId]?.enabled ?: false
    } catch (exception: DidomiNotReadyException) {
      false
    }
  }

  fun getGDPRJavascript(): String {
    return try {
      Didomi.getInstance().getJavaScriptForWebView()
    } catch (exception: DidomiNotReadyException) {
      ""
    }
  }

  fun getGDPRConsentString(): String {
    return try {
      Didomi.getInstance().getUserStatus().consentString
    } catch (exception: DidomiNotReadyException) {
      ""
    }
  }

}

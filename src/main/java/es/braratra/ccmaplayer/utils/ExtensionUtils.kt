/*
 * Kotlin extensions for the player. They build player and media JSP URLs from templates and check
 * connectivity. They also set system UI flags, detect double clicks, extract URL paths, toggle
 * view visibility and load WebView URLs after adding visitor info.
 */
package es.braratra.ccmaplayer.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Identity
import es.braratra.ccmaplayer.model.js.CCMAPlayerJSModel

/**
 * Fills $(id) and $(device), then appends autoplay, mrec, spm.list, extra query pairs, #p and &at
 * in that order. When p is set, at ends up inside the fragment, for example "...#p=3&at=x".
 */
internal fun String.createPlayerUrl(p: String, at: String, id: String, device: String, modelJS: CCMAPlayerJSModel, queryString: String): String {
    var url = this.replace("\$(id)", id)
    url = url.replace("\$(device)", device)

    if (modelJS.disableAutoPlayWithCasting && modelJS.isCasting) {
        url = url.plus("&autoplay=${modelJS.autoplay}")
    }
    modelJS.mrec?.apply {
        if (isNotEmpty()) {
            url = url.plus("&mrec=${this}")
        }
    }
    modelJS.spmList?.apply {
        if (isNotEmpty()) {
            url = url.plus("&spm.list=${this}")
        }
    }
    if (queryString.isNotEmpty()) {
        // A pair is dropped when its key appears anywhere in the URL as a substring. With
        // "...?id=$(id)" and "id=9&foo=1", only "foo=1" is added.
        url = url.plus("&${queryString.split("&")
                .filterNot { s -> url.contains(s.split("=").firstOrNull() ?: s) }
                .joinToString(separator = "&")}")
    }
    url = if (p.isNotEmpty()) {
        url.plus("#p=${p}")
    } else {
        url
    }
    url = if (at.isNotEmpty()) {
        url.plus("&at=${at}")
    } else {
        url
    }

    return url
}

internal fun String.createMediaJspUrl(id: String, device: String): String {
    var url = this.replace("\$(idint)", id)
    url = url.replace("\$(device)", device)

    return url
}

/**
 * True only when the active network has Wi-Fi or cellular transport. No network, null capabilities
 * or other transports such as Ethernet give false.
 */
internal fun Context.isInternetAvailable(): Boolean {
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).apply {
        val network = this.activeNetwork ?: return false
        getNetworkCapabilities(network)?.apply {
            return when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        }
    }

    return false
}

internal fun Activity.hideNavigationBar() {
    // The flags are assigned, not ORed, so they replace any earlier visibility flags.
    window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    // Hide navigation bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    // Hide status bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    // Keep the app content from jumping when the system bars show
                    // and hide.
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
}

internal fun Activity.hideStatusBar() {
    // This overwrites the hideNavigationBar flags, so the navigation bar returns.
    window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_FULLSCREEN
            )
    actionBar?.hide()
}

/**
 * lastClickTime must come from elapsedRealtime. For example, a last click at 10000 and now at
 * 10300 gives 300 < 500, which returns true.
 */
internal fun isClickTwoTimes(lastClickTime: Long): Boolean {
    val thisClick = SystemClock.elapsedRealtime()
    return if (500 > thisClick - lastClickTime) {
        true
    } else {
        false
    }
}

internal fun String.getPathFromUrl(): String {
    var path = this
    if (URLUtil.isValidUrl(this)) {
        Uri.parse(this).apply {
            // Uri's own path, falling back to the full string when absent
            this.path?.apply {
                path = this
            }
        }
    }

    return path
}

internal fun View?.hide() {
    this?.apply {
        this.visibility = View.GONE
    }
}

internal fun View?.show() {
    this?.apply {
        this.visibility = View.VISIBLE
    }
}

internal fun View?.invisible() {
    this?.apply {
        this.visibility = View.INVISIBLE
    }
}

/**
 * When the callback returns null or fails, baseUrl is loaded as given rather than the URL that
 * went through checkHeartbeatParamInUrl.
 */
internal fun WebView.loadUrlWithAdobe(baseUrl: String) {
    Identity.appendVisitorInfoForURL(UriUtils.checkHeartbeatParamInUrl(baseUrl), object : AdobeCallbackWithError<String> {
        override fun call(adobeUrl: String?) {
            Log.i("loadUrlWithAdobe", "Url loadUrlWithAdobe: ${adobeUrl}")
            // Posting runs loadUrl on the view's UI thread, whatever thread the callback arrives
            // on.
            this@loadUrlWithAdobe.post {
                loadUrl(adobeUrl ?: baseUrl)
            }
        }

        override fun fail(adobeError: AdobeError) {
            Log.e("loadUrlWithAdobe", "Error loadUrlWithAdobe. ErrorName: ${adobeError.errorName}, ErrorCode: ${adobeError.errorCode}")
            this@loadUrlWithAdobe.post {
                loadUrl(baseUrl)
            }
        }

    })}

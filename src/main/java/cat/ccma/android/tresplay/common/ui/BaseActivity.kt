/*
 * Acts as the common base for the app's activities: it declares abstract hooks for audio playback,
 * fullscreen, toolbar, bottom menu navigation, loading and login-error views that each subclass
 * must implement, and itself handles opening urls. On creation it initializes the shared Cast
 * context. Urls passed to openChromeTabs or openBrowser first go through isValidUrl and are
 * dropped silently when invalid. Custom Tabs also get a scheme from prepareUrl and a toolbar in
 * the primary color, while the external browser path catches launch failures and logs them.
 */
package cat.ccma.android.tresplay.common.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import cat.ccma.android.tresplay.audioplayer.ui.AudioExoPlayerShrinkView
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.model.BottomMenuItem
import cat.ccma.android.tresplay.data.model.user.UserBo
import com.google.android.gms.cast.framework.CastContext
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    abstract fun getAudioPlayer(): AudioExoPlayerShrinkView?
    abstract fun getAudioMediaJSP(id: String, currentTime: Int = 0)
    abstract fun closeAudioPlayer()

    abstract fun setFullscreen(enable: Boolean)
    abstract fun animateToolbar(canScrollTopAction: Boolean)
    abstract fun changeEnableBackButton(enable: Boolean)
    abstract fun setSelectedBottomMenuItem(selectedMenuItem: BottomMenuItem, deselectedMenuItem: BottomMenuItem = BottomMenuItem.NONE, user: UserBo? = null)
    abstract fun setSelectedBottomMenuItemAndNavigate(selectedMenuItem: BottomMenuItem, deselectedMenuItem: BottomMenuItem = BottomMenuItem.NONE, user: UserBo? = null)
    abstract fun initializeUserSpaceMenuItem()
    abstract fun navigateFromPushNotification(url: String)

    abstract fun getVersionName(): String
    abstract fun getBundleId(): String

    abstract fun configureCompleteScreenLoadingView(visibility: Boolean, backgroundColor: Int = R.color.colorPrimaryDark)
    abstract fun configureLoginStatusErrorView(containerVisibility: Boolean, loadingVisibility: Boolean = false, retryAction: (() -> Unit)? = null)
    abstract fun navigateToOnboardingWithInvalidUser()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned instance is not kept; the call only makes sure the app-wide Cast context
        // exists once any subclass activity is created.
        CastContext.getSharedInstance(this)
    }

    fun openChromeTabs(uri: String) {
        // An invalid url is ignored with no log and no feedback to the caller.
        if (isValidUrl(uri)) {
            CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .build()
                .launchUrl(this, Uri.parse(prepareUrl(uri)))
        }
    }

    fun openBrowser(url: String) {
        if (isValidUrl(url)) {
            // Any exception from building or starting the intent, such as no app able to handle
            // ACTION_VIEW, is caught and only logged, so callers never learn the url failed to
            // open.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } catch (e: Exception) {
                Timber.tag("OPEN URL BROWSER").e("Error al abrir url en un navegador")
            }
        }
    }

    private fun isValidUrl(urlString: String): Boolean {
        return try {
            // All three checks must pass, and the empty check short-circuits before the parsers
            // run; any exception thrown while checking is treated as an invalid url.
            urlString.isNotEmpty() && URLUtil.isValidUrl(urlString) && Patterns.WEB_URL.matcher(urlString).matches()
        } catch (_: Exception) {
            false
        }
    }

    // Prepends the http scheme when the url has none
    private fun prepareUrl(urlString: String): String {
        return when {
            urlString.startsWith(PREFIX_HTTPS) -> {
                urlString
            }

            urlString.startsWith(PREFIX_HTTP) -> {
                urlString
            }

            else -> {
                PREFIX_HTTP + urlString
            }
        }
    }

    companion object {
        /**
         * These prefixes are matched case-sensitively by prepareUrl.
         */
        private const val PREFIX_HTTP = "http://"
        private const val PREFIX_HTTPS = "https://"
    }
}

package cat.ccma.android.tresplay.start

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.session.di.SessionModule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.contentserver.ContentServer

/** The host's part of a run under Robolectric: the local content server, the looper, a look at the screen. */
object Host {

    /** Starts the local content server and points the app's catalogue at it (before the Application is made). */
    fun startServer(): String = ContentServer.start(0).also { System.setProperty("tresplay.content.base", it) }

    /** Stores the user [id] of data/users.json as a finished login leaves it, with an expired token the launcher refreshes. */
    fun storeUser(id: String) {
        val user = ContentServer.list(ContentServer.data("users", ContentServer.Call("GET", "", mapOf(), "", "", ""))).map { ContentServer.map(it) }.first { it["id"] == id }
        val app = RuntimeEnvironment.getApplication()
        val session = SessionModule.sessionDataProvider(app, SessionModule.cryptoManagerProvider(app))
        SessionModule.tokenSessionDataSourceProvider(session).setUser(UserBo.toJSON(UserBo("expired", "id",
            user["refresh_token"] as String, id, user["name"] as String, user["family_name"] as String, 0L, java.util.Base64.getEncoder().encodeToString(id.toByteArray()))))
    }

    /** The current program started as a person starts it, with the user [id] stored, once it shows Home. */
    fun launchWithUser(id: String): Device {
        deviceId()
        storeUser(id)
        val device = Device.launch(cat.ccma.android.tresplay.NavHostActivity::class.java)
        runUntil { answerConsent(accept = true) }
        check(runUntil { destination(device.top as FragmentActivity) == "homeFragment" })
        return device
    }

    fun deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
    }

    /** Runs the main looper, letting background work (HTTP) go on, until [done] or [millis] pass. */
    fun runUntil(millis: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The consent notice, answered as a person would: [accept] or refuse. */
    fun answerConsent(accept: Boolean): Boolean {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog? ?: return false
        if (!dialog.isShowing) return false
        dialog.getButton(if (accept) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
        return true
    }

    fun destination(activity: FragmentActivity): String? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.drawerLayoutNavHostFragment) as NavHostFragment? ?: return null
        val id = host.navController.currentDestination?.id ?: return null
        return activity.resources.getResourceEntryName(id)
    }

    /** What each web view's page shows, as the device fetched it. */
    val pageTexts = java.util.WeakHashMap<WebView, String>()

    /** Each visible view with its id name and text (an image view's drawable as [image]). */
    fun screen(activity: Activity): String = StringBuilder().also { dump(activity.window.decorView, 0, it) }.toString()

    fun dump(view: View, depth: Int, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (id != null || view is TextView || view is WebView) {
            out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
            id?.let { out.append(" #").append(it) }
            (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { out.append(" \"").append(it).append('"') }
            (view as? android.widget.ImageView)?.drawable?.let { out.append(" [image]") }
            (view as? CompoundButton)?.let { out.append(if (it.isChecked) " [on]" else " [off]") }
            (view as? WebView)?.let { out.append(" url=").append(shadowOf(it).lastLoadedUrl); pageTexts[it]?.let { t -> out.append(" page=\"").append(t).append('"') } }
            out.append('\n')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), if (id != null) depth + 1 else depth, out)
    }
}

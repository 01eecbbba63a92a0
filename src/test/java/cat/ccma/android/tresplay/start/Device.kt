/*
 * Plays Android and the person using it over Robolectric for scripted steps. The `stack` list
 * holds activity controllers bottom to top, and `tabs` maps a TabActivity's controller to the
 * controller of its current tab activity; `start`, `remove`, `finishFinished` and `selectTab` keep
 * the two in step. A step finds its view by walking the shown views of dialogs and activities,
 * then acts on it. `settle` idles the main looper in slices, and each `idle` calls `deliver`,
 * which drains started activities and services and then handles finished activities, menus, web
 * pages, videos and permission requests. `report` reads all of this, clears `events` and moves the
 * seen counters forward, so each report shows only what is new since the last one.
 */
package cat.ccma.android.tresplay.start

import android.app.Activity
import android.app.ActivityGroup
import android.app.AlarmManager
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.app.SearchManager
import android.app.Service
import android.app.TabActivity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ScrollView
import android.widget.TabHost
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.internal.view.menu.MenuBuilder
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.PushMessage
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowActivityGroup
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The device and the person holding it, for the start commands' `steps` (README): it keeps the activities as Android
 * stacks them (starting, finishing, bringing to the front, the TabHost's tab activities), starts the app's services,
 * loads the pages its web views are given, and does each step as a person or the device does it. After each step it
 * runs the main looper until the screen is still and prints what the screen and the device show.
 */
class Device private constructor() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The back stack, bottom first; the last element is the top activity.
     */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    /**
     * Key: a TabActivity's controller in `stack`; value: its current tab activity's controller,
     * which is never in `stack` itself.
     */
    private val tabs = mutableMapOf<ActivityController<out Activity>, ActivityController<out Activity>>()
    /**
     * Running services by class name, so each class has one started instance.
     */
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    /**
     * Web views already given their first page-load callbacks by `loadPages`.
     */
    private val pages = mutableSetOf<WebView>()
    /**
     * Lines gathered between reports; `report` prints them and clears the list.
     */
    private val events = mutableListOf<String>()
    /**
     * Counts of toasts, notifications, bound connections, analytics hits and ad log lines already
     * reported; later reports skip that many.
     */
    private var toastsSeen = 0
    private var notificationsSeen = 0
    private var connectionsSeen = 0
    private var analyticsSeen = mutableMapOf<String, Int>()
    private var adsSeen = 0
    /**
     * The network and its info saved by "network:off", restored by "network:on"; null while the
     * network is on.
     */
    private var lostNetwork: Pair<Network, NetworkInfo>? = null
    /**
     * Milliseconds added by "time" steps, added to the wall clock when checking RTC alarms.
     */
    private var movedOn = 0L

    /**
     * Null when the stack is empty, for example after the last activity finished.
     */
    val top: Activity? get() = stack.lastOrNull()?.get()

    /** What a person sees first: the current tab's activity inside a TabActivity, else the top activity. */
    val screen: Activity? get() = tabOf(top)?.get() ?: top

    /**
     * Finds the stack controller whose activity is exactly [activity], then its tab child; null
     * when it is no tab host or has no tab.
     */
    private fun tabOf(activity: Activity?) = stack.firstOrNull { it.get() === activity }?.let { tabs[it] }

    companion object {
        /** Starts [launcher] as the launcher icon does, on a touch screen (no list keeps a key-selected row) with a browser. */
        fun launch(launcher: Class<out Activity>): Device = Device().apply {
            System.setProperty("robolectric.bindRealServices", "true") // a bound service of the app is created and hands its onBind binder
            audioDecoders()
            urlContent()
            org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0) } // each source a playable minute
            // Touch mode is on, so no list keeps a key-selected row.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
            installBrowser()
            // An explicit MAIN/LAUNCHER intent, then one `settle` so the returned device has a
            // still screen.
            start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, launcher))
            settle()
        }
    }

    /** The phone's stock browser, which opens web links. */
    private fun installBrowser() {
        val browser = android.content.ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        // Registers a browser activity that takes VIEW http and https links, so such intents
        // resolve outside the app's package and `start` reports them as leaving the app.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
    }

    /** `URL.getContent()` gives the connection's input stream whatever the type, as on Android (the JVM gives an image type as an AWT
     * image source). A JVM takes one such factory: the first run sets it, later ones find it set. */
    private fun urlContent() = runCatching {
        // `runCatching` absorbs the error `setContentHandlerFactory` throws when a factory is
        // already set.
        java.net.URLConnection.setContentHandlerFactory { object : java.net.ContentHandler() { override fun getContent(c: java.net.URLConnection): Any = c.getInputStream() } }
    }

    /** The device's audio decoders (Robolectric has none): each AAC or MP3 frame in gives its samples of stereo PCM out. */
    private fun audioDecoders() {
        // AAC frames give 1024 samples and MP3 frames 1152; stereo 16-bit is 4 bytes per sample,
        // so an AAC frame yields 4096 bytes.
        for ((mime, samples) in listOf(MediaFormat.MIMETYPE_AUDIO_AAC to 1024, MediaFormat.MIMETYPE_AUDIO_MPEG to 1152)) {
            val name = "device.decoder.$mime"
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createAudioFormat(mime, 44100, 2)).build()
            ).build())
            // Input buffers of 65536 bytes; each output frame is zero-filled, so decoded audio is
            // silence of the right length.
            ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(1 shl 16, samples * 4) { _, out -> out.put(ByteArray(samples * 4)) })
        }
    }

    /** Runs each step of [steps] (separated by ';'); returns and ([print]) prints the screen after each. */
    fun run(steps: String?, print: Boolean = true): String = buildString {
        // A null text runs nothing; parts are trimmed and blanks dropped, so "tap:a; ;back" runs
        // two steps.
        for (step in steps.orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            step(step)
            settle()
            append(report("step: $step").also { if (print) println(it) })
        }
    }

    /** The current program's navigation destination. */
    val destination: String? get() = (top as? FragmentActivity)?.let { Host.destination(it) }

    /**
     * Searches every root in order, dialogs first, even while a dialog is open; `touched` limits
     * itself to the top dialog.
     */
    fun find(x: String): View? = roots().asSequence().flatMap { views(it) }.firstOrNull { matches(it, x) }

    fun step(step: String) {
        // Splits at the first ':' only; "type:searchView=cuina" gives kind "type" and arg
        // "searchView=cuina", and "back" gives an empty arg.
        val kind = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (kind) {
            "tap" -> tap(arg, long = false)
            "long" -> tap(arg, long = true)
            "type" -> type(arg.substringBefore('='), arg.substringAfter('='))
            "back" -> back()
            "rotate" -> rotate()
            "wait" -> { idle(arg.toLong()); moveTimers(arg.toLong()) }
            "menu" -> menu(arg)
            "search" -> start(searchIntent(arg))
            "link" -> link(arg)
            "js" -> js(arg)
            "refresh" -> pull(find(arg) ?: fail(step))
            "scroll" -> scrollToEnd(find(arg) ?: fail(step))
            "push" -> push(arg)
            "notification" -> notification(arg.toInt())
            "time" -> moveOn(arg.removePrefix("+").toLong())
            "boot" -> app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
            "network" -> network(arg == "on")
            else -> fail(step)
        }
    }

    /**
     * Returning Nothing lets it stand after `?:` wherever a view or value is required.
     */
    private fun fail(what: String): Nothing = throw AssertionError("nothing to act on: $what")

    // ---- the screen ----

    /** Dialogs shown above the activity, newest first. */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it.context).let { a -> a == null || a == top || a == screen } }.distinct().reversed()

    /**
     * Unwraps ContextWrapper base contexts until an Activity is reached; null when the chain holds
     * none.
     */
    private fun owner(context: Context?): Activity? = context as? Activity ?: (context as? android.content.ContextWrapper)?.let { owner(it.baseContext) }

    /** The visible roots a person can touch: open dialogs first, then the screen and its host activity. */
    private fun roots(): List<View> = dialogs().map { it.window!!.decorView } +
        listOfNotNull(screen, top).distinct().map { it.window.decorView }

    /** What a finger reaches: only the top dialog while one is open (it takes the touch), else the visible roots. */
    private fun touched(x: String): View? = (dialogs().take(1).map { it.window!!.decorView }.ifEmpty { roots() })
        .asSequence().flatMap { views(it) }.firstOrNull { matches(it, x) }

    /**
     * A view that is not shown is skipped together with all its children.
     */
    private fun views(root: View): Sequence<View> = sequence {
        if (!root.isShown) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /**
     * Ids whose top byte is zero are not resource ids (for example generated ones), so no name is
     * looked up; a failed lookup also gives null.
     */
    private fun idName(view: View): String? =
        if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    /**
     * An exact match on the id's entry name, a TextView's text or the content description.
     */
    private fun matches(view: View, x: String) = idName(view) == x ||
        (view is TextView && view.text?.toString() == x) || view.contentDescription?.toString() == x


    /**
     * Taps the view named [x], or the nearest clickable view or list row that holds it.
     */
    private fun tap(x: String, long: Boolean) {
        // A plain tap with no dialog open first tries a tab of a TabActivity, as long as one
        // matches.
        if (!long && dialogs().isEmpty() && tab(x)) return
        var view = touched(x) ?: fail((if (long) "long:" else "tap:") + x)
        // Walks up from the matched view: a row of an AdapterView gets an item click, otherwise
        // the first clickable view gets the click; reaching a parent that is no View fails.
        while (true) {
            val parent = view.parent
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(view)
                if (long) {
                    // AbsListView's long press on a row is not public, so it is called by
                    // reflection with the row's position and item id.
                    val press = AbsListView::class.java.getDeclaredMethod("performLongPress", View::class.java, Int::class.java, Long::class.java)
                    press.isAccessible = true
                    press.invoke(parent, view, position, parent.getItemIdAtPosition(position))
                } else parent.performItemClick(view, position, parent.getItemIdAtPosition(position))
                return
            }
            // For a plain tap, a view with click listeners counts even when its clickable flag is
            // off.
            if (if (long) view.isLongClickable else (view.isClickable || view.hasOnClickListeners())) {
                if (long) view.performLongClick() else view.performClick()
                return
            }
            // Reaching the top of the view tree without a clickable view ends the step with a
            // failure.
            view = parent as? View ?: fail("nothing clickable holds $x")
        }
    }

    /** A tab of a TabActivity, by its tag or its indicator's text: Robolectric's TabHost draws none, so the host does. */
    private fun tab(x: String): Boolean {
        // Only a top activity that is a TabActivity has tabs to match.
        val home = top as? TabActivity ?: return false
        // The tab specs are read from the shadow's private "tabSpecs" field.
        val specs = org.robolectric.util.ReflectionHelpers.getField<List<TabHost.TabSpec>>(shadowOf(home.tabHost), "tabSpecs")
        // A spec matches by its tag or by any text inside its indicator view.
        val index = specs.indexOfFirst { spec -> spec.tag == x || (shadowOf(spec).indicatorAsView?.let { texts(it) }?.contains(x) ?: false) }
        if (index < 0) return false
        selectTab(home, index)
        return true
    }

    private fun texts(view: View): List<String> = (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())

    /** Selects tab [index] of [home] and starts its activity inside [home], as TabHost does. */
    fun selectTab(home: TabActivity, index: Int) {
        // The tab is switched first, so the content intent read next is the new tab's.
        home.tabHost.currentTab = index
        val intent = shadowOf(shadowOf(home.tabHost).currentTabSpec).contentAsIntent
        val parent = stack.first { it.get() === home }
        // The previous tab activity is paused and stopped and no longer tracked.
        tabs.remove(parent)?.let { it.pause().stop() }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        // The new tab activity gets the host as its parent before `setup` creates it.
        shadowOf(controller.get()).setParent(home)
        tabs[parent] = controller.setup()
        // The host's activity group reports the new tab activity as its current one.
        Shadow.extract<ShadowActivityGroup>(home).setCurrentActivity(controller.get())
        events += "started activity " + short(intent.component!!.className) + " (tab " + home.tabHost.currentTabTag + ")"
    }

    /**
     * Types [text] into the text field named [x] and submits it as the keyboard does.
     */
    private fun type(x: String, text: String) {
        when (val view = touched(x) ?: fail("type:$x")) {
            is SearchView -> view.setQuery(text, true)
            is android.widget.SearchView -> view.setQuery(text, true)
            is TextView -> {
                view.requestFocus()
                view.text = text
                // Keeps only the action bits of imeOptions, so a search action with extra flags
                // still gives the search action.
                val action = view.imeOptions and EditorInfo.IME_MASK_ACTION
                // A field with a real action gets it through `onEditorAction`; otherwise an Enter
                // key down and up is sent.
                if (action != EditorInfo.IME_ACTION_UNSPECIFIED && action != EditorInfo.IME_ACTION_NONE) view.onEditorAction(action)
                else {
                    view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                    view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
                }
            }
            else -> fail("type:$x is no text field")
        }
    }

    /** The back key: an open dialog takes it (as Dialog does), else the screen's window. */
    private fun back() {
        // `return` inside `let` leaves `back` after the dialog takes the key.
        dialogs().firstOrNull()?.let { return it.onBackPressed() }
        val target: Window = (screen ?: fail("back")).window
        target.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        target.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    private fun rotate() {
        // Toggles the orientation: anything but landscape turns to landscape, and landscape turns
        // to portrait.
        val landscape = app.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        // "+land" and "+port" add to the current qualifiers rather than replacing them.
        RuntimeEnvironment.setQualifiers(if (landscape) "+land" else "+port")
        for (controller in stack.toList()) {
            val before = controller.get()
            val child = tabs[controller]
            // The configuration change may recreate the activity, so the controller's activity is
            // compared with the instance held before.
            controller.configurationChange()
            // Activities without a tab need nothing more.
            if (child == null) continue
            // The same host instance means the change was handled in place, so the tab child gets
            // the change too; a new host gets a new tab activity for the same tab.
            if (controller.get() === before) child.configurationChange()
            else (controller.get() as TabActivity).let { tabs.remove(controller); child.pause().stop().destroy(); selectTab(it, it.tabHost.currentTab) }
        }
    }

    /**
     * Selects the options menu item whose resource entry name is [x], trying the top activity,
     * then the screen activity.
     */
    private fun menu(x: String) {
        for (activity in listOfNotNull(top, screen).distinct()) {
            val menu = optionsMenu(activity) ?: continue
            // `onPreparePanel` runs first, so items hidden for the current state are skipped.
            activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
            val item = (0 until menu.size()).map { menu.getItem(it) }
                .firstOrNull { it.isVisible && runCatching { activity.resources.getResourceEntryName(it.itemId) }.getOrNull() == x } ?: continue
            activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
            return
        }
        fail("menu:$x")
    }

    /** The system search: ACTION_SEARCH to the app's searchable activity. */
    private fun searchIntent(text: String): Intent {
        // The first activity in the app's package that takes ACTION_SEARCH gets the intent with
        // the query extra.
        val search = Intent(Intent.ACTION_SEARCH).setPackage(app.packageName)
        val target = app.packageManager.queryIntentActivities(search, 0).firstOrNull()?.activityInfo ?: fail("search: no searchable activity")
        return search.setClassName(target.packageName, target.name).putExtra(SearchManager.QUERY, text)
    }

    /**
     * Only shown web views count, in root order, dialogs first.
     */
    private fun webView(): WebView = roots().asSequence().flatMap { views(it) }.filterIsInstance<WebView>().firstOrNull() ?: fail("no visible web view")

    /** Every web view of the screen, shown or not (a page may run in a hidden one). */
    private fun webViews(): List<WebView> = roots().flatMap { all(it) }.filterIsInstance<WebView>()

    /**
     * Unlike `views`, descends into hidden views as well.
     */
    private fun all(view: View): List<View> = listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList())

    /** A link tapped in the page: the client is asked, and the web view loads it unless the client took it. */
    private fun link(link: String) {
        // A leading "/" is resolved against the content server's base first.
        val url = local(link)
        val view = webView()
        // A web view without a client gets a plain WebViewClient, whose `shouldOverrideUrlLoading`
        // leaves the URL to the view.
        val client = shadowOf(view).webViewClient ?: android.webkit.WebViewClient()
        if (!client.shouldOverrideUrlLoading(view, request(url))) view.loadUrl(url)
    }

    /** A URL starting with `/` is one of the local content server's. */
    private fun local(url: String) = if (url.startsWith("/")) java.net.URI(System.getProperty("tresplay.content.base")).resolve(url).toString() else url

    /**
     * A main-frame GET with a gesture and no headers, as a tapped link gives.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The page calling a method of a JavaScript interface, on the web view's bridge thread (a looper thread) as WebView does. */
    private fun js(call: String) {
        // "name.method(args)" is split into interface name, method name and argument texts.
        val name = call.substringBefore('.')
        val method = call.substringAfter('.').substringBefore('(')
        // The arguments are the text between the first '(' and the last ')'.
        val args = splitArgs(call.substringAfter('(').substringBeforeLast(')'))
        // Shown web views are searched first, then hidden ones.
        val views = webViews().sortedBy { if (it.isShown) 0 else 1 }
        val target = views.firstNotNullOfOrNull { shadowOf(it).getJavascriptInterface(name) } ?: fail("js: no web view has an interface $name")
        // A method matches by name, argument count and the @JavascriptInterface annotation.
        val m = target.javaClass.methods.firstOrNull { it.name == method && it.parameterCount == args.size && it.isAnnotationPresent(JavascriptInterface::class.java) }
            ?: fail("js: $name has no @JavascriptInterface $method with ${args.size} arguments")
        val values = m.parameterTypes.zip(args).map { (type, arg) -> convert(arg, type) }
        var error: Throwable? = null
        // The call runs on a separate thread with its own looper, named "JavaBridge", and is
        // joined; any throwable is kept and rethrown on the caller's thread.
        Thread({ Looper.prepare(); try { m.invoke(target, *values.toTypedArray()) } catch (e: Throwable) { error = e } }, "JavaBridge").apply { start(); join() }
        error?.let { throw it }
    }

    /**
     * Splits at commas outside quotes and braces or brackets, so "'a,b', {x:1,y:2}, 3" gives three
     * arguments.
     */
    private fun splitArgs(text: String): List<String> {
        val out = mutableListOf<String>()
        val current = StringBuilder()
        var quote: Char? = null
        var depth = 0
        for (c in text) {
            when {
                // Inside quotes only the same quote character closes them, so a ' inside "…" is
                // kept as text.
                quote != null -> { current.append(c); if (c == quote) quote = null }
                c == '"' || c == '\'' -> { quote = c; current.append(c) }
                c == '{' || c == '[' -> { depth++; current.append(c) }
                c == '}' || c == ']' -> { depth--; current.append(c) }
                // A comma at depth zero ends the current argument, trimmed.
                c == ',' && depth == 0 -> { out += current.toString().trim(); current.clear() }
                else -> current.append(c)
            }
        }
        // The last argument is added only when not blank, so an empty argument text gives an empty
        // list.
        if (current.isNotBlank()) out += current.toString().trim()
        return out
    }

    /**
     * Turns an argument text into a value of the method's parameter type.
     */
    private fun convert(arg: String, type: Class<*>): Any? {
        // A quoted argument loses its quotes and goes through `local`, so '/p' becomes a server
        // URL; unquoted text is used as written.
        val text = if (arg.length >= 2 && (arg[0] == '"' || arg[0] == '\'') && arg.last() == arg[0]) local(arg.substring(1, arg.length - 1)) else arg
        return when (type) {
            Int::class.java, Integer::class.java -> text.toInt()
            Long::class.java, java.lang.Long::class.java -> text.toLong()
            Double::class.java, java.lang.Double::class.java -> text.toDouble()
            Float::class.java, java.lang.Float::class.java -> text.toFloat()
            // Boolean parsing gives true only for "true" in any case; number parsing throws on
            // text that is not a number.
            Boolean::class.java, java.lang.Boolean::class.java -> text.toBoolean()
            else -> if (arg == "null") null else text
        }
    }

    /** A finger pulling [view] down from its top and letting go. */
    private fun pull(view: View) {
        // All events share one down time, so they form a single gesture.
        val start = SystemClock.uptimeMillis()
        val x = view.width / 2f
        fun touch(action: Int, y: Float, t: Long) = MotionEvent.obtain(start, start + t, action, x, y, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 1f, 0)
        // Twenty moves, 60 px and 16 ms apart, take the finger from y 1 to 1201 at the view's
        // horizontal middle.
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, 1f + i * 60, i * 16L)
        // The finger lifts at 1201 after 340 ms.
        touch(MotionEvent.ACTION_UP, 1201f, 340)
        // Robolectric draws no frames, so the spinner's view animation into place never ends: it ends here, as on screen.
        if (view is androidx.swiperefreshlayout.widget.SwipeRefreshLayout && view.isRefreshing)
            ReflectionHelpers.getField<android.view.animation.Animation.AnimationListener>(view, "mRefreshListener").onAnimationEnd(null)
    }

    /**
     * Scrolls [view] to its end, letting paging lists load further pages on the way.
     */
    private fun scrollToEnd(view: View) {
        // At most 50 rounds of 2000 px; RecyclerView tries down before sideways, and the loop
        // stops once it cannot scroll further.
        repeat(50) {
            when (view) {
                is RecyclerView -> if (view.canScrollVertically(1)) view.scrollBy(0, 2000) else if (view.canScrollHorizontally(1)) view.scrollBy(2000, 0) else return
                is AbsListView -> if (view.canScrollList(1)) view.scrollListBy(2000) else return
                is ScrollView -> return view.fullScroll(View.FOCUS_DOWN).let { }
                is NestedScrollView -> return view.fullScroll(View.FOCUS_DOWN).let { }
                else -> fail("scroll: ${view.javaClass.simpleName} does not scroll")
            }
            // 50 ms of looper time after each scroll lets adapters react, for example by asking
            // the next page.
            idle(50)
        }
    }

    /** A push whose action is [url], opened by the user: Airship hands it to the app's notification listener. */
    private fun push(action: String) {
        // The action gets `local`, so "/path" becomes a server URL.
        val url = local(action)
        val listener = UAirship.shared().pushManager.notificationListener ?: fail("push: the app gave Airship no notification listener")
        val message = PushMessage(Bundle().apply {
            putString("alert", url)
            // The URL is put both as the alert text and as the action's value in the actions JSON.
            putString("actions", JSONObject().put("^u", url).toString())
        })
        // Each opened push gets a new id from the counter: 1001, then 1002.
        listener.onNotificationOpened(NotificationInfo(message, ++notificationsOpened))
    }
    /**
     * Notification ids for opened pushes.
     */
    private var notificationsOpened = 1000

    /**
     * Sends an intent of the last posted notification.
     */
    private fun notification(n: Int) {
        val last = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull() ?: fail("notification: none posted")
        // 0 sends the content intent; n from 1 sends the n-th action, so "notification:2" sends
        // the second action's intent.
        val intent = if (n == 0) last.contentIntent else last.actions?.getOrNull(n - 1)?.actionIntent
        (intent ?: fail("notification:$n")).send()
    }

    /** The clock moved on [minutes]; alarms that fall due are delivered, minute by minute. */
    private fun moveOn(minutes: Long) {
        // Moves the clock [minutes] minutes, firing alarms that fall due and delivering what they
        // start.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // One minute per round, so alarms due at different minutes fire in their order.
        for (m in 1..minutes) {
            idle(60_000)
            movedOn += 60_000
            for (alarm in alarms.scheduledAlarms) {
                // RTC alarms compare with the wall clock plus `movedOn`; the others compare with
                // elapsed realtime, which the looper idle has moved.
                val now = if (alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP) System.currentTimeMillis() + movedOn else SystemClock.elapsedRealtime()
                if (alarm.triggerAtTime <= now) alarms.fireAlarm(alarm)
            }
            deliver()
        }
        // The timers are moved once, by the whole span, after the alarms.
        moveTimers(minutes * 60_000)
    }

    /** java.util.Timer waits on the real clock, which Robolectric does not move: its tasks are brought [millis] nearer, and those due run (fixed-rate ones catching up, as a Timer does). */
    private fun moveTimers(millis: Long) {
        // Opens a private field by reflection.
        fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }
        // Every running Timer's thread, found by its class name among all live threads.
        for (thread in Thread.getAllStackTraces().keys.filter { it.javaClass.name == "java.util.TimerThread" }) {
            val queue = field(thread, "queue").get(thread)
            synchronized(queue) {
                // The timer's task array, read under the queue's lock, which the timer thread also
                // takes.
                val tasks = field(queue, "queue").get(queue) as Array<*>
                val next = java.util.TimerTask::class.java.getDeclaredField("nextExecutionTime").apply { isAccessible = true }
                // A task due in 5000 ms is due at once after "wait:5000".
                for (task in tasks.filterNotNull()) next.setLong(task, next.getLong(task) - millis)
                (queue as Object).notifyAll()
            }
        }
        // A real 100 ms gives the woken timer threads time to run their due tasks; `idle(0)` then
        // runs what they posted to the main looper.
        Thread.sleep(100)
        idle(0)
    }

    /**
     * Turns the network off or back on, telling registered callbacks and broadcast receivers.
     */
    @Suppress("DEPRECATION")
    private fun network(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val shadow = shadowOf(cm)
        if (!on) {
            val network = cm.activeNetwork ?: fail("network:off: no network")
            // The active network and its info are kept for "network:on".
            lostNetwork = network to cm.activeNetworkInfo!!
            shadow.setActiveNetworkInfo(null)
            shadow.setDefaultNetworkActive(false)
            // Each registered callback is told the network was lost.
            shadow.networkCallbacks.forEach { it.onLost(network) }
        } else {
            val (network, info) = lostNetwork ?: fail("network:on: the network is not off")
            lostNetwork = null
            shadow.setActiveNetworkInfo(info)
            shadow.setDefaultNetworkActive(true)
            // On return, each callback gets `onAvailable` and then, when the manager has
            // capabilities for the network, `onCapabilitiesChanged`.
            shadow.networkCallbacks.forEach { it.onAvailable(network); cm.getNetworkCapabilities(network)?.let { caps -> it.onCapabilitiesChanged(network, caps) } }
        }
        // The legacy broadcast is sent either way, with the no-connectivity extra set when off.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on))
    }

    // ---- Android's part: activities, services, pages ----

    /** Runs the main looper until the screen is still (background work included), a few seconds at most. */
    fun settle(maxMillis: Long = 8000) {
        // Stops when [maxMillis] of real time has passed or the screen has stayed the same for ten
        // samples in a row.
        val end = System.currentTimeMillis() + maxMillis
        var last = ""
        var still = 0
        // Each sample idles 50 ms of looper time and sleeps 50 ms of real time, so a still screen
        // ends the loop after about half a second.
        while (System.currentTimeMillis() < end && still < 10) {
            idle(50)
            Thread.sleep(50)
            // The sample joins both screens' texts, the dialog count and the event count; any
            // change restarts the still count.
            val now = (top?.let { Host.screen(it) } ?: "") + (screen?.let { Host.screen(it) } ?: "") + dialogs().size + events.size
            if (now == last) still++ else { still = 0; last = now }
        }
    }

    /** Runs the main looper for [millis] of the device's time, and what that starts. */
    fun idle(millis: Long) {
        // The looper runs all work due in [millis], then `deliver` handles the activities,
        // services and pages that work asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        deliver()
    }

    /** The options menu of [activity], made once as its action bar makes it when the activity shows, and kept. */
    private fun optionsMenu(activity: Activity): MenuBuilder? = menus.getOrPut(activity) {
        // A false `onCreatePanelMenu` stores null; `getOrPut` treats a null value as missing, so
        // such an activity is asked again on each call.
        MenuBuilder(activity).takeIf { activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, it) }
    }
    /**
     * Weak keys let finished activities be collected together with their menus.
     */
    private val menus = java.util.WeakHashMap<Activity, MenuBuilder?>()

    /**
     * Handles what the app asked of the system since the last call; run after each `idle`.
     */
    private fun deliver() {
        // Each queue is drained in order until empty, so activities started during a start are
        // handled too.
        while (true) start(shadowOf(app).nextStartedActivity ?: break)
        while (true) startService(shadowOf(app).nextStartedService ?: break)
        // A stopped service's instance is destroyed and forgotten; one started again is created
        // anew.
        while (true) shadowOf(app).nextStoppedService?.let { stopped ->
            services.remove(stopped.component?.className)?.destroy()
            events += "stopped service " + stopped.component?.shortClassName
        } ?: break
        // Only bound connections beyond `connectionsSeen` are reported.
        val connections = shadowOf(app).boundServiceConnections
        for (c in connections.drop(connectionsSeen)) events += "bound service (" + c.javaClass.name + ")"
        connectionsSeen = connections.size
        // Finished activities go before menus and pages are looked at, so those steps see the
        // stack as it now stands.
        finishFinished()
        // Menus are made for both visible activities, as their action bars would make them when
        // shown.
        listOfNotNull(top, screen).forEach { optionsMenu(it) }
        loadPages()
        fetchPages()
        prepareVideos()
        answerPermissions()
    }

    /** The media framework: a VideoView given a source prepares its player and hands it to the listener (Robolectric's prepares nothing). */
    private fun prepareVideos() {
        // Covers every VideoView in the roots, shown or not.
        for (view in roots().flatMap { all(it) }.filterIsInstance<android.widget.VideoView>()) {
            val uri = shadowOf(view).videoURIString ?: continue
            val listener = shadowOf(view).onPreparedListener ?: continue
            // A view is prepared again only when its source URI changes.
            if (videos[view]?.first == uri) continue
            // The player reads its duration from the media info set at launch, 60 000 ms for each
            // source.
            val player = android.media.MediaPlayer().apply { setDataSource(uri); prepare() }
            videos[view] = uri to player
            listener.onPrepared(player)
        }
    }
    private val videos = mutableMapOf<View, Pair<String, android.media.MediaPlayer>>()

    /** A runtime permission asked for: the system dialog, where the person taps Allow. */
    private fun answerPermissions() {
        // Each activity's last permission request is answered once; `answered` remembers the
        // request objects already handled.
        for (activity in stack.map { it.get() }) {
            val request = shadowOf(activity).lastRequestedPermission ?: continue
            if (request in answered) continue
            answered += request
            events += "asked for permission " + request.requestedPermissions.joinToString() + ": allowed"
            // The permissions are granted in the app first, so checks made in the result callback
            // see them granted.
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        }
    }
    private val answered = mutableListOf<Any>()

    /**
     * Gives the class name when [intent] goes to an activity of this app, else null.
     */
    private fun inApp(intent: Intent): String? {
        // An explicit component decides alone: in the app's package gives its class, otherwise
        // null.
        intent.component?.let { return if (it.packageName == app.packageName) it.className else null }
        // Implicit intents resolve with MATCH_DEFAULT_ONLY, and the resolved activity counts only
        // when it is in the app's package.
        val info = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo ?: return null
        return if (info.packageName == app.packageName) info.name else null
    }

    /** An activity intent, as Android handles it: in the app, or out of it (browser, share, dialer…). */
    fun start(intent: Intent) {
        // The permission request activity is skipped; `answerPermissions` answers from the
        // activity's recorded request.
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return // the system's permission dialog, answered below
        val className = inApp(intent)
        if (className == null) {
            events += "leaves the app: " + describe(intent)
            return
        }
        val info = app.packageManager.getActivityInfo(android.content.ComponentName(app.packageName, className), 0)
        // The last stack entry of the same class, or -1.
        val existing = stack.indexOfLast { it.get().javaClass.name == className }
        val flags = intent.flags
        // Single top comes from the intent flag or from the manifest's launch mode.
        val singleTop = flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP
        // CLEAR_TOP on A > B > C starting B pops C; single top then gives B the new intent,
        // otherwise B is removed too and a new B is pushed.
        if (existing >= 0 && flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            while (stack.size > existing + 1) remove(stack.last())
            // Single-top delivery ends the start: nothing new is created.
            if (singleTop) { stack.last().newIntent(intent).also { events += "new intent to " + short(className) }; return }
            // Removing B here lets the code below push a fresh instance, giving A > B.
            remove(stack.last())
        } else if (existing >= 0 && existing == stack.size - 1 && singleTop) {
            // Already on top with single top: it gets the new intent and no new instance.
            stack.last().newIntent(intent)
            events += "new intent to " + short(className)
            return
        } else if (existing >= 0 && flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0) {
            // The controller is taken out of its place, not destroyed.
            val controller = stack.removeAt(existing)
            // The activity that was on top is paused and stopped before the moved one comes back.
            stack.lastOrNull()?.pause()?.stop()
            stack += controller.restart().resume()
            events += "brought to front " + short(className)
            return
        }
        // CLEAR_TASK destroys every activity before the new one is pushed.
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) while (stack.isNotEmpty()) remove(stack.last())
        val below = stack.lastOrNull()
        // The activity below is paused before the new one is created and stopped after it is set
        // up.
        below?.pause()
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(className) as Class<Activity>, intent).setup()
        // Stopped only once the new activity is set up, so the one below is never stopped before
        // the new one is resumed.
        below?.stop()
        stack += controller
        events += "started activity " + short(className)
        (controller.get() as? TabActivity)?.let { if (it.tabHost.currentTab >= 0 && tabs[controller] == null) runCatching { selectTab(it, it.tabHost.currentTab) } }
    }

    /**
     * The tab child goes first, then the activity itself: each is paused, stopped and destroyed
     * before leaving the stack.
     */
    private fun remove(controller: ActivityController<out Activity>) {
        tabs.remove(controller)?.let { it.pause().stop().destroy() }
        controller.pause().stop().destroy()
        stack.remove(controller)
    }

    /** Activities that finished go, and the one below comes back (with the result when it asked for one). */
    private fun finishFinished() {
        // A finishing tab activity finishes its host too, unless the host is already finishing.
        for ((home, child) in tabs.entries.toList()) if (child.get().isFinishing && !home.get().isFinishing) home.get().finish()
        while (true) {
            // The topmost finishing activity is found each round, so several finishing activities
            // are removed one by one.
            val finished = stack.lastOrNull { it.get().isFinishing } ?: break
            val wasTop = finished === stack.last()
            remove(finished)
            events += "finished activity " + finished.get().javaClass.simpleName
            // Only when the top went does the activity below restart and resume; removing one
            // lower in the stack leaves the top alone.
            if (wasTop) stack.lastOrNull()?.restart()?.resume()
            if (stack.isEmpty()) events += "the app closed: no activity left"
        }
    }

    /**
     * Starts an app service the way Android does: one instance per class, and a start command for
     * each start.
     */
    private fun startService(intent: Intent) {
        // An explicit component of this app decides; otherwise the service is resolved and kept
        // only when it belongs to the app.
        val className = intent.component?.takeIf { it.packageName == app.packageName }?.className
            ?: app.packageManager.resolveService(intent, 0)?.serviceInfo?.takeIf { it.packageName == app.packageName }?.name
        if (className == null) { events += "service outside the app: " + describe(intent); return }
        // A bound instance of the same class gets the start command directly, so no second
        // instance is created.
        val running = boundService(className)
        // Otherwise the instance is created once per class and kept; the start id is the number of
        // services held.
        @Suppress("UNCHECKED_CAST")
        if (running != null) running.onStartCommand(intent, 0, services.size)
        else services.getOrPut(className) { Robolectric.buildService(Class.forName(className) as Class<Service>, intent).create() }.withIntent(intent).startCommand(0, services.size)
        events += "started service " + short(className) + (intent.action?.let { " ($it)" } ?: "")
    }

    /** The instance of [className] the app bound (Robolectric's real bound services): Android runs one instance of a service. */
    private fun boundService(className: String): Service? = runCatching {
        // Opens and reads a private field by reflection.
        fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
        // The shadow instrumentation's bound service records, read through two private fields; any
        // failure gives null.
        val records = field(field(Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()), "realBoundServices"), "records") as Map<*, *>
        records.values.map { field(it!!, "service") as Service? }.firstOrNull { it?.javaClass?.name == className }
    }.getOrNull()

    /** Web views load what they are given: from the first sight of each, its page starts and finishes for its clients, as WebView reports it. */
    private fun loadPages() {
        // Only web views seen for the first time are handled here.
        for (view in webViews()) {
            if (view in pages) continue
            pages += view
            // Reports the page start and finish to the view's clients.
            shadowOf(view).performSuccessfulPageLoadClientCallbacks() // later loads report their pages by themselves
            // When a URL was already loaded, its load is completed too, through the shadow's
            // private `performSuccessfulPageLoad` method.
            shadowOf(view).lastLoadedUrl?.let { org.robolectric.util.ReflectionHelpers.callInstanceMethod<Unit>(shadowOf(view), "performSuccessfulPageLoad", ReflectionHelpers.ClassParameter.from(String::class.java, it)) }
        }
    }

    /** A web view shows what the local server answers for its page, and tells its client of an HTTP error (Robolectric's requests nothing). */
    private fun fetchPages() {
        // Nothing is fetched when no content server base is set.
        val base = System.getProperty("tresplay.content.base") ?: return
        for (view in webViews()) {
            // Only URLs starting with the base up to its last '/' are fetched, so pages of other
            // hosts are skipped.
            val url = shadowOf(view).lastLoadedUrl?.takeIf { it.startsWith(base.substringBeforeLast('/')) } ?: continue
            if (fetched[view] == url) continue
            fetched[view] = url
            val http = java.net.URL(url).openConnection() as java.net.HttpURLConnection
            // The error stream is read for 400 and above; with no stream the view is skipped.
            val body = ((if (http.responseCode < 400) http.inputStream else http.errorStream) ?: continue).use { String(it.readBytes()) }
            // Scripts, styles and tags become spaces and whitespace collapses, so "<p>Hola
            // <b>món</b></p>" is stored as "Hola món", cut to 100 characters.
            Host.pageTexts[view] = body.replace(Regex("(?s)<(script|style).*?</\\1>|<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim().take(100)
            // An HTTP error is reported to the view's client with the status, message and body; a
            // view with no client is skipped.
            if (http.responseCode >= 400) (shadowOf(view).webViewClient ?: continue).onReceivedHttpError(view, request(url),
                android.webkit.WebResourceResponse(http.contentType, "utf-8", http.responseCode, http.responseMessage ?: "Error", emptyMap(), body.byteInputStream()))
        }
    }
    /**
     * The last URL fetched per web view, so each URL is fetched once per view until the view loads
     * another.
     */
    private val fetched = java.util.WeakHashMap<WebView, String>()

    /**
     * The simple class name: the text after the last '.'.
     */
    private fun short(className: String) = className.substringAfterLast('.')

    /**
     * Describes [intent] as action, data, type and sorted extras, for the "leaves the app" lines.
     */
    private fun describe(intent: Intent): String {
        // A chooser's wrapped intent is described too, in brackets at the end.
        val inner = if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) else null
        return buildString {
            append(intent.action ?: "(no action)")
            intent.data?.let { append(" ").append(it) }
            intent.type?.let { append(" type=").append(it) }
            // Extras are sorted by key so the text stays the same from run to run; EXTRA_INTENT is
            // left out because the wrapped intent is described on its own.
            intent.extras?.let { extras -> extras.keySet().filter { it != Intent.EXTRA_INTENT }.sorted().forEach { append(" ").append(it).append('=').append(extras.get(it)) } }
            inner?.let { append(" [").append(describe(it)).append("]") }
        }
    }

    // ---- what is printed ----

    fun report(title: String): String = buildString {
        // Sections in order: stack, destination, screens, hidden web views, videos, dialogs,
        // toasts, events, notifications, analytics, ads.
        append("== ").append(title).append('\n')
        // The stack from bottom to top joined by " > ", or "none" when it is empty.
        append("Activity: ").append(stack.joinToString(" > ") { it.get().javaClass.simpleName }.ifEmpty { "none" })
        // For a tab host, the tag of the current tab and the class of its activity.
        tabOf(top)?.let { append(" (tab ").append((top as TabActivity).tabHost.currentTabTag).append(": ").append(it.get().javaClass.simpleName).append(')') }
        append('\n')
        (top as? FragmentActivity)?.let { a -> runCatching { Host.destination(a) }.getOrNull()?.let { append("Destination: ").append(it).append('\n') } }
        top?.let { append(Host.screen(it)) }
        tabOf(top)?.let { append("-- tab content:\n").append(Host.screen(it.get())) }
        // Hidden web views are listed by their last loaded URL, since their content is not in the
        // screen dump.
        for (view in webViews().filter { !it.isShown }) append("Hidden web view url=").append(shadowOf(view).lastLoadedUrl).append('\n')
        // Only videos given a source are listed.
        for (v in roots().flatMap { all(it) }.filterIsInstance<android.widget.VideoView>()) if (shadowOf(v).videoURIString != null)
            // Position and play state come from the player made in `prepareVideos`; a view without
            // one reads "stopped at 0".
            append("Video ").append(shadowOf(v).videoURIString).append((videos[v]?.second ?: null).let { p -> if (p?.isPlaying == true) " playing at " + p.currentPosition else " stopped at " + (p?.currentPosition ?: 0) }).append(" ms\n")
        for (dialog in dialogs()) append("Dialog:\n").append(dump(dialog.window!!.decorView))
        val toasts = shadowOf(app).shownToasts
        // Only toasts beyond `toastsSeen` are printed, then the counter moves to the total.
        for (toast in toasts.drop(toastsSeen)) append("Toast: ").append(toastText(toast)).append('\n')
        toastsSeen = toasts.size
        // The events are printed once and then cleared.
        events.forEach { append(it).append('\n') }
        events.clear()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        for (n in notifications.drop(notificationsSeen)) append("Notification: ").append(describe(n)).append('\n')
        notificationsSeen = notifications.size
        // Hits are counted per recorder name, so each reports only its new hits.
        for ((name, hits) in analytics()) {
            for (hit in hits.drop(analyticsSeen[name] ?: 0)) append("Analytics ").append(name).append(": ").append(hit).append('\n')
            analyticsSeen[name] = hits.size
        }
        // Log lines for the tag "SASAdView" beyond `adsSeen`.
        val ads = org.robolectric.shadows.ShadowLog.getLogsForTag("SASAdView") // what the SmartAdServer stand-in was asked
        for (ad in ads.drop(adsSeen)) append("Ad request: ").append(ad.msg).append('\n')
        adsSeen = ads.size
    }

    /**
     * Dumps [root] through Host.dump, starting one level deep.
     */
    private fun dump(root: View) = StringBuilder().also { Host.dump(root, 1, it) }.toString()

    /**
     * A text toast's text comes from its shadow's "text" field; otherwise the dump of its custom
     * view, otherwise "".
     */
    private fun toastText(toast: Toast): String =
        org.robolectric.util.ReflectionHelpers.getField<String?>(Shadow.extract(toast), "text") ?: (toast.view?.let { dump(it).trim() } ?: "")

    /**
     * The title and text joined by " | ", then the action titles when there are any.
     */
    private fun describe(n: Notification): String = listOfNotNull(
        n.extras.getCharSequence(Notification.EXTRA_TITLE), n.extras.getCharSequence(Notification.EXTRA_TEXT)
    ).joinToString(" | ") + (n.actions?.joinToString(", ", " actions: ") { it.title } ?: "")

    /** What the analytics stand-ins recorded: Adobe's hits (current program) and ADMS's (older version). */
    private fun analytics(): Map<String, List<Any>> {
        // Each recorder is looked up by reflection inside `runCatching`, so a class that is absent
        // or fails leaves its name out of the map.
        val out = mutableMapOf<String, List<Any>>()
        // The first recorder's hits come from its class's static `getHits`.
        runCatching {
            val hits = Class.forName("com.adobe.marketing.mobile.MobileCore").getDeclaredMethod("getHits").apply { isAccessible = true }
            out["Adobe"] = (hits.invoke(null) as List<*>).filterNotNull()
        }
        // The second recorder is read only when its static instance is set.
        runCatching {
            val adms = Class.forName("com.adobe.adms.measurement.ADMS_Measurement")
            val instance = adms.getDeclaredField("instance").apply { isAccessible = true }.get(null)
            if (instance != null) out["ADMS"] = (adms.getDeclaredMethod("getHits").apply { isAccessible = true }.invoke(instance) as List<*>).filterNotNull()
        }
        return out
    }
}

package cat.ccma.android.tresplay.common.extension

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.mediarouter.app.MediaRouteButton
import cat.ccma.android.ccmagdprmanager.utils.setMargins
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.model.BottomMenuItem
import cat.ccma.android.tresplay.common.model.CommonToolbarActions
import cat.ccma.android.tresplay.common.ui.BaseActivity
import cat.ccma.android.tresplay.common.ui.customviews.CommonCircularProgressCustomView
import cat.ccma.android.tresplay.common.ui.customviews.CommonErrorCustomView
import cat.ccma.android.tresplay.common.ui.customviews.CustomToolbar
import cat.ccma.android.tresplay.common.ui.customviews.TypeErrorsShow
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.model.util.TypeDevice
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.braratra.library.androidextensions.showSnackbar

/**
 * Observe an event and show a snackbar with the content in the message.
 *
 * @param lifecycleOwner the owner of the lifecycle, the activity or fragment.
 * @param snackbarEvent the LiveEvent to observe.
 * @param timeLength the length of the snackbar.
 *
 */
fun Fragment.setupSnackbar(
    lifecycleOwner: LifecycleOwner, snackbarEvent: LiveData<Event<String>>,
    timeLength: Int = 0
) {
    snackbarEvent.observe(
        lifecycleOwner,
        Observer { event: Event<String> ->
            event.getContentIfNotHandled()?.let {
                // This is checked after the content has been taken, so an event that arrives while
                // the fragment has no context is not shown.
                if (context != null) {
                    this.showSnackbar(it, timeLength)
                }
            }
        }
    )
}

fun Fragment.configureToolbar(
    startToolbarIcon: Int? = null,
    backToolbarIcon: Int? = null,
    toolbarTitle: String? = null,
    toolbarBackground: Int? = null,
    colorTitle: Int? = null,
    showSettingsButton: Boolean = false,
    userName: String = "",
    actions: List<CommonToolbarActions> = listOf(),
    paddingStartId: Int = R.dimen.toolbar_padding_start,
    paddingUserStartId: Int = R.dimen.toolbar_user_start,
    chromecastMarginEndId: Int = R.dimen.toolbar_button_chromecast_icon_margin_end,
    isTransparent: Boolean = false,
    isOpaque: Boolean = false,
    isVisible: Boolean = false,
) {
    // When isVisible is false, every other argument is ignored and only the toolbar view is
    // hidden.
    if (isVisible) {
        requireActivityAttached()?.findViewById<CustomToolbar>(R.id.customViewToolbar)?.run {
            setStartToolbarIcon(startToolbarIcon)
            setBackToolbarIcon(backToolbarIcon)
            visibilitySettingsButton(showSettingsButton)
            configureChromecastIcon(chromecastMarginEndId)
            configureUserInfo(userName, paddingUserStartId)
            configureToolbarBackground(this, toolbarBackground)
            configureToolbarTitle(this, toolbarTitle, colorTitle)
            visibilityToolbarView(true)
            showToolbar()
        }

        // These steps run even if the toolbar view was not found. Actions, padding and constraints
        // are applied to the activity views independently of the block above.
        configureToolbarActions(actions)
        configureStartIconPaddingToolbarIcon(paddingStartId)
        if (isTransparent) {
            configureTransparentToolbar()
        }
        // If both isTransparent and isOpaque are true, the opaque constraint is applied last and
        // wins.
        if (isOpaque) {
            configureOpaqueToolbar()
        }
    } else {
        visibilityToolbarView(false)
    }
}

private fun Fragment.configureToolbarBackground(
    customToolbar: CustomToolbar, toolbarBackground: Int? = null
) {
    requireActivityAttached()?.run {
        // handled is set even when getDrawable returns null. In that case the toolbar is made
        // transparent but no image is passed to it.
        var handled = false
        toolbarBackground?.let { background ->
            ContextCompat.getDrawable(this, background)?.run {
                customToolbar.visibilityHideBackgroundImageToolbar(this)
            }
            customToolbar.backgroundTintList = ContextCompat.getColorStateList(this,
                R.color.transparent)
            customToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            handled = true
        }
        if (!handled) {
            customToolbar.visibilityHideBackgroundImageToolbar()
        }
    }
}

private fun configureToolbarTitle(
    customToolbar: CustomToolbar, toolbarTitle: String? = null, colorTitle: Int? = null
) {
    // The title colour is only applied when both values are present; with no title the text is
    // cleared.
    var handled = false
    toolbarTitle?.let {
        customToolbar.configureToolbarText(it)
        colorTitle?.let {
            customToolbar.setColorTitle(it)
        }
        handled = true
    }
    if (!handled) {
        customToolbar.configureToolbarText()
    }
}


private fun Fragment.configureToolbarActions(actions: List<CommonToolbarActions> = listOf()) {
    // An empty list leaves any click listeners set by an earlier configuration in place.
    // setOnClickListener is only called for the actions that are given.
    if (actions.isNotEmpty()) {
        actions.forEach { action ->
            when (action) {
                is CommonToolbarActions.OnBackAction -> configureOnBackButtonAction(action)
                is CommonToolbarActions.OnSettingsAction -> configureSettingsButtonAction(action)
            }
        }
    }
}

private fun Fragment.configureOnBackButtonAction(backAction: CommonToolbarActions.OnBackAction) {
    // This replaces any earlier listener on the back icon. The lambda keeps a reference to
    // backAction for as long as the view holds the listener.
    requireActivityAttached()?.findViewById<ImageView>(R.id.commonToolbarImageViewBack)?.setOnClickListener {
        backAction.action.invoke()
    }
}

private fun Fragment.configureSettingsButtonAction(settingsAction: CommonToolbarActions.OnSettingsAction) {
    requireActivityAttached()?.findViewById<ImageView>(R.id.commonToolbarImageViewSettings)?.setOnClickListener {
        settingsAction.action.invoke()
    }
}

/**
 * Returns null instead of throwing when the fragment is not added, so every helper built on it
 * does nothing while the fragment is detached.
 */
fun Fragment.requireActivityAttached(): FragmentActivity? = if (isAdded) requireActivity() else null

fun Fragment.finishActivity() {
    requireActivityAttached()?.finishAffinity()
}

fun Fragment.visibilityBottomNavigationView(visibility: Boolean) {
    val view = requireActivityAttached()?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
    view?.visibility = if (visibility) View.VISIBLE else View.GONE
}

/**
 * Configure loading visibility.
 *
 * @param visibility boolean to define if show or not the loading.
 * @param backgroundColor background color of the loading. By default is colorPrimaryDark.
 */
fun Fragment.visibilityLoadingView(visibility: Boolean, backgroundColor: Int = R.color.colorPrimaryDark) {
    requireActivityAttached()?.findViewById<CommonCircularProgressCustomView>(R.id.customViewLoading)
        ?.configureVisibility(visibility, backgroundColor)
}

fun Fragment.visibilityCompleteScreenLoadingView(
    visibility: Boolean,
    backgroundColor: Int = R.color.colorPrimaryDark,
) {
    (requireActivityAttached() as? BaseActivity)?.configureCompleteScreenLoadingView(
        visibility = visibility,
        backgroundColor = backgroundColor
    )
}

/**
 * Function to configure error visibility view.
 *
 * @param visibility set visibility or not to error view.
 * @param typeErrorsShow type of error view to load.
 * @param backgroundColor background color associated.
 * @param textButton string associated to error view.
 * @param action is the action to execute when the button is clicked.
 */
fun Fragment.visibilityErrorView(
    visibility: Boolean,
    typeErrorsShow: TypeErrorsShow = TypeErrorsShow.GENERIC,
    backgroundColor: Int = R.color.dark_grey,
    textButton: Int? = R.string.error_button_exit,
    action: (() -> Unit)? = null,
) {
    requireActivityAttached()?.findViewById<CommonErrorCustomView>(R.id.customViewError)
        ?.apply {
            configureVisibility(visibility)
            configureError(typeErrorsShow)
            configureBackgroundColor(backgroundColor)
            configureAction(action = action, pTextButton = textButton)
        }
}

fun Fragment.configureLoginStatusErrorView(
    containerVisibility: Boolean = true,
    loadingVisibility: Boolean = false,
    retryAction: (() -> Unit)? = null,
) {
    (requireActivityAttached() as? BaseActivity)?.configureLoginStatusErrorView(
        containerVisibility = containerVisibility,
        loadingVisibility = loadingVisibility,
        retryAction = retryAction
    )
}

fun Fragment.openChromeTabs(url: String) {
    (requireActivityAttached() as? BaseActivity)?.openChromeTabs(url)
}

fun Fragment.openBrowser(url: String) {
    (requireActivityAttached() as? BaseActivity)?.openBrowser(url)
}

/**
 * Function to copy text to the clipboard.
 *
 * @param label is the name that the user will see when paste the text.
 * @param text is the text to copy.
 */
fun Fragment.copyToClipboard(label: String, text: String) {
    // Does nothing when there is no context or the service is not a ClipboardManager.
    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard?.setPrimaryClip(clip)
}

/**
 *
 * Function to configure the opaque toolbar so that the content is placed below it.
 */
private fun Fragment.configureOpaqueToolbar() {
    requireActivityAttached()?.findViewById<ConstraintLayout>(R.id.drawerLayoutMainContent)
        ?.also {
            // clone copies the layout's current constraints, so applyTo changes only the
            // navigation host's top anchor and leaves the rest untouched.
            ConstraintSet().apply {
                clone(it)
                connect(R.id.drawerLayoutNavHostFragment,
                    ConstraintSet.TOP,
                    R.id.customViewToolbar,
                    ConstraintSet.BOTTOM,
                    0)
                applyTo(it)
            }
        }
}

/**
 *
 *  Function to configure the transparent toolbar so that the content starts at the top of the parent, under the toolbar.
 */
private fun Fragment.configureTransparentToolbar() {
    requireActivityAttached()?.findViewById<ConstraintLayout>(R.id.drawerLayoutMainContent)
        ?.also {
            ConstraintSet().apply {
                clone(it)
                // Anchoring the content to the parent top lets it run underneath the toolbar.
                connect(R.id.drawerLayoutNavHostFragment,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    0)
                connect(ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    0)
                applyTo(it)
            }
        }
}

fun Fragment.visibilityToolbarView(visibility: Boolean) {
    requireActivityAttached()?.findViewById<ConstraintLayout>(R.id.customViewToolbar)?.let {
        it.visibility = if (visibility) View.VISIBLE else View.GONE
    }
}

fun Fragment.restoreOrientation() {
    requireActivityAttached()?.apply {
        // Tablets are locked to landscape and mobiles to portrait.
        requestedOrientation = when (getTypeDevice()) {
            TypeDevice.TABLET -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            TypeDevice.MOBILE -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}

fun Fragment.visibilityChromecastShare(visible: Boolean) {
    requireActivityAttached()?.findViewById<MediaRouteButton>(R.id.drawerLayoutMediaRouteBtn)
        ?.let {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
}

fun Fragment.getButtonChromecast(): MediaRouteButton? {
    return requireActivityAttached()?.findViewById<MediaRouteButton>(R.id.drawerLayoutMediaRouteBtn)
}


private fun Fragment.configureStartIconPaddingToolbarIcon(paddingStartId: Int) {
    // getDimension returns pixels, so the start margin is set in pixels for the current density.
    requireActivityAttached()?.findViewById<ConstraintLayout>(R.id.commonToolbarContainerStartIcons)
        ?.let { menuStart ->
            menuStart.setMargins(menuStart.context.resources.getDimension(paddingStartId), 0f, 0f, 0f)
        }
}

fun Fragment.initializeUserSpaceMenuItem() {
    (requireActivityAttached() as? BaseActivity)?.initializeUserSpaceMenuItem()
}

/**
 * Function to select the home menu item.
 */
fun Fragment.setCheckedHomeMenuItem() {
    requireActivityAttached()?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        ?.let {
            // The home item is assumed to be at index 0. getItem throws if the menu is empty.
            val menuItem = it.menu.getItem(0)
            menuItem.isChecked = true
        }
}

fun Fragment.shareInfo(pUrl: String) {
    if (requireActivityAttached() != null) {
        // Only the "t" and "ext" values of the original query are used. Any other query parameters
        // are lost once the query is stripped.
        val urlWithOutQueryParams: String? = pUrl.getUrlWithOutQueryParams()
        val utmSource: String? = Uri.parse(pUrl).getQueryParameter("t")
        val utmProduct: String? = Uri.parse(pUrl).getQueryParameter("ext")
        urlWithOutQueryParams?.apply {
            val uriBuilder: Uri.Builder = Uri.parse(this).getUrlQuery()
                .apply { utmProduct?.let { appendQueryParameter("ext", it) } }
            var newUrl: String = uriBuilder.build().toString()
            val concat = StringBuilder()
            // The shared text is the "t" value and a newline, then the link. The title line is
            // left out when "t" is absent or empty.
            if (utmSource != null && utmSource.isNotEmpty()) {
                concat.append(utmSource).append("\n")
            }
            if (newUrl.isNotEmpty()) {
                newUrl = when {
                    newUrl.contains("/webview/") -> {
                        newUrl.replace("/webview/", "/")
                    }
                    newUrl.contains("/webview") -> {
                        newUrl.replace("/webview", "")
                    }
                    else -> {
                        newUrl
                    }
                }
                concat.append(newUrl)
            }
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, concat.toString())
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
        }
    }
}

/**
 * Function to get the url with out query params.
 *
 * @receiver String that contains the url.
 * @return the url with out query params, or null if it can't be parsed.
 */
fun String.getUrlWithOutQueryParams(): String? {
    return try {
        Uri.parse(this).let {
            "${it.scheme}://${it.host}${it.path}"
        }
    } catch (ex: Throwable) {
        return null
    }
}

/**
 * Function to set the selected and deselected items and navigate to the panel selected.
 *
 * @param selectedMenuItem is the menu item to select.
 * @param deselectedMenuItem is the menu item to deselect.
 * @param user is the user who has logged in, if any.
 */
fun Fragment.setSelectedBottomMenuItemAndNavigate(
    selectedMenuItem: BottomMenuItem,
    deselectedMenuItem: BottomMenuItem,
    user: UserBo? = null,
) {
    (requireActivityAttached() as? BaseActivity)?.setSelectedBottomMenuItemAndNavigate(
        selectedMenuItem = selectedMenuItem,
        deselectedMenuItem = deselectedMenuItem,
        user = user
    )
}

/**
 * Function to set the selected and deselected items.
 *
 * @param selectedMenuItem is the menu item to select.
 * @param deselectedMenuItem is the menu item to deselect.
 * @param user is the user who has logged in, if any.
 */
fun Fragment.setSelectedBottomMenuItem(
    selectedMenuItem: BottomMenuItem,
    deselectedMenuItem: BottomMenuItem,
    user: UserBo? = null,
) {
    (requireActivityAttached() as? BaseActivity)?.setSelectedBottomMenuItem(
        selectedMenuItem = selectedMenuItem,
        deselectedMenuItem = deselectedMenuItem,
        user = user
    )
}

fun Fragment.navigateToOnboardingWithInvalidUser() {
    (requireActivityAttached() as? BaseActivity)?.navigateToOnboardingWithInvalidUser()
}

/**
 * Function to check the notification permission.
 *
 * @param callback receives a boolean to know if the permission has been granted.
 */
fun Fragment.getNotificationPermissionAvailable(callback: (Boolean) -> Unit): Unit? =
    requireActivityAttached()?.run {
        // Only a granted permission yields true. When a rationale should be shown on an API level
        // below TIRAMISU, the callback is never invoked. It is also never invoked when the
        // fragment is detached, in which case the result is null.
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> callback(true)
            this@getNotificationPermissionAvailable.shouldShowRequestPermissionRationale(
                Manifest.permission.POST_NOTIFICATIONS
            ) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) callback(false)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> callback(false)
            else -> callback(false)
        }
    }


/**
 * Function to show the expired token pop up.
 *
 * @param action is the action to execute when the button is clicked.
 */
fun Fragment.showExpiredTokenPopUp(action: () -> Unit) {
    requireActivityAttached()?.run {
        // The back button is disabled and the full-screen loading view is shown before action
        // runs.
        expiredTokenPopup {
            changeEnableBackButton(false)
            visibilityCompleteScreenLoadingView(true)
            action.invoke()
        }
    }
}

/**
 * Function to show the log out pop up.
 *
 * @param action is the action to execute when the button is clicked.
 */
fun Fragment.showLogOutPopUp(action: () -> Unit) {
    requireActivityAttached()?.run {
        // The back button is disabled and the full-screen loading view is shown before action
        // runs.
        logOutPopup {
            changeEnableBackButton(false)
            visibilityCompleteScreenLoadingView(true)
            action.invoke()
        }
    }
}

/**
 * Function to show the login status error pop up.
 *
 * @param action is the action to execute when the button is clicked.
 */
fun Fragment.showLoginStatusErrorView(action: () -> Unit) {
    // The plain loading view is hidden first so that only the login status error view is visible.
    // On retry, back is disabled and the container switches to its loading state before action
    // runs.
    visibilityLoadingView(false)
    configureLoginStatusErrorView(containerVisibility = true,
        loadingVisibility = false,
        retryAction = {
            changeEnableBackButton(false)
            configureLoginStatusErrorView(loadingVisibility = true)
            action.invoke()
        })
}

/**
 * Function to show the pop up of permission notification system disabled.
 *
 * @param deniedAction is the action to execute when the button is clicked.
 */
fun Fragment.showPermissionNotificationSystemPopUp(deniedAction: () -> Unit): AlertDialog? {
    return requireActivityAttached()?.showPermissionNotificationSystemPopUp(deniedAction)
}

fun Fragment.setFullscreen(enable: Boolean) {
    (requireActivityAttached() as? BaseActivity)?.setFullscreen(enable)
}

fun Fragment.navigateFromPushNotification(url: String) {
    (requireActivityAttached() as? BaseActivity)?.navigateFromPushNotification(url)
}

fun Fragment.changeEnableBackButton(enable: Boolean = true) {
    (requireActivityAttached() as? BaseActivity)?.changeEnableBackButton(enable)
}

/**
 * Returns an empty string when the fragment is detached or the host activity is not a
 * BaseActivity.
 */
fun Fragment.getBundleId(): String = (requireActivityAttached() as? BaseActivity)?.getBundleId() ?: ""

/*
 * Configures the login screen's toolbar from a fragment. It first passes false to
 * visibilityChromecastShare, then sets a back icon, the login title string, a filled background, a
 * white title and a single back action that runs the given callback.
 */
package cat.ccma.android.tresplay.login.ui.extensions

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.extension.configureToolbar
import cat.ccma.android.tresplay.common.extension.visibilityChromecastShare
import cat.ccma.android.tresplay.common.model.CommonToolbarActions

/**
 * Extension function to configure toolbar from a fragment
 */
fun Fragment.configureLoginScreenToolbar(visibility: Boolean, backAction: () -> Unit) {
    visibilityChromecastShare(false)
    // The title colour is null while the fragment has no context, because ContextCompat.getColor
    // needs one. The visibility flag is passed straight through as isVisible.
    configureToolbar(
        backToolbarIcon = R.drawable.ic_back,
        toolbarTitle = getString(R.string.inicia_sessio),
        toolbarBackground = R.drawable.background_toolbar_filled,
        colorTitle = context?.let { ContextCompat.getColor(it, R.color.white) },
        actions = listOf(CommonToolbarActions.OnBackAction(backAction)),
        isVisible = visibility
    )
}

/*
 * Sets up the generic web view screen's toolbar through the shared configureToolbar helper, with a
 * back icon, a gradient background, a white title colour and a back action.
 */
package cat.ccma.android.tresplay.genericwebview.ui.extensions

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.extension.configureToolbar
import cat.ccma.android.tresplay.common.model.CommonToolbarActions

/**
 * The supplied backAction is wrapped in OnBackAction as the only toolbar action, and isVisible is
 * always passed as true.
 */
fun Fragment.configureGenericWebViewScreenToolbar(backAction: () -> Unit) {
    // When the fragment has no context (detached), colorTitle is null and getColor is
    // never called.
    configureToolbar(
        backToolbarIcon = R.drawable.ic_back,
        toolbarTitle = "",
        toolbarBackground = R.drawable.background_toolbar_gradient,
        colorTitle = context?.let {
            ContextCompat.getColor(
                it,
                R.color.white
            )
        },
        actions = listOf(
            CommonToolbarActions.OnBackAction(backAction)
        ),
        isVisible = true
    )
}

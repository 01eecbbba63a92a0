/*
 * Sets up the last-days screen toolbar with a back icon, the screen title, a filled background, a
 * white title colour and a single back action that runs the given callback, and marks the toolbar
 * visible.
 */
package cat.ccma.android.tresplay.lastdays.ui.extensions

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.extension.configureToolbar
import cat.ccma.android.tresplay.common.model.CommonToolbarActions

fun Fragment.configureLastDaysScreenToolbar(
    backAction: () -> Unit,
) {
    configureToolbar(
        backToolbarIcon = R.drawable.ic_back,
        toolbarTitle = getString(R.string.last_days_title),
        toolbarBackground = R.drawable.background_toolbar_filled,
        colorTitle = context?.let { ContextCompat.getColor(it, R.color.white) },
        actions = listOf(
            CommonToolbarActions.OnBackAction(backAction)
        ),
        isVisible = true
    )
}

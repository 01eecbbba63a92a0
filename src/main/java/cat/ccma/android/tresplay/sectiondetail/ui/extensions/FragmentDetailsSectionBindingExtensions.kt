/*
 * Adds a Fragment extension that sets up an opaque, visible toolbar with a back icon, a light
 * gradient background, the given title and a single back action that runs the given callback.
 */
package cat.ccma.android.tresplay.sectiondetail.ui.extensions

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.extension.configureToolbar
import cat.ccma.android.tresplay.common.model.CommonToolbarActions

internal fun Fragment.configureDetailSectionScreenToolbar(
    title: String,
    backAction: () -> Unit
) {
    configureToolbar(
        backToolbarIcon = R.drawable.ic_back,
        toolbarBackground = R.drawable.background_gradient_toolbar_scroll_light,
        colorTitle = context?.let { ContextCompat.getColor(it, R.color.white) },
        toolbarTitle = title,
        isOpaque = true,
        isVisible = true,
        actions = listOf(
            CommonToolbarActions.OnBackAction(action = backAction)
        )
    )
}

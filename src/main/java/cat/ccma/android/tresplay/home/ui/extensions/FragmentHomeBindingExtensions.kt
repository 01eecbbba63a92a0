package cat.ccma.android.tresplay.home.ui.extensions

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.extension.configureToolbar

/**
* [Fragment] extension to configure base [Toolbar]
*/
fun Fragment.configureHomeScreenToolbar(
    isVisible: Boolean = true
) {
    // When the fragment is detached, context is null, so colorTitle is passed as null instead
    // of the resolved white color.
    configureToolbar(
        startToolbarIcon = R.drawable.ic_logo_3play,
        toolbarBackground = R.drawable.background_gradient_toolbar_scroll_light,
        colorTitle = context?.let { ContextCompat.getColor(it, R.color.white) },
        isOpaque = true,
        isVisible = isVisible
    )
}

/*
 * Sets the lives screen toolbar title, filled background and white colour, plus lives-specific
 * title start padding and cast button end margin. The colour is null when the fragment has no
 * context.
 */
package cat.ccma.android.tresplay.lives.ui.extensions

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.extension.configureToolbar

fun Fragment.configureLivesScreenToolbar(){
    configureToolbar(
        null,
        null,
        getString(R.string.directes),
        R.drawable.background_toolbar_filled,
        context?.let { ContextCompat.getColor(it, R.color.white) },
        paddingStartId = cat.ccma.android.tresplay.feature.lives.R.dimen.toolbar_live_title_margin_start,
        chromecastMarginEndId = cat.ccma.android.tresplay.feature.lives.R.dimen.toolbar_live_chromecast_margin_end,
        isVisible = true
    )
}

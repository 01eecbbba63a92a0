package cat.ccma.android.tresplay.lastdays.ui.extensions

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.extension.configureToolbar
import cat.ccma.android.tresplay.common.model.CommonToolbarActions

fun Fragment.configureLastDaysScreenToolbar(
    backAction: () -> Unit,
) {
    // Back-arrow toolbar with the last-days title. The icon tint is null when the fragment has no
    // context.
    configureToolbar(
        leftIcon = R.drawable.ic_back,
        titleTextViewStrId = getString(R.string.last_days_title),
        background = R.drawable.background_toolbar_filled,
        iconsColorFilter = context?.let { ContextCompat.getColor(it, R.color.white) },
        commonToolbarActionsList = listOf(
            CommonToolbarActions.OnBackAction(backAction)
        ),
        isToolbarVisible = true,
        isStatusBarVisible = true
    )
}

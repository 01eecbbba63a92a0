/*
 * Layout helpers that convert dp values to pixels using the display density, and apply them as
 * margins or as typed layout-param edits.
 */
package cat.ccma.android.tresplay.common.extension

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 * Only non-null arguments are written, and nothing changes unless the view's params are
 * MarginLayoutParams.
 */
fun View.setViewMargins(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    val lp = layoutParams

    if (lp is ViewGroup.MarginLayoutParams) {
        left?.let { lp.leftMargin = dpToPx(it) }
        top?.let { lp.topMargin = dpToPx(it) }
        right?.let { lp.rightMargin = dpToPx(it) }
        bottom?.let { lp.bottomMargin = dpToPx(it) }
    }
}

inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    // The block runs only when the current params are of type T; otherwise the call does nothing.
    if (layoutParams is T) block(layoutParams as T)
}

fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

/**
 * The float result is truncated, so 1.5dp at density 2 gives 3px and 0.4dp at density 2 gives 0.
 */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

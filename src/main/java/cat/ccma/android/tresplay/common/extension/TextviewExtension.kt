/*
 * Tints a drawable resource with the given color and sets it as the text view's background. If the
 * resource cannot be loaded, the view becomes INVISIBLE, which keeps its layout space.
 */
package cat.ccma.android.tresplay.common.extension

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textview.MaterialTextView

fun MaterialTextView.setBackgroundIcon(
    color: Int,
    iconId: Int
) {
    val resource = ContextCompat.getDrawable(this.context, iconId)
    if (resource != null) {
        val wrapped = DrawableCompat.wrap(resource)
        DrawableCompat.setTint(
            wrapped,
            color
        )
        this.background = wrapped
    } else {
        this.visibility = View.INVISIBLE
    }
}

/*
 * Inflates a ViewBinding with this ViewGroup as its parent, without attaching by default, so the
 * parent shapes the layout params while the caller adds the view itself.
 */
package cat.ccma.android.tresplay.common.extension

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> ViewGroup.viewBinding(
    bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T,
    attachToParent: Boolean = false
): T {
    val inflater = LayoutInflater.from(context)
    return bindingInflater.invoke(inflater, this, attachToParent)
}

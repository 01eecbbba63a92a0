/*
 * Inflates a view binding with this view group as its parent, not attached unless `attachToParent`
 * is set.
 */
package cat.ccma.android.tresplay.audioplayer.extension

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> ViewGroup.viewBinding(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T,
    attachToParent: Boolean = false
) =
    bindingInflater.invoke(LayoutInflater.from(context), this, attachToParent)

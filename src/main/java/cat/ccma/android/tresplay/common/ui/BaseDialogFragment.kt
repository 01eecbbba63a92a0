/*
 * Gives dialog fragments one helper that lazily obtains a view model scoped either to the fragment
 * itself or to a Hilt navigation graph.
 */
package cat.ccma.android.tresplay.common.ui

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.ViewModel

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * A null id keeps the view model to this fragment; a graph id shares it across that graph's
     * destinations.
     */
    inline fun <reified T : ViewModel> viewModelBinder(@IdRes navGraphId: Int? = null): Lazy<T> =
        when (navGraphId) {
            null -> viewModels<T>()
            else -> hiltNavGraphViewModels<T>(navGraphId)
        }

}

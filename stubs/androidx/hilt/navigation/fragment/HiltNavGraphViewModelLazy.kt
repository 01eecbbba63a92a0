// Stand-in for androidx.hilt:hilt-navigation-fragment (not served by any registry here): only the members this project calls.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

/**
 * A ViewModel scoped to the navigation graph navGraphId, which must be on the back stack: it lives
 * in that graph's back stack entry and is made by Hilt.
 */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry = lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.value.viewModelStore },
        { backStackEntry.value.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), backStackEntry.value) }
    )
}

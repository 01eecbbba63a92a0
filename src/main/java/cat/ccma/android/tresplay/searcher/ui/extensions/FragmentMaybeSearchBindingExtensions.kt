/*
 * Extensions on the "maybe search" screen's view binding style the search field and wire its query
 * listener, hand taps on the suggestion list to a caller block, and clear the query. The device
 * type picks the search font and is also passed on to the list's configureView. Only a submitted
 * query reaches the caller; typing alone triggers nothing.
 */
package cat.ccma.android.tresplay.searcher.ui.extensions

import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.searcher.R
import cat.ccma.android.tresplay.searcher.databinding.FragmentMaybeSearchBinding
import cat.ccma.android.tresplay.searcher.ui.customviews.maybesearch.MaybeSearchVO

import es.braratra.library.androidextensions.hideKeyboard

fun FragmentMaybeSearchBinding.configureSearchView(
    typeDevice: TypeDevice,
    searchTextBlock: (String) -> Unit
) {
    // The inner EditText is found by AppCompat's search_src_text id, and the !! throws if the
    // SearchView's layout has no such child.
    searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)!!.apply {
        setHintTextColor(
            ContextCompat.getColor(context, R.color.searcher_input_hint_text_color)
        )
        setTextColor(
            ContextCompat.getColor(context, R.color.searcher_input_text_color)
        )
        // Tablets get the regular Roboto and phones the bold one.
        typeface = when (typeDevice) {
            TypeDevice.TABLET -> ResourcesCompat.getFont(
                context,
                cat.ccma.android.tresplay.common.R.font.roboto_regular
            )
            TypeDevice.MOBILE -> ResourcesCompat
                .getFont(
                    context,
                    cat.ccma.android.tresplay.common.R.font.roboto_bold
                )
        }
        textSize = this.resources.getDimension(R.dimen.searcher_text_size)
    }
    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Returning true marks each keystroke as handled, so typing neither filters nor submits
        // anything here.
        override fun onQueryTextChange(newText: String?): Boolean {
            return true
        }

        // A submit passes the text to the caller and then closes the keyboard from the root view.
        override fun onQueryTextSubmit(query: String): Boolean {
            searchTextBlock(query)
            root.hideKeyboard()
            return true
        }
    })
}


fun FragmentMaybeSearchBinding.initializeMaybeLookingForListView(
    typeDevice: TypeDevice,
    onClickElement: (MaybeSearchVO) -> Unit
) {
    maybeLookingForRecyclerview.configureView(typeDevice) { onClickElement(it) }
}

fun FragmentMaybeSearchBinding.setTextSearcherView() {
    // Passing false clears the text without firing onQueryTextSubmit.
    searchView.setQuery("", false)
}

/*
 * Extensions on the searcher screen's view binding style the search field, react to clearing and
 * submitting queries, toggle the placeholder and set the query text. configureSearchView's
 * listener feeds the text to the caller's block and updates the result list and filter bar to
 * match. Clearing the field empties the list, and submitting shows the filter bar.
 */
package cat.ccma.android.tresplay.searcher.ui.extensions

import android.view.View
import android.widget.EditText

import androidx.appcompat.R
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.searcher.databinding.FragmentSearcherBinding

import es.braratra.library.androidextensions.hideKeyboard

fun FragmentSearcherBinding.configureSearchView(
    typeDevice: TypeDevice,
    searchTextBlock: (String) -> Unit
) {
    // The !! throws if AppCompat's search_src_text child is missing from the SearchView.
    searchView.findViewById<EditText>(R.id.search_src_text)!!.apply {
        setHintTextColor(
            ContextCompat.getColor(context, cat.ccma.android.tresplay.searcher.R.color.searcher_input_hint_text_color)
        )
        setTextColor(
            ContextCompat.getColor(context, cat.ccma.android.tresplay.searcher.R.color.searcher_input_text_color)
        )
        // Tablets get the regular Roboto and phones the bold one.
        typeface = when (typeDevice) {
            TypeDevice.TABLET -> ResourcesCompat
                .getFont(
                    context,
                    cat.ccma.android.tresplay.common.R.font.roboto_regular
                )
            TypeDevice.MOBILE -> ResourcesCompat
                .getFont(
                    context,
                    cat.ccma.android.tresplay.common.R.font.roboto_bold
                )
        }
        textSize = this.resources.getDimension(cat.ccma.android.tresplay.searcher.R.dimen.searcher_text_size)
    }

    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Only a cleared field is acted on. For example, "" calls searchTextBlock("") and empties
        // fragmentSearcherList, then returns true. "ab" returns false and leaves the change to the
        // SearchView. A null value skips the block because of the let, but still empties the list.
        override fun onQueryTextChange(newText: String?): Boolean {
            if (newText.isNullOrEmpty()) {
                newText?.let { searchTextBlock(it) }
                fragmentSearcherList.updateData(listOf())
                return true
            }
            return false
        }

        // A null query skips the block, but the keyboard is still hidden and the filter bar is
        // still shown.
        override fun onQueryTextSubmit(query: String?): Boolean {
            query?.let { searchTextBlock(query) }
            root.hideKeyboard()
            resetViewsWithText(this@configureSearchView)
            return true
        }
    })
}

/**
 * false uses GONE, so the placeholder also gives up its layout space.
 */
fun FragmentSearcherBinding.visibilityPlaceHolder(visibility: Boolean) {
    placeholder.visibility = if (visibility) View.VISIBLE else View.GONE
}

/**
 * Makes the filter bar visible after a submitted search.
 */
private fun resetViewsWithText(binding: FragmentSearcherBinding) {
    binding.filterSearcherView.visibility = View.VISIBLE
}

private fun resetViewsWithoutText(binding: FragmentSearcherBinding) {
    binding.filterSearcherView.visibility = View.GONE
    binding.fragmentSearcherList.updateData(listOf())
}

/**
 * With the default "" this clears the field, and false keeps it from submitting.
 */
fun FragmentSearcherBinding.setTextSearcherView(text: String = "") {
    searchView.setQuery(text, false)
}

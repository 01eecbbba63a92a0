/*
 * A ConstraintLayout that inflates a RecyclerView search list and forwards data to a
 * SearcherListAdapter. configureView must run before data is shown. It replaces the placeholder
 * adapter created at construction with one wired to the caller's click and pagination callbacks.
 * It also picks a one-column list on mobile or a four-column grid on tablet. Later updates,
 * appends and clears all go to whichever adapter is current.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.searcher.searcher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.searcher.databinding.SearcherListBinding
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.multimedia.MultimediaVO
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.programs.ProgramVO

class SearcherList @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val viewBinding: SearcherListBinding
    private var programAdapter: SearcherListAdapter
    init {
        val inflater = LayoutInflater.from(this.context)
        viewBinding = SearcherListBinding.inflate(inflater, this, true)
        // This placeholder adapter has no-op callbacks and is never attached to the RecyclerView,
        // so data submitted before configureView is not displayed.
        programAdapter = SearcherListAdapter({}, {}, {}, {}, {})
    }

    fun configureView(
            typeDevice: TypeDevice,
            actionClickItemProgram: (ProgramVO) -> Unit,
            actionPaginationProgram: () -> Unit,
            actionClickReproduceItemMultimedia: (MultimediaVO) -> Unit,
            actionClickDetailItemMultimedia: (MultimediaVO) -> Unit,
            actionPaginationMultimedia: () -> Unit
    ) {
        viewBinding.searcherList.apply {
            // Each call builds a fresh adapter holding none of the previous adapter's items, and
            // every later update goes to this new instance.
            programAdapter = SearcherListAdapter(actionClickItemProgram, actionPaginationProgram, actionClickReproduceItemMultimedia, actionClickDetailItemMultimedia, actionPaginationMultimedia)
            adapter = programAdapter
            layoutManager = when (typeDevice) {
                TypeDevice.MOBILE -> LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                TypeDevice.TABLET -> GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            }
            // The first item takes the whole row of the grid
            (layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The lookup is set only on tablet, because the safe cast yields null for
                // LinearLayoutManager. Position 0 is the ListProgram row when programs exist and
                // fills all 4 spans. Every other position takes one span, so multimedia items sit
                // four per row.
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 4 else 1
                }
            }
        }
    }

    fun updateData(programListItems: List<SearchedResultVO>){
        programAdapter.submitList(programListItems)
    }

    fun addElementsProgram(programListItems: List<ProgramVO>) {
        programAdapter.addElementsProgram(programListItems)
    }

    fun addElementsMultimedia(programListItems: List<MultimediaVO>) {
        programAdapter.addElementsMultimedia(programListItems)
    }

    fun clearList() {
        // Clearing submits an empty list, so the adapter stays attached and keeps its callbacks.
        updateData(emptyList())
    }

    fun removeAdapter() {
        // The RecyclerView drops its adapter, but programAdapter is kept. Later updateData or add
        // calls reach an adapter that is not shown until configureView attaches a new one.
        viewBinding.searcherList.adapter = null
    }
}

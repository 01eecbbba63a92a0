/*
 * Custom layout that wraps the programs list. It inflates its binding and attaches it to itself on
 * construction. configureList then creates the adapter with the click and pagination callbacks,
 * updateData passes new lists to that adapter, and removeAdapter detaches it from the list view.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.searcher.programs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cat.ccma.android.tresplay.searcher.databinding.ProgramListBinding

class ProgramsList : ConstraintLayout {

    /**
     * Only configureList sets this, so calling updateData before configureList throws because the
     * property is still uninitialized.
     */
    private lateinit var adapterList: ProgramsListAdapter

    private val viewBinding: ProgramListBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        viewBinding = ProgramListBinding.inflate(inflater, this, true)
    }

    fun configureList(actionClickItem: (ProgramVO) -> Unit, actionPagination: () -> Unit) {
        adapterList = ProgramsListAdapter(actionClickItem, actionPagination)
        viewBinding.programList.adapter = adapterList
    }

    fun updateData(listProgram: List<ProgramVO>) {
        adapterList.submitList(listProgram)
    }

    fun removeAdapter() {
        // adapterList stays assigned after this, so updateData still submits to it, but nothing is
        // shown until configureList attaches an adapter again.
        viewBinding.programList.adapter = null
    }
}

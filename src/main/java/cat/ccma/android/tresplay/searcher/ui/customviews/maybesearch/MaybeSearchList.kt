/*
 * A compound view that inflates a title label and a RecyclerView into itself. configureView sets
 * the label text and font and builds the adapter and grid layout. It must run before updateData or
 * clearData, which forward to that adapter.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.maybesearch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.searcher.databinding.CustomViewMaybeSearchBinding

class MaybeSearchList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned in configureView; calling updateData or clearData first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var maybeSearchAdapter: MaybeSearchAdapter

    private val viewBinding: CustomViewMaybeSearchBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout to this ConstraintLayout as its child.
        viewBinding = CustomViewMaybeSearchBinding.inflate(inflater, this, true)
    }

    fun configureView(
        typeDevice: TypeDevice,
        onClickElement: (MaybeSearch: MaybeSearchVO) -> Unit
    ) {
        with(viewBinding.customViewMaybeLookingForLabelTitle) {
            text = resources.getString(R.string.cercador_potser_busques)
            this.isAllCaps = true
            // The when covers MOBILE and TABLET: light font on mobile, regular on tablet.
            typeface = when (typeDevice) {
                TypeDevice.MOBILE -> ResourcesCompat.getFont(context, R.font.roboto_light)
                TypeDevice.TABLET -> ResourcesCompat.getFont(context, R.font.roboto_regular)
            }
        }
        maybeSearchAdapter = MaybeSearchAdapter { maybeSearch ->
            onClickElement(maybeSearch)
        }
        viewBinding.customViewMaybeLookingForList.adapter = maybeSearchAdapter
        // The column count comes from a resource integer, so it can differ by resource qualifier.
        viewBinding.customViewMaybeLookingForList.layoutManager = GridLayoutManager(
            context,
            context.resources.getInteger(R.integer.span_count),
            GridLayoutManager.VERTICAL,
            false
        )
    }

    /**
     * Only the RecyclerView loses the adapter; maybeSearchAdapter is kept, so later updateData
     * calls still change its list.
     */
    fun removeAdapter() {
        viewBinding.customViewMaybeLookingForList.adapter = null
    }

    fun updateData(programListItems: List<MaybeSearchVO>) {
        maybeSearchAdapter.updateData(programListItems)
    }

    fun clearData() {
        maybeSearchAdapter.cleanData()
    }
}

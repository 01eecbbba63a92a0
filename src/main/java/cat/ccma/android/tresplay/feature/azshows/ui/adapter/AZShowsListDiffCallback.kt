/*
 * Tells DiffUtil, on behalf of AZShowsAdapter.updateData, which show items are the same by id and
 * whether their data changed.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import cat.ccma.android.tresplay.feature.azshows.ui.model.AZShowItemVO

internal class AZShowsListDiffCallback(
    private val oldList: MutableList<AZShowItemVO>,
    private val azshowsTotsList: List<AZShowItemVO>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = azshowsTotsList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == azshowsTotsList[newItemPosition].id

    /**
     * Uses the equals of AZShowItemVO, so an item with the same id but, for example, a new title
     * is reported as changed and rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == azshowsTotsList[newItemPosition]
}

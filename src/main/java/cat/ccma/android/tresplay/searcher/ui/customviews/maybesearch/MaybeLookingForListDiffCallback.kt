/*
 * Supplies DiffUtil with the list sizes and with per-position comparisons for old and new
 * MaybeSearchVO lists.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.maybesearch

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are matched by `id`; contents are compared with `==` on the whole item.
 */
internal class MaybeLookingForListDiffCallback(
    private val oldList: List<MaybeSearchVO>,
    private val newList: List<MaybeSearchVO>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    /**
     * DiffUtil calls this only for pairs whose id matched, and the result rests on MaybeSearchVO's
     * equals.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}

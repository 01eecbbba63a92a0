/*
 * Compares two lists of AZSectionVO for DiffUtil using the id together with the selected flag.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import cat.ccma.android.tresplay.feature.azshows.ui.model.AZSectionVO

internal class AZShowsFiltersListDiffCallback(
    private val oldList: List<AZSectionVO>,
    private val azshowsFiltersList: List<AZSectionVO>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = azshowsFiltersList.size

    /**
     * Because selected is part of identity, a section whose selection toggles (id 3 going from
     * false to true, say) is not matched to its old row. It comes out as a removal plus an
     * insertion instead of a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == azshowsFiltersList[newItemPosition].id &&
            oldList[oldItemPosition].selected == azshowsFiltersList[newItemPosition].selected

    /**
     * This repeats the identity check, so for any pair already matched it returns true.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == azshowsFiltersList[newItemPosition].id &&
            oldList[oldItemPosition].selected == azshowsFiltersList[newItemPosition].selected
}

/*
 * Lets DiffUtil compare two letter lists, where each string is both its identity and its content.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.adapter

import androidx.recyclerview.widget.DiffUtil

internal class AZShowsAlphabetListDiffCallback(
    private val oldList: MutableList<String>,
    private val azshowsTotsList: List<String>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = azshowsTotsList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == azshowsTotsList[newItemPosition]

    /**
     * This matches areItemsTheSame, so a matched letter is never reported as changed. Only
     * insertions, removals and moves come out.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == azshowsTotsList[newItemPosition]
}

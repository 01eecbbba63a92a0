/*
 * Supplies DiffUtil with the list sizes and with per-position comparisons for an old and a new
 * ChannelVO list.
 */
package cat.ccma.android.tresplay.lives.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import cat.ccma.android.tresplay.lives.model.ChannelVO

/**
 * Channels are matched by `name`; contents are compared with `==` on the whole item.
 */
internal class LiveListDiffCallback(
    private val oldList: List<ChannelVO>,
    private val newList: List<ChannelVO>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Channels with the same name count as the same item, so changed fields give an update rather
     * than a remove plus an insert; two channels that share a name are treated as one item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].name == newList[newItemPosition].name

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}

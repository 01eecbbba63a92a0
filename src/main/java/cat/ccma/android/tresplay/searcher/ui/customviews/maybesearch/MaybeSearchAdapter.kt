/*
 * Shows maybe-search items in a RecyclerView, backed by a list the adapter owns. updateData
 * appends to that list and cleanData empties it. Each row hides itself unless its id is positive,
 * shows an audio marker for audio programs, and loads a poster image picked by CCMAImageManager.
 * The title label is shown only once the image load runs its callback. Taps read the item at the
 * holder's current adapter position and pass it to the constructor callback.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.maybesearch

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cat.ccma.android.ccmaimagemanager.CCMAImageManager
import cat.ccma.android.ccmaimagemanager.models.CCMASizeFilterBO
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.extension.loadUrl
import cat.ccma.android.tresplay.data.model.common.TypologyProgram
import cat.ccma.android.tresplay.searcher.databinding.MaybeSearchItemBinding
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.multimedia.generateImageListToImageManager
import es.braratra.library.androidextensions.layoutInflater

class MaybeSearchAdapter(private val callback: (MaybeSearchVO) -> Unit) :
    RecyclerView.Adapter<MaybeSearchAdapter.MaybeLookingForListViewHolder>() {

    /**
     * Changed only through updateData and cleanData; both notify the adapter afterwards.
     */
    private val maybeSearchList: MutableList<MaybeSearchVO> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MaybeLookingForListViewHolder {
        val binding: MaybeSearchItemBinding =
            MaybeSearchItemBinding.inflate(parent.layoutInflater, parent, false)
        return MaybeLookingForListViewHolder(binding)
    }

    override fun getItemCount(): Int = maybeSearchList.size

    override fun onBindViewHolder(
        holder: MaybeLookingForListViewHolder,
        position: Int
    ) {
        holder.bind(maybeSearchList[position])
    }

    /**
     * Keeps the previous data: the new items are appended with addAll
     */
    fun updateData(items: List<MaybeSearchVO>) {
        // The diff is calculated before addAll, while the list still holds only the earlier items.
        val diffUtilCallback =
            MaybeLookingForListDiffCallback(
                this.maybeSearchList,
                items
            )
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        maybeSearchList.addAll(items)
        diffResult.dispatchUpdatesTo(this)
        // Rebinds every row after the diff result has been dispatched.
        notifyDataSetChanged()
    }

    fun cleanData() {
        maybeSearchList.clear()
        notifyDataSetChanged()
    }

    inner class MaybeLookingForListViewHolder(private val binding: MaybeSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // A holder that is detached or waiting on a layout pass reports NO_POSITION, which
                // would make the list lookup throw.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val maybeSearch = maybeSearchList[bindingAdapterPosition]
                    callback(maybeSearch)
                }
            }
        }

        fun bind(maybeSearch: MaybeSearchVO) {
            with(binding) {
                // An id of 0 or below makes the row GONE, so it takes no space in the grid.
                root.isVisible = maybeSearch.id > 0
                maybeLookingForImgAudio.isVisible =
                    maybeSearch.type == TypologyProgram.PROGRAM_AUDIO
                // Get show image
                val showImageUrl = CCMAImageManager.getUrl(
                    images = maybeSearch.images.generateImageListToImageManager(),
                    cdnSize = "288x422",
                    relNameFilter = "IMG_POSTER",
                    sizeFilter = listOf(
                        CCMASizeFilterBO("288x422", "0"),
                        CCMASizeFilterBO("320x466", "1")
                    )
                ).orEmpty()
                // The block runs only as the load callback, so the title stays in its layout state
                // until loadUrl calls it.
                maybeLookingForImgItem.loadUrl(
                    url = showImageUrl,
                    placeHolderId = R.drawable.placeholder_background
                ) {
                    maybeLookingForTitleLabel.apply {
                        isVisible = true
                        text = maybeSearch.title
                    }
                }
                // Gives screen readers the title for the image.
                maybeLookingForImgItem.contentDescription = maybeSearch.title
            }
        }
    }
}

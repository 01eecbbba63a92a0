/*
 * Shows A–Z show items in a RecyclerView as poster rows for video and square rows for audio, and
 * passes a tapped item to the callback given at construction. getItemViewType maps each item's
 * typology to VIDEO_VIEW or AUDIO_VIEW, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the holder back by the same typology, so these mappings must stay in
 * step. listItems is the only data source, and updateData replaces it and lets DiffUtil animate
 * the change.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cat.ccma.android.ccmaimagemanager.CCMAImageManager
import cat.ccma.android.ccmaimagemanager.models.CCMASizeFilterBO
import cat.ccma.android.tresplay.common.extension.loadUrl
import cat.ccma.android.tresplay.feature.azshows.databinding.AzShowsAudioListItemBinding
import cat.ccma.android.tresplay.feature.azshows.databinding.AzShowsVideoListItemBinding
import cat.ccma.android.tresplay.feature.azshows.ui.model.AZShowItemVO
import cat.ccma.android.tresplay.feature.azshows.ui.model.AZTypologyMultimediaVO
import cat.ccma.android.tresplay.feature.azshows.utils.generateImageListToImageManager
import es.braratra.library.androidextensions.getLayoutInflater

/**
 * callback receives the item under a tapped row, looked up in listItems when the tap happens.
 */
internal class AZShowsAdapter(private val callback: (AZShowItemVO) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changed only through updateData. Both holders' click listeners index into it as well.
     */
    private val listItems: MutableList<AZShowItemVO> = mutableListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIDEO_VIEW -> {
                val binding = AzShowsVideoListItemBinding.inflate(parent.getLayoutInflater(), parent, false)
                AZShowsVideoListItemViewHolder(binding)
            }
            AUDIO_VIEW -> {
                val binding = AzShowsAudioListItemBinding.inflate(parent.getLayoutInflater(), parent, false)
                AZShowsAudioListItemViewHolder(binding)
            }
            else -> {
                val binding = AzShowsVideoListItemBinding.inflate(parent.getLayoutInflater(), parent, false)
                AZShowsVideoListItemViewHolder(binding)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType giving each typology its matching holder, so a video
        // item handed an audio holder would throw ClassCastException.
        when (listItems[position].typology) {
            AZTypologyMultimediaVO.MULTIMEDIA_VIDEO -> (holder as AZShowsVideoListItemViewHolder).bind(listItems[position])
            AZTypologyMultimediaVO.MULTIMEDIA_AUDIO -> (holder as AZShowsAudioListItemViewHolder).bind(listItems[position])
        }
    }

    override fun getItemViewType(position: Int): Int = when (listItems[position].typology) {
        AZTypologyMultimediaVO.MULTIMEDIA_VIDEO -> VIDEO_VIEW
        AZTypologyMultimediaVO.MULTIMEDIA_AUDIO -> AUDIO_VIEW
    }

    override fun getItemCount(): Int = listItems.size

    /**
     * Example: with old items [A, B] and new items [B, C], compared by id, DiffUtil reports A
     * removed and C inserted while B is kept. The diff must run before clear, because the callback
     * stores this same listItems object, not a copy, and would otherwise see an empty old list.
     * Dispatching after addAll lets rebinding read the new items.
     */
    fun updateData(items: List<AZShowItemVO>) {
        val diffCallback = AZShowsListDiffCallback(listItems, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        listItems.clear()
        listItems.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    inner class AZShowsVideoListItemViewHolder(private val binding: AzShowsVideoListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read when the row is tapped, not captured at bind, so it follows
                // rows moved by later diffs. A holder with NO_POSITION passes nothing on.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) callback(listItems[position])
            }
        }

        fun bind(aZElementVO: AZShowItemVO) {
            binding.apply {
                // The label is hidden first so a recycled row does not keep showing a previous
                // title. The lambda given to loadUrl is what shows it again with this item's
                // title.
                azshowsLabelNameProgram.visibility = View.GONE
                val listToCCMAImageManager = aZElementVO.imageList.generateImageListToImageManager()
                // The filter and the requested size use the same dimension string. The audio
                // holder uses a square size and IMG_PODCAST instead.
                val listFilters = listOf(CCMASizeFilterBO("288x422", "0"))
                // A null result from getUrl is turned into an empty string, and loadUrl receives
                // the placeholder drawable alongside it.
                val url = CCMAImageManager.getUrl(listToCCMAImageManager, "288x422", "IMG_POSTER", listFilters) ?: ""
                azshowsImgItem.loadUrl(
                    url,
                    cat.ccma.android.tresplay.common.R.drawable.placeholder_background
                ) {
                    azshowsLabelNameProgram.apply {
                        visibility = View.VISIBLE
                        text = aZElementVO.title
                    }
                }
            }
        }
    }

    inner class AZShowsAudioListItemViewHolder(private val binding: AzShowsAudioListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) callback(listItems[position])
            }
        }

        fun bind(aZElementVO: AZShowItemVO) {
            binding.apply {
                // This follows the same flow as the video holder, with a square size and the
                // podcast image kind.
                azshowsLabelNameProgram.visibility = View.GONE
                val listToCCMAImageManager = aZElementVO.imageList.generateImageListToImageManager()
                val listFilters = listOf(CCMASizeFilterBO("300x300", "0"))
                val url = CCMAImageManager.getUrl(listToCCMAImageManager, "300x300", "IMG_PODCAST", listFilters) ?: ""
                azshowsImgItem.loadUrl(
                    url,
                    cat.ccma.android.tresplay.common.R.drawable.placeholder_background
                ) {
                    azshowsLabelNameProgram.apply {
                        visibility = View.VISIBLE
                        text = aZElementVO.title
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These values only need to differ from each other. getItemViewType returns them and
         * onCreateViewHolder switches on them.
         */
        const val VIDEO_VIEW = 1
        const val AUDIO_VIEW = 2
    }
}

/*
 * Displays a list of channels, choosing each row's layout from the type of the channel's current
 * programme (`arafem?.tipus`) and from the row's position. Playable types alternate between the
 * left and right layouts on even and odd positions. `GOOD_MORNING` gets its own layout, and a
 * channel with no `arafem` gets an empty row. `getItemViewType`, `onCreateViewHolder` and
 * `onBindViewHolder` must agree, because binding casts the holder to the class the view type
 * implies. `updateData` is the only writer of `liveList`, and click listeners read that list when
 * a tap happens.
 */
package cat.ccma.android.tresplay.lives.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.extension.loadUrl
import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.feature.lives.databinding.GoodMorningLivesListItemBinding
import cat.ccma.android.tresplay.feature.lives.databinding.LivesEmptyListItemBinding
import cat.ccma.android.tresplay.feature.lives.databinding.LivesLeftListItemBinding
import cat.ccma.android.tresplay.feature.lives.databinding.LivesRightListItemBinding
import cat.ccma.android.tresplay.lives.model.ChannelVO
import cat.ccma.android.tresplay.lives.model.LiveTypeVO
import cat.ccma.android.tresplay.lives.ui.extensions.changeAvailableInterface

import es.braratra.library.androidextensions.layoutInflater

/**
 * `deviceType` is passed to every left and right bind for the availability styling, and `callback`
 * receives the tapped channel.
 */
class LivesAdapter(private val deviceType: TypeDevice, private val callback: (ChannelVO) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by `getItemViewType` and mapped back to holder classes in
     * `onCreateViewHolder`.
     */
    companion object {
        const val LEFT_LIVE_VIEW = 1
        const val RIGHT_LIVE_VIEW = 2
        const val GOOD_MORNING_LIVE_VIEW = 3
        const val EMPTY_LIVE_VIEW = 4
    }

    /**
     * Owned by the adapter and replaced only inside `updateData`, while holders read it at click
     * time.
     */
    private val liveList = mutableListOf<ChannelVO>()

    inner class LeftLiveListViewHolder(private val binding: LivesLeftListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and looks the item up at click time, so a
            // recycled holder reports its current row. `getOrNull` yields null for `NO_POSITION`
            // (-1).
            binding.root.setOnClickListener {
               val vo = liveList.getOrNull(bindingAdapterPosition)
                // Taps on unavailable channels, or on positions no longer in the list, are
                // ignored.
                if (vo?.isAvailable == true) {
                    callback(vo)
                }
            }
        }

        fun bind(live: ChannelVO, deviceType: TypeDevice) {
            live.arafem?.let {
                // `FASTCHANNEL` rows show `avantTitleProgram`, and every other type shows
                // `titolPrograma`.
                binding.liveTitleLabel.text = when (it.tipus) {
                        LiveTypeVO.FASTCHANNEL -> it.avantTitleProgram
                        else -> it.titolPrograma
                    }

                // A non-empty `destacatImatge` is used as is; otherwise `getImage` picks one from
                // `images`, with the placeholder shown while loading.
                binding.liveThumbnailImageView.loadUrl(
                    getImage(it.destacatImatge, it.images),
                    R.drawable.placeholder_background
                )

                binding.channelIconImageView.loadUrl(it.appIcon)

                // Availability styling is applied both with and without `arafem`, so every left
                // row gets it.
                binding.changeAvailableInterface(live, deviceType)

            } ?: binding.changeAvailableInterface(live, deviceType)
        }


    }

    /**
     * Same binding as the left holder but with the right-hand layout, used for odd positions.
     */
    inner class RightLiveListViewHolder(private val binding: LivesRightListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val vo = liveList.getOrNull(bindingAdapterPosition)
                if (vo?.isAvailable == true) {
                    callback(vo)
                }

            }
        }

        fun bind(live: ChannelVO, deviceType: TypeDevice) {
            live.arafem?.let {
                binding.liveTitleLabel.text = when (it.tipus) {
                    LiveTypeVO.FASTCHANNEL -> it.avantTitleProgram
                    else -> it.titolPrograma
                }

                binding.liveThumbnailImageView.loadUrl(
                    getImage(it.destacatImatge, it.images),
                    R.drawable.placeholder_background
                )

                binding.channelIconImageView.loadUrl(it.appIcon)

                binding.changeAvailableInterface(live, deviceType)

            } ?: binding.changeAvailableInterface(live, deviceType)
        }


    }

    inner class GoodMorningLiveListViewHolder(private val binding: GoodMorningLivesListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val vo = liveList.getOrNull(bindingAdapterPosition)
                if (vo?.isAvailable == true) {
                    callback(vo)

                }
            }
        }

        /**
         * Uses the first entry of `images` directly, so it expects at least one image. It applies
         * no availability styling.
         */
        fun bind(live: ChannelVO) {
            live.arafem?.let {
                binding.goodMorningLiveTitleLabel.text = it.titolPrograma
                binding.goodMorningLiveThumbnailImageView.loadUrl(
                    it.images[0].url,
                    R.drawable.placeholder_background
                )
                binding.goodMorningLiveChannelIconImageView.loadUrl(it.appIcon)
            }
        }


    }

    /**
     * Row for channels without `arafem`; nothing is bound.
     */
    inner class EmptyLiveListViewHolder(private val binding: LivesEmptyListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {}
    }

    /**
     * Unknown ids fall back to the left layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            LEFT_LIVE_VIEW -> LeftLiveListViewHolder(
                LivesLeftListItemBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )
            RIGHT_LIVE_VIEW -> RightLiveListViewHolder(
                LivesRightListItemBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )
            GOOD_MORNING_LIVE_VIEW -> GoodMorningLiveListViewHolder(
                GoodMorningLivesListItemBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )
            EMPTY_LIVE_VIEW -> EmptyLiveListViewHolder(
                LivesEmptyListItemBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )
            else -> LeftLiveListViewHolder(
                LivesLeftListItemBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Must mirror `getItemViewType`, or the casts below throw `ClassCastException`. Example: a
        // `VIDEO` channel at position 3 gives 3 % 2 = 1, so a `RightLiveListViewHolder`.
        when (liveList[position].arafem?.tipus) {
            LiveTypeVO.VIDEO, LiveTypeVO.RADIO, LiveTypeVO.FASTCHANNEL, LiveTypeVO.OCA -> when (position % 2) {
                0 -> {
                    val viewHolder = holder as LeftLiveListViewHolder
                    viewHolder.bind(liveList[position], deviceType)
                }
                else -> {
                    val viewHolder = holder as RightLiveListViewHolder
                    viewHolder.bind(liveList[position], deviceType)
                }
            }
            null -> {
                val viewHolder = holder as EmptyLiveListViewHolder
                viewHolder.bind()
            }
            LiveTypeVO.GOOD_MORNING -> {
                val viewHolder = holder as GoodMorningLiveListViewHolder
                viewHolder.bind(liveList[position])
            }
        }

    }

    override fun getItemCount(): Int = liveList.size

    /**
     * The diff is computed before `clear`, since the callback holds `liveList` itself and would
     * otherwise see the new contents. `notifyDataSetChanged` then rebinds every row, so rows whose
     * position parity changed after an insertion get their left or right type re-evaluated.
     */
    fun updateData(items: List<ChannelVO>) {
        val callback = LiveListDiffCallback(liveList, items)
        val result = DiffUtil.calculateDiff(callback)
        liveList.clear()
        liveList.addAll(items)
        result.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    /**
     * Parity counts all positions, including good-morning and empty rows. Example: [`VIDEO`,
     * `RADIO`, `GOOD_MORNING`, `FASTCHANNEL`] gives 1, 2, 3, 2. This `when` covers each
     * `LiveTypeVO` value handled here plus null, so a new type needs a branch here and in
     * `onBindViewHolder`.
     */
    override fun getItemViewType(position: Int): Int {
        return when (liveList[position].arafem?.tipus) {
            LiveTypeVO.VIDEO, LiveTypeVO.RADIO, LiveTypeVO.FASTCHANNEL, LiveTypeVO.OCA -> when (position % 2) {
                0 -> LEFT_LIVE_VIEW
                else -> RIGHT_LIVE_VIEW
            }
            LiveTypeVO.GOOD_MORNING -> GOOD_MORNING_LIVE_VIEW
            null -> EMPTY_LIVE_VIEW
        }
    }


}

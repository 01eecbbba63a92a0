/*
 * Displays a list of channel sections, each holding its own nested list of channels driven by a
 * LivesAdapter. New data arrives through updateData, which diffs it against the current sections,
 * replaces the backing list and notifies the RecyclerView. For each position, getItemViewType
 * turns the section's type into a view-type id, onCreateViewHolder inflates the layout for that
 * id, and onBindViewHolder casts the holder using the same section type. Each bind creates a fresh
 * LivesAdapter that passes channel taps to the constructor callback. Both holder kinds write that
 * adapter into the shared livesAdapter field.
 */
package cat.ccma.android.tresplay.lives.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.feature.lives.databinding.GoodMorningSectionListItemBinding
import cat.ccma.android.tresplay.feature.lives.databinding.LivesSectionListItemBinding
import cat.ccma.android.tresplay.lives.model.ChannelSectionVO
import cat.ccma.android.tresplay.lives.model.ChannelVO
import cat.ccma.android.tresplay.lives.model.LiveSectionTypeVO

import es.braratra.library.androidextensions.layoutInflater

class LivesSectionsAdapter(private val deviceType: TypeDevice, private val callback: (ChannelVO) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids that getItemViewType returns and onCreateViewHolder switches on;
     * FASTCHANNEL_LIVE_SECTION_VIEW is inflated with the same layout and holder as the
     * good-morning id.
     */
    companion object {
        const val DEFAULT_LIVE_SECTION_VIEW = 0
        const val GOOD_MORNING_LIVE_SECTION_VIEW = 1
        const val FASTCHANNEL_LIVE_SECTION_VIEW = 2
    }

    /**
     * Set by whichever holder was bound most recently, so it only ever points at the last nested
     * adapter created, not at one per section.
     */
    private lateinit var livesAdapter: LivesAdapter
    /**
     * The adapter owns this list; updateData replaces its contents in place rather than swapping
     * the reference.
     */
    private val livesSectionsList: MutableList<ChannelSectionVO> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any id not listed here falls back to the default section layout.
        return when (viewType) {
            DEFAULT_LIVE_SECTION_VIEW -> {
                val binding =
                    LivesSectionListItemBinding.inflate(
                        parent.layoutInflater,
                        parent,
                        false
                    )
                LivesSectionsViewHolder(binding)
            }

            GOOD_MORNING_LIVE_SECTION_VIEW, FASTCHANNEL_LIVE_SECTION_VIEW -> {
                val binding = GoodMorningSectionListItemBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
                GoodMorningSectionsViewHolder(binding)
            }

            else -> {
                val binding =
                    LivesSectionListItemBinding.inflate(
                        parent.layoutInflater,
                        parent,
                        false
                    )
                LivesSectionsViewHolder(binding)
            }

        }

    }

    /**
     * The casts rely on getItemViewType having picked the holder class from the same sectionType,
     * e.g. GOOD_MORNING_SECTION_TYPE gives 1, which gives GoodMorningSectionsViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = livesSectionsList[position].sectionType
        when (type) {
            LiveSectionTypeVO.DEFAULT_SECTION_TYPE -> (holder as LivesSectionsViewHolder).bind(
                livesSectionsList[position]
            )

            LiveSectionTypeVO.GOOD_MORNING_SECTION_TYPE -> (holder as GoodMorningSectionsViewHolder).bind(
                livesSectionsList[position]
            )
        }
    }

    override fun getItemCount(): Int {
        return livesSectionsList.size
    }

    /**
     * LiveSectionsDiffCallback keeps a reference to livesSectionsList itself, so the diff has to
     * be computed before the list is cleared; otherwise the old side would already be empty.
     */
    fun updateData(items: List<ChannelSectionVO>) {
        val diffResult = DiffUtil.calculateDiff(
            LiveSectionsDiffCallback(
                livesSectionsList, items
            )
        )
        livesSectionsList.clear()
        livesSectionsList.addAll(items)
        diffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    /**
     * This when is used as an expression with no else, so it compiles only because these two
     * branches cover every LiveSectionTypeVO value.
     */
    override fun getItemViewType(position: Int): Int {
        val type = livesSectionsList[position].sectionType
        return when (type) {
            LiveSectionTypeVO.DEFAULT_SECTION_TYPE -> DEFAULT_LIVE_SECTION_VIEW
            LiveSectionTypeVO.GOOD_MORNING_SECTION_TYPE -> GOOD_MORNING_LIVE_SECTION_VIEW
        }
    }

    inner class LivesSectionsViewHolder(private val binding: LivesSectionListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(section: ChannelSectionVO) {
            // Holders are recycled, so both branches set visibility; otherwise a label hidden for
            // an unnamed section would stay hidden for a named one.
            if (section.sectionName.isEmpty()) {
                binding.liveSectionNameLabel.visibility = View.GONE
            } else {
                binding.liveSectionNameLabel.visibility = View.VISIBLE
                binding.liveSectionNameLabel.text = section.sectionName
            }
            // Each bind gives the nested list a brand-new adapter, so channels from the section
            // this holder showed before do not carry over.
            binding.livesSectionsListRecyclerView.adapter = null
            livesAdapter = LivesAdapter(deviceType) { itemSelected ->
                callback(itemSelected)
            }
            binding.livesSectionsListRecyclerView.adapter = livesAdapter
            (binding.livesSectionsListRecyclerView.adapter as LivesAdapter).updateData(section.channels)
        }
    }

    inner class GoodMorningSectionsViewHolder(private val binding: GoodMorningSectionListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(section: ChannelSectionVO) {
            // Unlike the default holder, this one never hides its label, so an empty sectionName
            // shows as an empty label.
            binding.goodMorningSectionsListRecyclerView.adapter = null
            binding.goodMorningLiveSectionNameLabel.text = section.sectionName
            livesAdapter = LivesAdapter(deviceType) { itemSelected ->
                callback(itemSelected)
            }
            binding.goodMorningSectionsListRecyclerView.adapter = livesAdapter
            (binding.goodMorningSectionsListRecyclerView.adapter as LivesAdapter).updateData(section.channels)
        }
    }

    /**
     * Items are matched by sectionType only, so two sections of the same type count as the same
     * item and are then compared in full with ==.
     */
    class LiveSectionsDiffCallback(
        private val oldList: List<ChannelSectionVO>,
        private val newList: List<ChannelSectionVO>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * For example, an old DEFAULT section at 0 and a new DEFAULT section at 0 match here; if
         * their channels differ, areContentsTheSame returns false and the row is rebound.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].sectionType == newList[newItemPosition].sectionType
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}

/*
 * Shows search results in a RecyclerView: one program-list row at index 0 (a ProgramsList view),
 * followed by one row per multimedia result. New pages arrive through addElementsProgram and
 * addElementsMultimedia. Each copies currentList, changes the copy and submits it, so DiffUtil
 * compares the old and new lists with DataItemDiffCallback. Binding the last position asks the
 * caller for more multimedia, at most once per list size. The program row's holder is cached when
 * position 0 is bound, so later program pages can be pushed into it directly.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.searcher.searcher

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cat.ccma.android.ccmaimagemanager.CCMAImageManager
import cat.ccma.android.ccmaimagemanager.models.CCMASizeFilterBO
import cat.ccma.android.tresplay.common.extension.getHourFromDuration
import cat.ccma.android.tresplay.common.extension.getMinutesFromDuration
import cat.ccma.android.tresplay.common.extension.getTimeStringToInt
import cat.ccma.android.tresplay.common.extension.loadUrl
import cat.ccma.android.tresplay.common.extension.setBackgroundIcon
import cat.ccma.android.tresplay.data.model.common.EthicalCodes
import cat.ccma.android.tresplay.data.model.common.TypologyMultimedia
import cat.ccma.android.tresplay.searcher.R
import cat.ccma.android.tresplay.common.R as CommonR
import cat.ccma.android.tresplay.searcher.databinding.MultimediaItemBinding
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.multimedia.MultimediaVO
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.multimedia.generateImageListToImageManager
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.programs.ProgramVO
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.programs.ProgramsList
import es.braratra.library.androidextensions.getLayoutInflater

/**
 * The two program callbacks are handed to ProgramsList on each bind. The multimedia click
 * callbacks are called from the row click listeners. actionPaginationMultimedia is called from
 * onBindViewHolder when the last row is bound.
 */
class SearcherListAdapter(
    private val actionClickItemProgram: (ProgramVO) -> Unit,
    private val actionPaginationProgram: () -> Unit,
    private val actionClickReproduceItemMultimedia: (MultimediaVO) -> Unit,
    private val actionClickDetailItemMultimedia: (MultimediaVO) -> Unit,
    private val actionPaginationMultimedia: () -> Unit
) : ListAdapter<SearchedResultVO, RecyclerView.ViewHolder>(DataItemDiffCallback()) {

    /**
     * The two type values only need to differ from each other, because getItemViewType and
     * onCreateViewHolder read them as a pair. ADULT_TEXT_SIZE is applied in scaled pixels and
     * ADULT_TEXT_MARGIN_TOP as top padding in raw pixels.
     */
    companion object {
        private const val TYPE_LIST_MULTIMEDIA = 1
        private const val TYPE_LIST_PROGRAM = 0

        private const val ADULT_TEXT_SIZE = 10f
        private const val ADULT_TEXT_MARGIN_TOP = 16
    }

    /**
     * Stays null until the first pagination request. For example, with 21 items, binding position
     * 20 calls pagination and stores 21. Rebinding position 20 while the size is still 21 does
     * nothing. Once the next page grows the list to 41, binding position 40 asks again.
     */
    private var sizeListWhenNotifyLastElement: Int? = null

    /**
     * Set each time position 0 is bound. It becomes null if that holder is not a program holder.
     */
    private var holderListProgram: ViewHolderListProgram? = null
    inner class ViewHolderListProgram(itemView: ProgramsList) : RecyclerView.ViewHolder(itemView) {

        /**
         * Callbacks are reattached on every bind because the same holder can be rebound after the
         * list changes.
         */
        fun bind(listProgram: List<ProgramVO>) {
            (itemView as ProgramsList).apply {
                configureList(
                    actionClickItemProgram,
                    actionPaginationProgram
                )
                updateData(listProgram)
            }
        }

        /**
         * Replaces the shown programs without reconfiguring callbacks; addElementsProgram calls
         * this on the cached holder.
         */
        fun updateData(listProgram: List<ProgramVO>) {
            (itemView as ProgramsList).updateData(listProgram)
        }
    }

    inner class MultimediaViewHolder(private val binding: MultimediaItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set once per holder and look up the item at click time. That way a
         * recycled holder reports its current row, and getOrNull returns null for NO_POSITION
         * (-1), so the click is ignored.
         */
        init {
            binding.multimediaImageView.setOnClickListener {
                val element = currentList.getOrNull(bindingAdapterPosition)
                if (element is SearchedResultVO.ResultMultimedia) {
                    actionClickReproduceItemMultimedia(element.multimedia)
                }
            }

            binding.multimediaInfoContainer.setOnClickListener {
                val element = currentList.getOrNull(bindingAdapterPosition)
                if (element is SearchedResultVO.ResultMultimedia) {
                    actionClickDetailItemMultimedia(element.multimedia)
                }
            }
        }

        fun bind(multimedia: MultimediaVO) {
            with(binding) {
                val currentTime = multimedia.currentTime
                // The duration value is divided by 1000 so it is in the same unit as currentTime.
                // For example, 600000 becomes 600, and a currentTime of "150" gives 150*100/600 =
                // 25 percent.
                val totalTime = multimedia.duration.getTimeStringToInt() / 1000
                val percent = if (currentTime.isNotEmpty() && totalTime != 0) (currentTime.toInt() * 100) / totalTime else 0
                // A zero total hides the bar. If started progress rounds down to 0 percent (for
                // example 5 of 600), the bar still shows 1, so the item visibly appears started.
                // An empty currentTime hides the bar.
                if (totalTime == 0) {
                    multimediaProgressBar.visibility = View.GONE
                } else if (percent != 0) {
                    multimediaProgressBar.visibility = View.VISIBLE
                    multimediaProgressBar.progress = percent
                } else if (currentTime.isNotEmpty()) {
                    multimediaProgressBar.visibility = View.VISIBLE
                    multimediaProgressBar.progress = 1
                } else {
                    multimediaProgressBar.visibility = View.GONE
                }
                // The when is used as an expression, so it must cover every TypologyMultimedia
                // value; adding a value to that type stops this line compiling.
                multimediaPlayImage.setImageResource( when (multimedia.type) {
                    TypologyMultimedia.MULTIMEDIA_VIDEO -> R.drawable.ic_video_play
                    TypologyMultimedia.MULTIMEDIA_AUDIO -> R.drawable.ic_audio_play
                })

                // get url image from imameManager
                val url = CCMAImageManager.getUrl(
                    multimedia.images.generateImageListToImageManager(),
                    "326x184",
                    "video",
                    listOf(
                        CCMASizeFilterBO("326x184", "0"),
                        CCMASizeFilterBO("320x180", "1")
                    )
                ).orEmpty()
                // When no image URL matches, orEmpty above passes an empty string, and the
                // placeholder background is used.
                multimediaImageView.loadUrl(url, CommonR.drawable.placeholder_background)
                multimediaImageView.contentDescription = multimedia.title
                muldimediaTitleLabel.text = multimedia.title
                multimediaSubtitleLabel.text = multimedia.subtitle

                // The label is visible for any code except NONE. Numeric codes are styled by
                // loadCodeEthicWithNumberFormat, while IN and TP go to
                // loadCodeEthicWithStringFormat, which may hide the label again.
                with(multimediaEthicCodeLabel) {
                    visibility =
                        if (multimedia.ethicalCode != EthicalCodes.NONE) View.VISIBLE else View.GONE

                    val ethicalCodeDigit = multimedia.ethicalCode.code
                    when (multimedia.ethicalCode) {
                        EthicalCodes.CE_7,
                        EthicalCodes.CE_10,
                        EthicalCodes.CE_12,
                        EthicalCodes.CE_13,
                        EthicalCodes.CE_16,
                        EthicalCodes.CE_18 ->
                            loadCodeEthicWithNumberFormat(binding, ethicalCodeDigit)
                        EthicalCodes.CE_IN,
                        EthicalCodes.CE_TP ->
                            loadCodeEthicWithStringFormat(binding, ethicalCodeDigit)
                        else -> {}
                    }
                }

                // If both parts are zero, the duration label and icon are hidden. With 0 hours,
                // only minutes are formatted (e.g. 45). Otherwise hours then minutes fill the
                // with-hour string (e.g. 1 and 5).
                val hours = multimedia.duration.getHourFromDuration()
                val minutes = multimedia.duration.getMinutesFromDuration()

                if (hours == 0 && minutes == 0) {
                    multimediaLabelDuration.visibility = View.GONE
                    multimediaImageViewDuration.visibility = View.GONE
                } else {
                    multimediaLabelDuration.visibility = View.VISIBLE
                    multimediaImageViewDuration.visibility = View.VISIBLE
                    multimediaLabelDuration.text =
                        if (multimedia.duration.getHourFromDuration() == 0) {
                            String.format(
                                multimediaLabelDuration.context.resources.getString(
                                    R.string.searcher_video_duration_without_hour
                                ),
                                multimedia.duration.getMinutesFromDuration()
                            )
                        } else {
                            String.format(
                                multimediaLabelDuration.context.resources.getString(
                                    R.string.searcher_video_duration_with_hour
                                ),
                                multimedia.duration.getHourFromDuration(),
                                multimedia.duration.getMinutesFromDuration()
                            )
                        }
                }
            }
        }

        /**
         * Adult style: smaller white text pushed down by top padding, over a triangle background
         * tinted with the adult colour.
         */
        private fun loadAdultBackground(binding: MultimediaItemBinding) {
            with(binding.multimediaEthicCodeLabel) {
                setPadding(0, ADULT_TEXT_MARGIN_TOP, 0, 0)
                textSize = ADULT_TEXT_SIZE
                setTextColor(ContextCompat.getColor(context, CommonR.color.white))
                setBackgroundIcon(
                    ContextCompat.getColor(context, CommonR.color.ethic_code_adult),
                    CommonR.drawable.ic_etic_code_triangle_background
                )
            }
        }

        /**
         * The code text is shown as it is and parsed to decide the style. For example, "16" gets
         * the not-adult rectangle with black text, and "18" gets the adult triangle.
         */
        private fun loadCodeEthicWithNumberFormat(
            binding: MultimediaItemBinding,
            ethicalCodeDigit: String
        ) {
            with(binding.multimediaEthicCodeLabel) {
                val ethicalCodeDigitToInt = ethicalCodeDigit.toInt()
                text = ethicalCodeDigit

                if (ethicalCodeDigitToInt < 18) {
                    setBackgroundIcon(
                        ContextCompat.getColor(context, CommonR.color.ethic_code_not_adult),
                        CommonR.drawable.ic_etic_code_rectangle_background
                    )
                    setTextColor(ContextCompat.getColor(context, CommonR.color.black))
                } else if (ethicalCodeDigitToInt >= 18) {
                    loadAdultBackground(binding)
                }
            }
        }

        /**
         * Clears the text so only the background shows. IN gets the circle background with black
         * text; TP and any other value hide the label, overriding the visibility set in bind.
         */
        private fun loadCodeEthicWithStringFormat(
            binding: MultimediaItemBinding,
            ethicalCodeNotDigit: String
        ) {
            with(binding.multimediaEthicCodeLabel) {
                text = ""
                if (ethicalCodeNotDigit == "IN") {
                    setBackgroundIcon(
                        ContextCompat.getColor(context, CommonR.color.ethic_code_all),
                        CommonR.drawable.ic_etic_code_circle_background
                    )
                    setTextColor(ContextCompat.getColor(context, CommonR.color.black))
                } else if (ethicalCodeNotDigit == "TP") {
                    visibility = View.GONE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each subtype of SearchedResultVO maps to one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is SearchedResultVO.ListProgram -> TYPE_LIST_PROGRAM
            is SearchedResultVO.ResultMultimedia -> TYPE_LIST_MULTIMEDIA
        }
    }

    /**
     * The program row is built in code from ProgramsList; every other view type inflates the
     * multimedia layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_LIST_PROGRAM -> ViewHolderListProgram(
                ProgramsList(parent.context)
            )
            else -> MultimediaViewHolder(
                MultimediaItemBinding.inflate(parent.getLayoutInflater(), parent, false)
            )
        }
    }

    /**
     * Caching here lets addElementsProgram reach the program row holder directly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(position == 0) {
            holderListProgram = holder as? ViewHolderListProgram
        }

        // checker for not call two times for the same list size notifyListener
        val currentListSize = currentList.size
        // Only multimedia pagination is requested, even when the last row is the program list. A
        // list holding just the program row therefore asks for multimedia when position 0 is
        // bound.
        if (sizeListWhenNotifyLastElement == null || currentListSize != sizeListWhenNotifyLastElement) {
            if (position == currentList.size - 1) {
                sizeListWhenNotifyLastElement = currentList.size
                actionPaginationMultimedia()
            }
        }

        // The safe casts skip binding when the holder type does not match the item.
        when(val element = currentList[position]) {
            is SearchedResultVO.ListProgram -> (holder as? ViewHolderListProgram)?.bind(element.listProgram)
            is SearchedResultVO.ResultMultimedia -> (holder as? MultimediaViewHolder)?.bind(element.multimedia)
        }
    }

    /**
     * Program pages are merged into the single row at index 0 rather than added as new rows.
     */
    fun addElementsProgram(programListItems: List<ProgramVO>) {
        // we make a copy because of recycler view check if is not the same list
        // after make copy we can add new elements
        val mutableList = currentList.toMutableList()
        // A new ListProgram replaces index 0, so the submitted list holds a fresh item instead of
        // a changed old one.
        if(mutableList.isNotEmpty() && mutableList.firstOrNull() is SearchedResultVO.ListProgram) {
            (mutableList.firstOrNull() as? SearchedResultVO.ListProgram)?.listProgram?.let { programList ->
                // we add new elem to mutable list
                (programList.toMutableList()).apply {
                    addAll(programListItems)
                }.run {
                    // new value to index 0 mutable list
                    mutableList[0] = SearchedResultVO.ListProgram(this.toList())
                    submitList(mutableList)
                    // Pushes the merged list straight into the cached holder, so the visible
                    // program row shows it without waiting for a rebind.
                    holderListProgram?.updateData(this)
                }
            }
        } else {
            // FIRST CASE IF NOT EXIST ITEM LIST
            mutableList.add(0, SearchedResultVO.ListProgram(programListItems))
            submitList(mutableList)
        }
    }

    /**
     * Each result is wrapped as its own row and appended after the existing rows, so the program
     * row stays first.
     */
    fun addElementsMultimedia(programListItems: List<MultimediaVO>) {
        // we make a copy because of recycler view check if is not the same list
        // after make copy we can add new elements
        val mutableList = currentList.toMutableList()
        mutableList.addAll(programListItems.map { SearchedResultVO.ResultMultimedia(it) })

        submitList(mutableList)
    }

    /**
     * Both checks use isEquals, so any pair that isEquals accepts is treated as the same,
     * unchanged item and is not rebound.
     */
    class DataItemDiffCallback : DiffUtil.ItemCallback<SearchedResultVO>() {
        override fun areItemsTheSame(
            oldItem: SearchedResultVO,
            newItem: SearchedResultVO
        ): Boolean {
            return oldItem.isEquals(newItem)
        }

        override fun areContentsTheSame(
            oldItem: SearchedResultVO,
            newItem: SearchedResultVO
        ): Boolean {
            return oldItem.isEquals(newItem)
        }
    }
}

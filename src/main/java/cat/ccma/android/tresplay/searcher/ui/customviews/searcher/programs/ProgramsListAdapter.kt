/*
 * Renders programs as poster tiles in a diffed list adapter and requests more data when the last
 * row binds. onBindViewHolder fires notifyLastElement at most once for each list size, and the
 * diff callback decides which rows change when a new list is submitted. Each holder resolves a
 * poster URL through the image manager and forwards taps to actionClickItem.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.searcher.programs

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cat.ccma.android.ccmaimagemanager.CCMAImageManager
import cat.ccma.android.ccmaimagemanager.models.CCMASizeFilterBO
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.extension.loadUrl
import cat.ccma.android.tresplay.data.model.common.TypologyProgram
import cat.ccma.android.tresplay.searcher.databinding.ProgramItemBinding
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.multimedia.generateImageListToImageManager
import es.braratra.library.androidextensions.layoutInflater

class ProgramsListAdapter(
    private val actionClickItem: (ProgramVO) -> Unit,
    private val notifyLastElement : () -> Unit
) : ListAdapter<ProgramVO, ProgramsListAdapter.ProgramViewHolder>(ProgramListDiffCallback()) {

    /**
     * Holds the size of currentList when pagination last fired, and stays null until it first
     * fires.
     */
    private var sizeListWhenNotifyLastElement: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        val binding = ProgramItemBinding.inflate(parent.layoutInflater, parent, false)
        return ProgramViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        // Fires only when the last position binds and the size differs from the recorded one. For
        // example, binding position 19 of 20 fires once, and rebinding it does nothing until a new
        // page grows the list to 40.
        if ((sizeListWhenNotifyLastElement == null || currentList.size != sizeListWhenNotifyLastElement) &&
            position == currentList.size - 1
        ) {
            sizeListWhenNotifyLastElement = currentList.size
            notifyLastElement()
        }
        holder.bind(currentList[position])

    }

    class ProgramListDiffCallback : DiffUtil.ItemCallback<ProgramVO>() {
        override fun areItemsTheSame(oldItem: ProgramVO, newItem: ProgramVO): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Rows with the same id, name, images and type count as unchanged, so changes to coolName,
         * currentTime or domain alone trigger no rebind.
         */
        override fun areContentsTheSame(oldItem: ProgramVO, newItem: ProgramVO): Boolean {
            return oldItem.id == newItem.id &&
                oldItem.nameProgram == newItem.nameProgram &&
                oldItem.images == newItem.images &&
                oldItem.type == newItem.type
        }
    }

    inner class ProgramViewHolder(private val binding: ProgramItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // getOrNull ignores taps whose position is out of range, such as NO_POSITION (-1)
                // while the row is being removed.
                currentList.getOrNull(bindingAdapterPosition)?.let { actionClickItem(it) }
            }
        }

        fun bind(program: ProgramVO) = with(binding) {
            // A null URL becomes an empty string, which is still passed to loadUrl together with
            // the placeholder.
            val urlImage = CCMAImageManager.getUrl(
                images = program.images.generateImageListToImageManager(),
                cdnSize = "288x422",
                relNameFilter = "IMG_POSTER",
                sizeFilter = listOf(CCMASizeFilterBO("288x422", "0"))
            ).orEmpty()
            // The title label is made visible only inside the callback given to loadUrl, and bind
            // never hides it, so a reused holder keeps its earlier visibility.
            programImageView.loadUrl(urlImage, R.drawable.placeholder_background) {
                programTitleLabel.visibility = View.VISIBLE
                programTitleLabel.text = program.nameProgram
            }
            programImageView.contentDescription = program.nameProgram
            // programImageRadio is shown only for PROGRAM_AUDIO, and every other type hides it
            // with GONE.
            programImageRadio.visibility = if(program.type == TypologyProgram.PROGRAM_AUDIO) View.VISIBLE else View.GONE
        }

    }
}

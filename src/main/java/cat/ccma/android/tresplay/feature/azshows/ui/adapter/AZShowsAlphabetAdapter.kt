/*
 * Lists letters for A–Z navigation and reports the tapped row's position, not its letter, to the
 * callback. The caller must therefore map that index against the same letter list it passed to
 * updateData. updateData diffs the new letters against the current ones with
 * AZShowsAlphabetListDiffCallback, then replaces listItems and dispatches the changes.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cat.ccma.android.tresplay.feature.azshows.databinding.AzShowsAlphabetListItemBinding

internal class AZShowsAlphabetAdapter(private val callback: (Int) -> Unit) :
    RecyclerView.Adapter<AZShowsAlphabetAdapter.AlphabetViewHolder>() {
    private val listItems: MutableList<String> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlphabetViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AzShowsAlphabetListItemBinding.inflate(inflater, parent, false)
        return AlphabetViewHolder(binding)
    }

    override fun getItemCount(): Int = listItems.size

    override fun onBindViewHolder(holder: AlphabetViewHolder, position: Int) {
        holder.bind(listItems[position])
    }

    /**
     * The diff is computed while listItems still holds the old letters, since the callback keeps
     * this same list object. Clearing first would make every letter look inserted.
     */
    fun updateData(items: List<String>) {
        val diffCallback = AZShowsAlphabetListDiffCallback(listItems, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        listItems.clear()
        listItems.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    inner class AlphabetViewHolder(private val binding: AzShowsAlphabetListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Reads the adapter position at click time, so it stays correct after diffs move
                // rows. A holder with no position is not passed on.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) callback(bindingAdapterPosition)
            }
        }

        /**
         * Only the text is set here. The click listener is attached once in init, so rebinding
         * adds no listeners.
         */
        fun bind(letter: String) {
            binding.azshowsLabelAlphabet.text = letter
        }
    }
}

/*
 * Renders the all-shows list as one section per letter, each with a title and a nested
 * AZShowsAdapter holding its shows. updateData diffs the new letters against the current ones
 * before swapping the contents, and a show tapped in any nested list reaches callback.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import cat.ccma.android.tresplay.feature.azshows.databinding.AzShowsTotsListItemBinding
import cat.ccma.android.tresplay.feature.azshows.ui.model.AZShowItemVO
import cat.ccma.android.tresplay.feature.azshows.ui.model.LetterVO

class AZShowsTotsAdapter(val callback: (AZShowItemVO) -> Unit) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val listItems: MutableList<LetterVO> = mutableListOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AZShowsTotsListItemViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = AzShowsTotsListItemBinding.inflate(inflater, parent, false)
    return AZShowsTotsListItemViewHolder(binding)
  }

  override fun getItemCount(): Int = listItems.size

  /**
   * The cast holds because onCreateViewHolder only ever creates AZShowsTotsListItemViewHolder.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as AZShowsTotsListItemViewHolder).bind(listItems[position])
  }

  fun updateData(items: List<LetterVO>) {
    // The callback wraps this.listItems itself, so the diff must be calculated before clear().
    val diffCallback = AZShowsTotsListDiffCallback(this.listItems, items)
    val diffResult = DiffUtil.calculateDiff(diffCallback)
    this.listItems.clear()
    this.listItems.addAll(items)
    diffResult.dispatchUpdatesTo(this)
  }

  inner class AZShowsTotsListItemViewHolder(private val binding: AzShowsTotsListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(letterVO: LetterVO) {
      with(binding) {
        // A non-integer character such as "B" is shown as it is, while an integer string such as
        // "7" is shown as "#".
        if (letterVO.alphabetChar.isNumber())
          azshowsSectionTitle.text = letterVO.alphabetChar
        else {
          azshowsSectionTitle.text = "#"
        }

        // A fresh nested adapter is created on every bind and then filled with this letter's
        // shows.
        azshowsListItems.adapter = AZShowsAdapter {
          callback(it)
        }
        (azshowsListItems.adapter as AZShowsAdapter).updateData(
          letterVO.aZShowItemList
        )
      }
    }
  }
}

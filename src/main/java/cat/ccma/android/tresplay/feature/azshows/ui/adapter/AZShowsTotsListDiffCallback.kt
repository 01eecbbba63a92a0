/*
 * Tells DiffUtil how to match letter sections between the current and new lists.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import cat.ccma.android.tresplay.feature.azshows.ui.model.LetterVO

class AZShowsTotsListDiffCallback(
  private val oldList: List<LetterVO>,
  private val azshowsTotsList: List<LetterVO>
) : DiffUtil.Callback() {
  override fun getOldListSize(): Int {
    return oldList.size
  }

  override fun getNewListSize(): Int {
    return azshowsTotsList.size
  }

  /**
   * Rows are treated as the same section when their alphabetChar values are equal.
   */
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldList[oldItemPosition].alphabetChar == azshowsTotsList[newItemPosition].alphabetChar
  }

  /**
   * Whole LetterVO values are compared with ==, so a letter whose shows changed is updated in
   * place rather than removed and reinserted.
   */
  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldList[oldItemPosition] == azshowsTotsList[newItemPosition]
  }
}

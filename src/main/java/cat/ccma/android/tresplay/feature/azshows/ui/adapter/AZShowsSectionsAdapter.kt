/*
 * Shows a list of section filter buttons and tracks which one is highlighted. updateData copies
 * the incoming sections with selected cleared and applies a DiffUtil diff. A tap goes through the
 * view holder, which moves the highlight with updateFilterSelected and then passes the tapped
 * section to actionClick. The selected flag lives on the adapter's own copies, while
 * positionSelected remembers which index to clear on the next change.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.feature.azshows.databinding.AzShowsFiltersListItemBinding
import cat.ccma.android.tresplay.feature.azshows.ui.model.AZSectionVO

class AZShowsSectionsAdapter(private val actionClick: (AZSectionVO) -> Unit) :
  RecyclerView.Adapter<AZShowsSectionsAdapter.FiltersViewHolder>() {

  /**
   * This is the index of the item last highlighted, starting at 0. updateData does not reset it,
   * so after new data arrives no item shows as selected until updateFilterSelected is called
   * again.
   */
  private var positionSelected = 0

  /**
   * The old item is cleared before the new one is marked, and both rows are notified. For example,
   * with 0 selected, calling with 3 sets item 0 to false, sets item 3 to true and stores 3.
   */
  fun updateFilterSelected(newPosition: Int) {
    modifySelectedElement(positionSelected, false)
    modifySelectedElement(newPosition, true)
    positionSelected = newPosition
  }

  private val listItems = mutableListOf<AZSectionVO>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding: AzShowsFiltersListItemBinding =
      AzShowsFiltersListItemBinding.inflate(inflater, parent, false)
    return FiltersViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return listItems.size
  }

  override fun onBindViewHolder(holder: FiltersViewHolder, position: Int) {
    getElement(position)?.let { holder.bind(it) }
  }

  /**
   * Building new AZSectionVO objects means later selection changes mutate only these copies, never
   * the caller's items.
   */
  fun updateData(items: List<AZSectionVO>) {
    val socialNetworkModels: MutableList<AZSectionVO> = ArrayList()
    for (socialNetworkVO in items) {
      socialNetworkModels.add(
        AZSectionVO(
          socialNetworkVO.id,
          socialNetworkVO.name,
          false,
          socialNetworkVO.pathType,
          socialNetworkVO.params,
          socialNetworkVO.paramsAudio,
        ),
      )
    }
    // The diff must be computed while listItems still holds the old entries, because the callback
    // is given this same list object. Clearing first would diff against an empty list.
    val diffCallback = AZShowsFiltersListDiffCallback(this.listItems, socialNetworkModels)
    val diffResult = DiffUtil.calculateDiff(diffCallback)
    this.listItems.clear()
    this.listItems.addAll(socialNetworkModels)
    diffResult.dispatchUpdatesTo(this)
  }

  private fun modifySelectedElement(position: Int, isSelected: Boolean) {
    getElement(position)?.selected = isSelected
    notifyItemChanged(position)
  }

  /**
   * Any bad index gives null instead of an exception, for example -1 from a holder that has no
   * adapter position.
   */
  private fun getElement(index: Int): AZSectionVO? {
    return try {
      listItems[index]
    } catch (ignored: Throwable) {
      null
    }
  }

  inner class FiltersViewHolder(private val binding: AzShowsFiltersListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
      binding.azshowsButtonFilter.setOnClickListener {
        // Taps on a holder without a valid position do nothing. Otherwise the highlight moves
        // before actionClick runs.
        getElement(bindingAdapterPosition)?.let { filter ->
          updateFilterSelected(bindingAdapterPosition)
          actionClick(filter)
        }
      }
    }

    fun bind(filter: AZSectionVO) {
      with(binding) {
        isSelected(binding, filter.selected)
        putNameFilter(binding, filter.name)
      }
    }

    /**
     * Selected buttons get a white fill and stroke with colorPrimaryDark text. Unselected buttons
     * get a transparent fill with grey_20 stroke and text.
     */
    private fun isSelected(binding: AzShowsFiltersListItemBinding, isSelected: Boolean = true) {
      with(binding.azshowsButtonFilter) {
        if (isSelected) {
          backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.white))
          strokeColor = ColorStateList.valueOf(context.getColor(R.color.white))
          setTextColor(context.getColor(R.color.colorPrimaryDark))
        } else {
          backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.transparent))
          strokeColor = ColorStateList.valueOf(context.getColor(R.color.grey_20))
          setTextColor(context.getColor(R.color.grey_20))
        }
      }
    }

    private fun putNameFilter(binding: AzShowsFiltersListItemBinding, name: String) {
      binding.azshowsButtonFilter.text = name
    }
  }
}

/*
 * Feeds a RecyclerView with SectionBO rows, and each row shows a section name, an optional
 * separator and an underline. updateData replaces the whole held list and redraws every row.
 * Tapping a row makes its underline visible and passes that row's SectionBO to the callback given
 * at construction. The view holder is an inner class, so its click listener reads the adapter's
 * current list.
 */
package cat.ccma.android.tresplay.section.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cat.ccma.android.tresplay.data.model.section.SectionBO
import cat.ccma.android.tresplay.feature.section.databinding.SectionItemBinding

class SectionAdapter(private val callback: (SectionBO) -> Unit) :
    RecyclerView.Adapter<SectionAdapter.ItemsViewHolder>() {

    private val listItems: MutableList<SectionBO> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val sectionItemBinding = SectionItemBinding.inflate(inflater, parent, false)
        return ItemsViewHolder(sectionItemBinding)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: ItemsViewHolder, position: Int) {
        val section: SectionBO = listItems[position]
        holder.bind(section)
    }

    /**
     * A null list is ignored and the current rows stay. Any non-null list replaces them all, so an
     * empty list clears the view.
     */
    fun updateData(items: List<SectionBO>?) {
        items?.let {
            listItems.clear()
            listItems.addAll(it)
            notifyDataSetChanged()
        }
    }

    inner class ItemsViewHolder(private val binding: SectionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Records the underline visibility as inflated, so bind can restore it on a recycled
         * holder that an earlier tap made visible.
         */
        private val underlineDefaultVisibility = binding.sectionViewUnderline.visibility

        init {
            binding.root.setOnClickListener {
                // The position is read at tap time rather than stored at bind, because rows can
                // move. NO_POSITION means the holder is detached or waiting for layout, and the
                // tap is dropped.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                binding.sectionViewUnderline.visibility = View.VISIBLE
                callback(listItems[position])
            }
        }

        fun bind(section: SectionBO) {

            binding.sectionLabelName.text = section.name
            binding.sectionViewUnderline.visibility = underlineDefaultVisibility

            // addSeparator alone decides the divider, and GONE removes its space from the layout.
            binding.sectionSeparator.visibility =
                if (section.addSeparator) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Shows onboarding items in a RecyclerView, one image per item. updateData diffs the incoming list
 * against the adapter's own copy, replaces that copy, and then dispatches the changes.
 * onBindViewHolder reads the copy by position, and each holder loads the item's image URL and sets
 * the loaded drawable as the view's background.
 */
package cat.ccma.android.tresplay.onboarding.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cat.ccma.android.tresplay.common.extension.loadUrlReady
import cat.ccma.android.tresplay.feature.onboarding.databinding.OnboardingListItemBinding
import cat.ccma.android.tresplay.onboarding.ui.model.OnBoardingVO

class OnboardingAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the adapter's own list: updateData copies items into it and never keeps the caller's
     * list.
     */
    private val listItems = ArrayList<OnBoardingVO>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listItemBinding = OnboardingListItemBinding.inflate(inflater, parent, false)

        return OnboardingItemViewHolder(listItemBinding)
    }

    override fun getItemCount(): Int {
       return listItems.size
    }

    /**
     * The cast holds because onCreateViewHolder creates only OnboardingItemViewHolder, whatever
     * the viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OnboardingItemViewHolder).bind(listItems[position])
    }

    fun updateData(items: List<OnBoardingVO>) {
        // The diff must run before the clear, because the callback reads listItems as the old
        // list. Clearing first would give an empty old list.
        val result = DiffUtil.calculateDiff(OnboardingListDiffCallback(listItems, items))
        listItems.clear()
        listItems.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    inner class OnboardingItemViewHolder(
        private val binding: OnboardingListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(service: OnBoardingVO) {
            with(service) {
                binding.onboardingImgItem.loadUrlReady(
                    url = imageUrl,
                    readyAction = {
                        binding.onboardingImgItem.background = it
                    }
                )
            }
        }
    }

}

/*
 * Tells DiffUtil how two onboarding lists differ: items are matched by their order value, and a
 * match counts as unchanged when the two items compare equal.
 */
package cat.ccma.android.tresplay.onboarding.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import cat.ccma.android.tresplay.onboarding.ui.model.OnBoardingVO

class OnboardingListDiffCallback(
    private val oldList: List<OnBoardingVO>,
    private val onboardingList: List<OnBoardingVO>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return onboardingList.size
    }

    /**
     * Identity rests only on order, so items with duplicate order values cannot be told apart.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].order == onboardingList[newItemPosition].order
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses OnBoardingVO's equals. A false result makes DiffUtil rebind the item.
        return oldList[oldItemPosition] == onboardingList[newItemPosition]
    }

}

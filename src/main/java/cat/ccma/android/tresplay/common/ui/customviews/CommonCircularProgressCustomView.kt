/*
 * Shows a rotating loading indicator over a coloured container, built on ConstraintLayout by
 * inflating its layout into itself. The rotation starts as soon as the view is constructed. After
 * that, configureVisibility is the only way to control it: showing the view restarts the spin and
 * applies a background colour, and hiding it clears the animation.
 */
package cat.ccma.android.tresplay.common.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.databinding.CommonCircularProgressCustomViewBinding

class CommonCircularProgressCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * The layout is attached to this view, so its children become children of this view. The
     * binding is a property initializer declared before the init block, so it exists before
     * configureView runs.
     */
    private val viewBinding: CommonCircularProgressCustomViewBinding =
        CommonCircularProgressCustomViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        configureView()
    }

    private fun configureView() {
        initAnimation()
    }

    /**
     * backgroundColor is a colour resource id, not a colour value, because it is resolved through
     * ContextCompat.getColor. It is ignored when visibility is false.
     */
    fun configureVisibility(visibility: Boolean, backgroundColor: Int) {
        this.visibility = if (visibility) View.VISIBLE else View.GONE

        if(visibility) {
            // A freshly loaded rotation replaces whatever animation the loading view had, so
            // repeated show calls do not stack.
            initAnimation()
            viewBinding.commonCircularProgressContainer.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    backgroundColor
                )
            )
        } else {
            stopAnimation()
        }
    }

    private fun initAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        viewBinding.commonCircularProgressLoading.startAnimation(animation)
    }

    private fun stopAnimation() {
        // Clearing the animation reference detaches the rotation from the loading view.
        viewBinding.commonCircularProgressLoading.animation = null
    }

}

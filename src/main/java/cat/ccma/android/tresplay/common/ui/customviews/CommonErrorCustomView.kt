/*
 * Error panel on ConstraintLayout whose parts are each set by their own call: visibility, message,
 * background colour and action button. None of these calls runs at construction, so until one is
 * made, that part shows whatever the inflated layout defines. They can be called in any order.
 */
package cat.ccma.android.tresplay.common.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.databinding.CommonErrorCustomViewBinding

class CommonErrorCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val viewBinding: CommonErrorCustomViewBinding =
        CommonErrorCustomViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun configureVisibility(visibility: Boolean) {
        this.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * The message is a string resource picked by error type. Because the when is used as an
     * expression with no else branch, it must cover every TypeErrorsShow value.
     */
    fun configureError(typeErrorsShow: TypeErrorsShow){
        viewBinding.commonErrorCustomViewLabelContent.text = context.getString(
            when (typeErrorsShow) {
                TypeErrorsShow.GENERIC -> {
                    R.string.message_error_generic
                }
                TypeErrorsShow.CONNECTION -> {
                    R.string.error_conection
                }
            }
        )
    }

    /**
     * Expects a colour resource id, which is resolved against the view's context before it is
     * applied.
     */
    fun configureBackgroundColor(backgroundColor: Int){
        viewBinding.container.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
    }

    /**
     * With an action, the button is shown, labelled and wired to it. Without one, the button is
     * set GONE.
     */
    fun configureAction(action: (() -> Unit)? = null, pTextButton: Int? = null) {
        action?.let { fnAction ->
            with(viewBinding.commonErrorCustomViewButton){
                visibility = View.VISIBLE
                // A null pTextButton sets the button text to null, so the button is shown with no
                // label.
                text = pTextButton?.let {idString -> context.getString(idString) }
                // Each call replaces the earlier click listener. The GONE branch below leaves the
                // earlier listener in place and only hides the button.
                setOnClickListener { fnAction.invoke() }
            }
        } ?: run {
            viewBinding.commonErrorCustomViewButton.visibility = View.GONE
        }
    }

}

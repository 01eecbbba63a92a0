/*
 * Login-status error panel that controls its own visibility, a nested loading view and a retry
 * button. Container visibility and loading visibility are set by separate calls, so a caller can
 * show the panel and the spinner independently.
 */
package cat.ccma.android.tresplay.common.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.databinding.CommonLoginStatusErrorCustomViewBinding

class CommonLoginStatusErrorCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val viewBinding: CommonLoginStatusErrorCustomViewBinding =
        CommonLoginStatusErrorCustomViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun configureContainerVisibility(visibility: Boolean) {
        this.visibility = if (visibility) View.VISIBLE else View.GONE
        // The outer view and the inner container are switched together, so the panel is never left
        // half-visible.
        viewBinding.commonLoginStatusErrorContainer.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun configureLoadingVisibility(visibility: Boolean) {
        // Passes the login-status error background colour resource along with the visibility flag.
        viewBinding.commonLoginStatusErrorLoading
            .configureVisibility(visibility, R.color.background_login_status_error_color)
    }

    fun configureError(retryAction: (() -> Unit)? = null) {
        // A listener is installed even when retryAction is null, in which case tapping retry does
        // nothing.
        viewBinding.commonLoginStatusErrorRetryButton.setOnClickListener {
            retryAction?.let { action -> action.invoke() }
        }
    }

}

/*
 * Inflates its layout into itself at construction and keeps the binding private. It has no
 * methods, so its whole content and look come from the layout.
 */
package cat.ccma.android.tresplay.common.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cat.ccma.android.tresplay.common.databinding.CommonNetworkStatusCustomViewBinding

class CommonNetworkStatusCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val viewBinding: CommonNetworkStatusCustomViewBinding =
        CommonNetworkStatusCustomViewBinding.inflate(LayoutInflater.from(context), this, true)

}

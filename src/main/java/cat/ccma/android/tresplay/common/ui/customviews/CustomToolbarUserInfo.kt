/*
 * A user-info badge that inflates its own layout. It shows a capitalised user name, the name's
 * first character as an initial, and an icon whose leading margin comes from a dimension resource.
 */
package cat.ccma.android.tresplay.common.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout

import cat.ccma.android.ccmagdprmanager.utils.setMargins
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.databinding.CustomViewToolbarUserInfoBinding

class CustomToolbarUserInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CustomViewToolbarUserInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The name must not be empty, because first() reads the initial. The initial comes from the
     * raw name, so "xyz" shows "Xyz" with the initial "x".
     */
    fun fillUserName(userName: String, @DimenRes paddingStartId: Int = R.dimen.toolbar_padding_start) {
        binding.apply {
            toolbarLabelUserName.text =
                if (userName.isNotEmpty()) userName.replaceFirstChar { it.titlecase() } else userName
            toolbarLabelUserInitial.text = userName.first().toString()
            toolbarImageViewUserIcon.setMargins(
                context.resources.getDimension(paddingStartId),
                0f,
                0f,
                0f
            )
        }
    }
}

/*
 * A toolbar view that inflates its layout into itself and offers setters to show or hide the start
 * icon, back icon, settings button, title, user-info block and background image. For the icon and
 * image setters, passing null hides the view. The scroll state picks one of two gradient animation
 * sets. Whether the cast button is visible decides the settings button's margin.
 */
package cat.ccma.android.tresplay.common.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import cat.ccma.android.ccmagdprmanager.utils.setMargins
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.databinding.CustomToolbarBinding
import cat.ccma.android.tresplay.common.ui.customviews.extensions.startFadeOutAnimation

class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's children are added to this view; each
     * setter reaches them only through this binding.
     */
    private val binding = CustomToolbarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * A null resource hides the icon. A non-null one is set as the view's background, not its
     * image source, and makes the icon visible.
     */
    fun setStartToolbarIcon(@DrawableRes toolbarIcon: Int? = null) {
        if (toolbarIcon != null) {
            binding.commonToolbarImageViewStartIcon.isVisible = true
            binding.commonToolbarImageViewStartIcon.background = ContextCompat.getDrawable(
                context,
                toolbarIcon
            )
        } else {
            binding.commonToolbarImageViewStartIcon.isVisible = false
        }
    }

    /**
     * Follows the same show-or-hide rule as the start icon, for the back button.
     */
    fun setBackToolbarIcon(@DrawableRes toolbarIcon: Int? = null) {
        if (toolbarIcon != null) {
            binding.commonToolbarImageViewBack.isVisible = true
            binding.commonToolbarImageViewBack.background = ContextCompat.getDrawable(
                context,
                toolbarIcon
            )
        } else {
            binding.commonToolbarImageViewBack.isVisible = false
        }
    }

    fun visibilitySettingsButton(isVisible: Boolean) {
        binding.commonToolbarImageViewSettings.isVisible = isVisible
    }

    fun configureToolbarText(toolbarTitle: String? = null) = with(binding) {
        commonToolbarLabelTitle.text = toolbarTitle
    }

    /**
     * An empty name hides the block and skips fillUserName, so that method never gets an empty
     * string from here. The padding defaults to a toolbar-specific dimension.
     */
    fun configureUserInfo(userName: String, @DimenRes paddingStartId: Int = R.dimen.toolbar_user_start) = with(binding) {
        customViewUserInfo.apply {
            if (userName.isNotEmpty()) {
                isVisible = true
                fillUserName(userName, paddingStartId)
            } else {
                isVisible = false
            }
        }
    }

    /**
     * Shows both views. Hiding the image again goes through another setter; for example,
     * visibilityHideBackgroundImageToolbar(null).
     */
    fun showToolbar() = with(binding) {
        commonToolbar.isVisible = true
        commonToolbarImgBackground.isVisible = true
    }

    /**
     * The drawable sets both the background and the visibility: null hides the image and clears
     * its background.
     */
    fun visibilityHideBackgroundImageToolbar(drawableRes: Drawable? = null) = with(binding) {
        commonToolbarImgBackground.apply {
            isVisible = drawableRes != null
            background = drawableRes
        }
    }

    /**
     * true passes the fade-out-light, fade-in-dark pair with the dark drawable; false passes the
     * reverse pair with the light drawable.
     */
    fun changeAlphaBackgroundImageToolbar(canScrollTopAction: Boolean) = with(binding) {
        commonToolbarImgBackground.apply {
            if (canScrollTopAction) {
                Log.i("PODEMOS HACER SCROLL HACIA ARRIBA", "PODEMOS HACER SCROLL HACIA ARRIBA")
                startFadeOutAnimation(
                    R.anim.fade_out_light_gradient,
                    R.anim.fade_in_dark_gradient,
                    R.drawable.background_gradient_toolbar_scroll_dark
                )
            } else {
                Log.i("NOOOOO PODEMOS HACER SCROLL HACIA ARRIBA", "NOOO PODEMOS HACER SCROLL HACIA ARRIBA")
                startFadeOutAnimation(
                    R.anim.fade_out_dark_gradient,
                    R.anim.fade_in_light_gradient,
                    R.drawable.background_gradient_toolbar_scroll_light
                )
            }
        }
    }

    fun setColorTitle(@ColorInt color: Int) {
        binding.commonToolbarLabelTitle.setTextColor(color)
    }

    /**
     * The margins follow the cast button's current visibility, so this must run after that
     * visibility is set.
     */
    fun configureChromecastIcon(@DimenRes chromecastMarginEndId: Int = R.dimen.toolbar_button_chromecast_icon_margin_end) = with(binding) {
        drawerLayoutMediaRouteBtn.setRemoteIndicatorDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_chromecast)
        )

        // The settings button end margin depends on whether the cast button is shown
        if (drawerLayoutMediaRouteBtn.isVisible) {
            // Only the third margin argument is nonzero: the settings button gets the with-cast
            // spacing, and the cast button gets chromecastMarginEndId.
            commonToolbarImageViewSettings.setMargins(
                0f,
                0f,
                context.resources.getDimension(R.dimen.toolbar_settings_button_with_chromecast_icon_margin_end),
                0f
            )
            drawerLayoutMediaRouteBtn.setMargins(
                0f,
                0f,
                context.resources.getDimension(chromecastMarginEndId),
                0f
            )
        } else {
            // Only the settings button is adjusted here; the hidden cast button keeps its earlier
            // margins.
            commonToolbarImageViewSettings.setMargins(
                0f,
                0f,
                context.resources.getDimension(R.dimen.toolbar_settings_button_without_chromecast_icon_margin_end),
                0f
            )
        }
    }
}

package cat.ccma.android.tresplay.common.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import cat.ccma.android.tresplay.common.R

/**
 * Drawable that draws an icon background with centred text over it. Its intrinsic size is the
 * background's, or 0 when no background resolves.
 */
class CommonTextDrawableCustomView constructor(
    context: Context, private var text: String, isMenuUserSelected: Boolean = false
) : Drawable() {

    private var mDrawable: Drawable?
    private val mTextBounds = Rect()
    private val mPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Set correct background
        mDrawable = setBackground(context, isMenuUserSelected)

        // Correct Background bounds
        mDrawable?.let {
            // intrinsicWidth and intrinsicHeight here call this class's overrides, which read
            // mDrawable. The background therefore gets its natural size, anchored at the origin.
            it.setBounds(ZERO_VALUE, ZERO_VALUE, intrinsicWidth, intrinsicHeight)
        }

        // Set correct Text configuration
        mPaint.apply {
            typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
            color = setTextColor(context, isMenuUserSelected)
            textAlign = Paint.Align.CENTER
            // Converts 16dp to pixels. For example, at a display density of 2.0 this gives 32px.
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_TEXT_SIZE_IN_DP.toFloat(),
                context.resources.displayMetrics
            )
        }
    }

    /**
     * This will be called whenever the view needs to draw itself
     * @param canvas is a canvas to draw the background and the Text
     */
    override fun draw(canvas: Canvas) {
        mDrawable?.draw(canvas)
        // Measures the tight bounds of the whole string so the text can be centred vertically by
        // its glyph height.
        mPaint.getTextBounds(text, FIRST_CHAR_TEXT, text.length, mTextBounds)
        val textHeight = mTextBounds.bottom - mTextBounds.top
        // With CENTER alignment, x is half of bounds.right (integer division, so 49 gives 24). The
        // baseline y is (bottom + textHeight) / 2. For example, bottom 48 and text height 12 give
        // a baseline of 30, so the glyphs span 18–30 around the middle, 24.
        canvas.drawText(
            text,
            (bounds.right / HALF_VALUE).toFloat(),
            (bounds.bottom.toFloat() + textHeight) / HALF_VALUE,
            mPaint
        )
    }

    /**
     * This will be called whenever the view needs to return the opacity of the Paint
     * @return the pixel format opacity of the drawable
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * This will be called whenever the view needs to return the intrinsic width of the background drawable
     * @return the intrinsic width of the background drawable
     */
    override fun getIntrinsicWidth(): Int {
        // Returns 0 when the background resource did not resolve. This also makes the background
        // bounds in init zero-sized.
        return mDrawable?.let {
            it.intrinsicWidth
        } ?: run {
            ZERO_VALUE
        }
    }

    /**
     * This will be called whenever the view needs to return the intrinsic height of the background drawable
     * @return the intrinsic height of the background drawable
     */
    override fun getIntrinsicHeight(): Int {
        return mDrawable?.let {
            it.intrinsicHeight
        } ?: run {
            ZERO_VALUE
        }
    }

    /**
     * This will be called whenever the view needs to set the alpha of the view
     * @param alpha is the new alpha to set the view
     */
    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    /**
     * This will be called whenever the view needs to set the colorFilter of the view
     * @param colorFilter is the new color filter to set the view
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    /**
     * Function that get correct background resource between two options by boolean
     * @param context is the context resource
     * @param isMenuUserSelected is the flag status to get correct background resource
     * @return the drawable background
     */
    private fun setBackground(context: Context, isMenuUserSelected: Boolean): Drawable? {
        return if (isMenuUserSelected) ContextCompat.getDrawable(
            context,
            R.drawable.ic_menu_user_logged_selected
        )
        else ContextCompat.getDrawable(context, R.drawable.ic_menu_user_logged_unselected)
    }

    /**
     * Function that get correct color resource between two options by boolean
     * @param context is the context resource
     * @param isMenuUserSelected is the flag status to get correct color resource
     * @return the color of the text
     */
    private fun setTextColor(context: Context, isMenuUserSelected: Boolean): Int {
        return if (isMenuUserSelected) ContextCompat.getColor(
            context,
            R.color.bottom_navigation_view_avatar_logged_selected_text_color
        )
        else ContextCompat.getColor(
            context,
            R.color.bottom_navigation_view_avatar_logged_unselected_text_color
        )
    }

    companion object {
        private const val FIRST_CHAR_TEXT = 0
        private const val BOUND_LEFT_VALUE = 0
        private const val BOUND_TOP_VALUE = 0
        private const val HALF_VALUE = 2
        private const val DEFAULT_TEXT_SIZE_IN_DP = 16
        private const val ZERO_VALUE = 0
    }

}

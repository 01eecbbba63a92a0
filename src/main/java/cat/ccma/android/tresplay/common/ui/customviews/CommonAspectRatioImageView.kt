package cat.ccma.android.tresplay.common.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import cat.ccma.android.tresplay.common.R

/**
 * ImageView whose height follows its width: height = width / ratio (ratio = width / height).
 * Without a ratio it measures as a plain ImageView.
 */
class CommonAspectRatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var ratio: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CommonAspectRatioImageView).apply {
            ratio = getFloat(R.styleable.CommonAspectRatioImageView_ratio, 0f)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ratio > 0f) setMeasuredDimension(measuredWidth, (measuredWidth / ratio).toInt())
    }
}

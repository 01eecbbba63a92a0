/*
 * Shows a fixed not-found message on the searcher background when a search finds nothing. The
 * layout is inflated and filled once during construction, so its texts and color come from
 * resources and need no calls from outside.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.searcher.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.searcher.databinding.CustomViewSearcherPlaceholderBinding

/**
 * This custom view is responsible for showing when the searcher doesn't find any multimedia item
 */
class SearcherPlaceHolderCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val viewBinding: CustomViewSearcherPlaceholderBinding

    init {
        // attachToRoot is true, so the inflated layout's views become children of this
        // ConstraintLayout.
        viewBinding = CustomViewSearcherPlaceholderBinding.inflate(LayoutInflater.from(this.context), this, true)
        configureView()
    }

    /**
     * init calls this with no arguments, so only the default not-found strings and the searcher
     * background color are ever applied.
     */
    private fun configureView(@StringRes title: Int = R.string.cercador_message_not_found,
                              @StringRes content: Int = R.string.cercador_message_not_found_desc,
                              @ColorRes background: Int = cat.ccma.android.tresplay.searcher.R.color.searcher_background_color) {
        viewBinding.let {
            it.customViewPlaceholderLabelTitle.text = context.getString(title)
            it.customViewPlaceholderLabelContent.text = context.getString(content)
            it.customViewPlaceholderContainer.setBackgroundColor(ContextCompat.getColor(context, background))
        }
    }
}

/*
 * Extension helpers for Android views: they turn a legal-condition text model into TextView text
 * with one tappable, optionally colored and bold link, set margins, heights, padding, corner
 * radius and line spacing, and convert dp values through the display density. setTextViewHTML
 * hands the model to getClickableSpan, whose span rereads the model at draw time. The dp helpers
 * on View delegate to the Context versions, so every conversion uses the context's display
 * metrics.
 */
package cat.ccma.android.ccmagdprmanager.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding

import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionTextModel

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/**
 * Used as a "no color" marker: a textColor equal to it adds no ForegroundColorSpan, so a fully
 * transparent link color cannot be requested.
 */
const val DEFAULT_COLOR = Color.TRANSPARENT

fun TextView.setTextViewHTML(
    textObject: LegalConditionTextModel,
    callback: (String) -> Unit
) {
    // Only a non-empty underlineText produces a link; on tap the callback receives urlMessage, and
    // it is skipped when urlMessage is null.
    val text: CharSequence =
        if (textObject.underlineText.isNotEmpty()) {
            textObject.text.getClickableSpan(textObject, context) { textObject.urlMessage?.let { callback(it) } }
        } else {
            textObject.text
        }
    setText(text)
    movementMethod = LinkMovementMethod.getInstance()
}

fun String.getClickableSpan(
    textObject: LegalConditionTextModel,
    context: Context,
    clickEvent: (View) -> Unit
): SpannableString {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Cancels the TextView's pending click or long-press so the tap is handled only as a
            // link click.
            widget.cancelPendingInputEvents()
            clickEvent(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Runs on every redraw and reads the model live; with the bold flag set but no
            // fontUnderlineText, the typeface is set to null.
            ds.isUnderlineText = textObject.underlineText.isNotEmpty()
            if (textObject.isUnderlineTextBold) {
                ds.typeface = textObject.fontUnderlineText?.let {
                    context.changeTypeFace(
                        it
                    )
                }
            }
        }
    }
    // The link covers only the first occurrence of underlineText, e.g. "Read the policy" with
    // "policy" gives start 9 and end 15.
    val linkTextStart: Int = indexOf(textObject.underlineText)
    val linkTextEnd: Int = linkTextStart + textObject.underlineText.length
    val clickableText = SpannableString(this)
    clickableText.setSpan(
        clickableSpan,
        linkTextStart, linkTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    if (textObject.textColor != DEFAULT_COLOR) {
        clickableText.setSpan(
            ForegroundColorSpan(textObject.textColor),
            linkTextStart, linkTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return clickableText
}

fun Context.changeTypeFace(font: Int): Typeface? =
    ResourcesCompat.getFont(this, font)

const val TEXVIEW_LINE_SPACE_MULTIPLIER = 1f

/**
 * Values are truncated to whole pixels rather than converted from dp, e.g. 12.9 becomes 12; params
 * that aren't MarginLayoutParams are left untouched.
 */
fun View.setMargins(
    pLeftMargin: Float,
    pTopMargin: Float,
    pRightMargin: Float,
    pBottomMargin: Float
) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = pLeftMargin.toInt()
        params.topMargin = pTopMargin.toInt()
        params.rightMargin = pRightMargin.toInt()
        params.bottomMargin = pBottomMargin.toInt()
    }
}

fun View.setHeight(dividerHeight: Float) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).height = dpToPxInt(dividerHeight)
    }
}

/**
 * The space is truncated to whole dp before conversion, e.g. 2.7 becomes 2 dp, which is 4 px at
 * density 2.0; null leaves the spacing unchanged.
 */
fun MaterialTextView.setSpaceBetweenLines(space: Float?) {
    space?.let {
        setLineSpacing(dpToPxFloat(it.toInt()), TEXVIEW_LINE_SPACE_MULTIPLIER)
    }
}

fun MaterialButton.setCustomCornerRadius(radius: Int) {
    cornerRadius = dpToPxInt(radius.toFloat())
}

fun MaterialButton.setCustomInternalPadding(padding: Float) {
    val value = padding.toInt()
    setPadding(value, value, value, value)
}

fun MaterialButton.setSpaceBetweenLines(space: Float?) {
    space?.let {
        setLineSpacing(dpToPxFloat(it.toInt()), TEXVIEW_LINE_SPACE_MULTIPLIER)
    }
}

// Runs the block only when the view's layout params are of the requested type
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    if (layoutParams is T) {
        val params = layoutParams as T
        block(params)
    }
}

fun View.dpToPxInt(dp: Float): Int = context.dpToPxInt(dp)

fun View.dpToPxFloat(dp: Int): Float = context.dpToPxFloat(dp)

fun View.dpToSp(dp: Int): Float = context.dpToSp(dp)

fun Context.dpToPxInt(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

fun Context.dpToPxFloat(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

/**
 * Dividing by density undoes the dp-to-px step, so the result equals dp as a float, e.g. 8 at
 * density 2.0 gives 16 px and then 8.0.
 */
fun Context.dpToSp(dp: Int): Float =
    dpToPxFloat(dp) / resources.displayMetrics.density

/**
 * Takes a generated binding's inflate function, such as SomeBinding::inflate, with this group as
 * parent; by default the root is not attached.
 */
fun <T : ViewBinding> ViewGroup.viewBinding(
    bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T,
    attachToParent: Boolean = false
): T {
    val inflater = LayoutInflater.from(context)
    return bindingInflater(inflater, this, attachToParent)
}

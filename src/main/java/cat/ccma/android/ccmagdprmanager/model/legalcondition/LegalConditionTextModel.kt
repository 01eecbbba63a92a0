/*
 * Describes one styled text block: its text, an optional underlined part with bold flag and link
 * message, color, size, fonts, caps, alignment and margin. When size, font or margin is null, the
 * adapter leaves the label's current value unchanged.
 */
package cat.ccma.android.ccmagdprmanager.model.legalcondition

import android.graphics.Color
import java.io.Serializable

/**
 * Font fields are font resource ids, which the adapter resolves through Resources.getFont.
 */
class LegalConditionTextModel(
    val text: String,
    val underlineText: String = "",
    val isUnderlineTextBold: Boolean = false,
    val urlMessage: String? = "",
    val textColor: Int = Color.WHITE,
    val textSize: Float? = null,
    val textSpaceBetweenLines: Float? = null,
    val fontText: Int? = null,
    val fontUnderlineText: Int? = null,
    val isAllCaps: Boolean = false,
    val textAlignment: LegalConditionTextAlignmentModel = LegalConditionTextAlignmentModel.START,
    val marginText: LegalConditionMarginModel? = null
) : Serializable

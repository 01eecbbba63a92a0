/*
 * Style and target of one button, serializable so it can travel as data. By default it is a white,
 * all-caps, centred LINK button with zero padding and radius and an empty url.
 */
package cat.ccma.android.ccmagdprmanager.model.legalcondition

import android.graphics.Color

import androidx.annotation.StyleRes

import java.io.Serializable

class LegalConditionButtonModel(
  val text: String,
  val textColor: Int,
  val backgroundColor: Int = Color.WHITE,
  val isTextAllCaps : Boolean = true,
  val textSize : Float? = null,
  val internalPadding: Float = 0F,
  val cornerRadius: Int = 0,
  @StyleRes val font: Int? = null,
  val textAlignment: LegalConditionTextAlignmentModel = LegalConditionTextAlignmentModel.CENTER,
  val marginButton: LegalConditionMarginModel? = null,
  val type: LegalConditionButtonTypeModel = LegalConditionButtonTypeModel.LINK,
  val url: String = "",
  val textSpaceBetweenLines : Float? = null
): Serializable

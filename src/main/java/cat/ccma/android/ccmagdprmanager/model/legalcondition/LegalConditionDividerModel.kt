/*
 * Divider style with colour, height and four margins, defaulting to a white line of height 1F with
 * no margins.
 */
package cat.ccma.android.ccmagdprmanager.model.legalcondition

import android.graphics.Color

import java.io.Serializable

class LegalConditionDividerModel(
  val color: Int = Color.WHITE,
  val height: Float = 1F,
  val marginStart: Float = 0f,
  val marginTop: Float = 0f,
  val marginEnd: Float = 0f,
  val marginBottom: Float = 0f
) : Serializable

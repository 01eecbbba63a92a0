/*
 * Four margins, each defaulting to 0f, compared by value as a data class.
 */
package cat.ccma.android.ccmagdprmanager.model.legalcondition

import java.io.Serializable

data class LegalConditionMarginModel(
  val marginStart: Float  = 0f,
  val marginTop: Float  = 0f,
  val marginEnd: Float = 0f,
  val marginBottom: Float = 0f
) : Serializable

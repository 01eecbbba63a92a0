/*
 * One list entry with an optional text, an optional button, a required divider and optional outer
 * margins.
 */
package cat.ccma.android.ccmagdprmanager.model.legalcondition

import java.io.Serializable

data class LegalConditionItemModel(
  val text: LegalConditionTextModel? = null,
  val button: LegalConditionButtonModel? = null,
  val divider: LegalConditionDividerModel,
  val containerMargin: LegalConditionMarginModel? = null
):Serializable

/*
 * The two button kinds, LINK and CMP, serializable with their models.
 */
package cat.ccma.android.ccmagdprmanager.model.legalcondition

import java.io.Serializable

enum class LegalConditionButtonTypeModel : Serializable {
  LINK,
  CMP
}

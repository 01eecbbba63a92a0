/*
 * Bundles the screen's container color, the custom-tab toolbar color and the ordered item list as
 * one Serializable value.
 */
package cat.ccma.android.ccmagdprmanager.model.legalcondition

import java.io.Serializable

data class LegalConditionModel(
    val containerColor: Int,
    val chromeTabToolbarColor: Int,
    val legalConditionList: List<LegalConditionItemModel>,
) : Serializable

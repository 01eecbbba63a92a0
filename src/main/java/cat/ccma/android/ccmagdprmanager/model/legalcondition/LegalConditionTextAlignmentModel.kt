/*
 * Lists three text alignments, which the adapter maps onto Android's View text-alignment
 * constants.
 */
package cat.ccma.android.ccmagdprmanager.model.legalcondition

import java.io.Serializable

enum class LegalConditionTextAlignmentModel : Serializable {
    START, CENTER, END
}

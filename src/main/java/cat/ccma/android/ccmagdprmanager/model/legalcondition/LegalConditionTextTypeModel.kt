/*
 * Names two text content kinds: plain string and HTML.
 */
package cat.ccma.android.ccmagdprmanager.model.legalcondition

import java.io.Serializable

enum class LegalConditionTextTypeModel : Serializable {
    STRING, HTML
}

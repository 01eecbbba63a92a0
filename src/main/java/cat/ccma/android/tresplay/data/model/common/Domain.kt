/*
 * Lists four domain values, each carrying its own name as value, and Serializable so it can travel
 * inside serialized objects.
 */
package cat.ccma.android.tresplay.data.model.common

import java.io.Serializable

enum class Domain(val value: String) : Serializable {
    TVC("TVC"),
    PUS3("PUS3"),
    PUCR("PUCR"),
    SENSE("SENSE");

    companion object {
        /**
         * Matching is exact and case-sensitive; any other string, such as "tvc", maps to SENSE.
         */
        fun createTypeDomain(domain: String): Domain {
            return when (domain) {
                "TVC" -> TVC
                "PUS3" -> PUS3
                "PUCR" -> PUCR
                else -> SENSE
            }
        }
    }
}

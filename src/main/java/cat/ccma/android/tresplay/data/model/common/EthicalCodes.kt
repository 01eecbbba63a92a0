/*
 * Maps incoming ethical code strings to enum entries that each carry a shorter code string, with
 * NONE as the fallback.
 */
package cat.ccma.android.tresplay.data.model.common

enum class EthicalCodes(val code: String) {
    CE_7("7"),
    CE_10("10"),
    CE_12("12"),
    CE_13("13"),
    CE_16("16"),
    CE_18("18"),
    CE_IN("IN"),
    CE_TP("TP"),
    NONE("");

    companion object {
        /**
         * Input keys differ from stored codes: "CE_07" yields CE_7 whose code is "7", while "CE_7"
         * or any unknown string yields NONE.
         */
        fun createTypeEthicalCode(ethicalCode: String): EthicalCodes {
            return when (ethicalCode) {
                "CE_07" -> CE_7
                "CE_10" -> CE_10
                "CE_12" -> CE_12
                "CE_13" -> CE_13
                "CE_16" -> CE_16
                "CE_18" -> CE_18
                "CE_IN" -> CE_IN
                "CE_TP" -> CE_TP
                else -> NONE
            }
        }
    }
}

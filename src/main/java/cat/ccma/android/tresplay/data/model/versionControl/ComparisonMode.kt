/*
 * Maps a string code to one of three version comparison modes.
 */
package cat.ccma.android.tresplay.data.model.versionControl

enum class ComparisonMode() {

    MINOR_VERSION, EQUAL_VERSION, MAJOR_VERSION;

    companion object {
        /**
         * Codes "0", "1" and "2" map in declaration order, and any other string falls back to
         * MINOR_VERSION rather than failing.
         */
        fun getType(value: String): ComparisonMode {
            return when (value) {
                "0" -> {
                    MINOR_VERSION
                }
                ("1") -> {
                    EQUAL_VERSION
                }
                ("2") -> {
                    MAJOR_VERSION
                }
                else -> {
                    MINOR_VERSION
                }
            }
        }
    }
}

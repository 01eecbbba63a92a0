package cat.ccma.android.tresplay.model

/**
 * Build variant with its string value; unknown values fall back to DEV
 */
enum class BuildVariantType(val value: String) {
    DEV ("dev"),
    PRE ("pre"),
    PROD ("prod");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Prod" or "" also gives DEV.
         */
        fun createBuildVariantType(buildVariant: String) : BuildVariantType =
            when (buildVariant) {
                "dev" -> DEV
                "pre" -> PRE
                "prod" -> PROD
                else -> DEV
            }
    }
}

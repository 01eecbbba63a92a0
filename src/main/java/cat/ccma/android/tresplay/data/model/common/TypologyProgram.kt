/*
 * Converts a type string into a program kind; the factory only ever returns PROGRAM_AUDIO or
 * PROGRAM_VIDEO, never PROGRAM_DETAIL.
 */
package cat.ccma.android.tresplay.data.model.common

enum class TypologyProgram {
    PROGRAM_VIDEO, PROGRAM_AUDIO, PROGRAM_DETAIL;

    companion object {
        fun createTypeProgram(type: String): TypologyProgram {
            return try {
                // Only the exact string "WCR_PROGRAMA" selects PROGRAM_AUDIO; every other input,
                // and the catch branch, give PROGRAM_VIDEO.
                when (type) {
                    "WCR_PROGRAMA" -> {
                        PROGRAM_AUDIO
                    }
                    else -> {
                        PROGRAM_VIDEO
                    }
                }
            } catch (e: Throwable) {
                return PROGRAM_VIDEO
            }
        }
    }
}

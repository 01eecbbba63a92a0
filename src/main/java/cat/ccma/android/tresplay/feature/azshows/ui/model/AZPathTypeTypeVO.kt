/*
 * Lists the section path types, each paired with the string it is matched by.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.model

import java.io.Serializable

enum class AZPathTypeTypeVO(val value: String) : Serializable {
    VIDEO("video"),
    PROGRAM("program"),
    AUDIO("audio"),
    NON_GROUP_PROGRAM("nonGroupProgram");

    companion object {
        /**
         * Matching is exact, so any other string, such as "Video", falls back to VIDEO instead of
         * throwing.
         */
        fun createTypeFilter(pathType: String): AZPathTypeTypeVO {
            return when (pathType) {
                VIDEO.value -> VIDEO
                PROGRAM.value -> PROGRAM
                AUDIO.value -> AUDIO
                NON_GROUP_PROGRAM.value -> NON_GROUP_PROGRAM
                else -> VIDEO
            }
        }
    }
}

/*
 * Pairs four path types with their string values and turns a domain string back into a type.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

import java.io.Serializable

enum class AZPathTypeBO(val value: String) : Serializable {
    VIDEO("video"),
    PROGRAM("program"),
    AUDIO("audio"),
    NON_GROUP_PROGRAM("nonGroupProgram");

    companion object {
        /**
         * Matching is exact and case-sensitive, so unknown input such as "Program" yields VIDEO.
         */
        fun createTypeFilter(domain: String): AZPathTypeBO =
            when (domain) {
                NON_GROUP_PROGRAM.value -> NON_GROUP_PROGRAM
                PROGRAM.value -> PROGRAM
                AUDIO.value -> AUDIO
                VIDEO.value -> VIDEO
                else -> VIDEO
            }
    }
}

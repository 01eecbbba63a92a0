/*
 * Returns true only if every passed value is non-null, and true for no arguments.
 */
package es.braratra.ccmaplayer.utils

class PlayerUtil {

    companion object {
        fun checkRequiredConfig(vararg elements: Any?): Boolean {
            elements.forEach {
                if (null == it) {
                    return false
                }
            }

            return true
        }
    }
}

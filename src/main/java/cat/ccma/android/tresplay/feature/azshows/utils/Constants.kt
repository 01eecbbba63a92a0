/*
 * Holds one compile-time character constant, AZ_LIST_HASH_CHAR, in a companion object.
 */
package cat.ccma.android.tresplay.feature.azshows.utils

class Constants {
    companion object{
        const val AZ_LIST_HASH_CHAR = '#'
    }
}

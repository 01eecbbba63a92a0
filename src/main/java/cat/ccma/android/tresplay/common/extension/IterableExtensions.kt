/*
 * Lookups that fall back to the first element, or to index 0, when nothing matches, and give null
 * for an empty collection.
 */
package cat.ccma.android.tresplay.common.extension

fun <T> Iterable<T>.findOrFirst(predicate: (T) -> Boolean): T? {
    forEach {
        if (predicate(it)) {
            return it
        }
    }
    return this.firstOrNull()
}

fun <T> List<T>.indexOrFirst(predicate: (T) -> Boolean): Int? {
    forEachIndexed { index, element ->
        if (predicate(element)) {
            return index
        }
    }
    return if (isNotEmpty()) 0 else null
}

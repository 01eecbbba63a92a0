package cat.ccma.android.tresplay.data.model.error

/**
 * Wraps an AsyncError so it can be thrown.
 * The AsyncError classes can not be used in the throw statement.
 * @see AsyncError
 */
class KoreException(val asyncError: AsyncError) : Exception() {
    /**
     * The exception's own message stays null; only toString carries the error.
     */
    override fun toString(): String {
        return asyncError.toString()
    }
}

package cat.ccma.android.tresplay.data.model.error

/**
 * Carries an error code and message so they can be thrown as an exception.
 * The AsyncError classes can not be used in the throw statement.
 */
class CustomHttpServerException(val code: Int, val debugMessage: String) : Exception() {
    /**
     * Matches ServerError's text so logs read the same; getMessage() stays null.
     */
    override fun toString(): String {
        return AsyncError.ServerError(code = code, debugMessage = debugMessage).toString()
    }
}

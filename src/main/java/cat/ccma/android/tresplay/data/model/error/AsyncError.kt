/*
 * Models failures of asynchronous work as a sealed hierarchy, where each case overrides the base
 * debug message. The data-class cases get value equality and a generated toString. The three open
 * classes can be subclassed and compare by identity.
 */
package cat.ccma.android.tresplay.data.model.error

/**
 * Some of these errors are for connectivity actions like API calls.
 */
sealed class AsyncError(open val debugMessage: String) {
    data class UnknownError(override val debugMessage: String, val errorThrowed: Throwable) : AsyncError(debugMessage)
    data class ServerError(val code: Int, override val debugMessage: String) : AsyncError(debugMessage)
    data class InvalidTokenError(override val debugMessage: String) : AsyncError(debugMessage)
    data class DataParseError(override val debugMessage: String) : AsyncError(debugMessage)
    data class ConnectionError(override val debugMessage: String) : AsyncError(debugMessage)

    open class CustomError(override val debugMessage: String) : AsyncError(debugMessage)
    open class ServiceNotFound(override val debugMessage: String) : AsyncError(debugMessage)
    open class UserLoggedEmpty(override val debugMessage: String) : AsyncError(debugMessage)
}

package cat.ccma.android.tresplay.common.util.lifecycle

/**
 * Wraps data exposed through a LiveData that is an event: its content is handed out once.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? =
            if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    /** The same, for the callers that read it as a property. */
    val contentIfNotHandled: T?
        @JvmName("contentIfNotHandled") get() = getContentIfNotHandled()

    /**
     * Returns the content, even if it has already been handled.
     */
    fun peekContent(): T = content
}

package cat.ccma.android.tresplay.launcher.ui.viewmodel

import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

/**
 * Wraps message in a CustomError result, with a null second argument, inside an Event.
 */
private fun generateAsyncResultError(message: String): Event<AsyncResult.Error<Nothing>> {
    return Event(
        AsyncResult.Error(
            AsyncError.CustomError(message),
            null
        )
    )
}

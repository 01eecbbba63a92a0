/*
 * Turns any throwable into an AsyncResult.Error with null data, logging it as a warning only when
 * a logger is given.
 */
package cat.ccma.android.tresplay.data.repository.util

import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.error.KoreException
import org.slf4j.Logger

fun <ResultType> manageException(throwable: Throwable, log: Logger? = null): AsyncResult<ResultType> {
    log?.warn("An error happened: ", throwable)
    val kotlinException = (throwable as? KoreException)
    // A KoreException supplies its own asyncError; any other throwable is wrapped in UnknownError.
    return AsyncResult.Error(
            kotlinException?.asyncError
                    ?: ( AsyncError.UnknownError("An error happened", throwable)), null)
}

/*
 * Forwards Timber log calls to Firebase Crashlytics. Debug messages become Crashlytics log lines
 * prefixed with the tag, and error-priority throwables are recorded as non-fatal exceptions.
 */
package cat.ccma.android.tresplay.util

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsReportingTree : Timber.Tree() {
    private val crashlyticsInstance = FirebaseCrashlytics.getInstance()

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        when (priority) {
            Log.DEBUG -> {
                crashlyticsInstance.log("${tag ?: "UNKNOWN"}: $message")
            }
            // An error call with no throwable is dropped, as is every priority other than DEBUG
            // and ERROR.
            Log.ERROR -> {
                t?.let { crashlyticsInstance.recordException(it) }
            }
        }
    }
}

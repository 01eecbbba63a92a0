/*
 * Classifies any Throwable from a remote call into an AsyncError, reusing the one a KoreException
 * carries and otherwise choosing server, parse, connection or unknown.
 */
package cat.ccma.android.tresplay.data.remote.error

import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.error.CustomHttpServerException
import cat.ccma.android.tresplay.data.model.error.KoreException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import java.io.IOException
import org.json.JSONException
import retrofit2.HttpException

/**
 * Maps a remote-call failure to the AsyncError the repositories hand on.
 */
object RemoteErrorManagement {
    /**
     * The first matching branch wins, so the parse branch must stay above IOException because
     * Moshi's JsonEncodingException extends IOException; malformed JSON therefore gives
     * DataParseError, not ConnectionError.
     */
    fun processError(t: Throwable): AsyncError = when (t) {
        is KoreException -> t.asyncError
        is CustomHttpServerException -> AsyncError.ServerError(t.code, t.debugMessage)
        is HttpException -> AsyncError.ServerError(t.code(), t.message())
        is JSONException, is JsonDataException, is JsonEncodingException -> AsyncError.DataParseError("$t")
        is IOException -> AsyncError.ConnectionError("$t")
        else -> AsyncError.UnknownError("An error happened", t)
    }
}

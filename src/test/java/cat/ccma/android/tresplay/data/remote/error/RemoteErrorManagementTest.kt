/*
 * Feeds RemoteErrorManagement.processError one exception per kind and checks which AsyncError
 * subtype it returns.
 */
package cat.ccma.android.tresplay.data.remote.error

import cat.ccma.android.tresplay.data.model.error.AsyncError
import com.squareup.moshi.JsonDataException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException

/** What every remote call hands on when it fails. */
class RemoteErrorManagementTest {
    @Test
    fun eachFailureBecomesItsKindOfError() {
        // An HTTP failure becomes ServerError and keeps the response's status code, here 404.
        assertEquals(404, (RemoteErrorManagement.processError(HttpException(Response.error<Any>(404, "".toResponseBody()))) as AsyncError.ServerError).code)
        assertTrue(RemoteErrorManagement.processError(ConnectException("refused")) is AsyncError.ConnectionError)
        // Parse failures from org.json and from Moshi both map to DataParseError.
        assertTrue(RemoteErrorManagement.processError(JSONException("bad")) is AsyncError.DataParseError)
        assertTrue(RemoteErrorManagement.processError(JsonDataException("bad")) is AsyncError.DataParseError)
        // Any other exception falls through to UnknownError.
        assertTrue(RemoteErrorManagement.processError(IllegalStateException("?")) is AsyncError.UnknownError)
    }
}

/*
 * Maps an AsyncError to a localized message: connection, invalid-token, data-parse and server
 * errors share the connection string, and any other error gets the generic one.
 */
package cat.ccma.android.tresplay.common.extension

import android.content.Context
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.data.model.error.AsyncError

fun Context.getErrorMessage(error: AsyncError): String {
    return when (error) {
        is AsyncError.ConnectionError,
        is AsyncError.InvalidTokenError,
        is AsyncError.DataParseError,
        is AsyncError.ServerError -> getString(R.string.error_connexio)
        else -> getString(R.string.error_generic)
    }
}

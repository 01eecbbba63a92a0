/*
 * Reports whether casting can be used: Play Services must report SUCCESS and the shared
 * CastContext must be obtainable.
 */
package es.braratra.ccmaplayer.cast.util

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun Context.isCastApiAvailable(): Boolean {
    val available =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    return try {
        // Called only for its exception; any exception yields false.
        CastContext.getSharedInstance(this)
        available
    } catch (e: Exception) {
        false
    }
}

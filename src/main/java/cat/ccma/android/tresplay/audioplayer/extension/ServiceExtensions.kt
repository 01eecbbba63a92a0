/*
 * Stops a service through `stopSelf`, printing any error.
 */
package cat.ccma.android.tresplay.audioplayer.extension

import android.app.Service

fun Service.stopService() {
    try {
        this.stopSelf()
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

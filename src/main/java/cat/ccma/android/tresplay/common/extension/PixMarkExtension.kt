/*
 * Derives a stable device id: the same ANDROID_ID always hashes to the same name-based (MD5,
 * version 3) UUID string.
 */
package cat.ccma.android.tresplay.common.extension

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

@SuppressLint("HardwareIds")
fun Context.getDeviceIdCustom(): String {
    val identificadorInstalacioApp = Settings.Secure.getString(
        contentResolver,
        Settings.Secure.ANDROID_ID
    )
    return UUID.nameUUIDFromBytes(identificadorInstalacioApp.toByteArray())
        .toString()
}

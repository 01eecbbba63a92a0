/*
 * Hashes ANDROID_ID with MD5 into a type 3 UUID, so every call for the same ANDROID_ID returns the
 * same 36-character string.
 */
package es.braratra.ccmaplayer.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * Exposes a name-based UUID of the device's ANDROID_ID.
 */
class DeviceUtil(private val context: Context) {
    @SuppressLint("HardwareIds")
    fun getUniqueDeviceId(): String {
        val androidId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // Kotlin's toByteArray encodes as UTF-8 by default.
        return UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
    }
}

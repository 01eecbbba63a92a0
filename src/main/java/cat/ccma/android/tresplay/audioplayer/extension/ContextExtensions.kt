/*
 * Helpers on Android `Context` and `PackageManager` that check connectivity, register and
 * unregister broadcast receivers, read the screen orientation, build a device id and fetch package
 * info. Each one branches on the SDK level or catches errors so that callers on any supported
 * Android version get a usable result without handling exceptions themselves.
 */
package cat.ccma.android.tresplay.audioplayer.extension

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import java.util.UUID

/**
 * Returns true only when the active network reports a Wi-Fi or cellular transport, so a network
 * with only other transports counts as offline. A null network or capabilities object also gives
 * false, and so does any exception thrown here.
 */
fun Context.checkInternetConnection(): Boolean = try {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(network)
    (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true)
} catch (ignore: Throwable) {
    false
}

/**
 * The receiver listens for a single action, `key`. From Tiramisu on, it is registered as not
 * exported, so only broadcasts from this app reach it. Registration errors are printed and
 * otherwise ignored.
 */
fun Context.registerBroadcastReceiver(key: String, receiver: BroadcastReceiver) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(receiver, IntentFilter(key), Context.RECEIVER_NOT_EXPORTED)
        } else {
            this.registerReceiver(receiver, IntentFilter(key))
        }
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

/**
 * Unregistering a receiver that is not registered throws; that error is printed and swallowed, so
 * calling this twice is harmless.
 */
fun Context.unRegisterBroadcastReceiver(receiver: BroadcastReceiver) {
    try {
        this.unregisterReceiver(receiver)
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

/**
 * Only portrait and landscape are ever returned; any other configuration value, such as undefined,
 * is reported as portrait.
 */
fun Context.getScreenOrientation(): Int {
    return when (resources.configuration.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> {
            Configuration.ORIENTATION_PORTRAIT
        }

        Configuration.ORIENTATION_LANDSCAPE -> {
            Configuration.ORIENTATION_LANDSCAPE
        }

        else -> {
            Configuration.ORIENTATION_PORTRAIT
        }
    }
}

@SuppressLint("HardwareIds")
fun Context.getDeviceIdCustom(): String {
    // `nameUUIDFromBytes` builds a name-based UUID, so the same `ANDROID_ID` always maps to the
    // same id string.
    val androidId: String = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
    return UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
}

/**
 * From Tiramisu on, the int flags are wrapped in `PackageInfoFlags`; older versions use the
 * deprecated int overload.
 */
@Suppress("DEPRECATION")
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        this.getPackageInfo(packageName, flags)
    }

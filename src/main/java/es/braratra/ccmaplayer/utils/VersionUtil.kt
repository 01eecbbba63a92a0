/*
 * Builds a label of app name, version name and version code, such as Name 1.2 (12), from package
 * info looked up once.
 */
package es.braratra.ccmaplayer.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import es.braratra.ccmaplayer.R

class VersionUtil(private val context: Context) {

    private var pInfo: PackageInfo? = null

    /**
     * If the lookup fails, pInfo stays null and both version parts become empty, giving Name
     * followed by two spaces and ().
     */
    init {
        try {
            pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    fun getAppVersion(): String {
        return context.getString(R.string.app_name) + " " +  versionName + " (" + versionCode + ")"
    }

    private val versionName: String
        get() = pInfo?.versionName ?: ""

    private val versionCode
        get() = pInfo?.versionCode?.toString() ?: ""
}

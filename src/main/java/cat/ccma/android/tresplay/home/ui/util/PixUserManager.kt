/*
 * Builds the numbered device and app parameter list from Build fields, package manager version
 * data and getDeviceIdCustom. Values go into an insertion-ordered map, become text and are indexed
 * from 0 in that order. A null context still yields every key, with an empty id and null version
 * parts.
 */
package cat.ccma.android.tresplay.home.ui.util

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import cat.ccma.android.tresplay.common.extension.getDeviceIdCustom
import cat.ccma.android.tresplay.data.model.apicatalogue.ParamServiceBo
import javax.inject.Inject

class PixUserManager @Inject constructor() {

    fun getPixUserParams(
        contentResolver: ContentResolver, geo: String, serverTime: Long, deviceType: String,
        user: String, context: Context?
    ): List<ParamServiceBo> {

        val paramsValue = mutableMapOf<String, Any>()
        // Read once per call and shared by the sn suffix and the debug time difference.
        val currentTimeMill = System.currentTimeMillis()

        val pckManager = context?.packageManager
        val pckName = context?.packageName
        val pckInfo = if (pckName != null) pckManager?.getPackageInfoCompat(pckName, 0) else null
        val appName: String = "3cat"
        // String templates print null, so without package info the two version parts read null
        // null.
        val version = "$appName ${pckInfo?.versionName} ${pckInfo?.getVersionCode()}"
        val deviceIdCustom: String = context?.let { it.getDeviceIdCustom() } ?: ""
        val sn = "$deviceIdCustom$currentTimeMill"

        paramsValue[PixUserKeys.HMV.key] = Build.HARDWARE
        paramsValue[PixUserKeys.MID.key] = Build.MODEL
        paramsValue[PixUserKeys.NRM.key] = ""
        paramsValue[PixUserKeys.SMV.key] = Build.VERSION.RELEASE
        paramsValue[PixUserKeys.VND.key] = Build.MANUFACTURER
        paramsValue[PixUserKeys.TYPE.key] = deviceType
        paramsValue[PixUserKeys.CPU.key] = ""
        paramsValue[PixUserKeys.BRN.key] = ""
        paramsValue[PixUserKeys.BRV.key] = ""
        paramsValue[PixUserKeys.EN.key] = "" // empty
        paramsValue[PixUserKeys.EV.key] = version
        paramsValue[PixUserKeys.CK.key] = true
        paramsValue[PixUserKeys.GEO.key] = geo
        paramsValue[PixUserKeys.PFL.key] = ""
        paramsValue[PixUserKeys.UID.key] = deviceIdCustom
        paramsValue[PixUserKeys.DEBUG.key] = getValueParamDebug(currentTimeMill, serverTime, user)
        paramsValue[PixUserKeys.SN.key] = sn

        var countParams = 0
        return paramsValue.toList()
            .map { it -> ParamServiceBo(it.first, it.second.toString(), countParams++) }
    }

    private fun getValueParamDebug(timeStamp: Long, serverTime: Long, user: String): String {
        // Uses Long arithmetic, so 5000 and 2000 give 3, and any fractional part of the result is
        // dropped.
        val diffTimer = "${PixUserValues.DIFFTIMER.value}${((timeStamp - serverTime) / 1000)}"
        // Only whether user is empty is sent, picked between two fixed flag strings.
        val pixUserDebugValue =
            if (user.isEmpty()) PixUserValues.STRINGBOOLPIXUSEREMPTY.value else PixUserValues.STRINGBOOLPIXUSER.value
        // Joins six pieces with a bar and a space between them, with none after the last.
        var str = PixUserValues.ACCEPTCORS.value + "| "
        str += "$diffTimer| "
        str += "$pixUserDebugValue| "
        str += "${PixUserValues.LOC.value}| "
        str += "${PixUserValues.ST.value}| "
        str += PixUserValues.PID.value

        return str
    }

    /**
     * API 33 and later need the flags wrapped in PackageInfoFlags, while older levels take the int
     * directly.
     */
    private fun PackageManager.getPackageInfoCompat(
        packageName: String,
        flags: Int = 0
    ): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(flags.toLong())
        ) else getPackageInfo(packageName, flags)

    /**
     * Returns a Long from API 28 and an Int before that, and either one becomes text in the
     * version string.
     */
    private fun PackageInfo.getVersionCode(): Any =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode
}

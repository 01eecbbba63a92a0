/*
 * Exposes device and app identity values taken from the three utilities. The unique id is the
 * device id followed directly by the package name, with no separator: "abc" plus "com.x" gives
 * "abccom.x".
 */
package es.braratra.ccmaplayer.model

import es.braratra.ccmaplayer.utils.DeviceUtil
import es.braratra.ccmaplayer.utils.PackageUtil
import es.braratra.ccmaplayer.utils.VersionUtil

internal class CoreJSConfiguration(
    private val deviceUtil: DeviceUtil,
    private val packageUtil: PackageUtil,
    private val versionUtil: VersionUtil
) {

    fun getUniqueId() = deviceUtil.getUniqueDeviceId() + packageUtil.getPackageName()

    fun getAppVersion() = versionUtil.getAppVersion()

    fun getPackageName() = packageUtil.getPackageName()
}

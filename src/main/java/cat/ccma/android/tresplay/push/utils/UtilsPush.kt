/*
 * Switches Airship between full, basic and off states by setting user-notification enablement
 * together with the privacy manager's feature set, and reads back the channel id and the
 * notification flag. Every call goes through UAirship.shared(), so it needs the SDK to have taken
 * off.
 */
package cat.ccma.android.tresplay.push.utils

import com.urbanairship.PrivacyManager.FEATURE_IN_APP_AUTOMATION
import com.urbanairship.PrivacyManager.FEATURE_NONE
import com.urbanairship.PrivacyManager.FEATURE_PUSH
import com.urbanairship.UAirship

object UtilsPush {

    /**
     * setEnabledFeatures replaces the whole feature set. Passing false therefore drops push but
     * keeps in-app automation, through enableBasicAirship.
     */
    fun enableAirshipPush(enable: Boolean) {
        UAirship.shared().pushManager.userNotificationsEnabled = enable
        if (enable) {
            UAirship.shared().privacyManager.setEnabledFeatures(FEATURE_PUSH, FEATURE_IN_APP_AUTOMATION)
        } else {
            enableBasicAirship()
        }
    }

    fun enableBasicAirship() {
        UAirship.shared().pushManager.userNotificationsEnabled = false
        UAirship.shared().privacyManager.setEnabledFeatures(FEATURE_IN_APP_AUTOMATION)
    }

    fun disableAllAirship() {
        UAirship.shared().pushManager.userNotificationsEnabled = false
        // FEATURE_NONE turns off every SDK feature, in-app automation included.
        UAirship.shared().privacyManager.setEnabledFeatures(FEATURE_NONE)
    }

    /**
     * This returns null until the SDK has created a channel.
     */
    fun getChannelId(): String? = UAirship.shared().channel.id

    fun isPushNotificationsEnabled(): Boolean = UAirship.shared().pushManager.userNotificationsEnabled
}

/*
 * Records whether the app was opened from a push notification and the URL that came with it, as
 * two independent SessionData entries.
 */
package cat.ccma.android.tresplay.data.session.push

import cat.ccma.android.tresplay.data.datasource.push.PushSessionDataSource
import cat.ccma.android.tresplay.data.session.SessionData

class PushSessionDataSourceImpl(private val sessionData: SessionData) : PushSessionDataSource {

    override fun getAppLaunchedWithPush(): Boolean =
            sessionData.getData("KEY_APP_OPENED_FROM_PUSH", false)

    /**
     * The default is an empty string, so a missing URL and a saved empty one read back alike.
     */
    override fun getAppLaunchedFromPushUrl(): String =
            sessionData.getData("KEY_APP_OPENED_FROM_PUSH_URL", "")

    override fun saveAppLaunchedWithPush(isAppLaunchedWithPush: Boolean): Boolean {
        sessionData.setData("KEY_APP_OPENED_FROM_PUSH", isAppLaunchedWithPush, true)
        return true
    }

    override fun setAppLaunchedFromPushUrl(url: String): Boolean {
        sessionData.setData("KEY_APP_OPENED_FROM_PUSH_URL", url, true)
        return true
    }
}

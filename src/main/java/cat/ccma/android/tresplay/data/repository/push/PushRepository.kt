/*
 * Declares reading and writing of whether the app was opened from a push, and of the URL it
 * carried.
 */
package cat.ccma.android.tresplay.data.repository.push

interface PushRepository {
    fun getIsAppLaunchedFromPush(): Boolean
    fun getAppLaunchedFromPushUrl(): String?
    fun setIsAppLaunchedFromPush(isAppLaunchedFromPush: Boolean)
    fun setAppLaunchedFromPushUrl(url: String)
}

/*
 * Contract for reading and writing whether the app was opened from a push notification, and from
 * which URL.
 */
package cat.ccma.android.tresplay.common.domain.push

interface PushLocalUseCase {

    fun getIsAppLaunchedFromPush(): Boolean

    fun getAppLaunchedFromPushUrl(): String?

    fun setIsAppLaunchedFromPush(isAppLaunchedFromPush: Boolean)

    fun setAppLaunchedFromPushUrl(url: String)
}

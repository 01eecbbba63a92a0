package cat.ccma.android.tresplay.data.datasource.push

/**
 * The push launch flag and its url are stored separately. The url getter may return null, while
 * the flag getter cannot.
 */
interface PushSessionDataSource {

    /**
     * Set App launched through PushNotification
     */
    fun saveAppLaunchedWithPush(isAppLaunchedWithPush: Boolean): Boolean

    /**
     * Get App launched through PushNotification
     */
    fun getAppLaunchedWithPush(): Boolean

    /**
     * Get App launched through PushNotification url
     */
    fun getAppLaunchedFromPushUrl(): String?

    /**
     * Set App launched through PushNotification url
     */
    fun setAppLaunchedFromPushUrl(url: String): Boolean
}

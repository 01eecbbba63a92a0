/*
 * Forwards the launched-from-push flag and URL straight to the session data source, with no
 * caching or checks of its own.
 */
package cat.ccma.android.tresplay.data.repository.push

import cat.ccma.android.tresplay.data.datasource.push.PushSessionDataSource

class PushRepositoryImpl(private val session: PushSessionDataSource): PushRepository {
    override fun getIsAppLaunchedFromPush(): Boolean {
        return session.getAppLaunchedWithPush()
    }

    override fun getAppLaunchedFromPushUrl(): String? {
        return session.getAppLaunchedFromPushUrl()
    }

    /**
     * The flag setter is backed by saveAppLaunchedWithPush, whose name differs from the getter's
     * counterpart.
     */
    override fun setIsAppLaunchedFromPush(isAppLaunchedFromPush: Boolean) {
        session.saveAppLaunchedWithPush(isAppLaunchedFromPush)
    }

    override fun setAppLaunchedFromPushUrl(url: String) {
        session.setAppLaunchedFromPushUrl(url)
    }

}

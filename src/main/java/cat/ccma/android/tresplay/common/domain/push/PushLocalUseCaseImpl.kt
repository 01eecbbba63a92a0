/*
 * Delegates each push-launch getter and setter straight to PushRepository, adding no logic of its
 * own, so where the flag and URL are stored and how long they persist depends entirely on that
 * repository.
 */
package cat.ccma.android.tresplay.common.domain.push

import cat.ccma.android.tresplay.data.repository.push.PushRepository

class PushLocalUseCaseImpl(
    private val repository: PushRepository
) : PushLocalUseCase {

    override fun getIsAppLaunchedFromPush(): Boolean = repository.getIsAppLaunchedFromPush()

    /**
     * The URL may come back null, for example before any push URL has been set.
     */
    override fun getAppLaunchedFromPushUrl(): String? = repository.getAppLaunchedFromPushUrl()

    override fun setIsAppLaunchedFromPush(isAppLaunchedFromPush: Boolean) {
        repository.setIsAppLaunchedFromPush(isAppLaunchedFromPush)
    }

    override fun setAppLaunchedFromPushUrl(url: String) {
        repository.setAppLaunchedFromPushUrl(url)
    }
}

/*
 * Contract reporting whether the user signed in within the app.
 */
package cat.ccma.android.tresplay.common.domain.user

interface GetIfUserDoLoginInAppUseCase {
    fun invoke(): Boolean;
}

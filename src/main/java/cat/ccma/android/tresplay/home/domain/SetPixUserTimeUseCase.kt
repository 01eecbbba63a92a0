/*
 * Declares a synchronous write of the pix user time as a Long.
 */
package cat.ccma.android.tresplay.home.domain

interface SetPixUserTimeUseCase {
    operator fun invoke(time: Long)
}

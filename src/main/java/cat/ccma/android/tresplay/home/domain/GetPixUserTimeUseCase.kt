/*
 * Declares a synchronous read of the stored pix user time as a Long.
 */
package cat.ccma.android.tresplay.home.domain

interface GetPixUserTimeUseCase {
    operator fun invoke(): Long
}

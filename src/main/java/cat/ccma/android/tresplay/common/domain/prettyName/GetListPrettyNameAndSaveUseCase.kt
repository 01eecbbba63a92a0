/*
 * Declares one suspending operation that takes no arguments and returns nothing.
 */
package cat.ccma.android.tresplay.common.domain.prettyName

interface GetListPrettyNameAndSaveUseCase {
    suspend operator fun invoke()
}

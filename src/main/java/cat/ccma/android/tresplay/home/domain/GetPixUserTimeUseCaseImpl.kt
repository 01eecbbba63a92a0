/*
 * Returns the repository's pixUserTime property directly, with no caching or conversion.
 */
package cat.ccma.android.tresplay.home.domain

import cat.ccma.android.tresplay.data.repository.pixUser.PixUserRepository

class GetPixUserTimeUseCaseImpl(private val repository: PixUserRepository) : GetPixUserTimeUseCase {
    override fun invoke() = repository.pixUserTime
}

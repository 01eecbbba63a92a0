/*
 * Stores a time value by assigning it to the repository's pixUserTime property.
 */
package cat.ccma.android.tresplay.home.domain

import cat.ccma.android.tresplay.data.repository.pixUser.PixUserRepository

class SavePixUserTimeUseCaseImpl(private val repository: PixUserRepository) : SetPixUserTimeUseCase {
    override fun invoke(time: Long) {
        repository.pixUserTime = time
    }
}

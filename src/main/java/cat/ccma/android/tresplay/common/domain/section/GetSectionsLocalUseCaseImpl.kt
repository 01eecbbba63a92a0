/*
 * Returns the section list currently held by SectionRepository, with no fetching or filtering.
 */
package cat.ccma.android.tresplay.common.domain.section

import cat.ccma.android.tresplay.data.model.section.SectionBO
import cat.ccma.android.tresplay.data.repository.section.SectionRepository

class GetSectionsLocalUseCaseImpl(private val repository: SectionRepository) : GetSectionsLocalUseCase {

    /**
     * Reads from the repository alone, so it reflects whatever GetSectionsUseCase last saved.
     */
    override operator fun invoke(): List<SectionBO> {
        return repository.getSections()
    }
}

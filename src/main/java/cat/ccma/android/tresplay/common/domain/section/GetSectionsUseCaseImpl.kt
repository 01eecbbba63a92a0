/*
 * Fetches sections for the given service and saves successful results locally, so
 * GetSectionsLocalUseCase can read them later.
 */
package cat.ccma.android.tresplay.common.domain.section

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.repository.section.SectionRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

class GetSectionsUseCaseImpl(private val repository: SectionRepository) : GetSectionsUseCase {

    override suspend operator fun invoke(service: ServiceBo?) {
        // A null service throws NullPointerException here, before any request. The call suspends
        // until the repository flow completes.
        repository.getSections(service!!).flow().collect { result ->
            when (result) {
                is AsyncResult.Success -> {
                    // A success without data saves an empty list, replacing any sections saved
                    // before. Loading and Error results are dropped, so earlier saved sections
                    // stay unchanged.
                    repository.saveSections(result.data ?: emptyList())
                }
                is AsyncResult.Loading,
                is AsyncResult.Error -> {
                }
            }
        }
    }
}

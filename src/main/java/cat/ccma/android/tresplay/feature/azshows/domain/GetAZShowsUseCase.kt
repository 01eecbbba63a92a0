/*
 * Declares a function-style contract that, for a given service, returns a flow of asynchronous
 * results carrying a list of LetterBO values.
 */
package cat.ccma.android.tresplay.feature.azshows.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.azshows.alphabet.LetterBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow

interface GetAZShowsUseCase {
    suspend operator fun invoke(service: ServiceBo): Flow<AsyncResult<List<LetterBO>>>
}

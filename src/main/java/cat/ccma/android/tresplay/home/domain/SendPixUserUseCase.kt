/*
 * Declares the contract for sending user data to a service, reporting progress as a flow with no
 * payload.
 */
package cat.ccma.android.tresplay.home.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

interface SendPixUserUseCase {
    suspend operator fun invoke(service: ServiceBo): Flow<AsyncResult<Unit>>
}

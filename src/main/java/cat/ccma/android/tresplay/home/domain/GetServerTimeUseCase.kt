/*
 * Declares the contract for asking a catalogue service for server time parameters, returned as a
 * flow of async states.
 */
package cat.ccma.android.tresplay.home.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.pixMark.ServerTimeParamsBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

interface GetServerTimeUseCase {
    suspend operator fun invoke(service: ServiceBo): Flow<AsyncResult<ServerTimeParamsBO>>
}

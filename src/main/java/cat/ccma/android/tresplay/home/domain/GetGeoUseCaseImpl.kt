/*
 * Wraps a single geo lookup in a cold flow, so nothing runs until a collector subscribes.
 */
package cat.ccma.android.tresplay.home.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.geo.GeoResponseBo
import cat.ccma.android.tresplay.data.repository.geo.GeoRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetGeoUseCaseImpl(private val repository: GeoRepository) :
    GetGeoUseCase {

    override suspend fun invoke(geoService: ServiceBo?): Flow<AsyncResult<GeoResponseBo>> = flow {

        // A Loading state with no data is always emitted first, so observers can show progress
        // before the lookup starts.
        emit(AsyncResult.Loading(null))

        // When geoService is null, the repository is skipped and response stays null. Otherwise
        // the call waits on the repository's deferred value. Nothing here catches errors, so an
        // exception thrown there reaches the collector.
        val response = geoService?.let { serviceBO ->
            repository.getGeo(serviceBO).valueAsync().await()
        }

        // Success is emitted even when the service was null, and in that case it carries null
        // data.
        emit(AsyncResult.Success(response?.data))

    }
}

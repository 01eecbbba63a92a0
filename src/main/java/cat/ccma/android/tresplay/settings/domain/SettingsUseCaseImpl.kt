/*
 * Wraps one repository request for legal conditions in a cold flow that signals loading and then
 * emits either the returned list or an error. Nothing runs until the flow is collected.
 */
package cat.ccma.android.tresplay.settings.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.settings.LegalConditionItemBo
import cat.ccma.android.tresplay.data.repository.settings.SettingsRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Interactor to manage "Settings" features
 */
class SettingsUseCaseImpl(private val repository: SettingsRepository) : SettingsUseCase {

    override suspend fun invoke(service: ServiceBo): Flow<AsyncResult<List<LegalConditionItemBo>>> {
        return flow {
            emit(AsyncResult.Loading(null))

            // Suspends the collecting coroutine until the repository's deferred value completes.
            val resultSettingsInfo = repository.getLegalConditionsInfo(service).valueAsync().await()

            // Null data, whatever its cause, is reported as a custom error rather than as an empty
            // success.
            resultSettingsInfo.data?.let { legalConditionItemBoList ->
                emit(AsyncResult.Success(legalConditionItemBoList))
            } ?: run {
                emit(AsyncResult.Error(AsyncError.CustomError("Ha fallado la petición"), null))
            }
        }
    }
}

package cat.ccma.android.tresplay.audioplayer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cat.ccma.android.tresplay.commonusecase.domain.GetRefreshedLiveAudioDataUseCase
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.audioplayer.AudioBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel that manages the audioplayer component
 */
class AudioPlayerViewModel @Inject constructor(
    private val getServiceFromApiCatalogueUseCase: GetServiceFromApiCatalogueUseCase,
    private val getRefreshedLiveAudioDataUseCase: GetRefreshedLiveAudioDataUseCase
) {

    /**
     * Holds the job started by the latest load so cancelGetRefreshedLiveAudioDataJob can stop its
     * collection.
     */
    private var job: Job? = null

    /**
     * Starts as null, and null is posted again on cancel, so observers treat null as "no current
     * result".
     */
    private val refreshedLiveAudioData = MutableLiveData<AsyncResult<AudioBO>?>(null)

    /**
     * Loads the refreshed live audio data and posts every emitted result:
     *  1- Get from API Catalogue the refreshed live audio data service and set the "cadena" param to [id]
     *  2- Get from API Catalogue the logo service
     *  3- Collect the refreshed [AudioBO] results into the LiveData
     * Stops silently if any of the services is not available.
     */
    fun getRefreshedLiveAudioData(id: String) {
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            val getRefreshedLiveAudioData =
                getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_GET_REFRESHED_LIVE_AUDIO_DATA)
                    ?: return@launch
            // The "cadena" param has to be set before the service is handed to the use case below.
            getRefreshedLiveAudioData.putValueInParam("cadena", id)

            val getLogoUrl = getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_LOGO_RECURSOS)
                ?: return@launch

            val result = getRefreshedLiveAudioDataUseCase(
                id,
                getRefreshedLiveAudioData,
                getLogoUrl
            )

            // postValue is needed because collection runs on an IO thread. Values posted before
            // the main thread runs may be merged, and then only the last one is delivered.
            result.collect { refreshedLiveAudioData.postValue(it) }
        }
    }

    fun cancelGetRefreshedLiveAudioDataJob() {
        job?.cancel()
        // Posting null after cancelling clears the last result for observers.
        refreshedLiveAudioData.postValue(null)
    }

    fun getRefreshedLiveAudioData(): LiveData<AsyncResult<AudioBO>?> {
        return refreshedLiveAudioData
    }

}

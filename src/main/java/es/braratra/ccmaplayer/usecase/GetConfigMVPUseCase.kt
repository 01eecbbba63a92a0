/*
 * Fetches an MVP configuration from a URL and passes it to a Callback as a local model.
 * getConfigMVP runs the request on an RxJava IO thread and switches to the Android main thread. A
 * successful response goes through mvpConfigurationDtoToBo into onConfigMVPLoaded, and any error
 * goes to onConfigMVPFailed.
 */
package es.braratra.ccmaplayer.usecase

import es.braratra.ccmaplayer.mapper.mvpConfigurationDtoToBo
import es.braratra.ccmaplayer.model.local.MVPConfiguratioBo
import es.braratra.ccmaplayer.model.network.MVPConfigurationDto
import es.braratra.ccmaplayer.service.StaticsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

internal class GetConfigMVPUseCase(private val callback: Callback) {

    /**
     * Each call to getConfigMVP replaces this with the newest subscription.
     */
    private var disposable: Disposable? = null

    /**
     * The service is created on first use, not when the use case is constructed.
     */
    private val apiService by lazy {
        StaticsService.create()
    }

    internal fun getConfigMVP(url: String) {
        val observable = apiService.getConfigMVP(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposable = observable.subscribe({ handleResponse(it) }, { handleError(it) })
    }

    private fun handleResponse(mvp: MVPConfigurationDto) {
        callback.onConfigMVPLoaded(mvpConfigurationDtoToBo(mvp))
    }

    /**
     * The Throwable is dropped, so the callback only learns that loading failed.
     */
    private fun handleError(error: Throwable) {
        callback.onConfigMVPFailed()
    }

    internal interface Callback {
        fun onConfigMVPLoaded(configuration: MVPConfiguratioBo)
        fun onConfigMVPFailed()
    }
}

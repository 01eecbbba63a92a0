/*
 * Downloads a media JSP response from a URL and passes it to a Callback as VideoInfoBo. The
 * request runs on an IO thread and is observed on the main thread. Success is mapped by
 * mediaJspDtoToBo into onMediaJspLoaded, and any error becomes onMediaJspFailed.
 */
package es.braratra.ccmaplayer.usecase

import es.braratra.ccmaplayer.mapper.mediaJspDtoToBo
import es.braratra.ccmaplayer.model.local.VideoInfoBo
import es.braratra.ccmaplayer.model.network.MediaJspDto
import es.braratra.ccmaplayer.service.DinamicsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

internal class GetMediaJspUseCase(private val callback: Callback) {

    /**
     * Each call replaces this, so only the latest subscription is kept.
     */
    private var disposable: Disposable? = null

    private val apiService by lazy {
        DinamicsService.create()
    }

    internal fun getConfigMVP(url: String) {
        val observable = apiService.getMediaJsp(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposable = observable.subscribe({ handleResponse(it) }, { handleError(it) })
    }

    private fun handleResponse(dto: MediaJspDto) {
        callback.onMediaJspLoaded(mediaJspDtoToBo(dto))
    }

    /**
     * Error details are not passed on to the callback.
     */
    private fun handleError(error: Throwable) {
        callback.onMediaJspFailed()
    }

    internal interface Callback {
        fun onMediaJspLoaded(videoInfoBo: VideoInfoBo)
        fun onMediaJspFailed()
    }
}

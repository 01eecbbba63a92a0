/*
 * Reads the device advertising ID and reports it to a Callback. The blocking lookup runs inside
 * fromCallable on an IO thread, because the Play services client must not be called on the main
 * thread. The result or failure arrives on the Android main thread.
 */
package es.braratra.ccmaplayer.usecase

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

internal class GetIDFAUseCase(private val callback: Callback) {

    private var disposable: Disposable? = null

    internal fun getIDFA(context: Context) {
        val observable = Observable.fromCallable {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // In RxJava 2, a null from fromCallable is signalled as an error, so a missing id ends in
        // onIDFAFailed.
        disposable = observable.subscribe({ it?.apply { handleResponse(this) } }, { handleError(it) })
    }

    private fun handleResponse(advertisingId: String) {
        callback.onIDFALoaded(advertisingId)
    }

    private fun handleError(error: Throwable) {
        callback.onIDFAFailed()
    }

    internal interface Callback {
        fun onIDFALoaded(advertisingId: String)
        fun onIDFAFailed()
    }
}

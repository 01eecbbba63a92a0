/*
 * Internal callbacks for destroy, service failure, back press and cast playback.
 */
package es.braratra.ccmaplayer.contract

internal interface ViewLibraryContract {

    fun onDestroy()

    fun failureService(statusCode: Int?)

    fun pushBtnBack()

    fun onCastPlayReceived()
}

/*
 * Host-app callbacks for service failures, fullscreen or embed toggling, and back-button exits.
 */
package es.braratra.ccmaplayer.contract

interface PlayerAppContract {

    fun failureService(code: Int?)

    fun toggleFullScreen()

    fun toggleEmbed()

    fun closedFullScreenWithBtnBack(isFullScreenBackBtn: Boolean)
}

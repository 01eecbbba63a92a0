/*
 * Callback that receives the video URL, title and poster for casting.
 */
package es.braratra.ccmaplayer.contract

interface EventLibraryContract {

    fun onCastVideoReceived(url: String, title: String, poster: String)
}

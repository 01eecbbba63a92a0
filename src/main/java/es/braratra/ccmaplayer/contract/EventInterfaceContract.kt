/*
 * Lists the player events that page JavaScript can call on the host app through the WebView
 * bridge. The events are grouped as video, ads, subtitles, Comscore, Adobe and Chromecast. Most
 * events carry one String argument; the implementations treat several of them as JSON.
 */
package es.braratra.ccmaplayer.contract

import android.webkit.JavascriptInterface

import org.json.JSONException

interface EventInterfaceContract {

    /*
     * VIDEO EVENTS
     */
    @JavascriptInterface
    fun playVideo(param: String)

    @JavascriptInterface
    fun pauseVideo(param: String)

    @JavascriptInterface
    fun seeked()

    /**
     * Implementations parse the param as a JSON object, so malformed text raises JSONException.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun seeking(param: String)

    @JavascriptInterface
    fun buffering(param: String)

    /*
     * ADS EVENTS
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun sasAdStart(param: String)

    @JavascriptInterface
    fun sasAdEnd(param: String)

    @JavascriptInterface
    fun playAd(param: String)

    @JavascriptInterface
    fun pauseAd(param: String)

    /*
     * SUBTITLES EVENTS
     */
    @JavascriptInterface
    fun subtitlesReady(param: String)

    @JavascriptInterface
    fun subtitlesChange(param: String)

    /*
     * COMSCORE EVENTS
     */
    @JavascriptInterface
    fun comscoreReady(param: String)

    @JavascriptInterface
    @Throws(JSONException::class)
    fun comscoreUpdate(param: String)

    @JavascriptInterface
    fun endPlaylist(param: String)

    /**
     * Takes a Boolean instead of a String: true requests fullscreen and false requests the
     * embedded view.
     */
    @JavascriptInterface
    fun setFullscreen(param: Boolean)

    /*
     * Adobe analytics
     */
    @JavascriptInterface
    fun adobeReady(param: String)

    /*
     * Chromecast
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun castingReady(param: String)
}

/*
 * Receives player events that page JavaScript calls through the WebView bridge and turns them into
 * Comscore streaming tracking, cast requests, fullscreen toggles and Adobe parameter callbacks.
 * Tracking depends on call order: comscoreReady must build the ComscoreStreamingManager first, and
 * every tracking event before that is silently ignored. Video play and pause also close an open
 * buffering span, and ad events go to the ad tracker. comscoreUpdate switches content by ending
 * the current asset before it starts a new one.
 */
package es.braratra.ccmaplayer.manager

import android.webkit.JavascriptInterface

import es.braratra.ccmaplayer.analytics.AdobeAsset
import es.braratra.ccmaplayer.analytics.ComscoreAsset
import es.braratra.ccmaplayer.analytics.ComscoreStreamingManager
import es.braratra.ccmaplayer.contract.AdobeEventContract
import es.braratra.ccmaplayer.contract.EventInterfaceContract
import es.braratra.ccmaplayer.contract.EventLibraryContract
import es.braratra.ccmaplayer.contract.PlayerAppContract

import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * Manages events from CCMA player
 */
class EventJSManager(
    private var eventLibraryContract: EventLibraryContract?,
    private var playerAppContract: PlayerAppContract?,
    private var adobeEventContract: AdobeEventContract
) : EventInterfaceContract {

    /**
     * Stays null until comscoreReady gets non-empty metadata; each tracking call uses ?. so events
     * before that do nothing.
     */
    private var comscoreStreamingManager: ComscoreStreamingManager? = null
    /**
     * Set by buffering() and cleared by checkBuffering(), so BUFFERING_END is sent once per
     * buffering span.
     */
    private var isBuffering = false


    companion object {
        /**
         * Keys read from the JSON strings that the page passes in.
         */
        private const val IS_LIVE = "isLive"
        private const val AD_TYPE = "adtype"
        private const val DURATION = "duration"

        private const val PRE_ROLL = "preroll"
        private const val MID_ROLL = "midroll"
        private const val POST_ROLL = "postroll"

        private const val CAST_URL = "chromecastUrl"
        private const val TITLE = "title"
        private const val POSTER = "poster"

        private const val OFFSET = "offset"

        private const val PARAMS = "params"
    }

    @JavascriptInterface
    override fun playVideo(param: String) {
        comscoreStreamingManager?.trackVideoContent(ComscoreStreamingManager.MediaPlayerAction.PLAY)
        // A play or pause after buffering also closes the buffering span.
        checkBuffering()
    }

    @JavascriptInterface
    override fun pauseVideo(param: String) {
        comscoreStreamingManager?.trackVideoContent(ComscoreStreamingManager.MediaPlayerAction.PAUSE)
        checkBuffering()
    }

    @JavascriptInterface
    override fun seeked() {}

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun seeking(param: String) {
        // The offset is in seconds and defaults to 0 when absent; for example, offset 90 becomes
        // 90000 ms for SEEK_END.
        val startPoint = JSONObject(param).optLong(OFFSET)
        // SEEK_START and SEEK_END are sent together here, because seeked() tracks nothing.
        comscoreStreamingManager?.trackVideoContent(ComscoreStreamingManager.MediaPlayerAction.SEEK_START)
        comscoreStreamingManager?.trackVideoContent(
                ComscoreStreamingManager.MediaPlayerAction.SEEK_END,
                TimeUnit.SECONDS.toMillis(startPoint)
        )
    }

    @JavascriptInterface
    override fun buffering(param: String) {
        isBuffering = true
        comscoreStreamingManager?.trackVideoContent(ComscoreStreamingManager.MediaPlayerAction.BUFFERING_START)
    }

    @JavascriptInterface
    override fun subtitlesReady(param: String) {}

    @JavascriptInterface
    override fun subtitlesChange(param: String) {}

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun sasAdStart(param: String) {
        val jsonObject = JSONObject(param)
        val type = jsonObject.optString(AD_TYPE)
        // When the page gives no duration, 20000 is used.
        val duration = jsonObject.optInt(DURATION, 20000)
        val isLive = jsonObject.optBoolean(IS_LIVE, false)

        // A missing or unknown adtype is tracked as a pre-roll.
        val adType = when (type) {
            PRE_ROLL -> ComscoreStreamingManager.MediaPlayerAd.PRE
            MID_ROLL -> ComscoreStreamingManager.MediaPlayerAd.MID
            POST_ROLL -> ComscoreStreamingManager.MediaPlayerAd.POST
            else -> ComscoreStreamingManager.MediaPlayerAd.PRE
        }

        comscoreStreamingManager?.createAdAsset(adType, duration, isLive)
    }

    @JavascriptInterface
    override fun playAd(param: String) {
        comscoreStreamingManager?.trackVideoAd(ComscoreStreamingManager.MediaPlayerAction.PLAY)
    }

    @JavascriptInterface
    override fun pauseAd(param: String) {
        comscoreStreamingManager?.trackVideoAd(ComscoreStreamingManager.MediaPlayerAction.PAUSE)
    }

    @JavascriptInterface
    override fun sasAdEnd(param: String) {
        comscoreStreamingManager?.trackVideoAd(ComscoreStreamingManager.MediaPlayerAction.END)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun castingReady(param: String) {
        val jsonObject = JSONObject(param)
        // optString returns an empty string for a missing key, so the callback never gets nulls.
        val url = jsonObject.optString(CAST_URL)
        val title = jsonObject.optString(TITLE)
        val poster = jsonObject.optString(POSTER)
        eventLibraryContract?.onCastVideoReceived(url, title, poster)
    }

    @JavascriptInterface
    override fun comscoreReady(param: String) {
        // A manager is built only when the parsed metadata is non-empty; otherwise any earlier
        // manager stays in use.
        val comscoreAsset = ComscoreAsset(param)
        val customerC2 = comscoreAsset.customerC2
        val params = comscoreAsset.metadata

        if (params.isNotEmpty()) {
            comscoreStreamingManager = ComscoreStreamingManager(
                customerC2 = customerC2,
                values = params
            )
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun comscoreUpdate(param: String) {
        val jsonObject = JSONObject(param)
        // The Comscore data is a nested string under "params"; if that key is missing,
        // ComscoreAsset receives an empty string.
        val params = jsonObject.optString(PARAMS)

        val comscoreAsset = ComscoreAsset(params)

        // The current content is ended before the new asset is created and played, so the earlier
        // item closes before the new metadata takes over.
        comscoreStreamingManager?.trackVideoContent(ComscoreStreamingManager.MediaPlayerAction.END)

        comscoreStreamingManager?.createContentAsset(comscoreAsset.metadata)
        comscoreStreamingManager?.trackVideoContent(ComscoreStreamingManager.MediaPlayerAction.PLAY)
    }

    @JavascriptInterface
    override fun endPlaylist(param: String) {
        comscoreStreamingManager?.trackVideoContent(ComscoreStreamingManager.MediaPlayerAction.END)
    }

    @JavascriptInterface
    override fun setFullscreen(param: Boolean) {
        if (param) {
            playerAppContract?.toggleFullScreen()
        } else {
            playerAppContract?.toggleEmbed()
        }
    }

    @JavascriptInterface
    override fun adobeReady(param: String) {
        val adobeAsset = AdobeAsset(param)
        val params = adobeAsset.metadata

        // Empty metadata is not forwarded, so the Adobe callback only ever gets a populated map.
        if (params.isNotEmpty()) {
            adobeEventContract.onAdobeParamsReceived(params)
        }
    }

    /**
     * Ends buffering track event
     */
    private fun checkBuffering() {
        if (isBuffering) {
            comscoreStreamingManager?.trackVideoContent(ComscoreStreamingManager.MediaPlayerAction.BUFFERING_END)
            isBuffering = false
        }
    }
}

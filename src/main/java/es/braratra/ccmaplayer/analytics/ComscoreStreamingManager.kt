/*
 * Drives one comScore streaming session: ad and content metadata are built into label maps and set
 * on StreamingAnalytics, and player actions are mapped to its notify calls. The shared
 * mediaPlayerAsset records which kind of metadata was set last. trackVideoAd reports only while it
 * is AD, and a content PLAY resets content metadata when it is NONE or AD. So createAdAsset must
 * come before an ad's PLAY, PAUSE or END are reported, while the first content PLAY needs no prior
 * createContentAsset call.
 */
package es.braratra.ccmaplayer.analytics

import android.text.TextUtils
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics

/**
 * values holds the base labels; createContentAsset may replace it, which also changes the optional
 * labels that later ads copy.
 */
internal class ComscoreStreamingManager(private val customerC2: String, private var values: HashMap<String, String>) {

    private val streamingAnalytics: StreamingAnalytics = StreamingAnalytics()

    private var mediaPlayerAsset: MediaPlayerAsset = MediaPlayerAsset.NONE
        private set

    internal enum class MediaPlayerAd {
        PRE, MID, POST
    }

    internal enum class MediaPlayerAsset {
        AD, CONTENT, NONE
    }

    internal enum class MediaPlayerAction {
        PLAY, PAUSE, END, SEEK_START, SEEK_END, BUFFERING_START, BUFFERING_END
    }

    init {
        streamingAnalytics.createPlaybackSession()
    }

    fun createAdAsset(adType: MediaPlayerAd, duration: Int, isLive: Boolean) {
        val map = HashMap<String, String?>()

        //Required meta-data
        map["c2"] = customerC2
        // Ad labels start empty: only c2, the duration as text (30 gives "30") and those of the
        // seven optional keys below that exist in values are sent.
        map["ns_st_cl"] = duration.toString()

        //Optional meta-data
        if (values.containsKey("c3")) map["c3"] = values["c3"]
        if (values.containsKey("c4")) map["c4"] = values["c4"]
        if (values.containsKey("c6")) map["c6"] = values["c6"]
        if (values.containsKey("ns_st_ci")) map["ns_st_ci"] = values["ns_st_ci"]
        if (values.containsKey("ns_st_stc")) map["ns_st_stc"] = values["ns_st_stc"]
        if (values.containsKey("ns_st_tdt")) map["ns_st_tdt"] = values["ns_st_tdt"]
        if (values.containsKey("ns_st_tm")) map["ns_st_tm"] = values["ns_st_tm"]

        //This meta-data type is only allowed in the Ad metadata object
        when (adType) {
            // Live ads get "va21" whatever the position; otherwise pre, mid and post map to va11,
            // va12 and va13, e.g. MID with isLive false gives "mid-roll" and "va12".
            ComscoreStreamingManager.MediaPlayerAd.PRE -> {
                map["ns_st_ad"] = "pre-roll"
                map["ns_st_ct"] = if (isLive) "va21" else "va11"
            }
            ComscoreStreamingManager.MediaPlayerAd.MID -> {
                map["ns_st_ad"] = "mid-roll"
                map["ns_st_ct"] = if (isLive) "va21" else "va12"
            }
            ComscoreStreamingManager.MediaPlayerAd.POST -> {
                map["ns_st_ad"] = "post-roll"
                map["ns_st_ct"] = if (isLive) "va21" else "va13"
            }
        }

        val metadata = AdvertisementMetadata.Builder().customLabels(map).build()
        streamingAnalytics.setMetadata(metadata)
        mediaPlayerAsset = MediaPlayerAsset.AD
    }

    fun createContentAsset(contentValues: HashMap<String, String>? = null) {
        contentValues?.let { values = it }
        // Works on a copy so the c2 and default labels added here never enter values.
        val map = HashMap(values)

        //Required meta-data
        map["c2"] = customerC2

        if (!map.containsKey("ns_st_cl"))
            map["ns_st_cl"] = "20000"

        // A given ns_st_ct is kept; else ns_st_li "0" with ns_st_ty "0001" gives vc12, "0"
        // otherwise vc11, "1" gives vc13, any other value sets none, and no ns_st_li gives vc00.
        if (!map.containsKey("ns_st_ct")) {
            if (map.containsKey("ns_st_li")) {
                when (map["ns_st_li"]) {
                    "0" -> if (map.containsKey("ns_st_ty") && TextUtils.equals(map["ns_st_ty"], "0001")) {
                        map["ns_st_ct"] = "vc12"
                    } else {
                        map["ns_st_ct"] = "vc11"
                    }
                    "1" -> map["ns_st_ct"] = "vc13"
                    else -> {
                    }
                }
            } else {
                map["ns_st_ct"] = "vc00"
            }
        }

        val metadata = ContentMetadata.Builder().customLabels(map).build()
        streamingAnalytics.setMetadata(metadata)
        mediaPlayerAsset = MediaPlayerAsset.CONTENT
    }

    /**
     * position is used only by SEEK_END, which passes it to startFromPosition.
     */
    fun trackVideoContent(type: MediaPlayerAction, position: Long = 0) {
        when (type) {
            ComscoreStreamingManager.MediaPlayerAction.PLAY -> {
                // Once the asset is CONTENT, a resume after pause skips this, so the content
                // metadata is not set again.
                if (mediaPlayerAsset == MediaPlayerAsset.NONE || mediaPlayerAsset == MediaPlayerAsset.AD) {
                    createContentAsset()
                }
                sendPlayEvent()
            }

            ComscoreStreamingManager.MediaPlayerAction.PAUSE -> sendPauseEvent()

            ComscoreStreamingManager.MediaPlayerAction.END -> sendPauseEndEvent()

            ComscoreStreamingManager.MediaPlayerAction.SEEK_START -> sendSeekStartEvent()

            ComscoreStreamingManager.MediaPlayerAction.SEEK_END -> sendSeekEndEvent(position)

            ComscoreStreamingManager.MediaPlayerAction.BUFFERING_START -> sendBufferingStartEvent()

            ComscoreStreamingManager.MediaPlayerAction.BUFFERING_END -> sendBufferingEndEvent()
        }
    }

    /**
     * SEEK and BUFFERING actions are ignored for ads, and the rest only count after createAdAsset
     * has set AD.
     */
    fun trackVideoAd(type: MediaPlayerAction) {
        when (type) {
            ComscoreStreamingManager.MediaPlayerAction.PLAY -> if (mediaPlayerAsset == MediaPlayerAsset.AD) {
                sendPlayEvent()
            }

            ComscoreStreamingManager.MediaPlayerAction.PAUSE -> if (mediaPlayerAsset == MediaPlayerAsset.AD) {
                sendPauseEvent()
            }

            ComscoreStreamingManager.MediaPlayerAction.END -> if (mediaPlayerAsset == MediaPlayerAsset.AD) {
                sendPauseEndEvent()
            }

            else -> {
            }
        }
    }

    private fun sendPlayEvent() {
        streamingAnalytics.notifyPlay()
    }

    private fun sendPauseEvent() {
        streamingAnalytics.notifyPause()
    }

    /**
     * END is reported as a pause followed by notifyEnd, for content and ads alike.
     */
    private fun sendPauseEndEvent() {
        streamingAnalytics.notifyPause()
        streamingAnalytics.notifyEnd()
    }

    private fun sendSeekStartEvent() {
        streamingAnalytics.notifySeekStart()
    }

    private fun sendSeekEndEvent(position: Long) {
        streamingAnalytics.startFromPosition(position)
    }

    private fun sendBufferingStartEvent() {
        streamingAnalytics.notifyBufferStart()
    }

    private fun sendBufferingEndEvent() {
        streamingAnalytics.notifyBufferStop()
    }

}

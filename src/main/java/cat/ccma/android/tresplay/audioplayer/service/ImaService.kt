/*
 * Connects the IMA SDK to the service's ExoPlayer by implementing VideoAdPlayer. The SDK calls
 * loadAd, playAd, pauseAd and stopAd; each call drives the shared player and relays the matching
 * event to the callbacks the SDK registered. init must run before requestAds, because the loader
 * only exists after it, and a loaded ad starts on its LOADED event. Player state reaches the SDK
 * through an analytics listener, and a per-ad AudioVO carries the ad's state and progress to
 * SharedAudioPlayer.
 */
package cat.ccma.android.tresplay.audioplayer.service

import android.content.Context
import android.net.Uri
import cat.ccma.android.tresplay.audioplayer.R
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO
import cat.ccma.android.tresplay.audioplayer.model.vo.StateAudio
import cat.ccma.android.tresplay.audioplayer.model.vo.TypeAudio
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

/**
 * Plays IMA ads on the service's ExoPlayer. SharedAudioPlayer hands the player to the ad and back
 * to the content.
 */
class ImaService(
    private val context: Context,
    private val player: ExoPlayer,
    private val dataSourceFactory: DefaultDataSource.Factory,
    private val shared: AudioExoPlayerService.SharedAudioPlayer
) {

    private val sdkFactory = ImaSdkFactory.getInstance()
    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null
    /**
     * Callbacks registered by the SDK; each player event below is sent to all of them.
     */
    private val callbacks = mutableListOf<VideoAdPlayer.VideoAdPlayerCallback>()
    /**
     * Non-null only from loadAd until stopAd or destroyImaService; the analytics listener and
     * getAdProgress use it to ignore content playback.
     */
    private var adMediaInfo: AdMediaInfo? = null
    private var adAudio: AudioVO? = null

    val imaVideoAdPlayer: VideoAdPlayer? = object : VideoAdPlayer {
        override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
            callbacks.add(callback)
        }

        override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
            callbacks.remove(callback)
        }

        override fun loadAd(info: AdMediaInfo, podInfo: AdPodInfo) {
            adMediaInfo = info
            val ad = AudioVO(
                url = info.url,
                title = context.getString(R.string.advertising_title),
                subtitle = context.getString(R.string.advertising_subtitle),
                typeAudio = TypeAudio.AD,
                notificationTitle = context.getString(R.string.advertising_title),
                notificationSubtitle = context.getString(R.string.advertising_subtitle)
            )
            adAudio = ad
            // Order matters: claim with the ad's AudioVO, then prepare its media source, then
            // report onLoaded to the SDK.
            shared.claim(ad)
            val uri = Uri.parse(info.url)
            shared.prepare(
                if (uri.lastPathSegment?.endsWith(".m3u8") == true) {
                    HlsMediaSource.Factory(dataSourceFactory)
                } else {
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                }.createMediaSource(MediaItem.fromUri(uri))
            )
            callbacks.forEach { it.onLoaded(info) }
        }

        override fun playAd(info: AdMediaInfo) {
            // Loading only prepares; playback starts here, when the SDK asks for it.
            player.playWhenReady = true
            adAudio?.stateAudio = StateAudio.PLAYING
            callbacks.forEach { it.onPlay(info) }
        }

        override fun pauseAd(info: AdMediaInfo) {
            player.playWhenReady = false
            adAudio?.stateAudio = StateAudio.PAUSE
            callbacks.forEach { it.onPause(info) }
        }

        override fun stopAd(info: AdMediaInfo) {
            // No callback is notified here; the ad state is cleared and the ad's AudioVO is passed
            // to shared.release.
            adMediaInfo = null
            adAudio?.let { shared.release(it) }
            adAudio = null
        }

        override fun release() {
            callbacks.clear()
        }

        override fun getAdProgress(): VideoProgressUpdate =
            if (adMediaInfo == null || player.duration <= 0) {
                VideoProgressUpdate.VIDEO_TIME_NOT_READY
            } else {
                VideoProgressUpdate(player.currentPosition, player.duration)
            }

        // Player volume runs from 0.0 to 1.0 and is scaled to the SDK's 0 to 100, so 0.5 gives 50.
        override fun getVolume(): Int = (player.volume * 100).toInt()
    }

    init {
        shared.addAnalyticsListener(object : AnalyticsListener {
            override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
                // With no ad loaded, buffering and end events belong to content and are ignored.
                val info = adMediaInfo ?: return
                when (state) {
                    Player.STATE_BUFFERING -> callbacks.forEach { it.onBuffering(info) }
                    Player.STATE_ENDED -> callbacks.forEach { it.onEnded(info) }
                }
            }

            override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
                adMediaInfo?.let { info -> callbacks.forEach { it.onError(info) } }
            }
        })
    }

    fun init(container: AdDisplayContainer) {
        adsLoader = sdkFactory.createAdsLoader(context, sdkFactory.createImaSdkSettings(), container).apply {
            // Loader and manager errors both go to shared.error without passing on the error
            // event.
            addAdErrorListener { shared.error() }
            addAdsLoadedListener { event ->
                adsManager = event.adsManager.apply {
                    addAdErrorListener { shared.error() }
                    addAdEventListener { onAdEvent(it) }
                    // init makes the manager load its ads; the LOADED event then starts them in
                    // onAdEvent.
                    init()
                }
            }
        }
    }

    private fun onAdEvent(event: AdEvent) {
        when (event.type) {
            AdEvent.AdEventType.LOADED -> adsManager?.start()
            AdEvent.AdEventType.AD_PROGRESS -> adAudio?.let {
                // Copies the player's position and duration into the ad's AudioVO on each progress
                // event before handing it to shared.updateProgress.
                it.currentTime = player.currentPosition
                it.duration = player.duration
                shared.updateProgress(it)
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> shared.finish()
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                // After the last ad only the manager is destroyed; the loader stays for later
                // requestAds calls.
                adsManager?.destroy()
                adsManager = null
            }
            else -> {}
        }
    }

    fun requestAds(tag: String) {
        adsLoader?.requestAds(sdkFactory.createAdsRequest().apply {
            adTagUrl = tag
            // The content progress provider always reports not-ready, so the SDK gets no content
            // position from here.
            setContentProgressProvider { VideoProgressUpdate.VIDEO_TIME_NOT_READY }
        })
    }

    fun skipAd() {
        // Does nothing when no ads manager exists.
        adsManager?.skip()
    }

    fun destroyImaService() {
        // Clears the manager, loader and all ad state, so init must run again before ads can be
        // requested.
        adsManager?.destroy()
        adsManager = null
        adsLoader?.release()
        adsLoader = null
        adMediaInfo = null
        adAudio = null
        callbacks.clear()
    }
}

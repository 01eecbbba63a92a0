package es.braratra.ccmaplayer.cast

import android.content.Context
import android.net.Uri
import android.os.Handler
import com.adobe.marketing.mobile.MobileCore
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import es.braratra.ccmaplayer.cast.enums.PlayerCastState
import es.braratra.ccmaplayer.cast.util.isCastApiAvailable
import es.braratra.ccmaplayer.common.enums.PlayerMode
import es.braratra.ccmaplayer.common.model.CCMAPlayerModel

/**
 * Class to manage the Cast connection.
 */
internal class CCMACast(context: Context, private val listener: CCMACastListener) : CastStateListener {

    private var model: CCMAPlayerModel = CCMAPlayerModel.instance
    /**
     * Null when the Cast API is unavailable. Every control method below then does nothing.
     */
    private var currentCastState: Int? = CastState.NOT_CONNECTED

    private var mCastContext: CastContext? = null

    private var progressClient: RemoteMediaClient? = null

    private val progressListener = RemoteMediaClient.ProgressListener { progressMs, durationMs -> listener.onSeekBarChangeValue(progressMs, durationMs) }

    init {
        if (context.isCastApiAvailable()) {
            mCastContext = CastContext.getSharedInstance(context)
        }
        // Listener and state exist only when a CastContext was obtained.
        mCastContext?.addCastStateListener(this)
        currentCastState = mCastContext?.castState
        initListener()
    }

    private fun initListener() {
        // Attached only if a session already exists at construction. It reports progress every
        // TIME_UPDATE_LISTENER_PROGRESS ms.
        progressClient = getCastSession()?.remoteMediaClient
        progressClient?.addProgressListener(progressListener, TIME_UPDATE_LISTENER_PROGRESS)
    }

    fun destroy() {
        mCastContext?.removeCastStateListener(this)
        progressClient?.removeProgressListener(progressListener)
        progressClient = null
    }

    fun sendToCast(applyDelay: Boolean) {
        // Waits 5000 ms when applyDelay is true. Nothing is posted when no castUrl is stored.
        val delay = if (applyDelay) 5000L else 0L
        val castUrl = model.castUrl
        // Handler() binds to the calling thread's looper, so this must run on a looper thread. The
        // session is looked up only when the delay ends, so nothing loads if it has gone by then.
        castUrl?.let { Handler().postDelayed({ loadRemoteMedia(it) }, delay) }
    }

    val lastUrlCast: String?
        get() = model.castUrl

    private fun getCastSession(): CastSession? = mCastContext?.sessionManager?.currentCastSession

    val isCastReady: Boolean
        get() {
            return getCastSession() != null
        }

    /**
     * Method that will load the necessary data to start audio cast mode.
     *
     * @param url      Media feed.
     * @param title    Media title.
     * @param urlImage Media thumbnail.
     */
    fun startAudio(url: String, title: String, urlImage: String) {
        model.castUrl = url
        model.castTitle = title
        model.castImage = urlImage
        model.playerMode = PlayerMode.AUDIO

        // When not yet connected, the stored URL is sent later by onCastStateChanged, because
        // playerMode is now AUDIO.
        currentCastState?.let {
            if (it == CastState.CONNECTED)
                sendToCast(false)
        }
    }

    /**
     * Method to load the URL to start playback in Cast mode.
     *
     * @param mediaUrl Video feed.
     */
    private fun loadRemoteMedia(mediaUrl: String) {
        getCastSession()?.remoteMediaClient?.load(MediaLoadRequestData.Builder()
                .setMediaInfo(buildMediaInfo(mediaUrl))
                .setAutoplay(true)
                .build())
    }

    /**
     * Builds the media information for the receiver.
     *
     * @param mediaUrl Video feed.
     *
     * @return Media information.
     */
    private fun buildMediaInfo(mediaUrl: String): MediaInfo {
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        // Title and image are added only when non-empty.
        if ((model.castTitle?.length ?: 0) > 0) {
            movieMetadata.putString(MediaMetadata.KEY_TITLE, model.castTitle!!)
        }
        if (!model.castImage.isNullOrEmpty()) {
            movieMetadata.addImage(WebImage(Uri.parse(model.castImage)))
        }

        return MediaInfo.Builder(mediaUrl)
                .setStreamType(if (mediaUrl.endsWith(".m3u8")) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(if (mediaUrl.endsWith(".m3u8")) "application/x-mpegURL" else "video/mp4")
                .setMetadata(movieMetadata)
                .build()
    }

    override fun onCastStateChanged(newState: Int) {
        // Intermediate states such as connecting are ignored. Only changes between CONNECTED and
        // NOT_CONNECTED notify the listener, and each change notifies it once.
        if (newState != CastState.CONNECTED && newState != CastState.NOT_CONNECTED) {
            return
        }
        if (currentCastState == null || newState != currentCastState) {
            when (newState) {
                CastState.NOT_CONNECTED -> listener.onCastUpdated(PlayerCastState.DISCONNECTED)
                CastState.CONNECTED -> {
                    listener.onCastUpdated(PlayerCastState.CONNECTED)
                    // In audio mode the stored URL is sent again, without delay, on every new
                    // connection.
                    if (model.playerMode == PlayerMode.AUDIO)
                        sendToCast(false)
                }
            }
            currentCastState = newState
        }
    }

    /**
     * Method to pause the remote player.
     */
    fun pauseCast() {
        currentCastState?.let {
            if (it == CastState.CONNECTED)
                getCastSession()?.remoteMediaClient?.pause()
        }
    }

    /**
     * Method to resume the remote player.
     */
    fun playCast() {
        currentCastState?.let {
            if (it == CastState.CONNECTED)
                getCastSession()?.remoteMediaClient?.play()
        }
    }

    /**
     * Method to stop the remote player.
     */
    fun stopCast() {
        currentCastState?.let {
            if (it == CastState.CONNECTED)
                getCastSession()?.remoteMediaClient?.stop()
        }
    }

    /**
     * Method to manage the seek backward in Cast.
     *
     * @param time Offset added to the current position.
     */
    fun seekBackWardCast(time: Long) {
        currentCastState?.let {
            if (it == CastState.CONNECTED) {
                // Skips the seek when there is no media status. time is added as given, so a
                // backward seek needs a negative value: at 60000 ms, -10000 seeks to 50000.
                var position: Long = getCastSession()?.remoteMediaClient?.mediaStatus?.streamPosition ?: return@let
                position += time
                getCastSession()?.remoteMediaClient?.seek(MediaSeekOptions.Builder().setPosition(position).build())
            }
        }
    }

    /**
     * Method to manage the seek forward in Cast.
     *
     * @param time Offset added to the current position.
     */
    fun seekForWardCast(time: Long) {
        currentCastState?.let {
            if (it == CastState.CONNECTED) {
                // Skips the seek when there is no media status. For example, at 60000 ms a time of
                // 10000 seeks to 70000.
                var position: Long = getCastSession()?.remoteMediaClient?.mediaStatus?.streamPosition ?: return@let
                position += time
                getCastSession()?.remoteMediaClient?.seek(MediaSeekOptions.Builder().setPosition(position).build())
            }
        }
    }

    /**
     * That will allow the user to specify a position where he wants the video to start playing in Cast mode.
     *
     * @param time Position to give to the video to start in Cast mode;
     */
    fun seekToInterval(time: Float) {
        currentCastState?.let {
            if (it == CastState.CONNECTED) {
                val position: Long = getCastSession()?.remoteMediaClient?.mediaStatus?.streamPosition ?: return@let
                // time is an absolute position truncated to Long, so 12.9f seeks to 12. The seek
                // is skipped when there is no media status.
                val initTimestamp = time.toLong()
                getCastSession()?.remoteMediaClient?.seek(MediaSeekOptions.Builder().setPosition(initTimestamp).build())
            }
        }
    }

    companion object {

        private const val TIME_UPDATE_LISTENER_PROGRESS: Long = 900

        /**
         * Method that allows to send Adobe analytics data
         *
         * @param params HashMap's key-value with eVar data and value's
         */
        @JvmStatic
        fun sendAdobeAnalytics(params: HashMap<String, String>?) {
            // Sends the given map unchanged under the IniciVideo action.
            MobileCore.trackAction("IniciVideo", params)
        }

        /**
         * Method that allows to send Adobe analytics data.
         *
         * @param isCastEnabled Whether Chromecast is enabled.
         * @param videoTitle    Video title.
         */
        @JvmStatic
        fun sendAdobeAnalytics(isCastEnabled: Boolean, videoTitle: String) {
            // eVar66 is "Chromecast ON" when enabled and "OFF" otherwise.
            MobileCore.trackAction("VeureTV", mapOf(
                    "eVar10" to videoTitle,
                    "eVar66" to if (isCastEnabled) "Chromecast ON" else "OFF"))
        }
    }
}

/*
 * Connects the player to a Google Cast receiver and turns receiver events into CastActions.
 * initCast(actionCast, getCurrentAudio) must run first: it sets the event callback and the
 * current-audio supplier, and starts listening for connect and disconnect. initCast(audio) then
 * attaches progress and status listeners to the current session's remote client and loads the
 * audio with autoplay. play, pause, seek and stop go to that same client. The context, session and
 * client are looked up again on each call, so with no session every command does nothing.
 */
package cat.ccma.android.tresplay.audioplayer.manager

import android.net.Uri
import cat.ccma.android.tresplay.audioplayer.model.actions.CastActions
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage

class CastManager {

    /**
     * Receives every cast event; it is a no-op until initCast sets it.
     */
    internal var actionCast: (CastActions) -> Unit = {}
    /**
     * Read on each progress tick to tell live audio from on-demand.
     */
    private var currentAudio: () -> AudioVO? = {
        null
    }

    /**
     * For live audio the duration sent is the client's approximate end of the seekable live range,
     * falling back to durationMs when there is no client. On-demand audio uses durationMs as
     * given.
     */
    private val actionUpdateProgress =
        RemoteMediaClient.ProgressListener { progressMS: Long, durationMs: Long ->
            val duration = currentAudio()?.let { audio ->
                if (audio.isLive)
                    getMediaClient()?.let { it.approximateLiveSeekableRangeEnd } ?: durationMs
                else
                    durationMs
            } ?: durationMs
            actionCast(CastActions.MoveSeekbarCastEvent(progressMS, duration))
        }

    /**
     * Only NOT_CONNECTED and CONNECTED produce events; all other cast states are ignored.
     */
    private val actionUpdateStatus = CastStateListener { newState ->
        when (newState) {
            CastState.NOT_CONNECTED -> {
                actionCast(CastActions.DisconnectedCastEvent)
            }
            CastState.CONNECTED -> {
                actionCast(CastActions.ConnectedCastEvent)
            }
        }
    }
    /**
     * Playing, paused, loading and buffering each map to one event; idle and any other player
     * state send nothing.
     */
    private val actionUpdateStatusCast = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            getMediaStatus()?.playerState?.let { state ->
                when (state) {
                    MediaStatus.PLAYER_STATE_PLAYING -> actionCast(CastActions.PlayCastEvent)
                    MediaStatus.PLAYER_STATE_PAUSED -> actionCast(CastActions.PauseCastEvent)
                    MediaStatus.PLAYER_STATE_LOADING -> actionCast(CastActions.LoadingAudioCastEvent)
                    MediaStatus.PLAYER_STATE_BUFFERING -> actionCast(CastActions.BufferingAudioCastEvent)
                }
            }
        }
    }

    private fun getCastContext(): CastContext? =
        CastContext.getSharedInstance()

    private fun getCastSession() =
        getCastContext()?.sessionManager?.currentCastSession

    private fun getMediaClient() =
        getCastSession()?.remoteMediaClient

    private fun getMediaStatus() =
        getCastSession()?.remoteMediaClient?.mediaStatus

    /**
     * No cast context counts as not connected.
     */
    private fun getCastState() =
        getCastContext()?.castState ?: CastState.NOT_CONNECTED

    fun isConnected(): Boolean =
        getCastState() == CastState.CONNECTED

    /**
     * Must run before the other methods, or events go to the no-op default callback.
     */
    fun initCast(
        actionCast: (CastActions) -> Unit,
        getCurrentAudio: () -> AudioVO?
    ) {
        this.actionCast = actionCast
        this.currentAudio = getCurrentAudio
        getCastContext()?.addCastStateListener(actionUpdateStatus)
    }

    /**
     * Live audio is sent as a live HLS stream; anything else is sent as buffered mp4. The metadata
     * carries the title, subtitle and a single image.
     */
    private fun buildMediaInfo(audio: AudioVO): MediaInfo =
        with(audio) {
            with(
                com.google.android.gms.cast.MediaInfo.Builder(url)
                    .setStreamType(if (isLive) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(if (isLive) CONTENT_TYPE_MPEG_URL else CONTENT_TYPE_MP4)
            ) {
                val mediaMetaData = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
                mediaMetaData.putString(MediaMetadata.KEY_TITLE, title)
                mediaMetaData.putString(MediaMetadata.KEY_SUBTITLE, subtitle)
                mediaMetaData.addImage(WebImage(Uri.parse(imageUrl)))
                setMetadata(mediaMetaData).build()
            }
        }

    /**
     * Works only when a cast session exists; otherwise no listener is attached and nothing is
     * loaded. stopCast removes the listeners added here.
     */
    fun initCast(audio: AudioVO) {
        getMediaClient()?.addProgressListener(actionUpdateProgress, INTERVAL_TIME)
        getMediaClient()?.registerCallback(actionUpdateStatusCast)
        getCastSession()?.remoteMediaClient?.load(
            MediaLoadRequestData.Builder()
                .setMediaInfo(buildMediaInfo(audio))
                .setAutoplay(true)
                .build()
        )
    }

    fun playCast() {
        getMediaClient()?.play()
    }

    /**
     * The position is in milliseconds, as the Cast seek options expect.
     */
    fun seekToInterval(time: Long) {
        getMediaClient()?.seek(MediaSeekOptions.Builder().setPosition(time).build())
    }

    fun pauseCast() {
        getMediaClient()?.pause()
    }

    /**
     * The cast-state listener from initCast stays attached, so connects and disconnects are still
     * reported after a stop.
     */
    fun stopCast() {
        getMediaClient()?.removeProgressListener(actionUpdateProgress)
        getMediaClient()?.unregisterCallback(actionUpdateStatusCast)
        getMediaClient()?.stop()
    }

    companion object {
        /**
         * Progress update period in milliseconds.
         */
        private const val INTERVAL_TIME = 500L
        private const val CONTENT_TYPE_MPEG_URL = "application/x-mpegURL"
        private const val CONTENT_TYPE_MP4 = "video/mp4"
    }
}

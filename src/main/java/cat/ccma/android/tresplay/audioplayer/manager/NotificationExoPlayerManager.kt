/*
 * Keeps one MediaSessionCompat and the foreground media notification of the audio service in step.
 * initNotificationManager stores the media-button and close callbacks and creates the
 * low-importance channel that buildNotification posts to, so it comes first. initMediaSession
 * replaces any earlier session and sets its transport callbacks and metadata. buildNotification
 * then pushes the current playback state into the session and rebuilds the notification; for ads
 * it leaves out rewind and forward both in the session's actions and in the buttons.
 */
package cat.ccma.android.tresplay.audioplayer.manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import cat.ccma.android.tresplay.audioplayer.ACTION_FORWARD_NOTIFICATION
import cat.ccma.android.tresplay.audioplayer.ACTION_PLAY_PAUSE_NOTIFICATION
import cat.ccma.android.tresplay.audioplayer.ACTION_REWIND_NOTIFICATION
import cat.ccma.android.tresplay.audioplayer.ACTION_STOP_NOTIFICATION
import cat.ccma.android.tresplay.audioplayer.R
import cat.ccma.android.tresplay.audioplayer.extension.stopMediaSession
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO
import cat.ccma.android.tresplay.audioplayer.service.AudioExoPlayerService
import com.google.android.exoplayer2.ExoPlayer

/**
 * Owns the media session and the foreground notification of the audio service. The notification
 * buttons send the ACTION_*_NOTIFICATION intents back to the service.
 */
class NotificationExoPlayerManager {

    private var mediaSession: MediaSessionCompat? = null
    /**
     * Kept from initMediaSession so every rebuilt notification reuses the same artwork.
     */
    private var largeIcon: Bitmap? = null
    /**
     * No-op defaults let the session callbacks call these fields before initNotificationManager
     * has stored real ones.
     */
    private var onMediaButton: (Intent?) -> Unit = {}
    private var onClose: () -> Unit = {}

    fun initNotificationManager(service: Service, onMediaButton: (Intent?) -> Unit, onClose: () -> Unit) {
        this.onMediaButton = onMediaButton
        this.onClose = onClose
        // Creating a channel whose ID already exists updates it rather than adding a second one,
        // so repeated calls are harmless.
        service.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
        )
    }

    fun initMediaSession(
        service: Service,
        audio: AudioVO,
        largeIcon: Bitmap?,
        setLiveDuration: Boolean,
        onPlayPause: () -> Unit,
        onRewind: () -> Unit,
        onForward: () -> Unit
    ) {
        this.largeIcon = largeIcon
        // The previous session is stopped first so a new audio never leaves the old session
        // active.
        mediaSession?.stopMediaSession()
        mediaSession = MediaSessionCompat(service, SESSION_TAG).apply {
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
                    onMediaButton(mediaButtonEvent)
                    // Returning true marks the event handled, so the default mapping of media keys
                    // to onPlay or onPause is skipped and onMediaButton receives the raw intent.
                    return true
                }
                // Play and pause both call the same toggle callback, so the caller decides the
                // direction from its own state.
                override fun onPlay() = onPlayPause()
                override fun onPause() = onPlayPause()
                override fun onRewind() = onRewind()
                override fun onFastForward() = onForward()
                override fun onStop() = onClose()
            })
            setMetadata(MediaMetadataCompat.Builder().apply {
                // ifEmpty falls back to the regular title and subtitle when no
                // notification-specific text is set.
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, audio.notificationTitle.ifEmpty { audio.title })
                putString(MediaMetadataCompat.METADATA_KEY_ARTIST, audio.notificationSubtitle.ifEmpty { audio.subtitle })
                largeIcon?.let { putBitmap(MediaMetadataCompat.METADATA_KEY_ART, it) }
                // Duration is written only when setLiveDuration is true: a live audio gets -1,
                // while a 3600000 ms episode gets 3600000.
                if (setLiveDuration) putLong(MediaMetadataCompat.METADATA_KEY_DURATION, if (audio.isLive) -1L else audio.duration)
            }.build())
            // Activating the session lets media controllers and the notification's media style
            // send it commands.
            isActive = true
        }
    }

    /** Releases the media session when the service tears down. */
    fun releaseMediaSession() {
        mediaSession?.stopMediaSession()
        mediaSession = null
    }

    /**
     * Builds the notification for the audio (or ad) being played and keeps the service in the
     * foreground with it.
     */
    fun buildNotification(service: Service, audio: AudioVO, player: ExoPlayer) {
        // Speed 1 while playing and 0 while paused lets controllers extrapolate the position from
        // player.currentPosition; rewind and fast forward are advertised only for non-ads.
        mediaSession?.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setState(
                    if (audio.isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                    player.currentPosition, if (audio.isPlaying) 1f else 0f
                )
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_STOP or (if (audio.isAd) 0L else PlaybackStateCompat.ACTION_REWIND or PlaybackStateCompat.ACTION_FAST_FORWARD)
                )
                .build()
        )
        // Ongoing only while playing, so a paused notification can be swiped away, which fires the
        // ACTION_STOP_NOTIFICATION delete intent.
        val builder = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(audio.notificationSmallIcon ?: R.drawable.ic_play)
            .setLargeIcon(largeIcon)
            .setContentTitle(audio.notificationTitle.ifEmpty { audio.title })
            .setContentText(audio.notificationSubtitle.ifEmpty { audio.subtitle })
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .setOngoing(audio.isPlaying)
            .setDeleteIntent(service.actionIntent(ACTION_STOP_NOTIFICATION))
        // These are indices into the actions added below, in order. Content gets rewind 0,
        // play/pause 1, forward 2, close 3; an ad gets play/pause 0, close 1. So 1 for content and
        // 0 for ads both point at play/pause.
        val compactActions = mutableListOf<Int>()
        if (!audio.isAd) {
            builder.addAction(R.drawable.ic_rewind_enabled, service.getString(R.string.go_back_10_seconds_player), service.actionIntent(ACTION_REWIND_NOTIFICATION))
        }
        compactActions.add(if (audio.isAd) 0 else 1)
        builder.addAction(
            if (audio.isPlaying) R.drawable.ic_pause else R.drawable.ic_play,
            service.getString(R.string.pause_player), service.actionIntent(ACTION_PLAY_PAUSE_NOTIFICATION)
        )
        if (!audio.isAd) {
            builder.addAction(R.drawable.ic_forward_enabled, service.getString(R.string.go_forward_10_seconds_player), service.actionIntent(ACTION_FORWARD_NOTIFICATION))
        }
        // Close is added last in both cases and is not shown in the compact view.
        builder.addAction(R.drawable.ic_close_audio_player, service.getString(R.string.close_player), service.actionIntent(ACTION_STOP_NOTIFICATION))
        // The session token links the notification to this session's controls; when collapsed,
        // only the play/pause index is shown.
        builder.setStyle(
            MediaStyle().setMediaSession(mediaSession?.sessionToken).setShowActionsInCompactView(*compactActions.toIntArray())
        )
        // Called on every rebuild; reusing NOTIFICATION_ID replaces the shown notification instead
        // of adding another.
        service.startForeground(NOTIFICATION_ID, builder.build())
    }

    /**
     * The request code comes from the action string, so each action keeps its own PendingIntent,
     * refreshed in place by FLAG_UPDATE_CURRENT; Android 12 and later require FLAG_IMMUTABLE or
     * FLAG_MUTABLE.
     */
    private fun Context.actionIntent(action: String): PendingIntent =
        PendingIntent.getService(
            this, action.hashCode(), Intent(this, AudioExoPlayerService::class.java).setAction(action),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    companion object {
        // Used both when creating the channel and when building the notification, so the two
        // always match.
        private const val CHANNEL_ID = "audio_player_channel"
        private const val SESSION_TAG = "AudioExoPlayerService"
        private const val NOTIFICATION_ID = 1001
    }
}

/*
 * Plays one on-demand or live audio item at a time on a single ExoPlayer that is shared with IMA
 * audio ads, and keeps a media notification and bound or listening UI up to date. Commands arrive
 * from broadcasts, notification intents, headphone keys, media session callbacks and cast events,
 * and they all go through a small set of action methods that change currentAudio and currentAd.
 * Results go out only as broadcasts built by sendCallback. onCreate wires the player,
 * notification, timers, cast and receivers, and onStartCommand attaches the live-refresh observer
 * once. initAudio tears down and rebuilds the player for each new item, and onUnbind tears
 * everything down. SharedAudioPlayer is the channel through which ImaService takes and returns the
 * player around ads.
 */
package cat.ccma.android.tresplay.audioplayer.service

import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.KeyEvent
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import cat.ccma.android.tresplay.audioplayer.broadcastreceiver.AudioExoPlayerActionBroadcastReceiver
import cat.ccma.android.tresplay.audioplayer.broadcastreceiver.AudioExoPlayerConnectionBroadcastReceiver
import cat.ccma.android.tresplay.audioplayer.broadcastreceiver.PlayNewAudioBroadcastReceiver
import cat.ccma.android.tresplay.audioplayer.extension.closeAudio
import cat.ccma.android.tresplay.audioplayer.extension.executeInMain
import cat.ccma.android.tresplay.audioplayer.extension.finishAudio
import cat.ccma.android.tresplay.audioplayer.extension.getDeviceIdCustom
import cat.ccma.android.tresplay.audioplayer.extension.getKeyEventFromIntent
import cat.ccma.android.tresplay.audioplayer.extension.getPackageInfoCompat
import cat.ccma.android.tresplay.audioplayer.extension.playAudio
import cat.ccma.android.tresplay.audioplayer.extension.registerBroadcastReceiver
import cat.ccma.android.tresplay.audioplayer.extension.stopService
import cat.ccma.android.tresplay.audioplayer.extension.unRegisterBroadcastReceiver
import cat.ccma.android.tresplay.audioplayer.extension.withNotNull
import cat.ccma.android.tresplay.audioplayer.manager.AnalyticsAdobeMediaManager
import cat.ccma.android.tresplay.audioplayer.manager.CastManager
import cat.ccma.android.tresplay.audioplayer.manager.NotificationExoPlayerManager
import cat.ccma.android.tresplay.audioplayer.manager.TimerManager
import cat.ccma.android.tresplay.audioplayer.model.actions.AudioExoPlayerViewActions
import cat.ccma.android.tresplay.audioplayer.model.actions.CastActions
import cat.ccma.android.tresplay.audioplayer.model.actions.ServiceAudioExoPlayerActions
import cat.ccma.android.tresplay.audioplayer.model.vo.AdTypeVO
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO
import cat.ccma.android.tresplay.audioplayer.model.vo.StateAudio
import cat.ccma.android.tresplay.audioplayer.model.vo.TypeAudio
import cat.ccma.android.tresplay.audioplayer.timer.RefreshAudioPlayerDataTimer
import cat.ccma.android.tresplay.audioplayer.viewmodel.AudioPlayerViewModel
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A Player.Listener that registers itself on each player it builds, so playback state changes and
 * errors from the current ExoPlayer arrive in onPlaybackStateChanged and onPlayerError.
 */
@AndroidEntryPoint
class AudioExoPlayerService : Player.Listener, Hilt_AudioExoPlayerService() {

    /**
     * Supplies refreshed data for live audio; its observer is attached in onStartCommand, and its
     * job is cancelled whenever a new item starts or the player closes.
     */
    @Inject
    lateinit var viewModel: AudioPlayerViewModel

    /**
     * The same LocalBinder instance is returned from every onBind call.
     */
    private val iBinder: IBinder = LocalBinder()
    /**
     * The content item being played. initAudio sets it and destroyPlayer clears it; almost every
     * action is wrapped in withNotNull on it, so with no item they have no effect.
     */
    var currentAudio: AudioVO? = null
    /**
     * Set only through SharedAudioPlayer while an ad holds the player. While it is set, seeks and
     * position polling are skipped, and notifications and status broadcasts describe the ad
     * instead of the content.
     */
    private var currentAd: AudioVO? = null

    /**
     * Set to null by destroyPlayer and rebuilt by initExoPlayer; every use goes through ?. so
     * calls made with no player do nothing.
     */
    var exoPlayer: ExoPlayer? = null
    private var imaService: ImaService? = null
    /**
     * Copied from the requested ad's skipoffset in playAdIfNecessary, and compared with the ad's
     * currentTime in SharedAudioPlayer.updateProgress.
     */
    private var timeToSkipAd: Int = 0

    var castManager = CastManager()
    private var notificationManager = NotificationExoPlayerManager()
    /**
     * Set by bound clients through LocalBinder.setBitmapAudio and only read when
     * initializeMediaSession next runs.
     */
    private var largeIcon: Bitmap? = null
    /**
     * Drives actionUpdateCurrentTimeExoPlayer, whose callback is set in onCreate.
     */
    var timerManager = TimerManager()
    /**
     * Used only for live items; its actionTimer is reassigned in actionInitAudio to refresh the
     * current item's id.
     */
    private var refreshTimerManager = RefreshAudioPlayerDataTimer()
    /**
     * onStartCommand can run many times, and this flag makes sure the refresh LiveData gets only
     * one observer.
     */
    private var isRefreshObserverAdded = false

    /**
     * These lateinit receivers are assigned in onCreate and unregistered in onUnbind, so onUnbind
     * relies on onCreate having run first.
     */
    private lateinit var playNewAudioReceiver: PlayNewAudioBroadcastReceiver
    private lateinit var audioPlayerActionReceiver: AudioExoPlayerActionBroadcastReceiver
    private lateinit var audioPlayerConnectionReceiver: AudioExoPlayerConnectionBroadcastReceiver

    companion object {
        /**
         * Passed to ExoPlayer seekTo, so the value is in milliseconds: a rewind from 25000 goes to
         * 15000.
         */
        const val REWIND_TIME = 10000L
        const val FORWARD_TIME = 10000L
    }

    /**
     * All collaborators are wired before any receiver is registered, so a broadcast delivered
     * right after registration finds the player, notification manager and timers already set up.
     */
    override fun onCreate() {
        super.onCreate()
        initExoPlayer()
        notificationManager.initNotificationManager(this, { controlActionHeadphones(it) }, { actionCloseAudio() })
        timerManager.setActionTimer({ actionUpdateCurrentTimeExoPlayer() })
        // currentAudio is handed over as a lambda, so the cast manager reads whichever item is
        // current when it calls it, not the one present at creation.
        castManager.initCast({ actionUpdateFromEventCast(it) }, { currentAudio })
        initReceiverAudioPlayer()
        initReceiverPlayer()
        initReceiverViewPlayer()
    }

    /**
     * Can run for every startService call, and each intent with a known action triggers one
     * action.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (!isRefreshObserverAdded) {
            isRefreshObserverAdded = true
            // The observer is bound to the service's lifecycle; emissions with null data are
            // ignored, and the rest are copied into currentAudio.
            viewModel.getRefreshedLiveAudioData().observe(this, Observer {
                it?.data?.run {
                    updateLiveNotificationInfo(
                        artwork,
                        trackName,
                        albumName,
                        notificationIcon,
                        notificationTitle,
                        notificationSubtitle
                    )
                }
            })
        }

        intent?.let {
            configureActionsInNotification(intent)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Maps the four notification action strings to the same actions the in-app buttons use; any
     * other action does nothing. An exception from an action is printed and not rethrown, so a
     * failing action does not escape onStartCommand.
     */
    private fun configureActionsInNotification(intent: Intent) {
        kotlin.runCatching {
            when (intent.action) {
                "ACTION_PLAY_PAUSE_NOTIFICATION" -> actionPlayPauseAudio()
                "ACTION_STOP_NOTIFICATION" -> actionCloseAudio()
                "ACTION_FORWARD_NOTIFICATION" -> actionForwardAudio()
                "ACTION_REWIND_NOTIFICATION" -> actionRewindAudio()
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * super.onBind is called so LifecycleService can dispatch its lifecycle event before the
     * binder is returned.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return iBinder
    }

    /**
     * Unbinding is treated as the end of playback: receivers, both timers, the refresh job, the
     * player and IMA, and the media session are all released, and then the service stops itself.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        unRegisterBroadcastReceiver(playNewAudioReceiver)
        unRegisterBroadcastReceiver(audioPlayerActionReceiver)
        unRegisterBroadcastReceiver(audioPlayerConnectionReceiver)
        timerManager.destroyTimer()
        refreshTimerManager.destroyRefreshTimer()
        viewModel.cancelGetRefreshedLiveAudioDataJob()
        destroyPlayer()
        notificationManager.releaseMediaSession()
        stopService()
        return super.onUnbind(intent)
    }

    /**
     * All state reaches the UI through this: a broadcast on a fixed action, with the Serializable
     * action stored under "action" inside a Bundle stored under "bundle". Receivers must unwrap
     * both keys.
     */
    fun sendCallback(action: ServiceAudioExoPlayerActions) {
        val intent = Intent("cat.ccma.android.audioplayer.callback")
        val bundle = Bundle()
        bundle.putSerializable("action", action)
        intent.putExtra("bundle", bundle)
        sendBroadcast(intent)
    }

    /**
     * Turns UI broadcasts into player actions. Skipping an ad goes straight to imaService and does
     * nothing when no ImaService exists; view actions not listed here are ignored.
     */
    private fun initReceiverViewPlayer() {
        audioPlayerActionReceiver = AudioExoPlayerActionBroadcastReceiver {
            when (it) {
                is AudioExoPlayerViewActions.PlayAndPauseEvent -> actionPlayPauseAudio()
                is AudioExoPlayerViewActions.SkipAdEvent -> imaService?.skipAd()
                is AudioExoPlayerViewActions.ForwardAudioPlayer -> actionForwardAudio()
                is AudioExoPlayerViewActions.RewindAudioPlayer -> actionRewindAudio()
                is AudioExoPlayerViewActions.MoveSeekbar -> actionSeekMoveAudio(it.progressBar)
                is AudioExoPlayerViewActions.CloseAudioPlayer -> actionCloseAudio()
                else -> {}
            }
        }

        registerBroadcastReceiver(
            "cat.ccma.android.audioplayer.action",
            audioPlayerActionReceiver
        )
    }

    /**
     * Listens to connectivity broadcasts. When the receiver reports true, it calls the play/pause
     * toggle, so the effect depends on the item's flags at that moment.
     */
    private fun initReceiverAudioPlayer() {
        audioPlayerConnectionReceiver = AudioExoPlayerConnectionBroadcastReceiver {
            if (it == true) {
                actionPlayPauseAudio()
            }
        }

        registerBroadcastReceiver(
            ConnectivityManager.CONNECTIVITY_ACTION,
            audioPlayerConnectionReceiver
        )
    }

    /**
     * Each PlayNewAudio broadcast carries an AudioVO that replaces whatever is playing.
     */
    private fun initReceiverPlayer() {
        playNewAudioReceiver = PlayNewAudioBroadcastReceiver { initAudio(it) }

        registerBroadcastReceiver(
            "cat.ccma.android.audioplayer.PlayNewAudio",
            playNewAudioReceiver
        )
    }

    /**
     * The media session is set up for the new item before teardown. destroyPlayer also clears
     * currentAudio, so the new item is assigned afterwards, and because it has just nulled
     * exoPlayer, a fresh player and ImaService are built for every item.
     */
    fun initAudio(newAudio: AudioVO) {
        viewModel.cancelGetRefreshedLiveAudioDataJob()
        initializeMediaSession(newAudio, true)
        destroyPlayer()
        currentAudio = newAudio

        if (exoPlayer == null) {
            initExoPlayer()
        }

        exoPlayer?.run {
            val factory = DefaultDataSource.Factory(baseContext)

            // Items flagged isAudio are loaded as a single progressive file; all others are loaded
            // as HLS streams.
            val mediaSource = if (newAudio.isAudio) {
                ProgressiveMediaSource.Factory(factory)
            } else {
                HlsMediaSource.Factory(factory)
            }.createMediaSource(MediaItem.fromUri(newAudio.url))

            setMediaSource(mediaSource)
            // Resumes from the item's stored position: an item arriving with currentTime 30000 is
            // prepared at 30 s.
            actionInitAudio(newAudio.currentTime)
        }
    }

    /**
     * Does nothing without an item or when getAd returns null; otherwise it records the skip
     * offset and asks IMA to request that ad's tag.
     */
    private fun playAdIfNecessary() {
        currentAudio?.run {
            getAd()?.let { ad ->
                timeToSkipAd = ad.skipoffset
                imaService?.requestAds(ad.tag)
            }
        }
    }

    /**
     * The service is added as listener, so this player's events come back here. The false argument
     * tells ExoPlayer not to handle audio focus itself. If building throws, the error is printed
     * and exoPlayer or imaService may stay null, which makes later actions no-ops.
     */
    private fun initExoPlayer() {
        kotlin.runCatching {
            val player = ExoPlayer.Builder(this).build()
            player.addListener(this)
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(), false
            )
            exoPlayer = player
            imaService = ImaService(
                baseContext, player,
                DefaultDataSource.Factory(baseContext),
                SharedAudioPlayer()
            )
            // The audio ad display container is created only when ImaService exposes an ad player.
            imaService?.imaVideoAdPlayer?.let { adPlayer ->
                imaService?.init(ImaSdkFactory.createAudioAdDisplayContainer(baseContext, adPlayer))
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Only ACTION_DOWN events count, so one press-and-release toggles once. Play, pause and
     * play/pause keys all map to the same toggle rather than to separate play and pause.
     */
    fun controlActionHeadphones(mediaButtonEvent: Intent?) {
        mediaButtonEvent?.run {
            getKeyEventFromIntent()?.takeIf {
                it.action == KeyEvent.ACTION_DOWN
            }?.also {
                when (it.keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY,
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> actionPlayPauseAudio()
                }
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        controlStatesAudioPlayer(playbackState)
    }

    /**
     * STATE_IDLE and any other state are ignored. READY reuses the play/pause toggle, so after
     * prepare in actionInitAudio an item whose isNotPlaying is true starts playing.
     */
    private fun controlStatesAudioPlayer(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> actionLoadingAudio()
            Player.STATE_READY -> actionPlayPauseAudio()
            Player.STATE_ENDED -> actionFinishedAudio()
        }
    }

    /**
     * Marks the item as ERROR and reports it. The player is not released here, so a later
     * initAudio or close is what clears it.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        currentAudio.withNotNull {
            stateAudio = StateAudio.ERROR
            sendCallback(ServiceAudioExoPlayerActions.UpdateCurrentStatusAudioEvent(this))
        }
    }

    /**
     * Clears the item and the ad as well as the player, so a caller that still needs the item must
     * hold its own reference, as initAudio and playAudioAfterAd do.
     */
    private fun destroyPlayer() {
        exoPlayer?.closeAudio()
        exoPlayer = null
        currentAudio = null
        currentAd = null
        imaService?.destroyImaService()
        imaService = null
    }

    /**
     * Only seeks and prepares; playback itself starts when the player reports READY. The default
     * of 0 is used by actionConnectCast.
     */
    private fun actionInitAudio(positionToInit: Long = 0L) {
        currentAudio.withNotNull {
            executeInMain {
                exoPlayer?.run {
                    seekTo(positionToInit)
                    prepare()
                }
            }
            actionUpdateNotification()
            sendCallback(ServiceAudioExoPlayerActions.InitAudioEvent(this))
            // The refresh action captures this item's id, so a later item needs its own call here
            // to refresh the right data.
            refreshTimerManager.actionTimer = { viewModel.getRefreshedLiveAudioData(id) }
            initializeOrDestroyTimer(this)
        }
    }

    /**
     * Writes refreshed live metadata into the current item. It rebuilds the media session with
     * setLiveDuration false, then updates the notification and sends the full item to the UI.
     */
    private fun updateLiveNotificationInfo(
        imageUpdate: String?,
        updateTitle: String,
        updateSubtitle: String,
        updatedNotificationIcon: String?,
        updatedNotificationTitle: String,
        updatedNotificationSubTitle: String
    ) {
        Log.d("REFRESCO TIMER", "SE HA REFRESCADO LA INFO")
        currentAudio.withNotNull {
            imageUrl = imageUpdate
            title = updateTitle
            subtitle = updateSubtitle
            notificationTitle = updatedNotificationTitle
            notificationSubtitle = updatedNotificationSubTitle
            notificationIcon = updatedNotificationIcon
            initializeMediaSession(this, false)
            actionUpdateNotification()
            sendCallback(ServiceAudioExoPlayerActions.UpdateAllDataAudioEvent(this))
        }
    }

    /**
     * The timer is always destroyed first, so each call on a live item starts from a fresh timer,
     * and non-live items end up with none.
     */
    private fun initializeOrDestroyTimer(audio: AudioVO) {
        if (audio.isLive) {
            refreshTimerManager.destroyRefreshTimer()
            refreshTimerManager.initRefreshTimer()
        } else {
            refreshTimerManager.destroyRefreshTimer()
        }
    }

    /**
     * A finished item is rebuilt through initAudio; an item whose isNotPlaying is true is started
     * and gets its live timer back; anything else is paused.
     */
    private fun actionPlayPauseAudio() {
        currentAudio.withNotNull {
            when {
                isFinished -> initAudio(this)
                isNotPlaying -> {
                    actionPlay()
                    initializeOrDestroyTimer(this)
                }
                else -> {
                    actionPause()
                    // Only live items have a refresh timer running, so only they need it stopped
                    // on pause.
                    if (isLive) {
                        refreshTimerManager.destroyRefreshTimer()
                    }
                }
            }
        }
    }

    /**
     * Cast play and pause only update state and the view; the local player is not touched.
     */
    private fun updateViewPlayPauseAudioCast(isPlaying: Boolean) {
        if (isPlaying) {
            updateViewPlay()
        } else {
            updateViewPause()
        }
    }

    /**
     * The player starts only when isNotPlaying is true, but analytics playAudio is reported on
     * every call. AudioEventIsPlaying is sent even when there is no item, because it sits outside
     * withNotNull.
     */
    private fun actionPlay() {
        currentAudio.withNotNull {
            if (isNotPlaying) {
                executeInMain {
                    exoPlayer?.playAudio()
                    updateViewPlay()
                }
            }

            // The app's versionName is read from the package manager on each call.
            AnalyticsAdobeMediaManager.shared.playAudio(
                adobeAnalytics,
                id,
                "YOUR_PUBLISHER_ID",
                applicationContext.packageManager.getPackageInfoCompat(packageName, 0).versionName,
                ccmaIdint,
                adobeId,
                getDeviceIdCustom(),
                duration,
                currentTime,
                isLive,
                parameters
            )
        }
        sendCallback(ServiceAudioExoPlayerActions.AudioEventIsPlaying)
    }

    /**
     * Analytics pause is reported only when the item was playing, and with no item no callback is
     * sent.
     */
    private fun actionPause() {
        currentAudio.withNotNull {
            if (isPlaying) {
                executeInMain {
                    exoPlayer?.pause()
                    updateViewPause()
                }
                AnalyticsAdobeMediaManager.shared.pauseAudio()
            }
            sendCallback(ServiceAudioExoPlayerActions.AudioEventIsPlaying)
        }
    }

    /**
     * Both the ad and the content are marked PLAYING, but the broadcast carries the ad when one is
     * active. Nothing is sent when there is no content item, even during an ad.
     */
    fun updateViewPlay() {
        val audioInfo = currentAd ?: currentAudio
        currentAd?.stateAudio = StateAudio.PLAYING

        currentAudio.withNotNull {
            stateAudio = StateAudio.PLAYING
            actionUpdateNotification()
            audioInfo?.run {
                sendCallback(ServiceAudioExoPlayerActions.UpdateCurrentStatusAudioEvent(this))
            }
        }
    }

    /**
     * Same pattern as updateViewPlay, with PAUSE.
     */
    fun updateViewPause() {
        val audioInfo = currentAd ?: currentAudio
        currentAd?.stateAudio = StateAudio.PAUSE

        currentAudio.withNotNull {
            stateAudio = StateAudio.PAUSE
            actionUpdateNotification()
            audioInfo?.run {
                sendCallback(ServiceAudioExoPlayerActions.UpdateCurrentStatusAudioEvent(this))
            }
        }
    }

    /**
     * Same pattern for buffering, used by both player and cast events.
     */
    private fun actionLoadingAudio() {
        val audioInfo = currentAd ?: currentAudio
        currentAd?.stateAudio = StateAudio.LOADING

        currentAudio.withNotNull {
            stateAudio = StateAudio.LOADING
            actionUpdateNotification()
            audioInfo?.run {
                sendCallback(ServiceAudioExoPlayerActions.UpdateCurrentStatusAudioEvent(this))
            }
        }
    }

    /**
     * Ignored while an ad holds the player. The stored currentTime is updated together with the
     * seek inside executeInMain, and the status broadcast follows.
     */
    fun actionSeekMoveAudio(progressBar: Long) {
        currentAudio.withNotNull {
            if (currentAd == null) {
                executeInMain {
                    exoPlayer?.seekTo(progressBar)
                    currentTime = progressBar
                }
                sendCallback(ServiceAudioExoPlayerActions.UpdateCurrentStatusAudioEvent(this))
            }
        }
    }

    private fun actionRewindAudio() {
        currentAudio.withNotNull {
            // If canRewindAudio allows the step, 25000 becomes 15000; otherwise the seek goes to
            // 0.
            val currentTime = if (canRewindAudio(REWIND_TIME)) {
                this.currentTime - REWIND_TIME
            } else {
                0L
            }
            actionSeekMoveAudio(currentTime)
        }
    }

    /**
     * When the step is not allowed, an on-demand item is treated as finished, a live item gets
     * canForward cleared, and other types are left alone.
     */
    private fun actionForwardAudio() {
        currentAudio.withNotNull {
            when {
                canForwardAudio(FORWARD_TIME) -> {
                    actionSeekMoveAudio(currentTime + FORWARD_TIME)
                }
                else -> {
                    when (currentAudio?.typeAudio) {
                        TypeAudio.AUDIO -> {
                            actionFinishedAudio()
                        }
                        TypeAudio.LIVE -> {
                            currentAudio?.canForward = false
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Runs on each tick of timerManager and does nothing while an ad is active. Because `let` is
     * used without ?., the when still runs with no item, and then typeOfAudio is null and not
     * LIVE.
     */
    fun actionUpdateCurrentTimeExoPlayer() {
        CoroutineScope(Dispatchers.Main).launch {
            if (currentAd == null) {
                currentAudio?.typeAudio.let { typeOfAudio ->
                    when {
                        // Live items ask for an ad on every tick; whether one plays depends on
                        // getAd.
                        typeOfAudio == TypeAudio.LIVE -> {
                            playAdIfNecessary()
                        }
                        (exoPlayer?.currentPosition ?: 0L) > 0L &&
                                currentAudio?.stateAudio == StateAudio.FINISHED -> {
                            currentAudio
                                ?.listAds
                                ?.firstOrNull { ad -> ad.adType == AdTypeVO.PRE && ad.played }
                                ?.run {
                                    playAdIfNecessary()
                                }
                        }
                        (exoPlayer?.currentPosition ?: 0L) > 0L &&
                                currentAudio?.stateAudio == StateAudio.PLAYING -> {
                            currentAudio
                                ?.listAds
                                ?.firstOrNull { ad -> ad.adType == AdTypeVO.PRE && ad.played }
                                ?.run {
                                    playAdIfNecessary()
                                }
                        }
                        // At position 0 on an item that is not finished, an unplayed PRE ad is
                        // requested before content.
                        exoPlayer?.currentPosition == 0L &&
                                currentAudio?.stateAudio != StateAudio.FINISHED -> {
                            currentAudio
                                ?.listAds
                                ?.firstOrNull { ad -> ad.adType == AdTypeVO.PRE && !ad.played }
                                ?.let {
                                    playAdIfNecessary()
                                }
                        }
                        else -> {}
                    }
                }

                // Position and duration are copied as ExoPlayer reports them. duration is
                // C.TIME_UNSET while it is unknown, and it is stored as is before canRewind and
                // canForward are recomputed.
                currentAudio.withNotNull {
                    exoPlayer?.let { player ->
                        currentTime = player.currentPosition
                        duration = player.duration
                    }
                    canRewind = canRewindAudio(REWIND_TIME)
                    canForward = canForwardAudio(FORWARD_TIME)
                    actionUpdateNotification()
                    sendCallback(ServiceAudioExoPlayerActions.UpdateCurrentStatusAudioEvent(this))
                }
            }
        }
    }

    /**
     * Cast counterpart of the position poll, also skipped during ads.
     */
    private fun actionUpdateCurrentTimeCast(currentTime: Long, duration: Long) {
        currentAudio.withNotNull {
            if (currentAd == null) {
                this.currentTime = when {
                    // A live stream reporting no position is shown at its end: currentTime 0 with
                    // duration 3600000 stores 3600000.
                    typeAudio == TypeAudio.LIVE && currentTime <= 0 -> duration
                    typeAudio == TypeAudio.AUDIO ||
                            typeAudio == TypeAudio.AD -> currentTime
                    else -> currentTime
                }
                this.duration = duration
                canRewind = canRewindAudio(REWIND_TIME)
                canForward = canForwardAudio(FORWARD_TIME)
                actionUpdateNotification()
                sendCallback(ServiceAudioExoPlayerActions.UpdateCurrentStatusAudioEvent(this))
            }
        }
    }

    /**
     * An ad is requested first and the player paused. An on-demand item finishes the player only
     * once isPostAdPlayed is true. The item is then locked against seeking, marked FINISHED and
     * reported, and the refresh timer stops.
     */
    private fun actionFinishedAudio() {
        currentAudio.withNotNull {
            playAdIfNecessary()
            executeInMain {
                exoPlayer?.pause()
            }
            when (typeAudio) {
                TypeAudio.AUDIO -> {
                    if (isPostAdPlayed()) {
                        exoPlayer?.finishAudio()
                    }
                }
                else -> {}
            }
            canRewind = false
            canForward = false
            stateAudio = StateAudio.FINISHED
            actionUpdateNotification()
            sendCallback(ServiceAudioExoPlayerActions.AudioFinishedEvent(this))
            refreshTimerManager.destroyRefreshTimer()
        }
    }

    /**
     * Stops polling, destroys the player and ad service, stops casting and tells the UI and
     * analytics. The media session and the service itself stay until onUnbind.
     */
    private fun actionCloseAudio() {
        timerManager.destroyTimer()
        destroyPlayer()
        castManager.stopCast()
        sendCallback(ServiceAudioExoPlayerActions.CloseEvent)
        AnalyticsAdobeMediaManager.shared.stopAudio()
    }

    /**
     * Nothing is built without a player. An active ad takes precedence over the content item, and
     * the player is passed along with it.
     */
    fun actionUpdateNotification() {
        exoPlayer?.run {
            (currentAd ?: currentAudio).withNotNull {
                notificationManager.buildNotification(this@AudioExoPlayerService, this, this@run)
            }
        }
    }

    /**
     * Re-prepares at 0 and then, when the item had a stored position such as 42000, seeks there
     * and runs the toggle so playback resumes.
     */
    private fun actionConnectCast() {
        actionInitAudio()
        currentAudio.withNotNull {
            if (currentTime > 0) {
                actionSeekMoveAudio(currentTime)
                actionPlayPauseAudio()
            }
        }
    }

    /**
     * Cast InitAudioEvent and unlisted events are ignored.
     */
    fun actionUpdateFromEventCast(castActions: CastActions) {
        when (castActions) {
            CastActions.ConnectedCastEvent -> actionConnectCast()
            CastActions.InitAudioEvent -> {}
            CastActions.PlayCastEvent -> {
                updateViewPlayPauseAudioCast(true)
            }
            CastActions.PauseCastEvent -> {
                updateViewPlayPauseAudioCast(false)
            }
            is CastActions.MoveSeekbarCastEvent -> {
                actionUpdateCurrentTimeCast(castActions.currentTime, castActions.duration)
            }
            CastActions.BufferingAudioCastEvent, CastActions.LoadingAudioCastEvent -> {
                actionLoadingAudio()
            }
            CastActions.DisconnectedCastEvent -> {
                actionDisconnectCast()
            }
            else -> {}
        }
    }

    /**
     * Restarts local position polling and resumes playback on the phone.
     */
    private fun actionDisconnectCast() {
        timerManager.initTimer()
        exoPlayer?.playAudio()
    }

    /**
     * The play/pause callback always works, but the rewind and forward callbacks act only on API
     * level 34 and above and do nothing below it.
     */
    fun initializeMediaSession(audio: AudioVO, setLiveDuration: Boolean) {
        notificationManager.initMediaSession(
            this@AudioExoPlayerService,
            audio,
            largeIcon,
            setLiveDuration,
            {
                actionPlayPauseAudio()
            },
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) actionRewindAudio()
            },
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) actionForwardAudio()
            }
        )
    }

    /**
     * Gives bound clients the service and read-only views of the current item; each getter returns
     * null when no item is loaded.
     */
    inner class LocalBinder : Binder() {
        fun getService(): AudioExoPlayerService = this@AudioExoPlayerService

        val currentAudioUrl: String?
            get() = currentAudio?.url

        fun getCurrentAudioTime(): Long? = currentAudio?.currentTime

        fun getIsPlaying(): Boolean? = currentAudio?.isPlaying

        fun getIsLive(): Boolean? = currentAudio?.isLive

        fun getAudioId(): String? = currentAudio?.id

        val audioType: TypeAudio?
            get() = currentAudio?.typeAudio

        fun getAudioFormat(): String? = currentAudio?.format


        /**
         * Cancels the refresh job in addition to what actionCloseAudio does.
         */
        fun closeAudioPlayer() {
            viewModel.cancelGetRefreshedLiveAudioDataJob()
            actionCloseAudio()
        }

        /**
         * Takes effect only on the next initializeMediaSession; the current session keeps its old
         * icon.
         */
        fun setBitmapAudio(icon: Bitmap) {
            this@AudioExoPlayerService.largeIcon = icon
        }
    }

    // Used by ImaService to hand the shared player over between ads and content
    inner class SharedAudioPlayer {
        /**
         * The ad becomes currentAd and takes over the media session. The content player's
         * playWhenReady is set to false so the ad can use the player.
         */
        fun claim(audioVO: AudioVO) {
            initializeMediaSession(audioVO, true)
            currentAd = audioVO
            currentAd?.stateAudio = StateAudio.PLAYING
            exoPlayer?.playWhenReady = false
        }

        /**
         * If the returned ad was playing, it is marked PAUSE and the player is prepared and told
         * to play; otherwise only currentAd is replaced.
         */
        fun release(audioVO: AudioVO) {
            currentAd = audioVO
            currentAd?.takeIf { it.isPlaying }?.run {
                currentAd?.stateAudio = StateAudio.PAUSE
                exoPlayer?.prepare()
                exoPlayer?.playWhenReady = true
            }
        }

        /**
         * Chooses between resuming content and finishing once an ad ends. For on-demand items: no
         * ad list resumes; a played PRE with an unplayed POST resumes; a played PRE with no POST
         * resumes; a played PRE whose POST ads are all played finishes; no played PRE finishes.
         * Live items resume only after a played PRE ad.
         */
        fun finish() {
            when (currentAudio?.typeAudio) {
                TypeAudio.AUDIO -> {
                    currentAudio?.listAds.run {
                        if (this != null) {
                            when {
                                find { ad -> ad.adType == AdTypeVO.PRE && ad.played } != null &&
                                        find { ad -> ad.adType == AdTypeVO.POST && !ad.played } != null -> {
                                    playAudioAfterAd()
                                }
                                find { ad -> ad.adType == AdTypeVO.POST } == null &&
                                        find { ad -> ad.adType == AdTypeVO.PRE && ad.played } != null -> {
                                    playAudioAfterAd()
                                }
                                find { ad -> ad.adType == AdTypeVO.PRE && ad.played } != null -> {
                                    if (find { ad -> ad.adType == AdTypeVO.POST && !ad.played } != null) {
                                        playAudioAfterAd()
                                    } else {
                                        actionFinishedAudio()
                                    }
                                }
                                else -> {
                                    actionFinishedAudio()
                                }
                            }
                        } else {
                            playAudioAfterAd()
                        }
                    }
                }
                TypeAudio.LIVE -> {
                    currentAudio?.listAds.run {
                        if (this != null) {
                            if (find { ad -> ad.adType == AdTypeVO.PRE && ad.played } != null) {
                                playAudioAfterAd()
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        /**
         * currentAd is cleared before initAudio so the rebuilt player reports content again,
         * resuming from the item's stored currentTime.
         */
        private fun playAudioAfterAd() {
            currentAudio.withNotNull {
                currentAd = null
                initAudio(this)
            }
        }

        /**
         * Keeps the previous ad state, or PLAYING when there was none. Skipping becomes available
         * once the ad's currentTime passes timeToSkipAd: with an offset of 5, time 6 allows it and
         * time 5 does not.
         */
        fun updateProgress(audioVO: AudioVO) {
            audioVO.stateAudio = currentAd?.stateAudio ?: StateAudio.PLAYING
            audioVO.canSkip = audioVO.currentTime > timeToSkipAd
            currentAd = audioVO
            sendCallback(ServiceAudioExoPlayerActions.UpdateAllDataAudioEvent(audioVO))
            actionUpdateNotification()
        }

        /**
         * Lets ImaService load its own media into the shared player.
         */
        fun prepare(mediaSource: MediaSource) {
            exoPlayer?.setMediaSource(mediaSource)
            exoPlayer?.prepare()
        }

        /**
         * An ad error drops the ad and restarts content the same way playAudioAfterAd does.
         */
        fun error() {
            currentAudio.withNotNull {
                currentAd = null
                initAudio(this)
            }
        }

        /**
         * Does nothing when no player exists.
         */
        fun addAnalyticsListener(listener: AnalyticsListener) {
            exoPlayer?.addAnalyticsListener(listener)
        }
    }
}

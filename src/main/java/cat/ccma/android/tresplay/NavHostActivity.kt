/*
 * Hosts the app's navigation graph and bottom menu, runs navigation commands sent by the view
 * model, and connects the on-screen shrinkable audio player to a bound foreground audio service.
 * Audio data from viewModel.audioDataLiveData becomes an AudioVO and is broadcast to the service.
 * The service answers with broadcasts to serviceCallbackBroadcastReceiver, which updates the
 * player view, stores progress and starts or cancels the repeating pix mark job. Push links,
 * whether received at launch or through onNewIntent, are cleaned into a Uri, classified as a
 * deeplink and turned into a bottom menu selection plus view model navigation. The binder,
 * serviceAudioConnected, job and binding fields are the state these paths share, and every
 * binder-based call does nothing until onServiceConnected has run.
 */
package cat.ccma.android.tresplay

import android.content.ComponentName
import android.content.ServiceConnection
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import cat.ccma.android.analytics.AnalyticsManager
import cat.ccma.android.ccmagdprmanager.GDPRHelper
import cat.ccma.android.ccmastorage.CCMAStorageManager
import cat.ccma.android.ccmawebview.deeplink.TypeDeeplink
import cat.ccma.android.ccmawebview.deeplink.evaluateUrl
import cat.ccma.android.tresplay.audioplayer.extension.executeInIO
import cat.ccma.android.tresplay.audioplayer.extension.executeInMain
import cat.ccma.android.tresplay.audioplayer.extension.getBitmap
import cat.ccma.android.tresplay.audioplayer.extension.getDeviceIdCustom
import cat.ccma.android.tresplay.audioplayer.extension.registerBroadcastReceiver
import cat.ccma.android.tresplay.audioplayer.extension.unRegisterBroadcastReceiver
import cat.ccma.android.tresplay.audioplayer.model.actions.AudioExoPlayerViewActions
import cat.ccma.android.tresplay.audioplayer.model.actions.ServiceAudioExoPlayerActions
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO
import cat.ccma.android.tresplay.audioplayer.service.AudioExoPlayerService
import cat.ccma.android.tresplay.audioplayer.ui.AudioExoPlayerShrinkView
import cat.ccma.android.tresplay.broadcastreceivers.ServiceCallbackBroadcastReceiver
import cat.ccma.android.tresplay.common.extension.configureNavigationBottomBarColor
import cat.ccma.android.tresplay.common.extension.getTypeDevice
import cat.ccma.android.tresplay.common.extension.navigateToNavGraph
import cat.ccma.android.tresplay.common.extension.restoreOrientation
import cat.ccma.android.tresplay.common.extension.toVO
import cat.ccma.android.tresplay.common.model.BottomMenuItem
import cat.ccma.android.tresplay.common.ui.BaseActivity
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.common.TypologyMultimedia
import cat.ccma.android.tresplay.data.model.common.TypologyProgram
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.databinding.ActivityNavHostBinding
import cat.ccma.android.tresplay.home.ui.util.PixMarkManager
import cat.ccma.android.tresplay.lives.ui.fragment.LivesFragmentDirections
import cat.ccma.android.tresplay.navigation.NavigationCommand
import cat.ccma.android.tresplay.network.NetworkMonitor
import cat.ccma.android.tresplay.ui.extensions.configureMenu
import cat.ccma.android.tresplay.ui.extensions.configureMenuUserAvatar
import cat.ccma.android.tresplay.ui.extensions.setSelectedBottomMenuItem
import cat.ccma.android.tresplay.ui.extensions.setSelectedBottomMenuItemAndNavigate
import cat.ccma.android.tresplay.ui.viewmodel.NavHostActivityViewModel
import cat.ccma.android.tresplay.util.isNotificationReceived
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt entry point built on the generated Hilt_NavHostActivity base; the override methods below
 * are hooks that base classes and screens call to reach this activity's views, menu and player.
 */
@AndroidEntryPoint
class NavHostActivity : Hilt_NavHostActivity() {

    /**
     * Set in onCreate and cleared in onDestroy, so every access goes through ?. and becomes a
     * no-op once the activity is destroyed.
     */
    internal var binding: ActivityNavHostBinding? = null
    /**
     * Scoped to the activity by viewModels(), so it outlives configuration changes and the
     * observers registered again in onCreate get its current values.
     */
    internal val viewModel: NavHostActivityViewModel by viewModels()

    private var playerService: AudioExoPlayerService? = null
    /**
     * True from onServiceConnected until unBindService or onServiceDisconnected; playAudio reads
     * it to decide whether to start and bind the service, and it is saved under "ServiceState" for
     * recreation.
     */
    var serviceAudioConnected = false
    /**
     * All calls into the service go through this binder (bitmap, playing state, live flag, audio
     * id, position, format, close); unBindService and onServiceDisconnected leave it set.
     */
    private var binder: AudioExoPlayerService.LocalBinder? = null
    /**
     * Created in configureAudioPlayer during onCreate, which comes before initServiceAudio and
     * unBindService can touch it.
     */
    private lateinit var serviceCallbackBroadcastReceiver: ServiceCallbackBroadcastReceiver

    /**
     * Injected by Hilt; every use below is guarded by ::pixMarkManager.isInitialized.
     */
    @Inject
    lateinit var pixMarkManager: PixMarkManager

    /**
     * The repeating pix mark coroutine. It is cancelled on close, on finish, when not playing, on
     * a server time error and when the activity is destroyed.
     */
    private var job: Job? = null
    
    /**
     * Conexión con el servicio de audio
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // The cast only works for the LocalBinder returned by the in-process
        // AudioExoPlayerService; any other IBinder throws ClassCastException.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            binder = service as AudioExoPlayerService.LocalBinder
            playerService = binder?.getService()
            serviceAudioConnected = true
        }

        // Only the flag is cleared; binder and playerService keep the old references.
        override fun onServiceDisconnected(name: ComponentName) {
            serviceAudioConnected = false
        }
    }

    /**
     * LiveData observers only deliver once the activity is at least started, so the audio observer
     * registered in configureObservers cannot reach playAudio before configureAudioPlayer has
     * created the receiver later in this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavHostBinding.inflate(this.layoutInflater)
        setContentView(binding?.root)

        // Comprobar estado de la red
        val networkMonitor = NetworkMonitor(this)
        // The first callback toggles the error view from the reported connectivity, while the
        // trailing lambda always shows it; both switch to the main thread with executeInMain
        // before touching views.
        networkMonitor.registerNetworkCallback(
            networkMonitor.isNetworkAvailable { hasConnection ->
                executeInMain {
                    binding?.customViewScreenNetworkStatusError?.visibility = if (!hasConnection) View.VISIBLE else View.GONE
                }
            }
        ) {
            executeInMain {
                binding?.customViewScreenNetworkStatusError?.visibility = View.VISIBLE
            }
        }

        // The catalogue is requested again only when the activity is recreated from saved state,
        // not on a first launch.
        savedInstanceState?.let {
            viewModel.getApiCatalogue()
        }

        // Configuración de menú
        configureMenus()

        // Configura las observaciones de los eventos de la navegación por la aplicación
        configureObservers()

        // Configurar la orientación
        configureOrientationView()

        // Configuración GDPR
        configureGDPR()

        // Configuración del audioplayer
        configureAudioPlayer()

        // Recibir Push al lanzar la app
        if (isNotificationReceived(intent)) {
            // A launch push is only stored here; the stored flag and URL (empty when the extra is
            // missing) are reset by cleanPushLocalData once a deeplink is handled.
            viewModel.setAppLaunchedWithPush(true)
            viewModel.setAppLaunchedWithPushUrl(intent?.getStringExtra("notification_message") ?: "")
        } else {
            viewModel.setAppLaunchedWithPush(false)
            viewModel.setAppLaunchedWithPushUrl("")
        }
    }

    private fun configureGDPR() {
        val gdprManagerKey = "GDPR_MANAGER_KEY_PLACEHOLDER"
        // The GDPR helper is initialized with the application, not the activity.
        GDPRHelper.initialize(this.application, gdprManagerKey)
    }

    /**
     * Configuración relativa a los menús y barras de navegación
     */
    private fun configureMenus() {
        // Oculta el actionBar
        supportActionBar?.hide()

        // Configuracion menú de navegación
        configureNavigationBottomBarColor()
        initializeMenu()
    }

    /**
     * The click lambda forwards the chosen item to viewModel.navigateTo and returns true to report
     * the click as handled.
     */
    private fun initializeMenu() {
        binding?.let {
            it.configureMenu(context = this, user = viewModel.localUser) { menuItem ->
                viewModel.navigateTo(menuItem)
                true
            }
        }
    }

    /**
     * Redraws the user avatar item in its unselected state for the current local user.
     */
    override fun initializeUserSpaceMenuItem() {
        binding?.let {
            it.configureMenuUserAvatar(context = this, user = viewModel.localUser, isMenuUserSelected = false)
        }
    }

    /**
     * Arranca el servicio de audio si no está conectado y le envía el audio a reproducir
     */
    private fun playAudio(media: AudioVO) {

        // Only starts and binds the service when no connection is recorded; the bitmap load and
        // the analytics ID lookup below are both asynchronous, so the broadcast goes out after
        // both have completed.
        if (!serviceAudioConnected) {
            initServiceAudio()
        }

        // Without a notificationIcon (the failed load's default audio) the image is missing and the
        // audio still goes to the service, which reports its error.
        media.notificationIcon.orEmpty().let { resImage ->
            resImage.getBitmap(this) { bitmap ->
                bitmap?.let {
                    // When binding has not completed yet, binder is null and no bitmap is passed
                    // to the service.
                    binder?.setBitmapAudio(bitmap)
                }

                // getAdobeID returns a new LiveData on every call and posts an empty string on
                // failure, so this observer receives a non-null value and sends the play broadcast
                // once per posted value.
                getAdobeID().observe(this) { adobeID ->
                    val intent = Intent("cat.ccma.android.audioplayer.PlayNewAudio")
                    // The user's base64 CCMA id, or an empty string when no user is logged in.
                    media.ccmaIdint = viewModel.localUser?.extensionCCMAIdBase64.orEmpty()
                    media.adobeId = adobeID!!
                    intent.putExtra("media", media)
                    // setPackage makes the broadcast explicit to this app's package, so only
                    // receivers inside the app get the media.
                    intent.setPackage(packageName)

                    sendBroadcast(intent)
                }
            }
        }
    }

    /**
     * The service is started as a foreground service and also bound, so its lifetime does not
     * depend only on the binding; Android requires a started foreground service to call
     * startForeground within a short time.
     */
    private fun initServiceAudio() {
        val intent = Intent(this, AudioExoPlayerService::class.java)
        startForegroundService(intent)
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
        // Closing the player unregisters the callback receiver, so it is registered again here.
        unRegisterBroadcastReceiver(serviceCallbackBroadcastReceiver)
        registerBroadcastReceiver("cat.ccma.android.audioplayer.callback", serviceCallbackBroadcastReceiver)
    }

    /**
     * Passed to the player view as its action listener; each UI action is serialized into a Bundle
     * under "action" and broadcast on the player action channel.
     */
    internal fun sendPlayerActionBundleData(actions: AudioExoPlayerViewActions) {
        val intent = Intent("cat.ccma.android.audioplayer.action")
        val bundle = Bundle()
        bundle.putSerializable("action", actions)
        intent.putExtra("bundle", bundle)
        sendBroadcast(intent)
    }

    /**
     * The player stays hidden until the service sends InitAudioEvent.
     */
    private fun configureAudioPlayer() {
        getAudioPlayer()?.apply {
            visibilityPlayer(false)
            setListenerActions(::sendPlayerActionBundleData)
        }

        // Each callback from the service is routed to the player view; nothing happens when
        // binding or its container is already gone.
        serviceCallbackBroadcastReceiver = ServiceCallbackBroadcastReceiver { actionReceived ->
            binding?.container?.let { container ->
                val audioExoPlayerView = container.audioPlayer
                when (actionReceived) {
                    is ServiceAudioExoPlayerActions.InitAudioEvent -> {
                        // A new audio restarts pix mark counting before the view is initialized
                        // with it.
                        if (::pixMarkManager.isInitialized) {
                            pixMarkManager.resetPixMark()
                        }
                        audioExoPlayerView.initPlayer(actionReceived.audio)
                    }
                    is ServiceAudioExoPlayerActions.CloseEvent -> {
                        if (::pixMarkManager.isInitialized) {
                            pixMarkManager.resetPixMark()
                        }
                        audioExoPlayerView.visibilityPlayer(false)
                        // Closing unbinds, unregisters this receiver and clears
                        // serviceAudioConnected, so the next playAudio starts the service again
                        // and initServiceAudio registers the receiver once more.
                        unBindService()
                        job?.cancel()
                    }
                    is ServiceAudioExoPlayerActions.UpdateAllDataAudioEvent -> {
                        audioExoPlayerView.updateView(actionReceived.audio)
                    }
                    is ServiceAudioExoPlayerActions.UpdateCurrentStatusAudioEvent -> {
                        // Each progress tick also writes the audio's currentTime to the stored
                        // playlist entry on an IO thread, keyed by the audio id.
                        audioExoPlayerView.updateProgress(actionReceived.audio)
                        executeInIO {
                            CCMAStorageManager(this@NavHostActivity).updatePlayListItem(actionReceived.audio.id, actionReceived.audio.currentTime)
                        }
                    }
                    is ServiceAudioExoPlayerActions.AudioFinishedEvent -> {
                        audioExoPlayerView.finishAudio(actionReceived.audio)
                        // Stops the pix mark loop once the audio has finished.
                        job?.cancel()
                    }
                    is ServiceAudioExoPlayerActions.AudioEventIsPlaying -> {

                        // The playing state comes from the binder, not from the event; playing
                        // starts pix marks through sendPixMark, anything else cancels the loop.
                        if (binder?.getIsPlaying() == true) {
                            if (::pixMarkManager.isInitialized) {
                                sendPixMark()
                            }
                        } else {
                            job?.cancel()
                        }
                    }
                    // Actions the receiver could not map arrive as null and are ignored.
                    null -> {}
                }
            }
        }
        // The only registration in onCreate; after a close, initServiceAudio registers it again.
        registerBroadcastReceiver("cat.ccma.android.audioplayer.callback", serviceCallbackBroadcastReceiver)
    }

    /**
     * Configura el pixmark
     */
    internal fun configurePixMark() {
        // Passes the current audio id and position to the manager, using "" and 0 when the binder
        // returns null; nothing happens before binding.
        if (::pixMarkManager.isInitialized) {
            binder?.let {
                pixMarkManager.configurePixMark(pIdAudioActual = it.getAudioId() ?: "", timeCode = it.getCurrentAudioTime() ?: 0L)
            }
        }
    }

    /**
     * Requests the server time and starts the pix mark loop on success; contentIfNotHandled makes
     * each response get handled once even with several observers attached.
     */
    private fun sendPixMark() {
        viewModel.requestServerTime()
        viewModel.serverTimeLiveData.observe(this) {
            it.contentIfNotHandled?.let { serverTimeResponse ->
                when (serverTimeResponse) {
                    is AsyncResult.Loading -> {}
                    is AsyncResult.Success -> {
                        with(viewModel) {
                            // Cancelling first keeps a single loop running when play events
                            // repeat.
                            job?.cancel()
                            job =
                                CoroutineScope(Dispatchers.IO).launch {
                                    // serverTime is read once from this response and reused in
                                    // every round, while the live flag, position and format are
                                    // read fresh from the binder each time.
                                    while (isActive) {
                                        configurePixMark()
                                        binder?.let { exoPlayer ->
                                            val params = exoPlayer.getIsLive() ?: false
                                            sendPixMarkParams(
                                                isLive = params,
                                                pixMarkParams = pixMarkManager.getPixMarkParams(
                                                    isLive = exoPlayer.getIsLive() ?: false,
                                                    serverTime = serverTimeResponse
                                                        .data
                                                        ?.time
                                                        ?.toLong() ?: 0L,
                                                    timeCode = exoPlayer.getCurrentAudioTime() ?: 0L,
                                                    userId = localUser?.extensionCCMAIdBase64.orEmpty(),
                                                    deviceId = this@NavHostActivity.getDeviceIdCustom(),
                                                    format = exoPlayer
                                                        .getAudioFormat()
                                                        .toString(),
                                                    trackView = AnalyticsManager.getTrackView(),
                                                    versionName = getVersionName()
                                                )
                                            )
                                        }
                                        // delay is cancellable, so cancel() also stops a loop that
                                        // is waiting; for a live stream marks go out at 0 s, 55 s,
                                        // 110 s, and for on-demand audio at 0 s, 30 s, 60 s.
                                        if (binder?.getIsLive() == true) delay(timeMillis = 55000L) else delay(timeMillis = 30000L)
                                    }
                                }
                        }
                    }

                    is AsyncResult.Error -> {
                        // A failed server time request stops any running loop instead of sending
                        // marks without it.
                        job?.cancel()
                    }
                }
            }
        }
    }

    /**
     * Wraps the callback-based AnalyticsManager lookup in LiveData; postValue lets the callbacks
     * run on any thread and still reach observers on the main thread.
     */
    private fun getAdobeID(): MutableLiveData<String> {
        val adobeIDMLD = MutableLiveData<String>()

        AnalyticsManager.getAdobeID(
            {
                adobeIDMLD.postValue(it)
            },
            {
                adobeIDMLD.postValue("")
            }
        )

        return adobeIDMLD
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Guarda si el servicio de audio está conectado
        savedInstanceState.putBoolean("ServiceState", serviceAudioConnected)

        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // binder stays null until onServiceConnected runs for the new binding, even though the
        // flag is already true.
        serviceAudioConnected = savedInstanceState.getBoolean("ServiceState")
        // The new activity binds again to the service that the old one was bound to.
        if (serviceAudioConnected) bindService(Intent(this, AudioExoPlayerService::class.java), serviceConnection, BIND_AUTO_CREATE)
    }

    /**
     * unbindService throws IllegalArgumentException when the connection is not registered, which
     * is caught and logged; the receiver is unregistered and the flag cleared in every case.
     */
    private fun unBindService() {
        if (serviceAudioConnected) {
            try {
                unbindService(serviceConnection)
            } catch (e: IllegalArgumentException) {
                Timber.e("Servicio no conectado")
            }
        }
        unRegisterBroadcastReceiver(serviceCallbackBroadcastReceiver)
        serviceAudioConnected = false
    }

    /**
     * Null once binding has been cleared in onDestroy.
     */
    override fun getAudioPlayer(): AudioExoPlayerShrinkView? = binding?.container?.audioPlayer

    override fun closeAudioPlayer() {
        getAudioPlayer()?.visibilityPlayer(false)
        // Hides the view right away and asks the service to close through the binder; without a
        // binder only the view is hidden.
        binder?.closeAudioPlayer()
    }

    /**
     * The when covers both TypeDevice values: phones are locked to portrait and tablets to
     * landscape; onBackPressed calls this again to bring the lock back.
     */
    private fun configureOrientationView() {
        requestedOrientation = when (getTypeDevice()) {
            TypeDevice.MOBILE -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            TypeDevice.TABLET -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    private fun configureObservers() {
        // Observer de eventos de navegación
        try {
            // The try block only covers registering the observer; the navigation calls inside the
            // lambda run later, when a command arrives.
            viewModel.navigation.observe(this) {
                it?.let { event ->
                    event.contentIfNotHandled?.let { command ->
                        when (command) {
                            is NavigationCommand.To -> findNavController(cat.ccma.android.tresplay.common.R.id.drawerLayoutNavHostFragment).navigate(command.directions)
                            is NavigationCommand.Back -> findNavController(cat.ccma.android.tresplay.common.R.id.drawerLayoutNavHostFragment).navigateUp()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("Error en navegación")
        }

        // Observer de eventos de user
        viewModel.userSectionSelectedLiveData.observe(this) {
            // The pressed flag decides whether the avatar item is drawn as selected.
            it.contentIfNotHandled?.let { pressed ->
                binding?.let {
                    it.configureMenuUserAvatar(context = this, user = viewModel.localUser, isMenuUserSelected = pressed)
                }
            }
        }

        // Observer de eventos de audio
        viewModel.audioDataLiveData.observe(this) { audioDataAsyncResult ->
            when (audioDataAsyncResult) {
                // No value has been set yet, so nothing happens.
                null -> {}
                is AsyncResult.Loading -> {
                    // Shows the loading state on the player view while the audio data is fetched.
                    getAudioPlayer()?.isLoading()
                }

                is AsyncResult.Error -> {
                    val defaultAudio = AudioVO(notificationSmallIcon = cat.ccma.android.tresplay.push.R.drawable.ic_notification)
                    playAudio(defaultAudio)
                }

                is AsyncResult.Success -> {
                    audioDataAsyncResult.data?.let {
                        // The audio is tagged with the current GDPR consent string and the bundle
                        // id before it is turned into an AudioVO that uses the notification
                        // drawable as its icon.
                        it.prepareTagsAudio(GDPRHelper.getGDPRConsentString(), "cat.tv3.eng.tresac")
                        playAudio(it.toVO(cat.ccma.android.tresplay.push.R.drawable.ic_notification))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Only logs the lifecycle step.
        Log.d("ACTIVITY LIFECYCLE", "RESUMIDO")
    }

    override fun onPause() {
        super.onPause()

        Log.d("ACTIVITY LIFECYCLE", "PAUSADA")
    }

    /**
     * Also sent as versionName in every pix mark.
     */
    override fun getVersionName(): String = "6.3.0"

    override fun getBundleId(): String = "cat.tv3.eng.tresac"

    override fun getAudioMediaJSP(id: String, currentTime: Int) {
        // checkWebPatterns calls this with only id, so currentTime takes the default declared on
        // the overridden base method.
        viewModel.getAudioMediaJSPData(id, currentTime)
    }

    override fun animateToolbar(canScrollTopAction: Boolean) {
        // Passes the scroll flag to the toolbar, which changes its background image alpha.
        binding?.container?.customViewToolbar?.changeAlphaBackgroundImageToolbar(canScrollTopAction)
    }

    override fun navigateToOnboardingWithInvalidUser() {
        // Switches to the onboarding navigation graph.
        navigateToNavGraph(cat.ccma.android.tresplay.navigation.R.navigation.nav_graph__onboarding_feature)
    }

    override fun configureLoginStatusErrorView(
        containerVisibility: Boolean,
        loadingVisibility: Boolean,
        retryAction: (() -> Unit)?
    ) {
        // Each argument is applied separately, so the container, the loading indicator and the
        // retry action can be set independently.
        binding?.customViewLoginStatusError?.apply {
            configureContainerVisibility(containerVisibility)
            configureLoadingVisibility(loadingVisibility)
            configureError(retryAction)
        }
    }

    override fun configureCompleteScreenLoadingView(visibility: Boolean, backgroundColor: Int) {
        // Forwards both the visibility and the background color to the full-screen loading view.
        binding?.completeScreenLoading?.configureVisibility(visibility, backgroundColor)
    }

    override fun setSelectedBottomMenuItemAndNavigate(
        selectedMenuItem: BottomMenuItem,
        deselectedMenuItem: BottomMenuItem,
        user: UserBo?
    ) {
        binding?.let {
            // The click lambda forwards the chosen item to viewModel.navigateTo and returns true
            // to report the click as handled.
            it.setSelectedBottomMenuItemAndNavigate(context = this, selectedMenuItem = selectedMenuItem, deselectedMenuItem = deselectedMenuItem, user = user) { menuItem ->
                viewModel.navigateTo(menuItem = menuItem)
                true
            }
        }
    }

    override fun setSelectedBottomMenuItem(
        selectedMenuItem: BottomMenuItem,
        deselectedMenuItem: BottomMenuItem,
        user: UserBo?
    ) {
        binding?.let {
            // Changes only the highlighted items; no navigation callback is passed.
            it.setSelectedBottomMenuItem(context = this, selectedMenuItem = selectedMenuItem, deselectedMenuItem = deselectedMenuItem, user = user)
        }
    }

    override fun setFullscreen(enable: Boolean) {
        // Below Android R the legacy systemUiVisibility flags are used; on R and later the insets
        // controller hides or shows the system bars, and a swipe brings them back for a moment.
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)

        if (enable) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
            } else {
                windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag set when fullscreen was
                // enabled.
                window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_VISIBLE
                    )
            } else {
                windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    override fun navigateFromPushNotification(url: String) {
        // The evaluated deeplink's url, not the raw string, is cleaned and routed.
        checkPatternsAndNavigation(url.evaluateUrl().url)
    }

    /**
     * Habilita o deshabilita el botón hacia atrás
     */
    override fun changeEnableBackButton(enable: Boolean) {
        // Stores the flag that onBackPressed checks before acting.
        viewModel.setBackButtonEnabled(enable)
    }

    /**
     * Utilizado en la recepción de Push sin cerrar la aplicación en segundo plano
     */
    override fun onNewIntent(intent: Intent?) {
        // Unlike a launch push, which is only stored in the view model, a push delivered to the
        // running activity is routed right away.
        super.onNewIntent(intent)
        if (isNotificationReceived(intent)) {
            intent?.getStringExtra("notification_message")?.let {
                val deepLink = it.evaluateUrl()
                deepLink?.let { deeplink ->
                    checkPatternsAndNavigation(deeplink.url)
                }
            }
        }
    }

    private fun checkPatternsAndNavigation(urlString: String) {
        // Limpiamos la URL y la pasamos a Uri
        val uri = Uri.parse(urlString.replace("[", "").replace("]", "").replace("\\", "").replace(" ", "").replace("\"", ""))

        // Comprobamos que el scheme sea https o http
        uri?.let {
            // The scheme is compared in lowercase, so HTTP and https are both routed as web links;
            // every other scheme is rebuilt first.
            if (uri.scheme?.lowercase() == "https" || uri.scheme?.lowercase() == "http") {
                checkWebPatterns(uri)
            } else {
                checkPushPatterns(uri)
            }
        }
    }

    private fun checkPushPatterns(url: Uri) {
        val uri = Uri.Builder()
            .scheme(url.scheme)
            .path("handlePush")
            .appendEncodedPath("${url.authority}${url.path}")
            .encodedQuery(url.encodedQuery)
            .build()
        checkWebPatterns(uri)
    }

    /**
     * Utilizado en los patrones web de las url de TV3Play
     */
    private fun checkWebPatterns(url: Uri) {
        // evaluateUrl classifies the link into a TypeDeeplink and extracts its id.
        val deeplink = url.toString().evaluateUrl()

        // Stays null when there is no local user, and also for a live radio link without an id,
        // because that branch ends with a null-safe let.
        var pushNavigation: Unit? = null

        // Orientation and fullscreen are reset before any branch, so navigation never starts from
        // a fullscreen player state.
        restoreOrientation()
        setFullscreen(false)

        viewModel.localUser?.let {
            pushNavigation = when (deeplink.typeDeeplink) {
                // The push data here is cleared only inside the menu callback, and the audio is
                // requested with just its id.
                TypeDeeplink.TRESPLAY_PUSH_LIVERADIO -> {
                    // Cambiamos la seleccion del bottom menu
                    binding?.let { navHostBinding ->
                        navHostBinding.setSelectedBottomMenuItemAndNavigate(this, BottomMenuItem.LIVES) { menuItem ->
                            setFullscreen(false)
                            restoreOrientation()
                            viewModel.navigateTo(menuItem)
                            cleanPushLocalData()
                            true
                        }
                    }
                    // Reproducimos el audio
                    deeplink.id?.let { audioId ->
                        getAudioMediaJSP(id = audioId)
                    }
                }
                // Any playing audio is closed before the player screen opens; the id is passed as
                // is, even when null.
                TypeDeeplink.TRESPLAY_PUSH_LIVE -> {
                    // Navegamos
                    binding?.let { navHostBinding ->
                        navHostBinding.setSelectedBottomMenuItemAndNavigate(this, BottomMenuItem.LIVES) { menuItem ->
                            viewModel.navigateTo(menuItem)
                            true
                        }
                    }
                    closeAudioPlayer()
                    viewModel.navigate(LivesFragmentDirections.goToPlayerFragment(deeplink.id))
                    cleanPushLocalData()
                }
                TypeDeeplink.TRESPLAY_PUSH_PROGRAMA_RADIO -> {
                    // Each of the following branches selects HOME first, so the bottom menu exists
                    // before the detail screen is pushed on top.
                    navigateToHomeFromPush()
                    // A null or non-numeric id falls back to 0, here and in the other branches.
                    viewModel.goToProgramDetail(id = deeplink.id?.toIntOrNull() ?: 0, domain = Domain.PUCR, type = TypologyProgram.PROGRAM_AUDIO)
                    cleanPushLocalData()
                }
                TypeDeeplink.TRESPLAY_PUSH_PROGRAMA -> {
                    navigateToHomeFromPush()
                    viewModel.goToProgramDetail(id = deeplink.id?.toIntOrNull() ?: 0, domain = Domain.TVC, type = TypologyProgram.PROGRAM_DETAIL)
                    cleanPushLocalData()
                }
                // The section id is used as a string; without an id only HOME is shown.
                TypeDeeplink.TRESPLAY_SECCIONES -> {
                    navigateToHomeFromPush()
                    deeplink.id?.let { section ->
                        viewModel.goToSectionDetail(sectionId = section)
                    }
                    cleanPushLocalData()
                }
                TypeDeeplink.TRESPLAY_PUSH_AUDIO -> {
                    navigateToHomeFromPush()
                    viewModel.goToDetailMultimedia(id = deeplink.id?.toIntOrNull() ?: 0 ,type = TypologyMultimedia.MULTIMEDIA_AUDIO)
                    cleanPushLocalData()
                }
                TypeDeeplink.TRESPLAY_PUSH_VIDEO -> {
                    navigateToHomeFromPush()
                    cleanPushLocalData()
                    // Si es un video vamos al detail completo
                    viewModel.goToDetailMultimedia(id = deeplink.id?.toIntOrNull() ?: 0, type = TypologyMultimedia.MULTIMEDIA_VIDEO)
                    cleanPushLocalData()
                }
                // A generic link opens the evaluated URL in the in-app web view.
                TypeDeeplink.TRESPLAY_GENERIC -> {
                    navigateToHomeFromPush()
                    viewModel.goToGenericWebViewFragment(deeplink.url)
                    cleanPushLocalData()
                }
                else -> {
                    // Unknown deeplink types just land on HOME and clear the stored push.
                    navigateToHomeFromPush()
                    cleanPushLocalData()
                }
            }
        }

        if (pushNavigation == null) {
            // The URL is stored for later handling; for example, a push arriving before login
            // keeps its URL while the push flag keeps its previous value.
            viewModel.setAppLaunchedWithPushUrl(url.toString())
        }
    }

    // Define que exista el BottomMenu antes de navegar a un sitio concreto
    private fun navigateToHomeFromPush() {
        binding?.let {
            // The callback also exits fullscreen before navigating to the chosen item.
            it.setSelectedBottomMenuItemAndNavigate(this, BottomMenuItem.HOME) { menuItem ->
                setFullscreen(false)
                viewModel.navigateTo(menuItem)
                true
            }
        }
    }

    private fun cleanPushLocalData() {
        // Both push fields are reset together, so a handled link is not replayed.
        viewModel.setAppLaunchedWithPush(false)
        viewModel.setAppLaunchedWithPushUrl("")
    }

    /**
     * Cuando se destruye la Activity desatachamos el binding y desvinculamos el servicio
     */
    override fun onDestroy() {
        super.onDestroy()
        // The pix mark job runs in its own CoroutineScope on Dispatchers.IO that is not tied to
        // the lifecycle, so it is cancelled here along with unbinding.
        unBindService()
        job?.cancel()
        binding = null
    }

    /* Si el botón hacia atrás está deshabilitado no se procesa la pulsación */
    /* Para cambiarlo tenemos que llamar a @see changeEnableBackButton( Boolean ) */
    override fun onBackPressed() {
        // When the flag is false the press is consumed and nothing happens; otherwise the current
        // and previous destination names (or "Desconocido") go to Crashlytics as a breadcrumb,
        // fullscreen and orientation are reset, and any exception is logged rather than rethrown.
        if (viewModel.getBackButtonEnabled()) {
            try {
                val navController = findNavController(cat.ccma.android.tresplay.common.R.id.drawerLayoutNavHostFragment)
                val currentFragment = navController.currentBackStackEntry?.destination?.displayName ?: "Desconocido"
                val previousFragment = navController.previousBackStackEntry?.destination?.displayName ?: "Desconocido"

                FirebaseCrashlytics.getInstance().log("Estamos en la pantalla $currentFragment y vamos a la pantalla $previousFragment")
                setFullscreen(false)
                configureOrientationView()
                super.onBackPressed()
            } catch (e: Exception) {
                Log.e("OnBackPressed", "Error al procesar onBackPressed: ${e.message}", e)
            }
        }
    }
}

/*
 * Configures a web-based video player and starts it either fullscreen or embedded in a
 * PlayerWebView. Builder methods write settings into two model objects taken from their `instance`
 * properties, and a start method sets the player mode and calls loadService. loadService checks
 * the required settings and connectivity, then requests the MVP configuration. onConfigMVPLoaded
 * either opens CCMAPlayerFS or builds the player URL and loads it into the web view. Cast
 * callbacks keep `modelJS.isCasting` current and push it to the web view through `post`, so
 * builder calls must come before a start call.
 */
package es.braratra.ccmaplayer

import android.content.Context
import android.widget.Toast

import es.braratra.ccmaplayer.cast.CCMACast
import es.braratra.ccmaplayer.cast.CCMACastListener
import es.braratra.ccmaplayer.cast.enums.PlayerCastState
import es.braratra.ccmaplayer.common.enums.PlayerMode
import es.braratra.ccmaplayer.common.model.CCMAPlayerModel
import es.braratra.ccmaplayer.contract.EventLibraryContract
import es.braratra.ccmaplayer.contract.PlayerAppContract
import es.braratra.ccmaplayer.contract.ViewLibraryContract
import es.braratra.ccmaplayer.enums.UserState
import es.braratra.ccmaplayer.model.CoreJSConfiguration
import es.braratra.ccmaplayer.model.js.CCMAPlayerJSModel
import es.braratra.ccmaplayer.model.local.MVPConfiguratioBo
import es.braratra.ccmaplayer.ui.PlayerWebView
import es.braratra.ccmaplayer.usecase.GetConfigMVPUseCase
import es.braratra.ccmaplayer.usecase.GetIDFAUseCase
import es.braratra.ccmaplayer.utils.DeviceUtil
import es.braratra.ccmaplayer.utils.PackageUtil
import es.braratra.ccmaplayer.utils.PlayerUtil
import es.braratra.ccmaplayer.utils.VersionUtil
import es.braratra.ccmaplayer.utils.createPlayerUrl
import es.braratra.ccmaplayer.utils.isInternetAvailable

class CCMAPlayer(private val context: Context) : GetConfigMVPUseCase.Callback,
                                                 GetIDFAUseCase.Callback,
                                                 CCMACastListener,
                                                 EventLibraryContract,
                                                 ViewLibraryContract {

    private var playerAppContract: PlayerAppContract? = null
    private var playerWebView: PlayerWebView? = null
    /**
     * CCMAPlayerFS starts a fresh CCMAPlayer with no builder calls, so its URL is built from
     * whatever values these models already hold.
     */
    private val model: CCMAPlayerModel = CCMAPlayerModel.instance
    private val modelJS: CCMAPlayerJSModel = CCMAPlayerJSModel.instance
    private val coreJSConfiguration = CoreJSConfiguration(DeviceUtil(context),
                                                          PackageUtil(context),
                                                          VersionUtil(context))
    private var playerCast: CCMACast? = null

    init {
        // The device string is one of the values checkRequiredConfig validates, and it is passed
        // into the player URL.
        model.device = if (context.resources.getBoolean(R.bool.player_isTablet)) "tablet" else "mobil"
        playerCast = CCMACast(context, this)
        // A cast session that is ready at construction starts with autoplay off, since autoplay is
        // the inverse of this flag.
        modelJS.isCasting = playerCast!!.isCastReady
        modelJS.autoplay = !modelJS.isCasting
        modelJS.appBundleId = coreJSConfiguration.getPackageName()
        modelJS.appVersion = coreJSConfiguration.getAppVersion()
        // The result arrives in onIDFALoaded or onIDFAFailed, and both write `modelJS.uniqueId`.
        // The failure path falls back to the configuration's own unique id.
        GetIDFAUseCase(this).getIDFA(context)
    }

    //region Builder
    fun id(id: String): CCMAPlayer {
        model.videoId = id
        return this
    }

    fun app(app: String): CCMAPlayer {
        // For example, app("tv3") stores "tv3.app".
        modelJS.appPortal = "$app.app"
        return this
    }

    fun configUrl(url: String): CCMAPlayer {
        model.configUrl = url
        return this
    }

    fun at(at: String): CCMAPlayer {
        model.at = at
        return this
    }

    fun p(param: String): CCMAPlayer {
        model.p = param
        return this
    }

    fun queryString(queryString: String): CCMAPlayer {
        model.queryString = queryString
        return this
    }

    fun didomiJs(js: String?): CCMAPlayer {
        model.didomiJs = js
        return this
    }

    fun buid(bundleId: String?): CCMAPlayer {
        model.buid = bundleId
        return this
    }

    fun showTopMenu(topMenu: Boolean): CCMAPlayer {
        model.showTopMenu = topMenu
        return this
    }

    fun allowCast(enabled: Boolean): CCMAPlayer {
        model.castEnabled = enabled
        return this
    }

    fun disableAutoPlayWithCasting(disableAutoPlayWithCasting: Boolean): CCMAPlayer {
        modelJS.disableAutoPlayWithCasting = disableAutoPlayWithCasting
        return this
    }

    fun mktId(id: String?): CCMAPlayer {
        modelJS.mktId = id
        return this
    }

    fun userID(id: String?): CCMAPlayer {
        modelJS.userId = id
        return this
    }

    /**
     * Reflects the cast state: it is seeded in init and rewritten on every onCastUpdated.
     */
    fun isCasting(): Boolean {
        return modelJS.isCasting
    }

    fun userLogin(parameter: UserState): CCMAPlayer {
        // The when is exhaustive over UserState, so adding a constant forces a new mapping here.
        when (parameter) {
            UserState.NOT_LOGGED -> modelJS.userLogin = "false"
            UserState.CCMA -> modelJS.userLogin = "ccma"
            UserState.SUPER3 -> modelJS.userLogin = "sp3"
        }
        return this
    }

    fun userEmail(email: String?): CCMAPlayer {
        modelJS.userEmail = email
        return this
    }

    fun webViewMrec(mrec: String?): CCMAPlayer {
        modelJS.mrec = mrec
        return this
    }

    fun webViewSpmList(spmList: String?): CCMAPlayer {
        modelJS.spmList = spmList
        return this
    }

    fun webViewRecommendedMedia(recommendedMedia: String?): CCMAPlayer {
        modelJS.recommendedMedia = recommendedMedia
        return this
    }

    /**
     * All required builder values must already be set, because loadService validates them before
     * anything loads.
     */
    fun startFullScreenPlayer() {
        model.playerMode = PlayerMode.FULLSCREEN
        loadService()
    }

    /**
     * playerWebView may be null. In that case errors appear as a Toast and the load and
     * configuration calls become no-ops.
     */
    fun startEmbeddedPlayer(playerWebView: PlayerWebView?, playerAppContract: PlayerAppContract) {
        this.playerWebView = playerWebView
        this.playerAppContract = playerAppContract
        model.playerMode = PlayerMode.EMBED
        loadService()
    }

    /**
     * func runs with this player as receiver, so a call like startFullScreenPlayer { id("x");
     * at("y") } applies its settings before loading.
     */
    fun startFullScreenPlayer(func: CCMAPlayer.() -> Unit): CCMAPlayer {
        func()
        this.startFullScreenPlayer()
        return this
    }

    fun startEmbeddedPlayer(playerWebView: PlayerWebView?, playerAppContract: PlayerAppContract, func: CCMAPlayer.() -> Unit): CCMAPlayer {
        func()
        this.startEmbeddedPlayer(playerWebView, playerAppContract)
        return this
    }

    fun stopEmbeddedPlayer() {
        stopVideoPlayer()
    }

    //endregion
    
    //region Private methods
    private fun loadService() {
        // Either missing required values or no network sends control to the error branch. A null
        // configUrl falls back to a fixed default address.
        if (PlayerUtil.checkRequiredConfig(model.at, model.videoId, model.configUrl, model.device, modelJS.appPortal) && context.isInternetAvailable()) {
            GetConfigMVPUseCase(this).getConfigMVP(model.configUrl
                    ?: "https://statics.player.example/apps/mobils/players/mvp/configMVP_v7.json")
        } else {
            // When the view exists, `showError()` returns a non-null Unit, so the Toast shows only
            // when playerWebView is null.
            playerWebView?.showError() ?: Toast.makeText(context, context.getString(R.string.ccmaplayer__error__fs),
                    Toast.LENGTH_LONG).show()
        }
    }

    private fun stopVideoPlayer() {
        playerWebView?.setConfiguration()
    }

    /**
     * Only the CONNECTED branch of onCastUpdated passes true. onCastPlayReceived uses the default
     * false.
     */
    private fun loadCast(applyDelay: Boolean = false) {
        if (playerCast != null) {
            playerCast!!.sendToCast(applyDelay)
        }
    }

    private fun startEmbeddedPlayer(url: String) {
        // The listener is registered before loading so that onDestroy, pushBtnBack and
        // failureService reach this player.
        playerWebView?.lifeCycleListener(this)
        playerWebView?.load(url, this, playerAppContract)
    }

    private fun onConfigLoadedFullScreen() {
        // The loaded configuration is not used here. The activity's own CCMAPlayer fetches it
        // again in embedded mode.
        context.startActivity(CCMAPlayerFS.newIntent(context))
    }

    private fun onConfigLoadedEmbedded(configuration: MVPConfiguratioBo) {
        // A null videoId becomes "" and a null device becomes "mobil" when building the URL.
        startEmbeddedPlayer(configuration.url.createPlayerUrl(model.p, model.at,
                model.videoId ?: "", model.device ?: "mobil", modelJS, model.queryString))
    }

    private fun onConfigError() {
        playerWebView?.showError()
    }
    //endregion

    //region Overridden methods
    override fun onConfigMVPLoaded(configuration: MVPConfiguratioBo) {
        when (model.playerMode) {
            PlayerMode.FULLSCREEN -> {
                onConfigLoadedFullScreen()
            }
            PlayerMode.EMBED -> {
                onConfigLoadedEmbedded(configuration)
            }
            else -> {}
        }
    }

    override fun onConfigMVPFailed() {
        onConfigError()
    }

    override fun onSeekBarChangeValue(currentTime: Long, totalTime: Long) {
    }

    override fun onCastUpdated(castState: PlayerCastState) {
        // The media is sent to the cast device with a delay before the flag updates. Any state
        // other than CONNECTED clears the flag.
        if (PlayerCastState.CONNECTED == castState) {
            loadCast(true)
        }
        modelJS.isCasting = (castState == PlayerCastState.CONNECTED)
        // post runs the update on the view's thread, because cast callbacks are not assumed to
        // arrive there.
        if (playerWebView != null) playerWebView!!.post {
            playerWebView?.setConfiguration(modelJS.isCasting)
        }
    }

    override fun onCastVideoReceived(url: String, title: String, poster: String) {
        model.castUrl = url
        model.castTitle = title
        model.castImage = poster
        // The cast metadata is always stored, but the web view switches to native cast only while
        // casting.
        if (modelJS.isCasting) {
            if (playerWebView != null) playerWebView!!.post {
                playerWebView?.loadNativeChromeCast(modelJS.isCasting)
            }
        }
    }

    override fun onCastPlayReceived() {
        loadCast()
    }

    override fun onDestroy() {
        if (playerCast != null) {
            playerCast!!.destroy()
        }
        // Clearing the reference turns later cast posts and error calls into no-ops.
        playerWebView = null
    }

    override fun onIDFALoaded(advertisingId: String) {
        modelJS.uniqueId = advertisingId
    }

    override fun onIDFAFailed() {
        modelJS.uniqueId = coreJSConfiguration.getUniqueId()
    }

    override fun pushBtnBack() {
        // The value passed is always true, marking a close triggered by the back button.
        playerAppContract?.closedFullScreenWithBtnBack(true)
    }

    override fun failureService(statusCode: Int?) {
        playerAppContract?.failureService(statusCode)
    }

    //endregion
}

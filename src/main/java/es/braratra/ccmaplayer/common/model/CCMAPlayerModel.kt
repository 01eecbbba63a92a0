/*
 * Holds player settings and cast data in one process-wide mutable object. Fields start as null,
 * empty strings, FULLSCREEN or false, so they must be set before anyone reads them.
 */
package es.braratra.ccmaplayer.common.model

import es.braratra.ccmaplayer.common.enums.PlayerMode

class CCMAPlayerModel private constructor() {

    companion object {
        /**
         * The private constructor and HOLDER limit creation to one place, and by lazy is
         * synchronized by default, so every caller gets the same instance.
         */
        val instance: CCMAPlayerModel by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        val INSTANCE = CCMAPlayerModel()
    }

    var videoId: String? = null
    var configUrl: String? = null
    var device: String? = null

    var queryString: String = ""
    var at: String = ""
    var p: String = ""
    var didomiJs: String? = null
    var playerMode: PlayerMode = PlayerMode.FULLSCREEN
    var showTopMenu: Boolean = false

    var castEnabled: Boolean = false
    var castTitle: String? = null
    var castUrl: String? = null
    var castImage: String? = null

    var buid: String? = null
}

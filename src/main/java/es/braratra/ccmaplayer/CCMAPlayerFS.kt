/*
 * Hosts the fullscreen player. CCMAPlayer opens it through newIntent. On creation it hides the
 * status bar, inflates its layout, wires the player's back button to finish, and starts a new
 * CCMAPlayer embedded in its own PlayerWebView. It passes itself as the PlayerAppContract, and
 * every callback of that contract does nothing here.
 */
package es.braratra.ccmaplayer

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import es.braratra.ccmaplayer.contract.PlayerAppContract
import es.braratra.ccmaplayer.ui.PlayerWebView
import es.braratra.ccmaplayer.utils.hideStatusBar

class CCMAPlayerFS : AppCompatActivity(), PlayerAppContract {

    /**
     * The lookup is lazy so that it runs after setContentView. The `!!` throws if the layout lacks
     * this id.
     */
    private val playerWebView by lazy { findViewById<PlayerWebView>(R.id.ccmaplayer__fs__player)!! }

    companion object {

        fun newIntent(context: Context) : Intent {
            return Intent(context, CCMAPlayerFS::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.hideStatusBar()
        // Both following calls touch playerWebView, so the layout must be inflated first.
        setContentView(R.layout.ccmaplayer_fullscreen)
        setOnClickListeners()
        initCCMAPlayer()
    }

    private fun setOnClickListeners() {
        playerWebView.playerBackBtn.setOnClickListener { finish() }
    }

    private fun initCCMAPlayer() {
        CCMAPlayer(this).startEmbeddedPlayer(playerWebView, this)
    }

    override fun onResume() {
        super.onResume()
        // Hiding is reapplied each time the activity resumes, not only on creation.
        this.hideStatusBar()
    }

    //region PlayerAppContract
    override fun closedFullScreenWithBtnBack(isFullScreenBackBtn: Boolean) {
        //noop
    }

    override fun failureService(code: Int?) {
        //noop
    }

    override fun toggleEmbed() {
        //noop
    }

    override fun toggleFullScreen() {
        //noop
    }
    //endregion
}

/*
 * Expanded Cast controller screen with a cast route button in its menu.
 */
package es.braratra.ccmaplayer.cast

import android.view.Menu
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import es.braratra.ccmaplayer.R

/**
 * An expanded controller activity for the cast player.
 */
class ExpandedControlsActivity : ExpandedControllerActivity() {
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Inflating after super keeps the base menu. The button binds to media_route_menu_item in
        // expanded_controller, and returning true shows the menu.
        menuInflater.inflate(R.menu.expanded_controller, menu)
        CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_menu_item)
        return true
    }
}

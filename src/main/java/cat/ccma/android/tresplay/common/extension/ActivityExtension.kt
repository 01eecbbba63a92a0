/*
 * Activity helpers that read the device type from the isTablet boolean resource and use it to lock
 * orientation, swap the graph of the drawer's nav host, and paint the system navigation bar black.
 */
package cat.ccma.android.tresplay.common.extension

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.data.model.util.TypeDevice

fun Activity.getTypeDevice(): TypeDevice {
    return if (resources.getBoolean(R.bool.isTablet)) TypeDevice.TABLET else TypeDevice.MOBILE
}

fun Activity.navigateToNavGraph(navGraph: Int) {
    findNavController(R.id.drawerLayoutNavHostFragment).setGraph(navGraph)
}

fun Activity.configureNavigationBottomBarColor() {
    window.navigationBarColor =
        ContextCompat.getColor(this, R.color.black)
}


/**
 * Locks orientation by device type: portrait on mobile, landscape on tablet.
 */
fun Activity.restoreOrientation() {
    requestedOrientation =
        when (getTypeDevice()) {
            TypeDevice.MOBILE -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            TypeDevice.TABLET -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
}

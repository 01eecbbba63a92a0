/*
 * Treats a device as a tablet when the size bits of its screen layout are large or extra large.
 */
package cat.ccma.android.tresplay.onboarding.ui.fragment

import android.content.Context
import android.content.res.Configuration

fun Context.isTablet(): Boolean {
    return resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

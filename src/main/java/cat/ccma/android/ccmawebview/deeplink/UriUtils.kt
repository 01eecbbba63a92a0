package cat.ccma.android.ccmawebview.deeplink

import android.net.Uri

/**
 * Passes the whole URI string, including query and fragment, to evaluateUrl.
 */
fun Uri.getInfoDeeplink(): DeepLinkInfoBo {
    return this.toString().evaluateUrl()
}

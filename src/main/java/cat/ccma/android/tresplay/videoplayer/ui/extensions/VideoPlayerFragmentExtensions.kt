package cat.ccma.android.tresplay.videoplayer.ui.extensions

import es.braratra.ccmaplayer.CCMAPlayer
import org.json.JSONObject
import java.util.Base64

/**
 * Extension functions to handle the generation of the parameter "p" required by the CCMAPlayer.
 */
private const val APP_PORTAL_KEY = "appPortal"
private const val APP_VERSION_KEY = "appVersion"
private const val APP_BUNDLE_ID_KEY = "appBundleId"
private const val IS_CASTING_KEY = "isCasting"

/**
 * Builds a JSON object with the keys appPortal, appVersion, appBundleId and isCasting, then
 * returns it Base64-encoded.
 */
fun CCMAPlayer.getParamP(appPortal: String, appVersion: String, appBundleId: String): String {
    // Create the map containing the parameter values
    val paramMap = mapOf(
        APP_PORTAL_KEY to appPortal,
        APP_VERSION_KEY to appVersion,
        APP_BUNDLE_ID_KEY to appBundleId,
        IS_CASTING_KEY to isCasting()
    )

    // Convert the map to a JSON string
    val jsonString = JSONObject(paramMap).toString()
    // Uses the standard Base64 alphabet with padding, not the URL-safe one. java.util.Base64 needs
    // Android API 26.
    return Base64.getEncoder().encodeToString(jsonString.toByteArray(Charsets.UTF_8)) ?: ""
}

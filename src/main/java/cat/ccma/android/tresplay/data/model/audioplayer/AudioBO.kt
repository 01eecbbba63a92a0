/*
 * Serializable audio track model that carries playback position, display and notification text,
 * analytics maps and the ads to play. prepareTagsAudio rewrites each AdBO tag in place by
 * substituting placeholder macros, so it should run before the tags are requested. Once a
 * placeholder is replaced it is gone, so a later call does not refresh the timestamp or random
 * number already written.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import java.io.Serializable
import kotlin.random.Random

data class AudioBO(
        val id: String = "",
        val url: String = "",
        var trackNameBold: String = "",
        var trackName: String = "",
        var albumName: String = "",
        var currentTime: Int = 0,
        var duration: Int = 0,
        var buffering: Int = 0,
        var artwork: String = "",
        val isLive: Boolean = true,
        var playerRate: Float = 0f,
        var adobeAnalytics: Map<String, Any> = mapOf(),
        val parametres: Map<String, Any> = mapOf(),
        val listAds: List<AdBO> = listOf(),
        var notificationIcon: String = "",
        var notificationTitle: String = "",
        var notificationSubtitle: String = "",
        var format: String = ""
):Serializable {


    // Fills the placeholder macros of every ad tag with the current values
    fun prepareTagsAudio(consentString: String, bundleId: String) {
        // Each tag is reassigned after every replace, so the five substitutions stack on one
        // string.
        listAds.forEach {
            it.tag = it.tag.replace(VALUE_DEFAULT_CONSENT_STRING, consentString)
            it.tag = it.tag.replace(VALUE_DEFAULT_BUID_STRING, bundleId)
            // The clock is read separately for each ad, so ads can get slightly different
            // timestamps.
            it.tag = it.tag.replace(VALUE_DEFAULT_TIMESTAMP_STRING, System.currentTimeMillis().toString())
            // The upper bound is exclusive, giving a value from 0 to 10000 inclusive.
            it.tag = it.tag.replace(VALUE_DEFAULT_RND_STRING, Random.nextInt(0, 10001).toString())
            // This placeholder is removed by replacing it with an empty string.
            it.tag = it.tag.replace(VALUE_DEFAULT_GDPR_STRING, "")
        }
    }

    companion object {
        private const val VALUE_DEFAULT_CONSENT_STRING: String = "__gdpr_consent__"
        private const val VALUE_DEFAULT_BUID_STRING: String = "__buid__"
        private const val VALUE_DEFAULT_TIMESTAMP_STRING: String = "__timestamp__"
        private const val VALUE_DEFAULT_RND_STRING: String = "__random-number__"
        private const val VALUE_DEFAULT_GDPR_STRING: String = "__gdpr__"
    }


}

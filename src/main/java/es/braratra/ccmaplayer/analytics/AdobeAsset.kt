/*
 * Parses a JSON object of string pairs into the metadata map and, when parsing succeeds, tags it
 * with eVar66 and prop66 set to "Chromecast ON".
 */
package es.braratra.ccmaplayer.analytics

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonParseException

/**
 * Class to handle Adobe metadata content
 */
internal class AdobeAsset(mediaJson: String) {

    var metadata = HashMap<String, String>()
        private set

    init {
        if (!TextUtils.isEmpty(mediaJson)) {
            initParameters(mediaJson)
        }
    }

    private fun initParameters(adobeJson: String) {
        // If the JSON is malformed, the exception is swallowed and metadata stays an empty map
        // without the Chromecast tags.
        try {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            metadata = Gson().fromJson<HashMap<String, String>>(adobeJson, type)
            metadata.put("eVar66", "Chromecast ON")
            metadata.put("prop66", "Chromecast ON")
        } catch (e: JsonParseException) {
            // none process required
        }
    }

}

/*
 * Reads a JSON object twice: once with org.json to pull the c2 value into customerC2, and once
 * with Gson into a string map from which cs_ucfr is dropped. Either read may fail on its own,
 * leaving that field at its default (empty string or empty map).
 */
package es.braratra.ccmaplayer.analytics

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

/**
 * Class to handle Comscore metadata content
 */
internal class ComscoreAsset(mediaJson: String) {

    var metadata = HashMap<String, String>()
        private set
    var customerC2 = ""
        private set

    init {
        if (!TextUtils.isEmpty(mediaJson)) {
            initCustomerC2(mediaJson)
            initParameters(mediaJson)
        }
    }

    private fun initParameters(comscoreJson: String) {
        try {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            metadata = Gson().fromJson(comscoreJson, type)
            removeParams(metadata)
        } catch (e: JSONException) {
            // none process required
        } catch (e: JsonParseException) {
            // none process required
        }
    }

    private fun removeParams(params: HashMap<String, String>) {
        params.remove("cs_ucfr")
    }

    private fun initCustomerC2(comscoreJson: String) {
        try {
            // getString throws when c2 is absent, so customerC2 stays empty; the c2 entry, if any,
            // is still kept in metadata.
            customerC2 = JSONObject(comscoreJson).getString("c2")
        } catch (e: JSONException) {
            // none process required
        }

    }
}

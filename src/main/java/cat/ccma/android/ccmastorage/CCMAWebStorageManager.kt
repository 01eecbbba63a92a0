package cat.ccma.android.ccmastorage

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

/**
 * This class is the responsable in preparing the data to store in the CCMAstorage
 * from javascript and provide data to be consumed from WebView. This class should be
 * used in WebView clients as a JS-Local interface.
 */

class CCMAWebStorageManager(context: Context) {

    private val ccmaStorageManager: CCMAStorageManager = CCMAStorageManager(context)

    /**
     * JavaScript calls run on a WebView background thread, not the main thread. Malformed JSON in
     * param throws JSONException.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    operator fun get(param: String): String {
        var returnObject = JSONObject(param)

        // optString returns an empty string when "key" is absent, so a missing key is looked up as
        // the empty key.
        val key = returnObject.optString(KEY)
        val itemExist = ccmaStorageManager.itemExistsInStorage(key)
        Log.d("GET METHOD PROMISE", key)
        if (itemExist) {
            Log.d("GET METHOD PROMISE ITEM EXIST", key)
            val storage = Gson().toJson(ccmaStorageManager.getItemFromStorage(key))
            // On a hit, the reply is the stored item serialised by Gson in place of the request.
            // On a miss, the request is echoed back.
            returnObject = JSONObject(storage)
        }

        returnObject.put(RESULT, itemExist)
        return returnObject.toString()
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun set(param: String): String {
        val returnObject = JSONObject(param)

        val key = returnObject.optString(KEY)
        val value = returnObject.optString(VALUE)

        val options = returnObject.optJSONObject(OPTIONS)
        val expires = options?.optString(EXPIRES)
        val domain = options?.optString(DOMAIN)
        val path = options?.optString(PATH)

        Log.d("SET METHOD PROMISE", key)
        //We make sure to remove the key from storage every time that a certain key is being set
        ccmaStorageManager.removeItemFromStorage(key)
        // If there is no options object, or an option is absent, the value is stored as an empty
        // string.
        ccmaStorageManager.setItemFromStorage(key, value, expires ?: "", domain ?: "", path ?: "")

        // result comes from reading the key back, so it is true only if the write is visible.
        returnObject.put(RESULT, ccmaStorageManager.itemExistsInStorage(key))
        return returnObject.toString()
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun remove(param: String): String {
        val returnObject = JSONObject(param)
        val key = returnObject.optString(KEY)

        ccmaStorageManager.removeItemFromStorage(key)
        // result is true whenever the key is gone afterwards, including when it never existed.
        returnObject.put(RESULT, !ccmaStorageManager.itemExistsInStorage(key))
        return returnObject.toString()
    }
}

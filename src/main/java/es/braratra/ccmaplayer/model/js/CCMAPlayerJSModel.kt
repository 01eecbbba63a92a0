/*
 * Holds player settings in one shared, mutable object and turns them into Base64-encoded JSON
 * through toString, so callers set the fields first and read the string afterwards.
 */
package es.braratra.ccmaplayer.model.js

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class CCMAPlayerJSModel {

    companion object {
        /**
         * Created on first access; the private constructor leaves this as the only instance.
         */
        val instance: CCMAPlayerJSModel by lazy { CCMAPlayerJSModel() }
    }

    var autoplay: Boolean = false
    var disableAutoPlayWithCasting: Boolean = false
    var userEmail: String? = null
    var userId: String? = null
    var userLogin: String? = null
    var mrec: String? = null
    var recommendedMedia: String? = null
    var appPortal: String? = null
    var appBundleId: String? = null
    var appVersion: String? = null
    var mktId: String? = null
    var uniqueId: String? = null
    var isCasting: Boolean = false
    /**
     * Gson writes this field under the dotted key instead of its property name.
     */
    @SerializedName("spm.list")
    var spmList: String? = null

    private constructor()

    /**
     * Each call builds a fresh JSON snapshot of the current field values, and Base64.DEFAULT can
     * add line breaks to the output.
     */
    override fun toString(): String {
        return Base64.encodeToString(Gson().toJson(this).toByteArray(), Base64.DEFAULT)
    }
}

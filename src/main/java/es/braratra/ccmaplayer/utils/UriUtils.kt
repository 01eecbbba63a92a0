package es.braratra.ccmaplayer.utils

import android.net.Uri
import android.text.TextUtils

object UriUtils {

    private const val NCQS = "ncqs"
    private const val REGISTREUSUARI_DOMAIN = "signup.broadcaster.example"

    fun checkHeartbeatParamInUrl(baseUrl: String): String {
        if (!TextUtils.isEmpty(baseUrl)) {
            val uri = Uri.parse(baseUrl)
            // A missing parameter, or one whose value is false or 0, counts as false here, so a
            // URL with ncqs=0 gets a second ncqs=true appended.
            val containsHeartBeatParam = uri.getBooleanQueryParameter(NCQS, false)

            if (!containsHeartBeatParam && !checkIfUrlHasDomain(baseUrl, REGISTREUSUARI_DOMAIN)) {
                val parametersToAttach: MutableMap<String, String> = HashMap()
                parametersToAttach[NCQS] = "true"
                return buildURI(baseUrl, parametersToAttach).toString()
            }
        }
        return baseUrl
    }

    private fun buildURI(url: String?, param: Map<String, String>): Uri {
        val builder: Uri.Builder = Uri.parse(url).buildUpon()

        param.entries.forEach {
            builder.appendQueryParameter(it.key, it.value)
        }

        return builder.build()
    }

    private fun checkIfUrlHasDomain(url: String?, domain: String?): Boolean {
        return TextUtils.equals(Uri.parse(url).authority, domain)
    }
}

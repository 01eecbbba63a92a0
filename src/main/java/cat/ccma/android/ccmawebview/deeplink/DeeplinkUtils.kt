/*
 * Maps a URL string to a DeepLinkInfoBo by trying the configured deep-link definitions and their
 * regex patterns in ascending priority. Entries without a priority sort last. A match counts only
 * if the URL's host equals a configured valid host or is a subdomain of one, or if the URL has no
 * host and contains "handlePush". The matched definition's key gives the type, and the pattern
 * supplies an id from a path segment or a query value, plus a title. An unmatched URL becomes
 * TRESPLAY_GENERIC on a valid host and OPEN_IN_CHROMETAB otherwise.
 */
package cat.ccma.android.ccmawebview.deeplink

import android.net.Uri
import cat.ccma.android.ccmawebview.CCMAWebViewManager
import java.util.regex.Pattern

private const val HASH_KEY = "#"
private const val SEPARATOR_URL = "/"
private const val DIDOMI_QUERY_PARAM_KEY = "didomiConfig.notice.enable"
private const val DIDOMI_QUERY_PARAM_VALUE = "false"

private const val WEBVIEW_QUERY_PARAM_KEY = "webview"
private const val WEBVIEW_QUERY_PARAM_VALUE = "true"

/**
 * Priority used for entries without one, so they sort after every explicit priority below this
 * value.
 */
private const val DEFAULT_PRIORITY = 999999

fun String.evaluateUrl(): DeepLinkInfoBo {
    var deepLinkInfo: DeepLinkInfoBo? = null

    // sortedBy is stable, so definitions with equal priority keep their configured order.
    val deeplinkListByPriority = CCMAWebViewManager.getListDeepLink().sortedBy {
        it.priority ?: DEFAULT_PRIORITY
    }

    loop@ for (deeplinkBo: DeepLinkBo in deeplinkListByPriority) {
        val patternListByPriority = deeplinkBo.listPatterns.sortedBy {
            it.priority ?: DEFAULT_PRIORITY
        }
        for (patternBo in patternListByPriority) {
            // matches() needs the whole URL to fit the pattern, not just a substring.
            val pattern = Pattern.compile(patternBo.pattern, Pattern.MULTILINE)

            if (pattern.matcher(this).matches()) {
                // A push link has no host; a link on any other host is not trusted.
                if (urlContainsValidHost(this) || (Uri.parse(this).host == null && this.contains("handlePush"))) {
                    deepLinkInfo = generateDeepLinkInfo(this, pattern = patternBo, deepLinkBo = deeplinkBo)
                }
            } else if (pattern.matcher(getUrl(this).toString()).matches() && (urlContainsValidHost(this))) {
                // Retry the match against the url without its query
                if (urlContainsValidHost(this) || this.contains("handlePush")) {
                    deepLinkInfo = generateDeepLinkInfo(this, pattern = patternBo, deepLinkBo = deeplinkBo)
                }
            }
            // The first pattern by priority that matches wins.
            if (deepLinkInfo != null) break
        }
        if (deepLinkInfo != null) {
            break@loop
        }
    }
    // No pattern matched, so the query string is still reported but no id or title is set.
    return deepLinkInfo ?: DeepLinkInfoBo(
        typeDeeplink = if (CCMAWebViewManager.getValidHost().isNotEmpty() && (urlContainsValidHost(this))) TypeDeeplink.TRESPLAY_GENERIC else TypeDeeplink.OPEN_IN_CHROMETAB,
        url = this,
        queryParams = getQueryParams(this)
    )
}

private fun generateDeepLinkInfo(url: String, pattern: PatternBo, deepLinkBo: DeepLinkBo): DeepLinkInfoBo {
    val trigger = TypeDeeplink.getDeeplink(deepLinkBo.keyDeepLink)

    // For TRESPLAY_GENERIC the push prefix is turned into a web address before the webview flag
    // and then the didomi flag are appended.
    val triggerInit = if (TypeDeeplink.getDeeplink(deepLinkBo.keyDeepLink) == TypeDeeplink.TRESPLAY_GENERIC) {
        addDidomiQueryParam(addWebviewQueryParam(url.replace("tv3:/handlePush/", "https://www.tvchannel.example/")))
    } else {
        addDidomiQueryParam(addWebviewQueryParam(url))
    }

    // positionId wins; if it is absent or getIdUrl returns null, queryKey is tried instead.
    val idUrl = pattern.positionId?.let {
        getIdUrl(url, pattern.positionId)
    } ?: pattern.queryKey?.let {
        getKeyQueryUrl(url, pattern.queryKey)
    }
    // The query is read from the incoming URL, so the two added flags never appear in it.
    val queryParams = getQueryParams(url)
    val titleSection = pattern.titleSection

    return DeepLinkInfoBo(
        typeDeeplink = trigger,
        url = triggerInit,
        id = idUrl,
        queryParams = queryParams,
        titleSection = titleSection
    )
}

private fun getUrl(url: String): String? = try {
    val uri = Uri.parse(url)
    uri.buildUpon().clearQuery().build().toString()
} catch (ex: Throwable) {
    null
}

private fun getIdUrl(url: String, position: Int): String? = try {
    val uri = Uri.parse(url)
    val urlWithoutQuery = uri.buildUpon().clearQuery().build().toString()
    val idUrl =
        urlWithoutQuery.split(SEPARATOR_URL).filter { !(it.isBlank() || it.contains(HASH_KEY)) }
            .reversed()[position]
    idUrl
} catch (ex: Throwable) {
    null
}

private fun getKeyQueryUrl(url: String, queryKey: String): String? = try {
    val uri = Uri.parse(url)
    uri.getQueryParameter(queryKey)
} catch (ex: Throwable) {
    null
}

private fun addWebviewQueryParam(url: String): String {
    val uri = Uri.parse(url)
    val webview: String? = uri.getQueryParameter(WEBVIEW_QUERY_PARAM_KEY)
    // A key that is missing or has an empty value gets the flag appended; a non-empty value leaves
    // the URL unchanged.
    return if (webview == null || webview.isEmpty()) {
        uri.buildUpon().appendQueryParameter(WEBVIEW_QUERY_PARAM_KEY, WEBVIEW_QUERY_PARAM_VALUE).toString()
    } else {
        url
    }
}

private fun addDidomiQueryParam(url: String): String {
    val uri = Uri.parse(url)
    val didomi: String? = uri.getQueryParameter(DIDOMI_QUERY_PARAM_KEY)
    return if (didomi == null || didomi.isEmpty()) {
        uri.buildUpon().appendQueryParameter(DIDOMI_QUERY_PARAM_KEY, DIDOMI_QUERY_PARAM_VALUE).toString()
    } else {
        url
    }
}

/**
 * Returns the raw text after "?", or null when the URL has no query.
 */
private fun getQueryParams(url: String): String? = try {
    val uri = Uri.parse(url)
    val urlWithoutQuery = uri.buildUpon().build().query
    urlWithoutQuery
} catch (ex: Throwable) {
    ""
}

/**
 * A URL that fails to parse or has no host never counts as valid.
 */
private fun urlContainsValidHost(url: String): Boolean {
    val host = try {
        Uri.parse(url).host
    } catch (ex: Throwable) {
        null
    }?.lowercase() ?: return false
    var finded = false
    CCMAWebViewManager.getValidHost().forEach {
        if (hostMatches(host, it.toString())) {
            finded = true
        }
    }
    return finded
}

private fun hostMatches(host: String, validHost: String): Boolean {
    val expected = (try {
        Uri.parse(validHost).host
    } catch (ex: Throwable) {
        null
    } ?: validHost).trim().trimEnd('/').lowercase()
    // An entry that reduces to an empty string matches nothing.
    if (expected.isEmpty()) return false
    return host == expected || host.endsWith(".$expected")
}

package cat.ccma.android.ccmawebview

import cat.ccma.android.ccmawebview.deeplink.DeepLinkBo

/**
 * Holds process-wide webview settings in a singleton: the login token, deep links, valid hosts and
 * jsCmp. Public setters fill them and internal getters read them. setListDeepLink replaces the
 * list and getListDeepLink returns a copy. setValidHost appends on every call, so duplicates build
 * up, and getValidHost returns the live list.
 */
object CCMAWebViewManager {

    private var listDeeplink: MutableList<DeepLinkBo> = mutableListOf()
    private var validHost: MutableList<String> = mutableListOf()
    private var jsCmp: String? = null
    private var tokenLoginWebview: String? = null

    fun setTokenLoginWebView(tokenLoginWebview: String?) {
        this.tokenLoginWebview = tokenLoginWebview
    }

    fun setListDeepLink(deeplinkList: List<DeepLinkBo>) {
        listDeeplink = mutableListOf()
        listDeeplink.addAll(deeplinkList)
    }

    fun setValidHost(pValidHost: List<String>) {
        validHost.addAll(pValidHost)
    }

    fun setJsCmp(pJsCmp: String?) {
        jsCmp = pJsCmp
    }

    internal fun getTokenLoginWebView(): String? = tokenLoginWebview

    internal fun getListDeepLink(): List<DeepLinkBo> = listDeeplink.toList()

    internal fun getJsCmp(): String? = jsCmp

    internal fun getValidHost(): List<String> = validHost
}

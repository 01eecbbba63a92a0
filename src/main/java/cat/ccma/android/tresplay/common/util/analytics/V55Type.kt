/*
 * Screen values written under v55Key and also used as model names.
 */
package cat.ccma.android.tresplay.common.util.analytics

enum class V55Type(val type: String) {
    LOGIN("p-login_pop up"), HOME("Home 3cat"), SECTIONS("Seccions"), LIVES("Directes"), SEARCHER_HOME("Cercador"), MY_LIST("La meva llista")
}

/*
 * Section values that the screen builders write under sectionAppKey.
 */
package cat.ccma.android.tresplay.common.util.analytics

enum class SectionAppType(val type: String) {
    LOGIN("Login"), HOME("Home"), SECTIONS("Seccions"), LIVES("Directes"), SEARCHER("Cercador"), MY_LIST("La meva llista")
}

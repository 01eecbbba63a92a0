/*
 * Event types, each mapped to the text used as the event model name.
 */
package cat.ccma.android.tresplay.common.util.analytics

enum class EventType(val type: String) {
    SEARCHER("cercador"), SHARE("compartir"), PUSH("push"), FAVORITES("afegir a favorits")
}

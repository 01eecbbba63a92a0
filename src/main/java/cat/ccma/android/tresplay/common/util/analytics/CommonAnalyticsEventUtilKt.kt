/*
 * Builds event analytics models; each builder fills a new map with its own entries and wraps it in
 * an AnalyticsModel named by the matching EventType value.
 */
package cat.ccma.android.tresplay.common.util.analytics

import cat.ccma.android.analytics.model.AnalyticsModel

fun generateSearcherAnalyticsEventData(searchText: String, videoNumResults: Int): AnalyticsModel {

    val data = HashMap<String, String>()
    data[v40EventKey] = searchText
    // The result count is stored as decimal text, so 12 becomes "12".
    data[v41EventKey] = videoNumResults.toString()

    return AnalyticsModel(EventType.SEARCHER.type, data)
}

fun generateShareAnalyticsEventData(socialNetwork: String, screenShare: String): AnalyticsModel {

    val data = HashMap<String, String>()
    data[v42EventKey] = generateV42EventValue(socialNetwork, screenShare)

    return AnalyticsModel(EventType.SHARE.type, data)
}

fun generatePushAnalyticsEventData(pushText: String): AnalyticsModel {

    val data = HashMap<String, String>()

    data[v43EventKey] = v43EventValue
    data[v44EventKey] = pushText

    return AnalyticsModel(EventType.PUSH.type, data)
}

//social network + pantalla de l'usuari.
private fun generateV42EventValue(socialNetwork: String, screenShare: String): String {
    // Joins the two parts with a spaced plus, so "x" and "y" give "x + y".
    return "$socialNetwork + $screenShare"
}

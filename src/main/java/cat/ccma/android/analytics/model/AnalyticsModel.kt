/*
 * Pairs a state or action name with its mutable context data map.
 */
package cat.ccma.android.analytics.model

import java.util.HashMap

data class AnalyticsModel(
    val state: String,
    val dataContext: HashMap<String, String>
)

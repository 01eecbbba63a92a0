/*
 * Holds the placeholder value that the Experience Cloud ID replaces in event data.
 */
package cat.ccma.android.analytics.model

object AnalyticsConstants {
    const val ANALYTICS_ID_DEFAULT_VALUE: String = "ANALYTICS_ID_DEFAULT_VALUE"
}

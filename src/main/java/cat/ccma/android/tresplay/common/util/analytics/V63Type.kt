/*
 * Login-state values that generateAnalyticsData writes under v63Key.
 */
package cat.ccma.android.tresplay.common.util.analytics

enum class V63Type(val type: String) {
    WITHOUT_LOGIN("Sense fer login"), WITH_LOGIN("Amb login CCMA")
}

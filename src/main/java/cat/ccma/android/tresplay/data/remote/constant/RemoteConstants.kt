/*
 * Defines one compile-time constant, a base URL ending in a slash.
 */
package cat.ccma.android.tresplay.data.remote.constant

const val BASE_URL_API_CATALOGUE = "https://statics.broadcaster.example/apps/mobils/app/conf/"

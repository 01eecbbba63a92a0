/*
 * Declares one compile-time string constant used as a refreshed live audio key.
 */
package cat.ccma.android.tresplay.commonusecase.model

const val REFRESHED_LIVE_AUDIO_DATA_ID_KEY = "cadena"

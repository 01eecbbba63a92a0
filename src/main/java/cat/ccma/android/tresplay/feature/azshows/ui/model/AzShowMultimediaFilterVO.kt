/*
 * Lists the two media kinds, video and audio, to filter shows by.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.model

enum class AzShowMultimediaFilterVO {
    VIDEO,
    AUDIO
}

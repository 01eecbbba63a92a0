/*
 * Holds the app name that the fragment passes to the player's app setting.
 */
package cat.ccma.android.tresplay.videoplayer.ui

const val NAME_APP_CCMA_PLAYER = "3cat"

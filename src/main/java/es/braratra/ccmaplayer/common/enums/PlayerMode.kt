package es.braratra.ccmaplayer.common.enums

/**
 * Sets how the player presents media. FULLSCREEN is the model's default.
 */
enum class PlayerMode {

    FULLSCREEN,
    EMBED,
    AUDIO, // Only audio of the media
}

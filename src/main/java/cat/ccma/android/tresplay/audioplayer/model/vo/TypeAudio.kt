package cat.ccma.android.tresplay.audioplayer.model.vo

/**
 * Represent the possible types of the audio
 */
enum class TypeAudio {
    /**
     * Adding a constant breaks compilation of exhaustive when expressions over this type.
     */
    AUDIO, LIVE, AD
}

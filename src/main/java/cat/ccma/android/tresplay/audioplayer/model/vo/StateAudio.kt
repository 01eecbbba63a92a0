package cat.ccma.android.tresplay.audioplayer.model.vo

/**
 * Represent the possible states of the audio
 */
enum class StateAudio {
    /**
     * Reordering these constants changes their ordinal values and compareTo results.
     */
    PLAYING,
    PAUSE,
    LOADING,
    ERROR,
    FINISHED
}

/*
 * Wrappers over ExoPlayer playback calls. Each one catches and prints any error, so a failing call
 * leaves the player in whatever state it had reached.
 */
package cat.ccma.android.tresplay.audioplayer.extension

import com.google.android.exoplayer2.ExoPlayer

fun ExoPlayer.initAudio() {
    try {
        this.playWhenReady = true
        this.seekTo(0)
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

/**
 * `prepare()` runs before `play()`, which lets this start playback both on a fresh player and
 * after a stop.
 */
fun ExoPlayer.playAudio() {
    try {
        this.playWhenReady = true
        this.prepare()
        this.play()
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

fun ExoPlayer.pauseAudio() {
    try {
        this.playWhenReady = false
        this.pause()
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

/**
 * The player is paused before the seek and then prepared and resumed, so playback always continues
 * from `progressBar` milliseconds, even if it was paused before.
 */
fun ExoPlayer.moveSeek(progressBar: Long) {
    try {
        this.pauseAudio()
        this.seekTo(progressBar)
        this.playAudio()
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

fun ExoPlayer.moveSeekWithoutPlaying(progressBar: Long) {
    try {
        this.seekTo(progressBar)
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

/**
 * Resets to the default position and then releases the player. After this the instance cannot be
 * used again, and the same holds for `closeAudio`.
 */
fun ExoPlayer.finishAudio() {
    try {
        this.seekToDefaultPosition()
        this.stop()
        this.release()
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

fun ExoPlayer.closeAudio() {
    try {
        this.stop()
        this.release()
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

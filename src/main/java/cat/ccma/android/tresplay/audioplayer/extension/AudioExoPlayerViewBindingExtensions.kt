/*
 * Renders an AudioVO onto the shrunken audio player binding and connects its controls to callbacks
 * supplied by the caller. Private configure helpers each set one group of views. The public
 * updateView, updateRefreshedLiveView and updateProgress combine them, and updateView is the
 * refreshed-live set followed by updateProgress. updateProgress then chooses the loading, error or
 * playing look from stateAudio, which decides the play/pause icon and the overlays. The
 * configure*OnClickListener functions only attach handlers and keep no state, so the update
 * functions can run repeatedly without rewiring them.
 */
package cat.ccma.android.tresplay.audioplayer.extension

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import cat.ccma.android.tresplay.audioplayer.R
import cat.ccma.android.tresplay.audioplayer.databinding.AudioPlayerShrinkViewBinding
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO
import cat.ccma.android.tresplay.audioplayer.model.vo.StateAudio
import cat.ccma.android.tresplay.audioplayer.model.vo.TypeAudio

/**
 * AUDIO and LIVE show the main control container and hide the advertising one. AD does the
 * reverse, so for these types only one container is visible after the call.
 */
private fun AudioPlayerShrinkViewBinding.configureViewFromTypeAudio(typeAudio: TypeAudio) {
    when (typeAudio) {
        TypeAudio.AUDIO, TypeAudio.LIVE -> {
            audioPlayerConstraintContainer.visibility = View.VISIBLE
            audioPlayerAdvertisingContainer.visibility = View.GONE
        }
        TypeAudio.AD -> {
            audioPlayerConstraintContainer.visibility = View.GONE
            audioPlayerAdvertisingContainer.visibility = View.VISIBLE
        }
        else -> {
            // Intentionally empty section
        }
    }
}

/**
 * Any canSkip value other than true hides the skip button.
 */
private fun AudioPlayerShrinkViewBinding.configureButtonSkip(audio: AudioVO) {
    when (audio.canSkip) {
        true -> audioPlayerImgAdvertisingSkipButton.visibility = View.VISIBLE
        else -> audioPlayerImgAdvertisingSkipButton.visibility = View.GONE
    }
}

/**
 * The title label is visible only when isAudio is true. It shows subtitle for AUDIO and AD but
 * title for LIVE. isSelected is set because a TextView needs selection for marquee scrolling when
 * its layout uses it.
 */
private fun AudioPlayerShrinkViewBinding.configureTitle(audio: AudioVO) {
    audioPlayerLabelTitleMusic.visibility = when (audio.isAudio) {
        true -> View.VISIBLE
        else -> View.GONE
    }
    audioPlayerLabelTitleMusic.text = when (audio.typeAudio) {
        TypeAudio.AUDIO, TypeAudio.AD -> audio.subtitle
        TypeAudio.LIVE -> audio.title
    }
    audioPlayerLabelTitleMusic.isSelected = true
}

/**
 * For AUDIO and LIVE the subtitle label gets title passed through createBoldSpannableText with
 * titleBold's length. For AD it gets the plain subtitle.
 */
private fun AudioPlayerShrinkViewBinding.configureSubtitle(audio: AudioVO) {
    val sequence: CharSequence = when (audio.typeAudio) {
        TypeAudio.AUDIO, TypeAudio.LIVE -> audio.title.createBoldSpannableText(
            audio.titleBold.length
        )
        TypeAudio.AD -> audio.subtitle
    }
    audioPlayerLabelSubtitleMusic.text = sequence
    audioPlayerLabelSubtitleMusic.isSelected = true
}

/**
 * The live icons show only when isLive is true. The animated background is set on every call and
 * then started for live audio or stopped otherwise. The safe cast means nothing animates if the
 * resource is not an AnimationDrawable.
 */
private fun AudioPlayerShrinkViewBinding.configureImage(audio: AudioVO) {
    audioPlayerContainerLiveIcons.visibility = when (audio.isLive) {
        true -> View.VISIBLE
        else -> View.GONE
    }
    audioPlayerImgImageLive.setBackgroundResource(R.drawable.live_animated_icon)
    val animRecordDrawable =
        audioPlayerImgImageLive.background as? AnimationDrawable
    when (audio.isLive) {
        true -> animRecordDrawable?.apply { start() }
        else -> animRecordDrawable?.stop()
    }
    audioPlayerImgImageMusic.loadUrl(audio.imageUrl)
}

/**
 * Elapsed time is visible only for audio items. If getTimeString returns an empty string, the
 * time_default resource is shown instead.
 */
private fun AudioPlayerShrinkViewBinding.configureTimeElapsed(audio: AudioVO) {
    audioPlayerLabelTimeElapsed.visibility = when (audio.isAudio) {
        true -> View.VISIBLE
        else -> View.GONE
    }
    val timeString = getTimeString(audio.currentTime)
    audioPlayerLabelTimeElapsed.text = timeString.ifEmpty {
        audioPlayerLabelTimeElapsed.resources.getString(R.string.time_default)
    }
}

/**
 * This applies the same visibility rule and time_default fallback as the elapsed label, but to the
 * total duration.
 */
private fun AudioPlayerShrinkViewBinding.configureDuration(audio: AudioVO) {
    audioPlayerLabelTotalDuration.visibility = when (audio.isAudio) {
        true -> View.VISIBLE
        else -> View.GONE
    }
    val timeString = getTimeString(audio.duration)
    audioPlayerLabelTotalDuration.text = timeString.ifEmpty {
        audioPlayerLabelTotalDuration.resources.getString(R.string.time_default)
    }
}

/**
 * duration, currentTime and buffering are each narrowed with toInt and must share one unit. For
 * example, duration 180000 and currentTime 45000 put the thumb a quarter of the way along.
 */
private fun AudioPlayerShrinkViewBinding.configureSeek(audio: AudioVO) {
    audioPlayerSeekDuration.max = audio.duration.toInt()
    audioPlayerSeekDuration.progress = audio.currentTime.toInt()
    audioPlayerSeekDuration.secondaryProgress = audio.buffering.toInt()
}

/**
 * The rewind button stays visible either way. canRewind only toggles whether it is clickable and
 * swaps the enabled or disabled background.
 */
private fun AudioPlayerShrinkViewBinding.configureRewindButton(audio: AudioVO) {
    audioPlayerImgRewindButton.isClickable = audio.canRewind
    val drawableResId = when (audio.canRewind) {
        true -> R.drawable.ic_rewind_enabled
        else -> R.drawable.ic_rewind_disabled
    }
    audioPlayerImgRewindButton.setBackgroundResource(drawableResId)
}

/**
 * This follows the rewind button logic, driven by canForward.
 */
private fun AudioPlayerShrinkViewBinding.configureForwardButton(audio: AudioVO) {
    audioPlayerImgForwardButton.isClickable = audio.canForward
    val drawableResId = when (audio.canForward) {
        true -> R.drawable.ic_forward_enabled
        else -> R.drawable.ic_forward_disabled
    }
    audioPlayerImgForwardButton.setBackgroundResource(drawableResId)
}

/**
 * Used for PLAYING, PAUSE and FINISHED. It clears the loading and error overlays and lets the
 * state pick the play or pause icon.
 */
private fun AudioPlayerShrinkViewBinding.isAudioPlaying(audio: AudioVO) {
    showError(false)
    showLoading(false)
    configureButtonPlayPause(audio.stateAudio)
}

/**
 * LOADING maps to a null drawable in configureButtonPlayPause, so both play/pause buttons are
 * hidden while the loading overlay shows.
 */
fun AudioPlayerShrinkViewBinding.isLoading() {
    showLoading(true)
    showError(false)
    configureButtonPlayPause(StateAudio.LOADING)
}

/**
 * The error look keeps a visible play icon and swaps the loading overlay for the error container.
 */
fun AudioPlayerShrinkViewBinding.isError() {
    configureButtonPlayPause(StateAudio.PAUSE)
    showLoading(false)
    showError(true)
}

/**
 * The spinner and its container always change visibility together.
 */
private fun AudioPlayerShrinkViewBinding.showLoading(isVisible: Boolean = true) {
    audioPlayerProgressLoading.visibility = if (isVisible) View.VISIBLE else View.GONE
    audioPlayerContainerLoading.visibility = if (isVisible) View.VISIBLE else View.GONE
}

private fun AudioPlayerShrinkViewBinding.showError(isVisible: Boolean = true) {
    audioPlayerContainerError.visibility = when (isVisible) {
        true -> View.VISIBLE
        else -> View.GONE
    }
}

/**
 * PLAYING shows the pause icon; PAUSE, ERROR and FINISHED show play; LOADING yields null. A
 * non-null drawable goes onto both the regular and the advertising button so they stay in step,
 * and null hides both.
 */
private fun AudioPlayerShrinkViewBinding.configureButtonPlayPause(stateAudio: StateAudio) {
    val drawable = when (stateAudio) {
        StateAudio.PLAYING -> ContextCompat.getDrawable(root.context, R.drawable.ic_pause)
        StateAudio.PAUSE, StateAudio.ERROR, StateAudio.FINISHED -> ContextCompat.getDrawable(
            root.context,
            R.drawable.ic_play
        )
        StateAudio.LOADING -> null
    }
    if (drawable != null) {
        audioPlayerImgPlayPauseButton.visibility = View.VISIBLE
        audioPlayerImgAdvertisingPlayPauseButton.visibility = View.VISIBLE

        audioPlayerImgPlayPauseButton.background = drawable
        audioPlayerImgAdvertisingPlayPauseButton.background = drawable
    } else {
        audioPlayerImgPlayPauseButton.visibility = View.GONE
        audioPlayerImgAdvertisingPlayPauseButton.visibility = View.GONE
    }
}

/**
 * Full refresh: layout and metadata first, then updateProgress for the time labels, seek bar,
 * buttons and state.
 */
fun AudioPlayerShrinkViewBinding.updateView(audio: AudioVO) {
    configureViewFromTypeAudio(audio.typeAudio)
    configureButtonSkip(audio)
    configureImage(audio)
    configureTitle(audio)
    configureSubtitle(audio)
    updateProgress(audio)
}

/**
 * Metadata-only refresh: these are the same steps as updateView without updateProgress. The time
 * labels, seek bar, rewind/forward buttons and play state keep their last values.
 */
fun AudioPlayerShrinkViewBinding.updateRefreshedLiveView(audio: AudioVO) {
    configureViewFromTypeAudio(audio.typeAudio)
    configureButtonSkip(audio)
    configureImage(audio)
    configureTitle(audio)
    configureSubtitle(audio)
}

/**
 * This repeats the layout and skip setup so it can run alone on progress updates. The state branch
 * runs last, so the overlays match the current stateAudio.
 */
fun AudioPlayerShrinkViewBinding.updateProgress(audio: AudioVO) {
    configureViewFromTypeAudio(audio.typeAudio)
    configureButtonSkip(audio)
    configureTimeElapsed(audio)
    configureDuration(audio)
    configureSeek(audio)
    configureRewindButton(audio)
    configureForwardButton(audio)
    when (audio.stateAudio) {
        StateAudio.PLAYING, StateAudio.PAUSE,
        StateAudio.FINISHED -> isAudioPlaying(audio)
        StateAudio.ERROR -> isError()
        StateAudio.LOADING -> isLoading()
        else -> { /* NOT USED */ }
    }
}

/**
 * The regular and advertising play/pause buttons share one action, matching
 * configureButtonPlayPause, which keeps their icons in sync.
 */
fun AudioPlayerShrinkViewBinding.configurePlayAndPauseOnClickListener(action: () -> Unit) {
    audioPlayerImgPlayPauseButton.setOnClickListener {
        action.invoke()
    }
    audioPlayerImgAdvertisingPlayPauseButton.setOnClickListener {
        action.invoke()
    }
}

fun AudioPlayerShrinkViewBinding.configureSkipButtonOnClickListener(action: () -> Unit) {
    audioPlayerImgAdvertisingSkipButton.setOnClickListener {
        action.invoke()
    }
}

fun AudioPlayerShrinkViewBinding.configureForwardOnClickListener(action: () -> Unit) {
    audioPlayerImgForwardButton.setOnClickListener {
        action.invoke()
    }
}

fun AudioPlayerShrinkViewBinding.configureRewindOnClickListener(action: () -> Unit) {
    audioPlayerImgRewindButton.setOnClickListener {
        action.invoke()
    }
}

fun AudioPlayerShrinkViewBinding.configureCloseOnClickListener(action: () -> Unit) {
    audioPlayerImgClose.setOnClickListener {
        action.invoke()
    }
}

/**
 * endAction runs on every user-driven progress change, not only when a drag ends, so dragging
 * calls it repeatedly with the current progress as a Long. Changes made in code, such as
 * configureSeek setting progress, are filtered out through fromUser.
 */
fun AudioPlayerShrinkViewBinding.configureSeekBarOnChangeListener(endAction: (progressValue: Long) -> Unit) {
    audioPlayerSeekDuration.setOnSeekBarChangeListener(object :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
            when (fromUser) {
                true -> endAction.invoke(seek.progress.toLong())
                else -> { /* do nothing */ }
            }
        }

        override fun onStartTrackingTouch(seek: SeekBar) { /* do nothing */
        }

        override fun onStopTrackingTouch(seek: SeekBar) { /* do nothing */
        }
    }
    )
}

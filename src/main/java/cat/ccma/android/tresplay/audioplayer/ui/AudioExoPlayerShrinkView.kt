/*
 * A compact audio player view that inflates its own layout and forwards button and seek-bar input
 * to one callback as AudioExoPlayerViewActions values. Display updates go through binding
 * extension functions that take an AudioVO. initPlayer fades the view in before the first render,
 * and finishAudio forces the pause state before redrawing.
 */
package cat.ccma.android.tresplay.audioplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Fade
import androidx.transition.TransitionManager

import cat.ccma.android.tresplay.audioplayer.databinding.AudioPlayerShrinkViewBinding
import cat.ccma.android.tresplay.audioplayer.extension.configureCloseOnClickListener
import cat.ccma.android.tresplay.audioplayer.extension.configureForwardOnClickListener
import cat.ccma.android.tresplay.audioplayer.extension.configurePlayAndPauseOnClickListener
import cat.ccma.android.tresplay.audioplayer.extension.configureRewindOnClickListener
import cat.ccma.android.tresplay.audioplayer.extension.configureSeekBarOnChangeListener
import cat.ccma.android.tresplay.audioplayer.extension.configureSkipButtonOnClickListener
import cat.ccma.android.tresplay.audioplayer.extension.isError
import cat.ccma.android.tresplay.audioplayer.extension.isLoading
import cat.ccma.android.tresplay.audioplayer.extension.updateProgress
import cat.ccma.android.tresplay.audioplayer.extension.updateRefreshedLiveView
import cat.ccma.android.tresplay.audioplayer.extension.updateView
import cat.ccma.android.tresplay.audioplayer.model.actions.AudioExoPlayerViewActions
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO
import cat.ccma.android.tresplay.audioplayer.model.vo.StateAudio

class AudioExoPlayerShrinkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = AudioPlayerShrinkViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Wires each control to the given action; the seek bar passes its new position into
     * MoveSeekbar.
     */
    fun setListenerActions(action: (AudioExoPlayerViewActions) -> Unit) {
        binding.configurePlayAndPauseOnClickListener { action(AudioExoPlayerViewActions.PlayAndPauseEvent) }
        binding.configureSkipButtonOnClickListener { action(AudioExoPlayerViewActions.SkipAdEvent) }
        binding.configureCloseOnClickListener { action(AudioExoPlayerViewActions.CloseAudioPlayer) }
        binding.configureRewindOnClickListener { action(AudioExoPlayerViewActions.RewindAudioPlayer) }
        binding.configureForwardOnClickListener { action(AudioExoPlayerViewActions.ForwardAudioPlayer) }
        binding.configureSeekBarOnChangeListener { newPosition ->
            action(AudioExoPlayerViewActions.MoveSeekbar(newPosition))
        }
    }

    fun visibilityPlayer(show: Boolean) {

        val transition = Fade().apply {
            duration = TIME_TRANSITION
            addTarget(this@AudioExoPlayerShrinkView)
        }
        // The fade is registered before visibility changes, so TransitionManager animates the
        // change over TIME_TRANSITION (300 ms).
        TransitionManager.beginDelayedTransition(this@AudioExoPlayerShrinkView, transition)

        // GONE rather than INVISIBLE, so a hidden player takes no layout space.
        visibility = if (show) VISIBLE else GONE
    }

    fun initPlayer(audio: AudioVO) {
        // Fades in before drawing, so calling initPlayer on a hidden view both shows it and
        // renders the audio.
        visibilityPlayer(true)
        binding.updateView(audio)
    }

    fun updateView(audio: AudioVO) {
        binding.updateView(audio)
    }

    fun updateRefreshedLiveView(audio: AudioVO) {
        binding.updateRefreshedLiveView(audio)
    }

    fun updateProgress(audio: AudioVO) {
        binding.updateProgress(audio)
    }

    fun finishAudio(audio: AudioVO) {
        // Mutates the caller's AudioVO, so the state stays PAUSE after the view is drawn.
        audio.stateAudio = StateAudio.PAUSE
        binding.updateView(audio)
    }

    fun isError() {
        binding.isError()
    }

    fun isLoading() {
        binding.isLoading()
    }

    companion object {
        /**
         * Fade duration in milliseconds, used by visibilityPlayer.
         */
        private const val TIME_TRANSITION = 300L
    }
}

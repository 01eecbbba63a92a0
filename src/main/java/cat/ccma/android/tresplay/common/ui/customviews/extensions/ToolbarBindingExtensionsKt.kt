package cat.ccma.android.tresplay.common.ui.customviews.extensions

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat

fun ImageView.startFadeOutAnimation(fadeOutAnimation: Int, fadeInAnimation: Int, toolbarBackground: Int) {
    val animFadeOut = AnimationUtils.loadAnimation(context, fadeOutAnimation)
    animFadeOut.setAnimationListener(
        object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) { }
            // Runs when the fade-out ends, so the new background is set and
            // the fade-in started on this same view once the fade-out has shown.
            override fun onAnimationEnd(animation: Animation) {
                val animFadeIn = AnimationUtils.loadAnimation(context, fadeInAnimation)
                background = ContextCompat.getDrawable(context, toolbarBackground)
                startAnimation(animFadeIn)
            }
            override fun onAnimationStart(animation: Animation) { }
        }
    )
    startAnimation(animFadeOut)
}

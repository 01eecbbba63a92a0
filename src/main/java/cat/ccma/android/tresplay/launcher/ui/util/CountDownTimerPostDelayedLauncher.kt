/*
 * Runs a block once after a delay by starting an Android CountDownTimer whose tick interval equals
 * the whole duration, so only onFinish does the work.
 */
package cat.ccma.android.tresplay.launcher.ui.util

import android.os.CountDownTimer

class CountDownTimerPostDelayedLauncher : PostDelayedLauncher {

    override fun postDelayed(millisInFuture: Long, block: () -> Unit) {
        val countDownTimer = object : CountDownTimer(millisInFuture, millisInFuture) {
            override fun onFinish() {
                block()
            }

            override fun onTick(millisUntilFinished: Long) {
            }

        }
        countDownTimer.start()
    }

}

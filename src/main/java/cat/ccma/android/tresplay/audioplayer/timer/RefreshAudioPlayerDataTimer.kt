/*
 * Runs actionTimer on a java.util.Timer background thread, 15 seconds after initRefreshTimer and
 * then every 15 seconds; each init cancels the previous schedule first.
 */
package cat.ccma.android.tresplay.audioplayer.timer

import java.util.Timer
import java.util.TimerTask

class RefreshAudioPlayerDataTimer {

    private var timer = Timer()

    private var timerTask: TimerTask? = null
    var actionTimer: (() -> Unit) = { }

    fun initRefreshTimer() {
        try {
            destroyRefreshTimer()
            // A cancelled Timer rejects new tasks, so a fresh one is needed after
            // destroyRefreshTimer.
            timer = Timer()
            timerTask = object : TimerTask() {
                override fun run() {
                    // Runs on the timer thread, not the main thread.
                    actionTimer()
                }
            }
            executeTimerTask()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun executeTimerTask() {
        timerTask?.let { timerSafe ->
            timer.scheduleAtFixedRate(
                timerSafe,
                15000L,
                15000L
            )
        }
    }

    fun destroyRefreshTimer() {
        timerTask?.cancel()
        timerTask = null
        timer.purge()
        timer.cancel()
    }
}

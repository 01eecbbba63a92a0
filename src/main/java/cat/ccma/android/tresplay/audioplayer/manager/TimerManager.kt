/*
 * Runs one repeating callback every TIMER_TASK_DELAY ms on the background thread of a single
 * java.util.Timer, replacing the previous task each time it is started.
 */
package cat.ccma.android.tresplay.audioplayer.manager

import cat.ccma.android.tresplay.audioplayer.TIMER_TASK_DELAY
import java.util.Timer
import java.util.TimerTask

class TimerManager {

    private val timer = Timer()

    private var timerTask: TimerTask? = null
    private var actionTimer: (() -> Unit) = { }

    /** The tick runs from when its action is set (the service's start) until it is destroyed. */
    fun setActionTimer(action: () -> Unit) {
        actionTimer = action
        initTimer()
    }

    fun initTimer() {
        try {
            // Cancelling first keeps at most one task scheduled; the Timer is reused and only
            // purged of cancelled tasks.
            destroyTimer()
            timerTask = object : TimerTask() {
                override fun run() {
                    actionTimer()
                }
            }.also { timer.scheduleAtFixedRate(it, TIMER_TASK_DELAY, TIMER_TASK_DELAY) }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun destroyTimer() {
        timerTask?.cancel()
        timerTask = null
        timer.purge()
    }
}

/*
 * Abstracts running a block once after a delay given in milliseconds.
 */
package cat.ccma.android.tresplay.launcher.ui.util

interface PostDelayedLauncher {

    fun postDelayed(millisInFuture: Long, block: () -> Unit)

}

/*
 * Fire-and-forget launchers that run a block on the main or IO dispatcher in a new scope. No Job
 * is returned, so nothing can cancel the block once it starts.
 */
package cat.ccma.android.tresplay.audioplayer.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun executeInMain(block: () -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        block()
    }
}

/**
 * Unlike `executeInMain`, the block here may suspend.
 */
fun executeInIO(block: suspend () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        block()
    }
}

/*
 * Adapts a Kotlin function into a LiveData Observer. Adapters compare by the wrapped function, so
 * the same lambda yields equal observers.
 */
package cat.ccma.android.tresplay.audioplayer.service

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {

    override fun onChanged(p0: Any?) {
        this.function(p0)
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun equals(other: Any?): Boolean {
        // Equal to any Observer that is also a FunctionAdapter with an equal delegate. hashCode
        // uses the same delegate so the two stay consistent.
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}

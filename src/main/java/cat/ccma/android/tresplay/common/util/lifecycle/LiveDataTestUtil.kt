/*
 * Reads a LiveData value synchronously. A one-time observer stores the first value it receives in
 * a one-slot array, releases a latch and removes itself, while the caller waits on that latch.
 */
package cat.ccma.android.tresplay.common.util.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object LiveDataTestUtil {

    // Get the value from a LiveData object.
    fun <T> getValue(liveData: LiveData<T>): T {
        val data = arrayOfNulls<Any>(1)
        val latch = CountDownLatch(1)
        val observer: Observer<T> = object : Observer<T> {
            override fun onChanged(o: T) {
                data[0] = o
                latch.countDown()
                liveData.removeObserver(this)

            }
        }

        liveData.observeForever(observer)
        // The wait lasts at most two seconds. If no value arrives, the slot stays null and null is
        // returned as T.
        latch.await(2, TimeUnit.SECONDS)
        @Suppress("UNCHECKED_CAST") return data[0] as T
    }
}

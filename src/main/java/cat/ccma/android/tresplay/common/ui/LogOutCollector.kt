/*
 * Turns each logout result into an Event on the view model's isLogOutLiveData and writes the
 * outcome to the Crashlytics log, while loading emissions are dropped.
 */
package cat.ccma.android.tresplay.common.ui

import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal class LogOutCollector(
        private val model: BaseViewModel
) : FlowCollector<AsyncResult<Boolean>> {

    override suspend fun emit(asyncResult: AsyncResult<Boolean>) {
        asyncResult.run {
            when(this){
                is AsyncResult.Success -> {
                    // postValue can be called from any thread, but if several values are posted
                    // before the main thread runs, observers see only the last one.
                    model.isLogOutLiveData.postValue(Event(this))
                    FirebaseCrashlytics.getInstance().log("Succes al hacer logout")
                }
                is AsyncResult.Loading -> {

                }
                is AsyncResult.Error -> {
                    // The error is rewrapped with null data, so observers receive the error alone
                    // even if the emitted result carried data.
                    model.isLogOutLiveData.postValue(Event(AsyncResult.Error(this.error, null)))
                    FirebaseCrashlytics.getInstance().log("Error al hacer logout")
                }
            }
        }
    }
}

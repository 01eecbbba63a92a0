/*
 * Forwards every login status emission, including loading and error states, unchanged in an Event
 * to the view model's loginStatusLiveData.
 */
package cat.ccma.android.tresplay.common.ui

import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.login.LoginStatusBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

internal class LoginStatusCollector(
    private val model: BaseViewModel
) : FlowCollector<AsyncResult<LoginStatusBO>> {

    override suspend fun emit(asyncResult: AsyncResult<LoginStatusBO>) {
        // postValue keeps only the latest pending value, so a Loading followed at once by a
        // Success may reach observers as Success alone.
        model.loginStatusLiveData.postValue(Event(asyncResult))
    }
}

/*
 * Loads onboarding content for the UI and offers helpers for the register URL and login
 * navigation. getOnboardingResources looks up a tablet or mobile service from the API catalogue on
 * the IO dispatcher. It passes that service to the onboarding use case and posts each emitted
 * result, wrapped in an Event, to the LiveData that getOnboardingLiveData exposes.
 */
package cat.ccma.android.tresplay.onboarding.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.onboarding.OnboardingBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.onboarding.domain.GetOnboardingUseCase
import cat.ccma.android.tresplay.onboarding.ui.fragment.OnboardingFragmentDirections
import javax.inject.Inject
import kotlinx.coroutines.launch

class OnboardingViewModel @Inject constructor(
    private val onboardingUseCase: GetOnboardingUseCase,
    private val dispatchers: AppDispatchers,
) : BaseViewModel() {
    private val getOnboardingLiveData = MutableLiveData<Event<AsyncResult<List<OnboardingBo>>>>()

    fun getOnboardingResources(isTablet: Boolean) {
        // If the catalogue lookup returns null, the coroutine ends without posting anything, so
        // observers receive no result.
        viewModelScope.launch(dispatchers.io) {
            getServiceFromApiCatalogueUseCase(
                if (isTablet) ServiceAvailableBo.TRESPLAY_SERVICE_ONBOARDING_TABLET
                else ServiceAvailableBo.TRESPLAY_SERVICE_ONBOARDING_MOBILE
            )?.let { service ->
                onboardingUseCase(service).collect {
                    // postValue is used because this collector runs on the IO dispatcher rather
                    // than the main thread.
                    getOnboardingLiveData.postValue(Event(it))
                }
            }
        }
    }

    /**
     * Returns an empty string when the lookup finds no register service or that service has no
     * URL.
     */
    fun getUrlRegister() =
        getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_REGISTER)?.urlWithParams ?: ""

    fun goToLogin() =
        navigate(OnboardingFragmentDirections.goToLogin(false))

    fun getOnboardingLiveData(): LiveData<Event<AsyncResult<List<OnboardingBo>>>> = getOnboardingLiveData
}

/*
 * Sets up logging and then analytics when the app process starts, and keeps the API catalogue in
 * memory so other code can store and read it through ExtensionApp.
 */
package cat.ccma.android.tresplay

import cat.ccma.android.analytics.AnalyticsManager
import cat.ccma.android.tresplay.commonusecase.ExtensionApp
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.model.BuildVariantType
import cat.ccma.android.tresplay.util.CrashlyticsReportingTree
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App(), ExtensionApp {

    private var apiCatalogue: MutableList<ServiceBo> = mutableListOf()
    override fun onCreate() {
        super.onCreate()

        // Logging is set up before analytics, so the Timber tree is already planted when analytics
        // setup runs.
        configureLogging()
        configureAnalytics()
    }

    private fun configureAnalytics() {
        // DEV and PRE both use the staging Adobe id, and any other variant skips Adobe setup.
        // Comscore is set up in every case.
        when (BuildVariantType.createBuildVariantType("prod")) {
            BuildVariantType.DEV -> AnalyticsManager.setUpAnalytics(ADOBE_EXPERIENCE_APP_ID_STAGING, this)
            BuildVariantType.PRE -> AnalyticsManager.setUpAnalytics(ADOBE_EXPERIENCE_APP_ID_STAGING, this)
            BuildVariantType.PROD -> AnalyticsManager.setUpAnalytics(ADOBE_EXPERIENCE_APP_ID_PROD, this)
            else -> {}
        }
        AnalyticsManager.setUpComscore(COMSCORE_C2, COMSCORE_APP_NAME, this)
    }

    private fun configureLogging() {
        Timber.plant(CrashlyticsReportingTree())
    }

    /**
     * Replaces the whole catalogue rather than appending, and copies the elements so later changes
     * to the caller's list don't reach it.
     */
    override fun setApiCatalogue(list: List<ServiceBo>) {
        apiCatalogue = mutableListOf()
        apiCatalogue.addAll(list)
    }

    override fun getApiCatalogue(): List<ServiceBo> {
        // Returns a copy, so callers cannot change the stored catalogue.
        return apiCatalogue.toList()
    }
}

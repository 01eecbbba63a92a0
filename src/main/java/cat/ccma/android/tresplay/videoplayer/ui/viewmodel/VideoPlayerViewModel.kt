/*
 * Reads the player's video id and query string from navigation arguments, looks up the config URL
 * in the API catalogue, and hands back navigation to the base view model.
 */
package cat.ccma.android.tresplay.videoplayer.ui.viewmodel

import android.os.Bundle
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import javax.inject.Inject

class VideoPlayerViewModel @Inject constructor() : BaseViewModel() {

    companion object {
        private const val KEY_ARGUMENT_VIDEO_ID = "video_id"
        private const val KEY_ARGUMENT_QUERY_STRING = "query_string"
    }

    fun goBack() {
        navigateBack()
    }

    fun getConfigUrl(): String {
        // Empty when the catalogue lacks this service or its url is null.
        return getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_GET_MVP_V7)?.url.orEmpty()
    }

    fun getVideoId(arguments: Bundle?): String {
        // A null bundle, a missing key or any thrown exception all yield an empty string.
        return runCatching { arguments?.getString(KEY_ARGUMENT_VIDEO_ID, "") }.getOrNull().orEmpty()
    }

    fun getQueryString(arguments: Bundle?): String {
        return runCatching { arguments?.getString(KEY_ARGUMENT_QUERY_STRING, "") }.getOrNull().orEmpty()
    }
}

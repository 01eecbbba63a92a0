/*
 * Extension functions on the A-Z shows fragment binding switch the error and loading list views on
 * and off and drive the video and audio filter icons. The two visibilityFilters overloads apply
 * the same rule: one finds the section by id in a domain list, the other takes the parameter lists
 * directly. resetFilterSelected picks a default filter, calls selectFilter to redraw the icons and
 * returns the choice so the caller can store it.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.extensions

import android.view.View
import cat.ccma.android.tresplay.common.ui.customviews.TypeErrorsShow
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZSectionBO
import cat.ccma.android.tresplay.feature.azshows.R
import cat.ccma.android.tresplay.feature.azshows.databinding.FragmentAzShowsBinding
import cat.ccma.android.tresplay.feature.azshows.ui.model.AZShowSectionParamsVO
import cat.ccma.android.tresplay.feature.azshows.ui.model.AzShowMultimediaFilterVO

/**
 * The error view is switched on or off and then given the error type, which is GENERIC unless the
 * caller passes another.
 */
fun FragmentAzShowsBinding.visibilityErrorListElements(
    visibility: Boolean,
    typeErrorsShow: TypeErrorsShow = TypeErrorsShow.GENERIC
) =
    azshowFilterErrorListItems.let {
        it.configureVisibility(visibility)
        it.configureError(typeErrorsShow)
    }

fun FragmentAzShowsBinding.visibilityLoadingListElements(visibility: Boolean) =
    azshowFilterLoadingListItems.let {
        it.visibility = if (visibility) View.VISIBLE else View.GONE
    }

fun FragmentAzShowsBinding.visibilityFilters(id: String, sectionList: List<AZSectionBO>) {
    // Leave the filters untouched when no section matches the id
    val section = sectionList.find { it.id == id } ?: return
    val paramsList = section.params
    val paramsListAudios = section.paramsAudio
    // Both lists must be non-null and non-empty. If either one is missing, both filter buttons are
    // hidden together.
    if (!paramsList.isNullOrEmpty() && !paramsListAudios.isNullOrEmpty()) {
        filterVideo.visibility = View.VISIBLE
        filterAudio.visibility = View.VISIBLE
    } else {
        filterVideo.visibility = View.GONE
        filterAudio.visibility = View.GONE
    }
}

fun FragmentAzShowsBinding.visibilityFilters(
    paramList: List<AZShowSectionParamsVO>?,
    paramAudioList: List<AZShowSectionParamsVO>?
) {
    if (!paramList.isNullOrEmpty() && !paramAudioList.isNullOrEmpty()) {
        filterVideo.visibility = View.VISIBLE
        filterAudio.visibility = View.VISIBLE
    } else {
        filterVideo.visibility = View.GONE
        filterAudio.visibility = View.GONE
    }
}

fun FragmentAzShowsBinding.resetFilterSelected(
    paramList: List<AZShowSectionParamsVO>?,
    paramAudioList: List<AZShowSectionParamsVO>?
): AzShowMultimediaFilterVO {
    // Video wins whenever it has params. With video null and audio ["a"], the result is AUDIO.
    // With both lists empty, the result is also AUDIO.
    return if (!paramList.isNullOrEmpty() && !paramAudioList.isNullOrEmpty()) {
        selectFilter(AzShowMultimediaFilterVO.VIDEO)
        AzShowMultimediaFilterVO.VIDEO
    } else if (!paramList.isNullOrEmpty()) {
        selectFilter(AzShowMultimediaFilterVO.VIDEO)
        AzShowMultimediaFilterVO.VIDEO
    } else {
        selectFilter(AzShowMultimediaFilterVO.AUDIO)
        AzShowMultimediaFilterVO.AUDIO
    }
}

fun FragmentAzShowsBinding.selectFilter(filterSelectedVO: AzShowMultimediaFilterVO) =
    with(filterVideo) {
        // Both icons are reset first so that at most one looks selected. Without this, a previous
        // selection would stay highlighted.
        filterVideo.setImageResource(R.drawable.ic_filter_video_unselected)
        filterAudio.setImageResource(R.drawable.ic_filter_audio_unselected)
        when (filterSelectedVO) {
            AzShowMultimediaFilterVO.VIDEO -> filterVideo.setImageResource(R.drawable.ic_filter_video_selected)
            AzShowMultimediaFilterVO.AUDIO -> filterAudio.setImageResource(R.drawable.ic_filter_audio_selected)
            else -> {}
        }
    }

/*
 * Immutable UI data for one show in the A-Z list, with its images and typology.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.model

import cat.ccma.android.tresplay.data.model.common.Domain

data class AZShowItemVO(
    val id: Int,
    val title: String,
    val domini: Domain,
    val prettyName: String,
    val imageList: List<ImagesVideoVO>,
    val typology: AZTypologyMultimediaVO,
)

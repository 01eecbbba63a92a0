/*
 * UI state for one A-Z section. selected, params and paramsAudio are vars, so an instance can
 * change after it is created.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.model

data class AZSectionVO(
    val id: String = "",
    val name: String = "",
    var selected: Boolean = false,
    val pathType: AZPathTypeTypeVO = AZPathTypeTypeVO.VIDEO,
    var params: List<AZShowSectionParamsVO>? = null,
    var paramsAudio: List<AZShowSectionParamsVO>? = null,
)

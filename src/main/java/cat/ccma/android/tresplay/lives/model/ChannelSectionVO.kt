/*
 * Mutable view data for one titled section of channels, which starts empty with the default
 * section type.
 */
package cat.ccma.android.tresplay.lives.model

data class ChannelSectionVO(
    var sectionName: String = "",
    var sectionType: LiveSectionTypeVO = LiveSectionTypeVO.DEFAULT_SECTION_TYPE,
    var channels: MutableList<ChannelVO> = mutableListOf()
)

/*
 * Two kinds of live section: the default kind and a good-morning kind.
 */
package cat.ccma.android.tresplay.lives.model

enum class LiveSectionTypeVO {
    DEFAULT_SECTION_TYPE,
    GOOD_MORNING_SECTION_TYPE
}

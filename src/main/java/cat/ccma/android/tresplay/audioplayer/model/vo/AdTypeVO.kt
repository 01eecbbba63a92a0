package cat.ccma.android.tresplay.audioplayer.model.vo

/**
 * Ad kind set by AdVO.createAd: POST only for the offset "post", PRE otherwise.
 */
enum class AdTypeVO {
    PRE,
    POST
}

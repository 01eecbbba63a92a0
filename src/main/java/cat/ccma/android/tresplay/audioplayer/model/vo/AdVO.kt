/*
 * Serializable ad entry with a tag, an offset, a skip offset in milliseconds, a played flag and a
 * type, where offset, played and type stay mutable. createAd builds it from a text offset, mapping
 * "pre" and "post" to fixed offsets and types.
 */
package cat.ccma.android.tresplay.audioplayer.model.vo

import java.io.Serializable

data class AdVO(
    val tag: String,
    var offset: Int,
    val skipoffset: Int,
    var played: Boolean = false,
    var adType: AdTypeVO = AdTypeVO.PRE
) : Serializable {
    companion object {
        /**
         * Offset given to "post" ads.
         */
        private const val MAX_INT = 999999999
        /**
         * Converts skipoffset from seconds to milliseconds.
         */
        private const val SECOND_IN_MILLISECONDS = 1000

        // Returns null when the offset is neither "pre", "post" nor a number.
        fun createAd(tag: String, offset: String, skipoffset: Int): AdVO? {
            return try {
                AdVO(
                    tag,
                    when (offset) {
                        "pre" -> {
                            0
                        }
                        "post" -> {
                            MAX_INT
                        }
                        else -> {
                            // Throws for non-numeric text, caught below; e.g. offset "30" with
                            // skipoffset 5 gives offset 30, skipoffset 5000, type PRE.
                            Integer.parseInt(offset)
                        }
                    },
                    skipoffset * SECOND_IN_MILLISECONDS,
                    false,
                    when (offset) {
                        "pre" -> {
                            AdTypeVO.PRE
                        }
                        "post" -> {
                            AdTypeVO.POST
                        }
                        else -> {
                            // Numeric offsets are typed PRE whatever their value.
                            AdTypeVO.PRE
                        }
                    }
                )
            } catch (e: Throwable) {
                null
            }
        }
    }
}

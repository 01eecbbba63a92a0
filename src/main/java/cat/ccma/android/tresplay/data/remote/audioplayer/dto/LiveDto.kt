/*
 * Turns a live-stream JSON object into a LiveBo by passing each sub-object or array to its own DTO
 * companion (information, media, keyframes, audiences, Youbora) and building the ad list itself
 * from a nested schedule. listToBo runs toBo on each element of an array.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.AdBO
import cat.ccma.android.tresplay.data.model.audioplayer.LiveBo
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectOrNull
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.hasValue
import cat.ccma.android.tresplay.data.remote.extension.mapChildrenTo
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class LiveDto {

    companion object : GenericDto<LiveBo>() {
        override fun toBo(objectJson: JSONObject): LiveBo {
            // The arguments are positional, so their order must match LiveBo's constructor.
            return LiveBo(
                    InformacioLiveDto.toBo(objectJson.getJSONObjectWithDefault("informacio")),
                    MediaDto.listToBo(objectJson.getJSONArrayWithDefault("media")),
                    InformacioLiveDto.toBo(objectJson.getJSONObjectWithDefault("informacio")).logo,
                    KeyFramesDto.listToBo(objectJson.getJSONArrayWithDefault("keyframes")),
                    getListAds(objectJson),
                    AudienciesLiveDto.toBo(objectJson.getJSONObjectWithDefault("audiencies")),
                    YouboraDto.toBo(objectJson.getJSONObjectWithDefault("youbora"))
            )
        }

        override fun listToBo(objectJson: JSONArray): List<LiveBo> {
            val liveBoList = mutableListOf<LiveBo>()

            // mapTo appends in array order, so the output keeps the input order, and an empty
            // array gives an empty list.
            objectJson.toList().mapTo(liveBoList) {
                toBo(it)
            }

            return liveBoList
        }

        // Ads come from publicitat.vast.schedule; entries missing tag, offset or skipoffset are skipped
        private fun getListAds(objectJson: JSONObject): List<AdBO> {
            // If publicitat, vast or schedule is missing, the chain becomes null, and the elvis at
            // the end turns that into an empty list instead of failing.
            return objectJson.getJSONObjectOrNull("publicitat")
                    ?.getJSONObjectOrNull("vast")
                    ?.getJSONObjectOrNull("schedule")
                    ?.mapChildrenTo<JSONObject>()
                    ?.mapNotNull {
                        // mapNotNull drops the null from the else branch. For example, a schedule
                        // with two children, one of them lacking skipoffset, yields a single AdBO.
                        if (it.hasValue("tag") && it.hasValue("offset") && it.hasValue("skipoffset")) {
                            AdBO(it.getStringWithDefault("tag"), it.getStringWithDefault("offset"), it.getIntWithDefault("skipoffset"))
                        } else {
                            null
                        }
                    }
                    ?: emptyList()
        }


    }
}

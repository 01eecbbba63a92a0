/*
 * Builds an AODBo for an on-demand audio item from its JSON. Each nested block (media, audiencies,
 * informacio, youbora, keyframes) goes to its own Dto, the cover URL comes from imatges, and
 * getListAds assembles the ads. These pieces are collected into locals first and then passed to
 * the AODBo constructor by position, so their order in that call must match the constructor's
 * parameters.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.AODBo
import cat.ccma.android.tresplay.data.model.audioplayer.AdBO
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

class AODDto {

    companion object : GenericDto<AODBo>() {

        override fun toBo(objectJson: JSONObject): AODBo {
            val media = MediaDto.toBo(objectJson.getJSONObjectWithDefault("media"))
            val imatges = objectJson.getJSONObjectOrNull("imatges")
            // When the imatges object is absent, the safe call yields null and the cover URL falls
            // back to an empty string, so coverUrl is never null.
            val coverUrl = imatges?.getStringWithDefault("url") ?: ""
            val audiencies = AudienciesAODDto.toBo(objectJson.getJSONObjectWithDefault("audiencies"))
            val informacio = InformacioAODDto.toBo(objectJson.getJSONObjectWithDefault("informacio"))
            val youbora = YouboraDto.toBo(objectJson.getJSONObjectWithDefault("youbora"))
            val keyFrames = KeyFramesDto.listToBo(objectJson.getJSONArrayWithDefault("keyframes"))
            val ads = getListAds(objectJson)
            return AODBo(informacio, media, coverUrl, keyFrames, ads, audiencies, youbora)
        }

        /**
         * Extrae los anuncios de publicitat.vast.schedule, descartando los que no tienen tag, offset o skipoffset
         */
        private fun getListAds(objectJson: JSONObject): List<AdBO> {
            // The innermost let returns from getListAds itself once schedule is found. If
            // publicitat, vast or schedule is missing, the chain stops at null and control falls
            // through to the empty list at the end.
            objectJson.getJSONObjectOrNull("publicitat")?.let { publicitat ->
                publicitat.getJSONObjectOrNull("vast")?.let { vast ->
                    vast.getJSONObjectOrNull("schedule")?.let { schedule ->
                        return schedule.mapChildrenTo<JSONObject>().mapNotNull {
                            // An entry is kept only when all three keys have values. For example,
                            // a schedule whose children are {tag, offset, skipoffset: 5} and {tag,
                            // offset} produces a single AdBO whose skip offset is the Int 5.
                            if (it.hasValue("tag") && it.hasValue("offset") && it.hasValue("skipoffset")) {
                                AdBO(it.getStringWithDefault("tag"), it.getStringWithDefault("offset"), it.getIntWithDefault("skipoffset"))
                            } else null
                        }
                    }
                }
            }
            return listOf()
        }

        override fun listToBo(objectJson: JSONArray): List<AODBo> {
            return objectJson.toList().map { toBo(it) }
        }
    }
}

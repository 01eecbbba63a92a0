/*
 * A Gson deserializer builds MediaDto by hand because "url" may arrive as an array, a single
 * object or a bare string. Every shape is normalized into a list of MediaUrlDto. geo and format
 * are copied as plain strings.
 */
package es.braratra.ccmaplayer.mapper.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import es.braratra.ccmaplayer.model.network.MediaDto
import es.braratra.ccmaplayer.model.network.MediaUrlDto

import java.lang.reflect.Type

internal class MediaDtoDeserializer: JsonDeserializer<MediaDto> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MediaDto {

        val mediaDto = MediaDto()
        // takeUnless treats an explicit JSON null like a missing key. In that case url stays at
        // MediaDto's default and no list is created. asJsonObject throws if the input is not a
        // JSON object.
        val urlAttribute: JsonElement? = json?.asJsonObject?.get(URL_ATTRIBUTE_NAME)?.takeUnless { it.isJsonNull }
        val geoAttribute: JsonElement? = json?.asJsonObject?.get(GEO_ATTRIBUTE_NAME)?.takeUnless { it.isJsonNull }
        val formatAttribute: JsonElement? = json?.asJsonObject?.get(FORMAT_ATTRIBUTE_NAME)?.takeUnless { it.isJsonNull }

        // asString throws if geo or format holds an object or an array.
        mediaDto.geo = geoAttribute?.asString
        mediaDto.format = formatAttribute?.asString
        if (urlAttribute != null) {
            val urlDtoList = mutableListOf<MediaUrlDto?>()
            if (urlAttribute.isJsonArray) {
                urlAttribute.asJsonArray.forEach { arrayElement ->
                    urlDtoList.add(context?.deserialize(arrayElement,MediaUrlDto::class.java))
                }
            } else if (urlAttribute.isJsonObject) {
                urlDtoList.add(context?.deserialize(urlAttribute,MediaUrlDto::class.java))
            } else {
                // A primitive value is wrapped in a single MediaUrlDto built from its string.
                urlDtoList.add(MediaUrlDto(urlAttribute.asString))
            }
            mediaDto.url = urlDtoList
        }

        return mediaDto
    }

    companion object {
        private const val URL_ATTRIBUTE_NAME = "url"
        private const val GEO_ATTRIBUTE_NAME = "geo"
        private const val FORMAT_ATTRIBUTE_NAME = "format"
    }
}

/*
 * A Gson deserializer for the media response. "informacio" and "imatges" are parsed with a fresh
 * plain Gson. "media" goes through the context, so any deserializer registered for MediaDto, such
 * as MediaDtoDeserializer, handles each entry. Both media and images accept either an array or a
 * single element and always end up as lists. Absent keys leave MediaJspDto's defaults untouched.
 */
package es.braratra.ccmaplayer.mapper.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import es.braratra.ccmaplayer.model.network.ImageDto
import es.braratra.ccmaplayer.model.network.InformationDto
import es.braratra.ccmaplayer.model.network.MediaDto
import es.braratra.ccmaplayer.model.network.MediaJspDto

import java.lang.reflect.Type

internal class MediaJspDeserializer : JsonDeserializer<MediaJspDto> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MediaJspDto {

        val mediaJspDto = MediaJspDto()
        // This Gson has no custom adapters, so InformationDto and ImageDto are mapped by default
        // reflection.
        val gson = Gson()
        val information: JsonElement? = json?.asJsonObject?.get(INFO_ATTRIBUTE_NAME)
        val media: JsonElement? = json?.asJsonObject?.get(MEDIA_ATTRIBUTE_NAME)
        val images: JsonElement? = json?.asJsonObject?.get(IMAGES_ATTRIBUTE_NAME)

        if (information != null) {
            val infoDto = gson.fromJson(information, InformationDto::class.java)
            mediaJspDto.info = infoDto
        }

        if (media != null) {
            val mediaDtoList = mutableListOf<MediaDto?>()

            if (media.isJsonArray) {
                media.asJsonArray.forEach { arrayElement ->
                    mediaDtoList.add(context?.deserialize(arrayElement, MediaDto::class.java))
                }
            } else {
                // Any non-array value is wrapped in a one-element list. The mapper then uses that
                // entry regardless of geo.
                mediaDtoList.add(context?.deserialize(media, MediaDto::class.java))
            }

            mediaJspDto.media = mediaDtoList
        }

        if (images != null) {
            val imagesDtoList = mutableListOf<ImageDto>()
            if (images.isJsonArray) {
                // The array is parsed as Array<ImageDto> and copied, keeping source order. The
                // mapper reads only the first element.
                imagesDtoList.addAll(gson.fromJson(images, Array<ImageDto>::class.java).toList())
            } else {
                imagesDtoList.add(gson.fromJson(images, ImageDto::class.java))
            }
            mediaJspDto.images = imagesDtoList
        }

        return mediaJspDto
    }

    companion object {
        private const val INFO_ATTRIBUTE_NAME = "informacio"
        private const val MEDIA_ATTRIBUTE_NAME = "media"
        private const val IMAGES_ATTRIBUTE_NAME = "imatges"
    }
}

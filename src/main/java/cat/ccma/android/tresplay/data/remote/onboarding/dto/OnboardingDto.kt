/*
 * Maps onboarding JSON into OnboardingBo values. toBo reads the two image URLs and the order from
 * one object, and listToBo applies it to every element of an array in array order.
 */
package cat.ccma.android.tresplay.data.remote.onboarding.dto

import cat.ccma.android.tresplay.data.model.onboarding.OnboardingBo
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class OnboardingDto {
    companion object : GenericDto<OnboardingBo>() {
        /**
         * JSON keys match the model fields; order is read as an int.
         */
        override fun toBo(objectJson: JSONObject) = OnboardingBo(
            imagePortraitUrl = objectJson.getStringWithDefault(key = "imagePortraitUrl"),
            imageLandscapeUrl = objectJson.getStringWithDefault(key = "imageLandscapeUrl"),
            order = objectJson.getIntWithDefault(key = "order")
        )

        /**
         * Builds a new mutable list in array order, one OnboardingBo per element. Sorting by order
         * is left to the caller, OnboardingRemoteDataSourceImpl.
         */
        override fun listToBo(objectJson: JSONArray): MutableList<OnboardingBo> {
            return objectJson.toList().map { OnboardingDto.toBo(it) }.toMutableList()
        }
    }
}

/*
 * Maps one channel entry into a RefreshedLiveAudioBO holding its name plus the ara_fem and
 * despres_fem objects. Both are decoded by RefreshedLiveAudioArafemDto, so either may be null when
 * its object has no keys; listToBo applies toBo to each array element.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto.refreshedLiveAudio

import cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio.RefreshedLiveAudioBO
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import org.json.JSONArray
import org.json.JSONObject

class RefreshedLiveAudioDto {

    companion object : GenericDto<RefreshedLiveAudioBO>() {
        override fun toBo(objectJson: JSONObject): RefreshedLiveAudioBO {
            return with(objectJson) {
                RefreshedLiveAudioBO(name = getStringWithDefault("name"),
                    arafem = RefreshedLiveAudioArafemDto.toBo(getJSONObjectWithDefault("ara_fem")),
                    despresFem = RefreshedLiveAudioArafemDto.toBo(getJSONObjectWithDefault("despres_fem")))
            }
        }

        /**
         * RefreshedLiveAudioResponseDto calls this for the canal array, giving one BO per element
         * in array order.
         */
        override fun listToBo(objectJson: JSONArray): List<RefreshedLiveAudioBO> {
            return objectJson.toList().map { toBo(it) }
        }
    }
}

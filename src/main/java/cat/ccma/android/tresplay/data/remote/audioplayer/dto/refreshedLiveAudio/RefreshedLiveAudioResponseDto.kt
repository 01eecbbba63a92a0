/*
 * Reads the canal array of a response object and passes it to RefreshedLiveAudioDto.listToBo,
 * which in turn calls RefreshedLiveAudioArafemDto and RefreshLiveAudioArasonaDto for each channel.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto.refreshedLiveAudio

import cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio.RefreshedLiveAudioResponseBO
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import org.json.JSONArray
import org.json.JSONObject

class RefreshedLiveAudioResponseDto {

    companion object : GenericDto<RefreshedLiveAudioResponseBO>() {
        override fun toBo(objectJson: JSONObject): RefreshedLiveAudioResponseBO {
            return with(objectJson) {
                RefreshedLiveAudioResponseBO(RefreshedLiveAudioDto.listToBo(objectJson.getJSONArrayWithDefault("canal")))
            }
        }

        /**
         * Wraps each object of an array in its own response BO, each with its own channel list.
         */
        override fun listToBo(objectJson: JSONArray): List<RefreshedLiveAudioResponseBO> {
            return objectJson.toList().map { toBo(it) }
        }
    }
}

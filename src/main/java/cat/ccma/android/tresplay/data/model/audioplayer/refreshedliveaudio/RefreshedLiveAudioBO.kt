package cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio

import cat.ccma.android.tresplay.data.model.generic.GenericBo

/**
 * Both slots default to fresh empty objects, yet callers may still pass null.
 */
data class RefreshedLiveAudioBO(
        val name: String = "",
        val arafem: RefreshedLiveAudioArafemBO? = RefreshedLiveAudioArafemBO(),
        val despresFem: RefreshedLiveAudioArafemBO? = RefreshedLiveAudioArafemBO()) : GenericBo() {
}

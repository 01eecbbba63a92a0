/*
 * Holds the list of refreshed live audio channels as a GenericBo subclass.
 */
package cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class RefreshedLiveAudioResponseBO(val channels: List<RefreshedLiveAudioBO>) : GenericBo()

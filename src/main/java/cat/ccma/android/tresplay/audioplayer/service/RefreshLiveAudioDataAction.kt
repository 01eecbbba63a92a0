/*
 * Asks the service's view model to refresh live data for the audio captured at construction,
 * looked up by its id.
 */
package cat.ccma.android.tresplay.audioplayer.service

import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO

internal class RefreshLiveAudioDataAction(private val service: AudioExoPlayerService, private val audio : AudioVO) :
        () -> Unit {

    override fun invoke() {

        service.viewModel.getRefreshedLiveAudioData(audio.id)
    }

}

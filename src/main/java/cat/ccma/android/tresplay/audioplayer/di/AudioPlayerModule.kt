/*
 * Dagger module that creates the audio player's refreshed-live-audio use case and its ViewModel.
 * Both provider methods are unscoped, so Dagger calls them again for each injection request.
 */
package cat.ccma.android.tresplay.audioplayer.di

import cat.ccma.android.tresplay.audioplayer.viewmodel.AudioPlayerViewModel
import cat.ccma.android.tresplay.commonusecase.domain.GetRefreshedLiveAudioDataUseCase
import cat.ccma.android.tresplay.commonusecase.domain.GetRefreshedLiveAudioDataUseCaseImpl
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase
import cat.ccma.android.tresplay.data.repository.audioplayer.AudioRepository
import dagger.Module
import dagger.Provides

@Module
object AudioPlayerModule {

    @Provides
    fun getRefreshedLiveDataUseCaseProvider(repository: AudioRepository): GetRefreshedLiveAudioDataUseCase {
        return GetRefreshedLiveAudioDataUseCaseImpl(repository)
    }

    /**
     * The ViewModel takes the catalogue use case and the refreshed-live use case that the provider
     * above builds from the AudioRepository.
     */
    @Provides
    fun viewModelProvider(
        apiUseCase: GetServiceFromApiCatalogueUseCase,
        getRefreshedCase: GetRefreshedLiveAudioDataUseCase
    ) =
        AudioPlayerViewModel(apiUseCase, getRefreshedCase)
}

/*
 * Hilt module that binds each of the five A–Z use-case interfaces to its implementation, all built
 * on the AZVideosRepository the graph hands in. None of the provider methods has a scope
 * annotation. Dagger therefore calls them again for every injection, and each consumer gets its
 * own use-case instance wrapping whatever repository instance it receives.
 */
package cat.ccma.android.tresplay.feature.azshows.di

import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepository
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZAudiosUseCase
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZAudiosUseCaseImpl
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZFiltersUseCase
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZFiltersUseCaseImpl
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZShowsUseCase
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZShowsUseCaseImpl
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZShowsWithOutAlphabetUseCase
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZShowsWithOutAlphabetUseCaseImpl
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZVideosUseCase
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZVideosUseCaseImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AZShowsModule {
    /**
     * The providers differ only in the implementation class they construct, and each passes the
     * repository through unchanged.
     */
    @Provides
    fun getAZShowsUseCaseProvider(repository: AZVideosRepository): GetAZShowsUseCase {
        return GetAZShowsUseCaseImpl(repository)
    }

    @Provides
    fun getAZVideosUseCaseProvider(repository: AZVideosRepository): GetAZVideosUseCase {
        return GetAZVideosUseCaseImpl(repository)
    }

    @Provides
    fun getAZAudiosUseCaseProvider(repository: AZVideosRepository): GetAZAudiosUseCase {
        return GetAZAudiosUseCaseImpl(repository)
    }

    @Provides
    fun getAZFiltersUseCaseProvider(repository: AZVideosRepository): GetAZFiltersUseCase {
        return GetAZFiltersUseCaseImpl(repository)
    }

    /**
     * The alphabet-free variant is wired exactly like the others, so any difference in its
     * behaviour lies in its implementation class.
     */
    @Provides
    fun getAZShowsWithOutAlphabetUseCaseProvider(repository: AZVideosRepository): GetAZShowsWithOutAlphabetUseCase {
        return GetAZShowsWithOutAlphabetUseCaseImpl(repository)
    }
}

/*
 * Dagger module that supplies the searcher use cases. Each provider takes the SearcherRepository
 * resolved by the graph, wraps it in the matching implementation and returns it under its
 * interface type, so consumers depend only on the interface.
 */
package cat.ccma.android.tresplay.searcher.di

import cat.ccma.android.tresplay.data.repository.searcher.SearcherRepository
import cat.ccma.android.tresplay.searcher.domain.GetMaybeSearchedUseCase
import cat.ccma.android.tresplay.searcher.domain.GetMaybeSearchedUseCaseImpl
import cat.ccma.android.tresplay.searcher.domain.GetMultimediaAndProgramsSearcherUseCase
import cat.ccma.android.tresplay.searcher.domain.GetMultimediaAndProgramsSearcherUseCaseImpl
import cat.ccma.android.tresplay.searcher.domain.GetMultimediaSearcherUseCase
import cat.ccma.android.tresplay.searcher.domain.GetMultimediaSearcherUseCaseImpl
import cat.ccma.android.tresplay.searcher.domain.GetProgramsSearcherUseCase
import cat.ccma.android.tresplay.searcher.domain.GetProgramsSearcherUseCaseImpl

import dagger.Module
import dagger.Provides

/**
 * Declared as an object so Dagger can call its provider methods statically, with no module
 * instance to create.
 */
@Module
object SearcherProvideModule {

    /**
     * These providers have no scope annotation, so Dagger calls them on every injection and each
     * consumer gets a new use case instance.
     */
    @Provides
    fun getMaybeSearchUseCaseImpl(repository: SearcherRepository): GetMaybeSearchedUseCase {
        return GetMaybeSearchedUseCaseImpl(repository)
    }

    @Provides
    fun getProgramsSearcherUseCase(repository: SearcherRepository): GetProgramsSearcherUseCase {
        return GetProgramsSearcherUseCaseImpl(repository)
    }

    @Provides
    fun getMultimediaSearcherUseCaseImpl(repository: SearcherRepository): GetMultimediaSearcherUseCase {
        return GetMultimediaSearcherUseCaseImpl(repository)
    }

    @Provides
    fun getMultimediaAndProgramsSearcherUseCase(repository: SearcherRepository): GetMultimediaAndProgramsSearcherUseCase {
        return GetMultimediaAndProgramsSearcherUseCaseImpl(repository)
    }

}

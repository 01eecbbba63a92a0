/*
 * Dagger module that provides LivesUseCase by building a LivesUseCaseImpl around the injected
 * LivesRepository; the provider has no scope annotation, so each injection builds a new instance.
 */
package cat.ccma.android.tresplay.lives.di

import cat.ccma.android.tresplay.data.repository.lives.LivesRepository
import cat.ccma.android.tresplay.lives.domain.LivesUseCase
import cat.ccma.android.tresplay.lives.domain.LivesUseCaseImpl

import dagger.Module
import dagger.Provides

@Module
object LivesModule {

    @Provides
    fun livesUseCaseProvider(repository: LivesRepository): LivesUseCase {
        return LivesUseCaseImpl(repository)
    }
}

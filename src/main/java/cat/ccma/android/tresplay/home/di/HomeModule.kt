/*
 * Binds each home-screen use case interface to its implementation for Dagger, handing every
 * implementation the repository that the graph provides. The pix user use cases share
 * PixUserRepository, and the mark and server-time use cases share PixMarkRepository. None of the
 * providers has a scope annotation, so Dagger calls a provider again for each injection and builds
 * a fresh use case object each time.
 */
package cat.ccma.android.tresplay.home.di

import cat.ccma.android.tresplay.data.repository.geo.GeoRepository
import cat.ccma.android.tresplay.data.repository.pixMark.PixMarkRepository
import cat.ccma.android.tresplay.data.repository.pixUser.PixUserRepository
import cat.ccma.android.tresplay.home.domain.GetGeoUseCase
import cat.ccma.android.tresplay.home.domain.GetGeoUseCaseImpl
import cat.ccma.android.tresplay.home.domain.GetPixUserTimeUseCase
import cat.ccma.android.tresplay.home.domain.GetPixUserTimeUseCaseImpl
import cat.ccma.android.tresplay.home.domain.GetServerTimeUseCase
import cat.ccma.android.tresplay.home.domain.GetServerTimeUseCaseImpl
import cat.ccma.android.tresplay.home.domain.SavePixUserTimeUseCaseImpl
import cat.ccma.android.tresplay.home.domain.SendPixMarkUseCase
import cat.ccma.android.tresplay.home.domain.SendPixMarkUseCaseImpl
import cat.ccma.android.tresplay.home.domain.SendPixUserUseCase
import cat.ccma.android.tresplay.home.domain.SendPixUserUseCaseImpl
import cat.ccma.android.tresplay.home.domain.SetPixUserTimeUseCase

import dagger.Module
import dagger.Provides

/**
 * A Kotlin object module lets Dagger call these providers statically, without creating a module
 * instance.
 */
@Module
object HomeModule {

    @Provides
    fun sendPixUserUseCaseProvider(repository: PixUserRepository): SendPixUserUseCase =
        SendPixUserUseCaseImpl(repository)

    @Provides
    fun getPixUserUseCaseProvider(repository: PixUserRepository): GetPixUserTimeUseCase =
        GetPixUserTimeUseCaseImpl(repository)

    /**
     * SetPixUserTimeUseCase is bound to SavePixUserTimeUseCaseImpl, which writes the same
     * pixUserTime property that the getter use case reads.
     */
    @Provides
    fun savePixUserUseCaseProvider(repository: PixUserRepository): SetPixUserTimeUseCase =
        SavePixUserTimeUseCaseImpl(repository)

    @Provides
    fun getGeoUseCaseProvider(repository: GeoRepository): GetGeoUseCase =
        GetGeoUseCaseImpl(repository)

    @Provides
    fun sendPixMarkUseCaseProvider(repository: PixMarkRepository): SendPixMarkUseCase =
        SendPixMarkUseCaseImpl(repository)

    /**
     * This provider takes PixMarkRepository, the same repository type used for sending marks, not
     * a separate time repository.
     */
    @Provides
    fun getServerTimeUseCaseProvider(repository: PixMarkRepository): GetServerTimeUseCase =
        GetServerTimeUseCaseImpl(repository)
}

/*
 * Binds launcher-side interfaces to concrete implementations for Dagger, so callers inject the
 * interface type and never build the Impl classes themselves. No provider has a scope annotation,
 * so Dagger calls it again for each injection and hands out a fresh instance. Repositories and
 * ExtensionApp arrive as parameters but are not provided here, so another module in the component
 * must bind them.
 */
package cat.ccma.android.tresplay.launcher.di

import cat.ccma.android.tresplay.common.domain.apicatalogue.SetLocalListApiCatalogue
import cat.ccma.android.tresplay.common.domain.apicatalogue.SetLocalListApiCatalogueImpl
import cat.ccma.android.tresplay.common.domain.deeplink.GetListDeeplinksUseCase
import cat.ccma.android.tresplay.common.domain.deeplink.GetListDeeplinksUseCaseImpl
import cat.ccma.android.tresplay.common.domain.deeplink.SetListDeepLinksUseCase
import cat.ccma.android.tresplay.common.domain.deeplink.SetListDeepLinksUseCaseImpl
import cat.ccma.android.tresplay.common.domain.user.CheckLoginStatusUseCase
import cat.ccma.android.tresplay.common.domain.user.CheckLoginStatusUseCaseImpl
import cat.ccma.android.tresplay.commonusecase.ExtensionApp
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCaseImpl
import cat.ccma.android.tresplay.data.repository.apicatalogue.ApiCatalogueRepository
import cat.ccma.android.tresplay.data.repository.deeplinkelement.DeeplinkElementRepository
import cat.ccma.android.tresplay.data.repository.user.UserRepository
import cat.ccma.android.tresplay.data.repository.versionControl.VersionControlRepository
import cat.ccma.android.tresplay.launcher.domain.GetVersionControlUseCase
import cat.ccma.android.tresplay.launcher.domain.GetVersionControlUseCaseImpl
import cat.ccma.android.tresplay.launcher.ui.domain.GetApiCatalogueUseCase
import cat.ccma.android.tresplay.launcher.ui.domain.GetApiCatalogueUseCaseImpl
import cat.ccma.android.tresplay.launcher.ui.util.CountDownTimerPostDelayedLauncher
import cat.ccma.android.tresplay.launcher.ui.util.PostDelayedLauncher
import dagger.Module
import dagger.Provides

@Module
object LauncherModule {

    @Provides
    fun postDelayedLauncherProvider(): PostDelayedLauncher {
        // This timer-based class is the only PostDelayedLauncher binding in the module, so
        // replacing it here changes the behaviour at every injection site.
        return CountDownTimerPostDelayedLauncher()
    }

    @Provides
    fun getApiCatalogueUseCaseProvider(
        repository: ApiCatalogueRepository
    ): GetApiCatalogueUseCase {
        return GetApiCatalogueUseCaseImpl(repository)
    }

    @Provides
    fun setLocalListApiCatalogueProvider(
        extensionApp: ExtensionApp
    ): SetLocalListApiCatalogue {
        // SetLocalListApiCatalogue and GetServiceFromApiCatalogueUseCase are built on the same
        // ExtensionApp dependency rather than on a repository.
        return SetLocalListApiCatalogueImpl(extensionApp)
    }

    @Provides
    fun getServiceFromApiCatalogueUseCaseProvider(extensionApp: ExtensionApp): GetServiceFromApiCatalogueUseCase {
        return GetServiceFromApiCatalogueUseCaseImpl(extensionApp)
    }

    @Provides
    fun getVersionControlUseCaseProvider(repository: VersionControlRepository): GetVersionControlUseCase {
        return GetVersionControlUseCaseImpl(repository)
    }

    @Provides
    fun getListDeeplinksUseCaseProvider(repository: DeeplinkElementRepository): GetListDeeplinksUseCase {
        return GetListDeeplinksUseCaseImpl(repository)
    }

    /**
     * Dagger resolves the GetServiceFromApiCatalogueUseCase parameter through
     * getServiceFromApiCatalogueUseCaseProvider above, so changing that provider also changes what
     * CheckLoginStatusUseCaseImpl receives.
     */
    @Provides
    fun getLoginStatusUseCaseProvider(
        userRepository: UserRepository,
        getServiceFromApiCatalogueUseCase: GetServiceFromApiCatalogueUseCase
    ): CheckLoginStatusUseCase {
        // Named arguments keep the two dependencies from being passed in the wrong slots if the
        // constructor's parameter order changes.
        return CheckLoginStatusUseCaseImpl(
            userRepository = userRepository,
            getServiceFromApiCatalogueUseCase = getServiceFromApiCatalogueUseCase
        )
    }

    /**
     * Uses the same DeeplinkElementRepository binding as getListDeeplinksUseCaseProvider, so
     * reading and storing deep links depend on one repository type.
     */
    @Provides
    fun setDeepLinkLocalUseCaseProvider(repository: DeeplinkElementRepository): SetListDeepLinksUseCase {
        return SetListDeepLinksUseCaseImpl(repository)
    }

}

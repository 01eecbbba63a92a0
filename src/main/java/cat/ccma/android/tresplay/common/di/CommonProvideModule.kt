/*
 * Tells Dagger how to build the common use cases. Each @Provides function takes repositories and
 * other use cases as parameters, which Dagger fills from the component's graph, and returns the
 * matching Impl class under its interface type. Bindings are keyed by return type, not function
 * name, so the function names can change freely, while a second function returning the same type
 * would clash. No function carries a scope annotation, so each injection point gets a fresh
 * instance. One binding feeds others: GetOrRefreshUserAndSaveLocalUseCase, built first, is a
 * dependency of both check-or-refresh user providers.
 */
package cat.ccma.android.tresplay.common.di

import cat.ccma.android.tresplay.common.domain.audioplayer.GetAudioDataUseCase
import cat.ccma.android.tresplay.common.domain.audioplayer.GetAudioDataUseCaseImpl
import cat.ccma.android.tresplay.common.domain.deeplink.GetDeepLinksLocalUseCase
import cat.ccma.android.tresplay.common.domain.deeplink.GetDeepLinksLocalUseCaseImpl
import cat.ccma.android.tresplay.common.domain.host.GetValidHostLocalUseCase
import cat.ccma.android.tresplay.common.domain.host.GetValidHostLocalUseCaseImpl
import cat.ccma.android.tresplay.common.domain.host.GetValidHostUseCase
import cat.ccma.android.tresplay.common.domain.host.GetValidHostUseCaseImpl
import cat.ccma.android.tresplay.common.domain.prettyName.GetListPrettyNameAndSaveUseCase
import cat.ccma.android.tresplay.common.domain.prettyName.GetListPrettyNameAndSaveUseCaseImpl
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCaseImpl
import cat.ccma.android.tresplay.common.domain.push.PushLocalUseCase
import cat.ccma.android.tresplay.common.domain.push.PushLocalUseCaseImpl
import cat.ccma.android.tresplay.common.domain.section.GetSectionsLocalUseCase
import cat.ccma.android.tresplay.common.domain.section.GetSectionsLocalUseCaseImpl
import cat.ccma.android.tresplay.common.domain.section.GetSectionsUseCase
import cat.ccma.android.tresplay.common.domain.section.GetSectionsUseCaseImpl
import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserLauncherUseCase
import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserLauncherUseCaseImpl
import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserUseCase
import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserUseCaseImpl
import cat.ccma.android.tresplay.common.domain.user.GetIfUserDoLoginInAppUseCase
import cat.ccma.android.tresplay.common.domain.user.GetIfUserDoLoginInAppUseCaseImpl
import cat.ccma.android.tresplay.common.domain.user.GetOrRefreshUserAndSaveLocalUseCase
import cat.ccma.android.tresplay.common.domain.user.GetOrRefreshUserAndSaveLocalUseCaseImpl
import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCase
import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCaseImpl
import cat.ccma.android.tresplay.common.domain.user.LogoutUserUseCase
import cat.ccma.android.tresplay.common.domain.user.LogoutUserUseCaseImpl
import cat.ccma.android.tresplay.common.domain.webviewpromise.GetWebViewPromiseUseCase
import cat.ccma.android.tresplay.common.domain.webviewpromise.GetWebViewPromiseUseCaseImpl
import cat.ccma.android.tresplay.common.domain.webviewpromise.SetWebViewPromiseSessionUseCase
import cat.ccma.android.tresplay.common.domain.webviewpromise.SetWebViewPromiseUseCaseImpl
import cat.ccma.android.tresplay.commonusecase.domain.GetRefreshedLiveAudioDataUseCase
import cat.ccma.android.tresplay.commonusecase.domain.GetRefreshedLiveAudioDataUseCaseImpl
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase
import cat.ccma.android.tresplay.data.repository.audioplayer.AudioRepository
import cat.ccma.android.tresplay.data.repository.deeplinkelement.DeeplinkElementRepository
import cat.ccma.android.tresplay.data.repository.host.HostRepository
import cat.ccma.android.tresplay.data.repository.prettyname.PrettyNameRepository
import cat.ccma.android.tresplay.data.repository.push.PushRepository
import cat.ccma.android.tresplay.data.repository.section.SectionRepository
import cat.ccma.android.tresplay.data.repository.token.TokenRepository
import cat.ccma.android.tresplay.data.repository.user.UserRepository
import cat.ccma.android.tresplay.data.repository.webviewpromise.WebViewPromiseRepository

import dagger.Module
import dagger.Provides

@Module
object CommonProvideModule {

    /**
     * Combines the token and user repositories with the catalogue use case. Dagger also passes the
     * result of this provider into checkOrRefreshUserUseCaseProvider and
     * checkOrRefreshUserLauncherUseCaseProvider.
     */
    @Provides
    fun getAndSaveTokenUserUseCaseProvider(
        tokenRepository: TokenRepository,
        userRepository: UserRepository,
        getServiceFromApiCatalogueUseCase: GetServiceFromApiCatalogueUseCase
    ): GetOrRefreshUserAndSaveLocalUseCase =
        GetOrRefreshUserAndSaveLocalUseCaseImpl(tokenRepository, userRepository, getServiceFromApiCatalogueUseCase)

    /**
     * Built on UserRepository alone; unlike the refresh binding above, it is given no catalogue
     * use case.
     */
    @Provides
    fun getUserLocalUseCaseImplCaseProvider(
        userRepository: UserRepository
    ): GetUserLocalUseCase =
        GetUserLocalUseCaseImpl(userRepository)

    /**
     * Logout gets GetServiceFromApiCatalogueUseCase as well as UserRepository; the token-and-user
     * and list-pretty-name providers are also given that use case.
     */
    @Provides
    fun getLogoutUserUseCaseCaseProvider(
        userRepository: UserRepository,
        getServiceFromApiCatalogueUseCase: GetServiceFromApiCatalogueUseCase
    ): LogoutUserUseCase =
        LogoutUserUseCaseImpl(userRepository, getServiceFromApiCatalogueUseCase)

    /**
     * Depends on the binding from getAndSaveTokenUserUseCaseProvider. Because that binding is
     * unscoped, this use case and the launcher variant each receive their own instance of it.
     */
    @Provides
    fun checkOrRefreshUserUseCaseProvider(
        userRepository: UserRepository,
        getOrRefreshUserAndSaveLocalUseCase: GetOrRefreshUserAndSaveLocalUseCase
    ): CheckOrRefreshUserUseCase =
        CheckOrRefreshUserUseCaseImpl(userRepository, getOrRefreshUserAndSaveLocalUseCase)

    /**
     * Takes the same two dependencies as checkOrRefreshUserUseCaseProvider, but is bound to the
     * launcher interface, so each interface has its own key.
     */
    @Provides
    fun checkOrRefreshUserLauncherUseCaseProvider(
        userRepository: UserRepository,
        getOrRefreshUserAndSaveLocalUseCase: GetOrRefreshUserAndSaveLocalUseCase
    ): CheckOrRefreshUserLauncherUseCase =
        CheckOrRefreshUserLauncherUseCaseImpl(userRepository, getOrRefreshUserAndSaveLocalUseCase)

    /**
     * The list-and-save binding gets the catalogue use case as well as PrettyNameRepository, while
     * the single-name getter below gets only the repository.
     */
    @Provides
    fun getListPrettyNameAndSaveUseCaseProvider(
        prettyNameRepository: PrettyNameRepository,
        getServiceFromApiCatalogueUseCase: GetServiceFromApiCatalogueUseCase
    ): GetListPrettyNameAndSaveUseCase =
        GetListPrettyNameAndSaveUseCaseImpl(prettyNameRepository, getServiceFromApiCatalogueUseCase)

    @Provides
    fun getPrettyNameUseCaseImplProvider(
        prettyNameRepository: PrettyNameRepository
    ): GetPrettyNameUseCase =
        GetPrettyNameUseCaseImpl(prettyNameRepository)

    /**
     * The function name says live, but the function binds GetAudioDataUseCase. AudioRepository is
     * shared as a dependency type with the refreshed-live binding below.
     */
    @Provides
    fun getLiveUseCaseProvider(repository: AudioRepository): GetAudioDataUseCase {
        return GetAudioDataUseCaseImpl(repository)
    }

    /**
     * AudioPlayerViewModel injects this binding. It receives only AudioRepository; the view model
     * passes the catalogue services and the id on each call.
     */
    @Provides
    fun getRefreshedLiveAudioDataUseCaseProvider(repository: AudioRepository): GetRefreshedLiveAudioDataUseCase {
        return GetRefreshedLiveAudioDataUseCaseImpl(repository)
    }

    /**
     * Reads sections locally. The GetSectionsUseCase binding at the end of the module is built on
     * the same SectionRepository type.
     */
    @Provides
    fun getSectionsLocalUseCaseProvider(repository: SectionRepository): GetSectionsLocalUseCase {
        return GetSectionsLocalUseCaseImpl(repository)
    }

    @Provides
    fun getDeepLinksLocalUseCaseProvider(repository: DeeplinkElementRepository): GetDeepLinksLocalUseCase {
        return GetDeepLinksLocalUseCaseImpl(repository)
    }

    /**
     * The interface is SetWebViewPromiseSessionUseCase, while the implementation class is
     * SetWebViewPromiseUseCaseImpl. Injection sites must request the interface name.
     */
    @Provides
    fun setWebViewPromiseUseCaseProvider(repository: WebViewPromiseRepository): SetWebViewPromiseSessionUseCase =
        SetWebViewPromiseUseCaseImpl(repository)

    /**
     * This is the reader counterpart of the setter above. Whether the two share one repository
     * object depends on how WebViewPromiseRepository is bound.
     */
    @Provides
    fun getWebViewPromiseUseCaseProvider(repository: WebViewPromiseRepository): GetWebViewPromiseUseCase =
        GetWebViewPromiseUseCaseImpl(repository)

    @Provides
    fun getIfUserDoLoginInAppUseCase(
        userRepository: UserRepository
    ): GetIfUserDoLoginInAppUseCase =
        GetIfUserDoLoginInAppUseCaseImpl(userRepository)

    /**
     * GetValidHostUseCase and GetValidHostLocalUseCase, bound two functions below, are distinct
     * keys. Both are built on HostRepository.
     */
    @Provides
    fun getValidHostUseCase(
        hostRepository: HostRepository
    ): GetValidHostUseCase =
        GetValidHostUseCaseImpl(hostRepository)

    /**
     * Whatever the function name says, this binds PushLocalUseCase, since only the return type
     * matters to Dagger.
     */
    @Provides
    fun getAppLaunchedFromPushUseCaseImplProvider(pushRepository: PushRepository): PushLocalUseCase =
        PushLocalUseCaseImpl(pushRepository)

    @Provides
    fun getHostUseCaseImplProvider(hostRepository: HostRepository): GetValidHostLocalUseCase =
        GetValidHostLocalUseCaseImpl(hostRepository)

    /**
     * Uses a block body with return, which Dagger treats the same as the expression-bodied
     * providers.
     */
    @Provides
    fun getSectionUseCase(
        sectionRepository: SectionRepository
    ): GetSectionsUseCase {
        return GetSectionsUseCaseImpl(sectionRepository)
    }

}

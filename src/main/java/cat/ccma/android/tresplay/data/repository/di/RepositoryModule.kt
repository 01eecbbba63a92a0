/*
 * Wires the data layer's repositories for Dagger by binding each repository interface to its
 * implementation. Dagger resolves each provider's parameters by type from other bindings in the
 * component, builds the implementation, and hands it out under the interface type. The Clock and
 * AppDispatchers provided here are shared inputs; nearly every repository receives the same
 * AppDispatchers binding, while some also take a session data source next to a remote one. None of
 * the providers is scoped, so each injection point asks Dagger for a fresh instance.
 */
package cat.ccma.android.tresplay.data.repository.di

import cat.ccma.android.tresplay.data.datasource.apicatalogue.ApiCatalogueRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.audioplayer.AudioRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.azshows.AZRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.deeplinkelement.DeeplinkElementRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.deeplinkelement.DeeplinksElementSessionDataSource
import cat.ccma.android.tresplay.data.datasource.geo.GeoRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.host.HostRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.host.HostSessionDataSource
import cat.ccma.android.tresplay.data.datasource.lives.LivesRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.onboarding.OnboardingRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.pixMark.PixMarkRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.pixUser.PixUserRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.pixUser.PixUserSessionDataSource
import cat.ccma.android.tresplay.data.datasource.prettyname.PrettyNameRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.prettyname.PrettyNameSessionDataSource
import cat.ccma.android.tresplay.data.datasource.push.PushSessionDataSource
import cat.ccma.android.tresplay.data.datasource.searcher.SearcherRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.section.SectionRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.section.SectionSessionDataSource
import cat.ccma.android.tresplay.data.datasource.settings.SettingsRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.token.TokenRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.user.LoginStatusRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.user.UserRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.user.UserSessionDataSource
import cat.ccma.android.tresplay.data.datasource.versionControl.VersionControlRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.webviewpromise.WebViewPromiseSessionDataSource
import cat.ccma.android.tresplay.data.model.util.Clock
import cat.ccma.android.tresplay.data.model.util.realClock
import cat.ccma.android.tresplay.data.repository.apicatalogue.ApiCatalogueRepository
import cat.ccma.android.tresplay.data.repository.apicatalogue.ApiCatalogueRepositoryImpl
import cat.ccma.android.tresplay.data.repository.audioplayer.AudioRepository
import cat.ccma.android.tresplay.data.repository.audioplayer.AudioRepositoryImpl
import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepository
import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepositoryImpl
import cat.ccma.android.tresplay.data.repository.deeplinkelement.DeeplinkElementRepository
import cat.ccma.android.tresplay.data.repository.deeplinkelement.DeeplinkElementRepositoryImpl
import cat.ccma.android.tresplay.data.repository.geo.GeoRepository
import cat.ccma.android.tresplay.data.repository.geo.GeoRepositoryImpl
import cat.ccma.android.tresplay.data.repository.host.HostRepository
import cat.ccma.android.tresplay.data.repository.host.HostRepositoryImpl
import cat.ccma.android.tresplay.data.repository.lives.LivesRepository
import cat.ccma.android.tresplay.data.repository.lives.LivesRepositoryImpl
import cat.ccma.android.tresplay.data.repository.onboarding.OnboardingRepository
import cat.ccma.android.tresplay.data.repository.onboarding.OnboardingRepositoryImpl
import cat.ccma.android.tresplay.data.repository.pixMark.PixMarkRepository
import cat.ccma.android.tresplay.data.repository.pixMark.PixMarkRepositoryImpl
import cat.ccma.android.tresplay.data.repository.pixUser.PixUserRepository
import cat.ccma.android.tresplay.data.repository.pixUser.PixUserRepositoryImpl
import cat.ccma.android.tresplay.data.repository.prettyname.PrettyNameRepository
import cat.ccma.android.tresplay.data.repository.prettyname.PrettyNameRepositoryImpl
import cat.ccma.android.tresplay.data.repository.push.PushRepository
import cat.ccma.android.tresplay.data.repository.push.PushRepositoryImpl
import cat.ccma.android.tresplay.data.repository.searcher.SearcherRepository
import cat.ccma.android.tresplay.data.repository.searcher.SearcherRepositoryImpl
import cat.ccma.android.tresplay.data.repository.section.SectionRepository
import cat.ccma.android.tresplay.data.repository.section.SectionRepositoryImpl
import cat.ccma.android.tresplay.data.repository.settings.SettingsRepository
import cat.ccma.android.tresplay.data.repository.settings.SettingsRepositoryImpl
import cat.ccma.android.tresplay.data.repository.token.TokenRepository
import cat.ccma.android.tresplay.data.repository.token.TokenRepositoryImpl
import cat.ccma.android.tresplay.data.repository.user.UserRepository
import cat.ccma.android.tresplay.data.repository.user.UserRepositoryImpl
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.versionControl.VersionControlRepository
import cat.ccma.android.tresplay.data.repository.versionControl.VersionControlRepositoryImpl
import cat.ccma.android.tresplay.data.repository.webviewpromise.WebViewPromiseRepository
import cat.ccma.android.tresplay.data.repository.webviewpromise.WebViewPromiseRepositoryImpl

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.Dispatchers

/**
 * Declared as a Kotlin object, so Dagger calls the provider methods on the single object instance
 * and needs no module instance passed to the component. A second module that provides any of these
 * return types in the same component gives a duplicate-binding error when the graph is built.
 */
@Module
object RepositoryModule {

  /**
   * Any dependency that asks for Clock receives whatever realClock() returns, and the call is
   * repeated for each injection because the binding is unscoped.
   */
  @Provides
  fun clockProvider(): Clock = realClock()

  /**
   * The three dispatchers are passed by position and all have the same type, so swapping the order
   * would still build yet would send work to the wrong thread pool. The order must match
   * AppDispatchers' constructor: main, default, then IO.
   */
  @Provides
  @Suppress("unused")
  fun appDispatchersProvider(): AppDispatchers =
      AppDispatchers(
          Dispatchers.Main,
          Dispatchers.Default,
          Dispatchers.IO
      )

  /**
   * The Suppress annotation only silences the unused-symbol warning and has no effect on the
   * binding; the same holds for every provider below that carries it.
   */
  @Provides
  @Suppress("unused")
  fun apiCatalogueRepositoryProvider(
    apiCatalogueRemoteDataSource: ApiCatalogueRemoteDataSource,
    appDispatchers: AppDispatchers,
  ): ApiCatalogueRepository =
      ApiCatalogueRepositoryImpl(apiCatalogueRemoteDataSource, appDispatchers)

    /**
     * This provider differs from its neighbours only in indentation and in not suppressing the
     * unused warning; the binding works the same way.
     */
    @Provides
    fun versionControlRepositoryProvider(
        remote: VersionControlRemoteDataSource,
        appDispatchers: AppDispatchers,
    ): VersionControlRepository = VersionControlRepositoryImpl(remote, appDispatchers)

  /**
   * The section repository takes both a remote and a session source, in that order, and the
   * arguments are forwarded positionally to SectionRepositoryImpl's constructor.
   */
  @Provides
  @Suppress("unused")
  fun sectionRepositoryProvider(
    remote: SectionRemoteDataSource,
    session: SectionSessionDataSource,
    appDispatchers: AppDispatchers
  ): SectionRepository = SectionRepositoryImpl(remote, session, appDispatchers)

  /**
   * Binds the search repository to a remote-only implementation; it keeps no session data source
   * here.
   */
  @Provides
  fun searcherRepositoryProvider(
      remote: SearcherRemoteDataSource,
      appDispatchers: AppDispatchers
  ): SearcherRepository = SearcherRepositoryImpl(remote, appDispatchers)

  /**
   * Dagger matches LivesRemoteDataSource by type, so the long parameter name carries no meaning
   * for the binding.
   */
  @Provides
  @Suppress("unused")
  fun livesRepositoryProvider(
    livesRemoteDataSource: LivesRemoteDataSource,
    appDispatchers: AppDispatchers
  ): LivesRepository = LivesRepositoryImpl(livesRemoteDataSource, appDispatchers)

  /**
   * The method name lacks the Provider suffix used elsewhere, which is harmless because Dagger
   * keys bindings on the return type AZVideosRepository.
   */
  @Provides
  @Suppress("unused")
  fun azvideosRepository(remote: AZRemoteDataSource, appDispatchers: AppDispatchers): AZVideosRepository =
    AZVideosRepositoryImpl(remote, appDispatchers)

  /**
   * Onboarding follows the remote-plus-dispatchers pattern, so OnboardingRepositoryImpl gets
   * exactly those two dependencies in that order.
   */
  @Provides
  @Suppress("unused")
  fun onboardingRepositoryProvider(
    onboardingRemoteDataSource: OnboardingRemoteDataSource,
    appDispatchers: AppDispatchers,
  ): OnboardingRepository = OnboardingRepositoryImpl(onboardingRemoteDataSource, appDispatchers)

  /**
   * TokenRepository is built from the token remote source and the shared dispatchers, and it is
   * created anew on each injection.
   */
  @Provides
  @Suppress("unused")
  fun tokenRepositoryProvider(
    tokenRemoteDataSource: TokenRemoteDataSource,
    appDispatchers: AppDispatchers,
  ): TokenRepository = TokenRepositoryImpl(tokenRemoteDataSource, appDispatchers)

  /**
   * This is the one repository that takes three data sources, and the session source comes first
   * here, unlike the remote-first order of the other providers. Each argument has a distinct type,
   * so passing them in the wrong order would fail to compile rather than wire things silently.
   */
  @Provides
  @Suppress("unused")
  fun userRepositoryProvider(
    userSessionDataSource: UserSessionDataSource,
    userRemoteDataSource: UserRemoteDataSource,
    loginStatusRemoteDataSource: LoginStatusRemoteDataSource,
    appDispatchers: AppDispatchers,
  ): UserRepository =
      UserRepositoryImpl(
          userSessionDataSource, userRemoteDataSource, loginStatusRemoteDataSource, appDispatchers)

  /**
   * Settings are read only through the remote source, with no session cache passed in.
   */
  @Provides
  @Suppress("unused")
  fun settingsRepositoryProvider(
    settingsRemoteDataSource: SettingsRemoteDataSource,
    appDispatchers: AppDispatchers,
  ): SettingsRepository = SettingsRepositoryImpl(settingsRemoteDataSource, appDispatchers)

  /**
   * The remote source and the session source are passed remote first, then session, matching the
   * two-source pattern used for sections and pix users.
   */
  @Provides
  @Suppress("unused")
  fun prettyNameRepositoryProvider(
    prettyNameRemoteDataSource: PrettyNameRemoteDataSource,
    prettyNameSessionDataSource: PrettyNameSessionDataSource,
    appDispatchers: AppDispatchers,
  ): PrettyNameRepository =
    PrettyNameRepositoryImpl(
      prettyNameRemoteDataSource, prettyNameSessionDataSource, appDispatchers)

  /**
   * The first parameter is named prettyNameRemoteDataSource but has type
   * DeeplinkElementRemoteDataSource; Dagger injects by type, so the deeplink remote source is what
   * arrives. Note that the session type name is plural, DeeplinksElementSessionDataSource.
   */
  @Provides
  @Suppress("unused")
  fun deeplinkElementRepositoryProvider(
    prettyNameRemoteDataSource: DeeplinkElementRemoteDataSource,
    session: DeeplinksElementSessionDataSource,
    appDispatchers: AppDispatchers,
  ): DeeplinkElementRepository =
    DeeplinkElementRepositoryImpl(
      prettyNameRemoteDataSource, session, appDispatchers)

  /**
   * Despite the name liveRepositoryProvider, this binds AudioRepository; the method name plays no
   * part in resolution.
   */
  @Provides
  fun liveRepositoryProvider(
    remote: AudioRemoteDataSource,
    appDispatchers: AppDispatchers,
  ): AudioRepository = AudioRepositoryImpl(remote, appDispatchers)

  /**
   * PixMarkRepository has no session source, while PixUserRepository below does.
   */
  @Provides
  fun pixMarkRepositoryProvider(
    remote: PixMarkRemoteDataSource,
    appDispatchers: AppDispatchers,
  ): PixMarkRepository = PixMarkRepositoryImpl(remote, appDispatchers)

  /**
   * The pix user repository gets its remote source, its session source and the dispatchers, in
   * that order.
   */
  @Provides
  @Suppress("unused")
  fun pixUserRepositoryProvider(
    remote: PixUserRemoteDataSource,
    session: PixUserSessionDataSource,
    appDispatchers: AppDispatchers
  ): PixUserRepository = PixUserRepositoryImpl(remote, session, appDispatchers)

  /**
   * Geo lookups go through the remote source only, with work dispatched through the shared
   * AppDispatchers.
   */
  @Provides
  fun geoRepositoryProvider(
    remote: GeoRemoteDataSource,
    appDispatchers: AppDispatchers,
  ): GeoRepository = GeoRepositoryImpl(remote, appDispatchers)

  /**
   * HostRepository pairs the host remote source with HostSessionDataSource, so each fresh
   * repository instance is built on whatever session source instance Dagger supplies.
   */
  @Provides
  fun hostRepositoryProvider(
    remote: HostRemoteDataSource,
    session: HostSessionDataSource,
    appDispatchers: AppDispatchers
  ): HostRepository = HostRepositoryImpl(remote, session, appDispatchers)

  /**
   * Unlike the others, this repository is built from a local session source alone and takes no
   * AppDispatchers.
   */
  @Provides
  @Suppress("unused")
  fun getWebViewPromiseRepositoryProvider(
      local: WebViewPromiseSessionDataSource
  ): WebViewPromiseRepository = WebViewPromiseRepositoryImpl(local)

  /**
   * PushRepositoryImpl likewise receives only the push session source; the get-and-save prefix in
   * the method name does not affect which type is bound.
   */
  @Provides
  @Suppress("unused")
  fun getAndSaveAppLaunchedFromPushRepositoryProvider(
      local: PushSessionDataSource
  ): PushRepository = PushRepositoryImpl(local)
}

/*
 * Creates AZShowsViewModel instances for Dagger in two stages. get() first builds the view model
 * through newInstance with the five A–Z use cases, the pretty-name use case and the dispatchers,
 * which go to its constructor. It then sets twelve further use cases on that instance through
 * BaseViewModel_MembersInjector. All nineteen dependencies arrive as providers held in final
 * fields and are resolved only when get() runs, so building the factory itself resolves nothing.
 * create() and the public constructor are two equivalent ways to build the factory.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.viewmodel;

import cat.ccma.android.tresplay.common.domain.deeplink.GetDeepLinksLocalUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.GetListDeeplinksUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.SetListDeepLinksUseCase;
import cat.ccma.android.tresplay.common.domain.host.GetValidHostLocalUseCase;
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase;
import cat.ccma.android.tresplay.common.domain.user.CheckLoginStatusUseCase;
import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserUseCase;
import cat.ccma.android.tresplay.common.domain.user.GetIfUserDoLoginInAppUseCase;
import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCase;
import cat.ccma.android.tresplay.common.domain.user.LogoutUserUseCase;
import cat.ccma.android.tresplay.common.domain.webviewpromise.GetWebViewPromiseUseCase;
import cat.ccma.android.tresplay.common.domain.webviewpromise.SetWebViewPromiseSessionUseCase;
import cat.ccma.android.tresplay.common.ui.BaseViewModel_MembersInjector;
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZAudiosUseCase;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZFiltersUseCase;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZShowsUseCase;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZShowsWithOutAlphabetUseCase;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZVideosUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AZShowsViewModel_Factory implements Factory<AZShowsViewModel> {
  /**
   * The first seven providers, down to dispatchersProvider, feed the constructor in this order
   * through newInstance.
   */
  private final Provider<GetAZShowsUseCase> azShowsUseCaseProvider;

  private final Provider<GetAZVideosUseCase> azVideosUseCaseProvider;

  private final Provider<GetAZAudiosUseCase> azAudiosUseCaseProvider;

  private final Provider<GetAZFiltersUseCase> azFiltersUseCaseProvider;

  private final Provider<GetAZShowsWithOutAlphabetUseCase> azShowsWithOutAlphabetUseCaseProvider;

  private final Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * This provider and the eleven after it are not constructor arguments. get() hands each one to
   * BaseViewModel_MembersInjector once the instance exists.
   */
  private final Provider<CheckOrRefreshUserUseCase> checkOrRefreshUserUseCaseProvider;

  /**
   * Holds a GetUserLocalUseCase, which get() passes to injectGetLoggedUserUseCase.
   */
  private final Provider<GetUserLocalUseCase> getLoggedUserUseCaseProvider;

  private final Provider<GetIfUserDoLoginInAppUseCase> getIfUserDoLoginInAppUseCaseProvider;

  private final Provider<LogoutUserUseCase> logOutUseCaseProvider;

  private final Provider<CheckLoginStatusUseCase> checkLoginStatusUseCaseProvider;

  private final Provider<GetWebViewPromiseUseCase> getWebViewPromiseUseCaseProvider;

  private final Provider<SetWebViewPromiseSessionUseCase> setWebViewPromiseSessionUseCaseProvider;

  private final Provider<GetValidHostLocalUseCase> getValidHostLocalUseCaseProvider;

  private final Provider<GetDeepLinksLocalUseCase> getDeepLinksLocalUseCaseProvider;

  /**
   * Holds GetListDeeplinksUseCase. This is a different type from the GetDeepLinksLocalUseCase held
   * just above, and the two go to separate injector methods.
   */
  private final Provider<GetListDeeplinksUseCase> getDeepLinksUseCaseProvider;

  private final Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider;

  private final Provider<SetListDeepLinksUseCase> setListDeeplinksUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get(). The
   * parameter order must stay aligned with create(), because create() passes its arguments through
   * positionally.
   */
  public AZShowsViewModel_Factory(Provider<GetAZShowsUseCase> azShowsUseCaseProvider,
      Provider<GetAZVideosUseCase> azVideosUseCaseProvider,
      Provider<GetAZAudiosUseCase> azAudiosUseCaseProvider,
      Provider<GetAZFiltersUseCase> azFiltersUseCaseProvider,
      Provider<GetAZShowsWithOutAlphabetUseCase> azShowsWithOutAlphabetUseCaseProvider,
      Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<CheckOrRefreshUserUseCase> checkOrRefreshUserUseCaseProvider,
      Provider<GetUserLocalUseCase> getLoggedUserUseCaseProvider,
      Provider<GetIfUserDoLoginInAppUseCase> getIfUserDoLoginInAppUseCaseProvider,
      Provider<LogoutUserUseCase> logOutUseCaseProvider,
      Provider<CheckLoginStatusUseCase> checkLoginStatusUseCaseProvider,
      Provider<GetWebViewPromiseUseCase> getWebViewPromiseUseCaseProvider,
      Provider<SetWebViewPromiseSessionUseCase> setWebViewPromiseSessionUseCaseProvider,
      Provider<GetValidHostLocalUseCase> getValidHostLocalUseCaseProvider,
      Provider<GetDeepLinksLocalUseCase> getDeepLinksLocalUseCaseProvider,
      Provider<GetListDeeplinksUseCase> getDeepLinksUseCaseProvider,
      Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider,
      Provider<SetListDeepLinksUseCase> setListDeeplinksUseCaseProvider) {
    this.azShowsUseCaseProvider = azShowsUseCaseProvider;
    this.azVideosUseCaseProvider = azVideosUseCaseProvider;
    this.azAudiosUseCaseProvider = azAudiosUseCaseProvider;
    this.azFiltersUseCaseProvider = azFiltersUseCaseProvider;
    this.azShowsWithOutAlphabetUseCaseProvider = azShowsWithOutAlphabetUseCaseProvider;
    this.getPrettyNameUseCaseProvider = getPrettyNameUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.checkOrRefreshUserUseCaseProvider = checkOrRefreshUserUseCaseProvider;
    this.getLoggedUserUseCaseProvider = getLoggedUserUseCaseProvider;
    this.getIfUserDoLoginInAppUseCaseProvider = getIfUserDoLoginInAppUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.checkLoginStatusUseCaseProvider = checkLoginStatusUseCaseProvider;
    this.getWebViewPromiseUseCaseProvider = getWebViewPromiseUseCaseProvider;
    this.setWebViewPromiseSessionUseCaseProvider = setWebViewPromiseSessionUseCaseProvider;
    this.getValidHostLocalUseCaseProvider = getValidHostLocalUseCaseProvider;
    this.getDeepLinksLocalUseCaseProvider = getDeepLinksLocalUseCaseProvider;
    this.getDeepLinksUseCaseProvider = getDeepLinksUseCaseProvider;
    this.getServiceFromApiCatalogueUseCaseProvider = getServiceFromApiCatalogueUseCaseProvider;
    this.setListDeeplinksUseCaseProvider = setListDeeplinksUseCaseProvider;
  }

  @Override
  public AZShowsViewModel get() {
    // Constructor dependencies are resolved first. Each provider's get() runs once per view model,
    // so any provider that hands out new objects gives every view model its own use cases.
    AZShowsViewModel instance = newInstance(azShowsUseCaseProvider.get(), azVideosUseCaseProvider.get(), azAudiosUseCaseProvider.get(), azFiltersUseCaseProvider.get(), azShowsWithOutAlphabetUseCaseProvider.get(), getPrettyNameUseCaseProvider.get(), dispatchersProvider.get());
    // Member injection has to follow construction because it writes into the already-built
    // instance. The members supplied this way are therefore not yet available while the
    // constructor runs.
    BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getLoggedUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, checkLoginStatusUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCaseProvider.get());
    // The list deep-links use case goes in here, separate from the local deep-links one injected
    // on the line above.
    BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, getDeepLinksUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, getServiceFromApiCatalogueUseCaseProvider.get());
    // If any provider throws during these twelve steps, the partly injected instance is dropped
    // and never returned.
    BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, setListDeeplinksUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor. It takes the same nineteen providers in the
   * same order and forwards them unchanged.
   */
  public static AZShowsViewModel_Factory create(Provider<GetAZShowsUseCase> azShowsUseCaseProvider,
      Provider<GetAZVideosUseCase> azVideosUseCaseProvider,
      Provider<GetAZAudiosUseCase> azAudiosUseCaseProvider,
      Provider<GetAZFiltersUseCase> azFiltersUseCaseProvider,
      Provider<GetAZShowsWithOutAlphabetUseCase> azShowsWithOutAlphabetUseCaseProvider,
      Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<CheckOrRefreshUserUseCase> checkOrRefreshUserUseCaseProvider,
      Provider<GetUserLocalUseCase> getLoggedUserUseCaseProvider,
      Provider<GetIfUserDoLoginInAppUseCase> getIfUserDoLoginInAppUseCaseProvider,
      Provider<LogoutUserUseCase> logOutUseCaseProvider,
      Provider<CheckLoginStatusUseCase> checkLoginStatusUseCaseProvider,
      Provider<GetWebViewPromiseUseCase> getWebViewPromiseUseCaseProvider,
      Provider<SetWebViewPromiseSessionUseCase> setWebViewPromiseSessionUseCaseProvider,
      Provider<GetValidHostLocalUseCase> getValidHostLocalUseCaseProvider,
      Provider<GetDeepLinksLocalUseCase> getDeepLinksLocalUseCaseProvider,
      Provider<GetListDeeplinksUseCase> getDeepLinksUseCaseProvider,
      Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider,
      Provider<SetListDeepLinksUseCase> setListDeeplinksUseCaseProvider) {
    return new AZShowsViewModel_Factory(azShowsUseCaseProvider, azVideosUseCaseProvider, azAudiosUseCaseProvider, azFiltersUseCaseProvider, azShowsWithOutAlphabetUseCaseProvider, getPrettyNameUseCaseProvider, dispatchersProvider, checkOrRefreshUserUseCaseProvider, getLoggedUserUseCaseProvider, getIfUserDoLoginInAppUseCaseProvider, logOutUseCaseProvider, checkLoginStatusUseCaseProvider, getWebViewPromiseUseCaseProvider, setWebViewPromiseSessionUseCaseProvider, getValidHostLocalUseCaseProvider, getDeepLinksLocalUseCaseProvider, getDeepLinksUseCaseProvider, getServiceFromApiCatalogueUseCaseProvider, setListDeeplinksUseCaseProvider);
  }

  /**
   * Builds the view model with only its seven constructor dependencies and performs no member
   * injection. An instance made directly this way lacks the twelve members that get() sets
   * afterwards.
   */
  public static AZShowsViewModel newInstance(GetAZShowsUseCase getAZShowsUseCase,
      GetAZVideosUseCase getAZVideosUseCase, GetAZAudiosUseCase getAZAudiosUseCase,
      GetAZFiltersUseCase getAZFiltersUseCase,
      GetAZShowsWithOutAlphabetUseCase getAZShowsWithOutAlphabetUseCase,
      GetPrettyNameUseCase getPrettyNameUseCase, AppDispatchers dispatchers) {
    return new AZShowsViewModel(getAZShowsUseCase, getAZVideosUseCase, getAZAudiosUseCase, getAZFiltersUseCase, getAZShowsWithOutAlphabetUseCase, getPrettyNameUseCase, dispatchers);
  }
}

/*
 * Builds SearcherViewModel objects on request. get constructs one from five constructor
 * dependencies, the three searcher use cases, GetPrettyNameUseCase and AppDispatchers, then sets
 * twelve more use cases on it through the static setters of BaseViewModel_MembersInjector.
 * Seventeen providers are taken once by the constructor or create and stored in final fields, and
 * get reads every one of them on each call. newInstance is the constructor-only half of that path
 * and can be called directly with plain objects when no providers are at hand.
 */
package cat.ccma.android.tresplay.searcher.ui.viewmodel;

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
import cat.ccma.android.tresplay.searcher.domain.GetMultimediaAndProgramsSearcherUseCase;
import cat.ccma.android.tresplay.searcher.domain.GetMultimediaSearcherUseCase;
import cat.ccma.android.tresplay.searcher.domain.GetProgramsSearcherUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call returns a separate SearcherViewModel; the factory keeps no instance between calls.
 */
public final class SearcherViewModel_Factory implements Factory<SearcherViewModel> {
  /**
   * The first five providers feed the constructor through newInstance; the remaining twelve feed
   * field setters after construction.
   */
  private final Provider<GetMultimediaAndProgramsSearcherUseCase> getMultimediaAndProgramsSearcherUseCaseProvider;

  private final Provider<GetMultimediaSearcherUseCase> getMultimediaSearcherUseCaseProvider;

  private final Provider<GetProgramsSearcherUseCase> getProgramsSearcherUseCaseProvider;

  private final Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider;

  /**
   * Supplies the AppDispatchers object passed as the last constructor argument.
   */
  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * The twelve providers from here down match those in MaybeSearchViewModel_MembersInjector one
   * for one and in the same order, and go to the same BaseViewModel_MembersInjector setters.
   */
  private final Provider<CheckOrRefreshUserUseCase> checkOrRefreshUserUseCaseProvider;

  private final Provider<GetUserLocalUseCase> getLoggedUserUseCaseProvider;

  private final Provider<GetIfUserDoLoginInAppUseCase> getIfUserDoLoginInAppUseCaseProvider;

  private final Provider<LogoutUserUseCase> logOutUseCaseProvider;

  private final Provider<CheckLoginStatusUseCase> checkLoginStatusUseCaseProvider;

  private final Provider<GetWebViewPromiseUseCase> getWebViewPromiseUseCaseProvider;

  private final Provider<SetWebViewPromiseSessionUseCase> setWebViewPromiseSessionUseCaseProvider;

  private final Provider<GetValidHostLocalUseCase> getValidHostLocalUseCaseProvider;

  private final Provider<GetDeepLinksLocalUseCase> getDeepLinksLocalUseCaseProvider;

  private final Provider<GetListDeeplinksUseCase> getDeepLinksUseCaseProvider;

  private final Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider;

  private final Provider<SetListDeepLinksUseCase> setListDeeplinksUseCaseProvider;

  /**
   * Parameters come as five constructor dependencies followed by twelve field dependencies. All
   * seventeen Provider types differ, so a swapped pair fails to compile.
   */
  public SearcherViewModel_Factory(
      Provider<GetMultimediaAndProgramsSearcherUseCase> getMultimediaAndProgramsSearcherUseCaseProvider,
      Provider<GetMultimediaSearcherUseCase> getMultimediaSearcherUseCaseProvider,
      Provider<GetProgramsSearcherUseCase> getProgramsSearcherUseCaseProvider,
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
    // Only stores references, so creating the factory asks no provider for a value and builds no
    // use case.
    this.getMultimediaAndProgramsSearcherUseCaseProvider = getMultimediaAndProgramsSearcherUseCaseProvider;
    this.getMultimediaSearcherUseCaseProvider = getMultimediaSearcherUseCaseProvider;
    this.getProgramsSearcherUseCaseProvider = getProgramsSearcherUseCaseProvider;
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

  /**
   * Example: one call invokes get on all seventeen providers exactly once, builds the view model,
   * runs twelve setters and returns it. Two calls therefore give two view models and query each
   * provider twice.
   */
  @Override
  public SearcherViewModel get() {
    // The constructor runs before any setter below, so the twelve injected use cases are still
    // unset while the SearcherViewModel constructor, and any code it calls, is running. Only the
    // five arguments passed here are available at that point.
    SearcherViewModel instance = newInstance(getMultimediaAndProgramsSearcherUseCaseProvider.get(), getMultimediaSearcherUseCaseProvider.get(), getProgramsSearcherUseCaseProvider.get(), getPrettyNameUseCaseProvider.get(), dispatchersProvider.get());
    // The setters run in the same fixed order as
    // MaybeSearchViewModel_MembersInjector.injectMembers. An exception from any provider ends get
    // before the instance is returned, so the caller never receives a partly filled view model.
    BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getLoggedUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, checkLoginStatusUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, getDeepLinksUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, getServiceFromApiCatalogueUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, setListDeeplinksUseCaseProvider.get());
    // By here, every one of the seventeen providers has been read once for this instance.
    return instance;
  }

  /**
   * Wraps the seventeen providers in a new factory without asking any of them for a value; all
   * such calls wait for get.
   */
  public static SearcherViewModel_Factory create(
      Provider<GetMultimediaAndProgramsSearcherUseCase> getMultimediaAndProgramsSearcherUseCaseProvider,
      Provider<GetMultimediaSearcherUseCase> getMultimediaSearcherUseCaseProvider,
      Provider<GetProgramsSearcherUseCase> getProgramsSearcherUseCaseProvider,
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
    return new SearcherViewModel_Factory(getMultimediaAndProgramsSearcherUseCaseProvider, getMultimediaSearcherUseCaseProvider, getProgramsSearcherUseCaseProvider, getPrettyNameUseCaseProvider, dispatchersProvider, checkOrRefreshUserUseCaseProvider, getLoggedUserUseCaseProvider, getIfUserDoLoginInAppUseCaseProvider, logOutUseCaseProvider, checkLoginStatusUseCaseProvider, getWebViewPromiseUseCaseProvider, setWebViewPromiseSessionUseCaseProvider, getValidHostLocalUseCaseProvider, getDeepLinksLocalUseCaseProvider, getDeepLinksUseCaseProvider, getServiceFromApiCatalogueUseCaseProvider, setListDeeplinksUseCaseProvider);
  }

  /**
   * Calls the SearcherViewModel constructor with these five values and nothing else, so an object
   * made here alone has none of the twelve base use cases set. get applies them afterwards with
   * the setters.
   */
  public static SearcherViewModel newInstance(
      GetMultimediaAndProgramsSearcherUseCase getMultimediaAndProgramsSearcherUseCase,
      GetMultimediaSearcherUseCase getMultimediaSearcherUseCase,
      GetProgramsSearcherUseCase getProgramsSearcherUseCase,
      GetPrettyNameUseCase getPrettyNameUseCase, AppDispatchers dispatchers) {
    return new SearcherViewModel(getMultimediaAndProgramsSearcherUseCase, getMultimediaSearcherUseCase, getProgramsSearcherUseCase, getPrettyNameUseCase, dispatchers);
  }
}

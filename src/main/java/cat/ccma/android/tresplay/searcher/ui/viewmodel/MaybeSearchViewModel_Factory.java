/*
 * Builds a MaybeSearchViewModel in two stages. First, three dependencies go through its
 * constructor. Then twelve more are written into fields that BaseViewModel_MembersInjector sets,
 * covering user session, login, logout, web view promise, host, deep link and API catalogue use
 * cases. The factory holds one provider per dependency and asks each of them exactly once per get
 * call, so every view model receives whatever those providers return at that moment. The
 * constructor and create only store providers, so nothing is resolved until get runs.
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
import cat.ccma.android.tresplay.searcher.domain.GetMaybeSearchedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaybeSearchViewModel_Factory implements Factory<MaybeSearchViewModel> {
  /**
   * Only the first three providers feed the constructor. The remaining twelve serve the member
   * injection steps in get.
   */
  private final Provider<GetMaybeSearchedUseCase> getMaybeSearchedUseCaseProvider;

  private final Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<CheckOrRefreshUserUseCase> checkOrRefreshUserUseCaseProvider;

  /**
   * Holds GetUserLocalUseCase instances, which get passes to injectGetLoggedUserUseCase.
   */
  private final Provider<GetUserLocalUseCase> getLoggedUserUseCaseProvider;

  private final Provider<GetIfUserDoLoginInAppUseCase> getIfUserDoLoginInAppUseCaseProvider;

  private final Provider<LogoutUserUseCase> logOutUseCaseProvider;

  private final Provider<CheckLoginStatusUseCase> checkLoginStatusUseCaseProvider;

  /**
   * The get and set web view promise providers feed separate calls, injectGetWebViewPromiseUseCase
   * and injectSetWebViewPromiseSessionUseCase.
   */
  private final Provider<GetWebViewPromiseUseCase> getWebViewPromiseUseCaseProvider;

  private final Provider<SetWebViewPromiseSessionUseCase> setWebViewPromiseSessionUseCaseProvider;

  private final Provider<GetValidHostLocalUseCase> getValidHostLocalUseCaseProvider;

  private final Provider<GetDeepLinksLocalUseCase> getDeepLinksLocalUseCaseProvider;

  /**
   * Supplies GetListDeeplinksUseCase values, which are passed on through
   * injectGetDeepLinksUseCase.
   */
  private final Provider<GetListDeeplinksUseCase> getDeepLinksUseCaseProvider;

  private final Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider;

  private final Provider<SetListDeepLinksUseCase> setListDeeplinksUseCaseProvider;

  /**
   * Stores the fifteen providers without calling any of them, so building the factory creates no
   * use case. Argument order matches create, which passes all fifteen by position.
   */
  public MaybeSearchViewModel_Factory(
      Provider<GetMaybeSearchedUseCase> getMaybeSearchedUseCaseProvider,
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
    // These are plain assignments. A null provider is not rejected here and would surface only
    // when get calls it.
    this.getMaybeSearchedUseCaseProvider = getMaybeSearchedUseCaseProvider;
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
  public MaybeSearchViewModel get() {
    // Constructor injection comes first because the member injection calls below need an existing
    // instance. newInstance receives only the search, pretty name and dispatcher dependencies.
    MaybeSearchViewModel instance = newInstance(getMaybeSearchedUseCaseProvider.get(), getPrettyNameUseCaseProvider.get(), dispatchersProvider.get());
    // From here on, fields declared for BaseViewModel are set one by one. This factory has not yet
    // set them while the MaybeSearchViewModel constructor runs.
    BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getLoggedUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCaseProvider.get());
    // Each injector call writes a separate field from its own provider, so these calls share no
    // state within this method.
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, checkLoginStatusUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCaseProvider.get());
    // Each provider is asked once here, so a provider that returns new objects gives every view
    // model its own instance.
    BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, getDeepLinksUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, getServiceFromApiCatalogueUseCaseProvider.get());
    // The last field is written before the instance is returned, so callers of get always receive
    // a fully injected view model.
    BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, setListDeeplinksUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards all fifteen providers to the constructor in the same order.
   */
  public static MaybeSearchViewModel_Factory create(
      Provider<GetMaybeSearchedUseCase> getMaybeSearchedUseCaseProvider,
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
    return new MaybeSearchViewModel_Factory(getMaybeSearchedUseCaseProvider, getPrettyNameUseCaseProvider, dispatchersProvider, checkOrRefreshUserUseCaseProvider, getLoggedUserUseCaseProvider, getIfUserDoLoginInAppUseCaseProvider, logOutUseCaseProvider, checkLoginStatusUseCaseProvider, getWebViewPromiseUseCaseProvider, setWebViewPromiseSessionUseCaseProvider, getValidHostLocalUseCaseProvider, getDeepLinksLocalUseCaseProvider, getDeepLinksUseCaseProvider, getServiceFromApiCatalogueUseCaseProvider, setListDeeplinksUseCaseProvider);
  }

  /**
   * Calls the constructor directly with resolved objects and injects no BaseViewModel fields. A
   * caller that uses it alone must set those member fields itself.
   */
  public static MaybeSearchViewModel newInstance(GetMaybeSearchedUseCase gmsuc,
      GetPrettyNameUseCase gpnuc, AppDispatchers dispatchers) {
    return new MaybeSearchViewModel(gmsuc, gpnuc, dispatchers);
  }
}

/*
 * Builds LastDaysViewModel objects in two stages. get() first calls newInstance with four values
 * fetched from the constructor-argument providers, then passes twelve more provider values to the
 * static setters on BaseViewModel_MembersInjector, and only then returns the object. The factory
 * keeps all sixteen providers from construction or create and fetches from them anew on every
 * get(). Each call therefore returns a new view model whose use cases are fresh unless their
 * bindings are scoped.
 */
package cat.ccma.android.tresplay.lastdays.ui.viewmodel;

import cat.ccma.android.tresplay.common.domain.deeplink.GetDeepLinksLocalUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.GetListDeeplinksUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.SetListDeepLinksUseCase;
import cat.ccma.android.tresplay.common.domain.host.GetValidHostLocalUseCase;
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase;
import cat.ccma.android.tresplay.common.domain.user.CheckLoginStatusUseCase;
import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserUseCase;
import cat.ccma.android.tresplay.common.domain.user.GetIfUserDoLoginInAppUseCase;
import cat.ccma.android.tresplay.common.domain.user.GetOrRefreshUserAndSaveLocalUseCase;
import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCase;
import cat.ccma.android.tresplay.common.domain.user.LogoutUserUseCase;
import cat.ccma.android.tresplay.common.domain.webviewpromise.GetWebViewPromiseUseCase;
import cat.ccma.android.tresplay.common.domain.webviewpromise.SetWebViewPromiseSessionUseCase;
import cat.ccma.android.tresplay.common.ui.BaseViewModel_MembersInjector;
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers see only get(). The split between constructor arguments
 * and member setters lives entirely inside that method.
 */
public final class LastDaysViewModel_Factory implements Factory<LastDaysViewModel> {
  /**
   * The first four providers feed the LastDaysViewModel constructor, and the remaining twelve feed
   * base-class members after construction.
   */
  private final Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider;

  /**
   * Has the same type as getLoggedUserUseCaseProvider below but is a separate provider. One value
   * goes to the constructor and the other to the base member. Because they come from two get()
   * calls, they are the same object only if the binding is scoped.
   */
  private final Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider;

  private final Provider<GetOrRefreshUserAndSaveLocalUseCase> getOrRefreshUserAndSaveLocalUseCaseProvider;

  /**
   * Supplies the AppDispatchers passed to the constructor as its fourth argument.
   */
  private final Provider<AppDispatchers> dispatchersProvider;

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
   * Stores all sixteen providers without calling any, so no use case is built until get(). Two
   * parameters share the GetUserLocalUseCase provider type, so swapping them would still compile;
   * keep the order matching the field list.
   */
  public LastDaysViewModel_Factory(Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<GetOrRefreshUserAndSaveLocalUseCase> getOrRefreshUserAndSaveLocalUseCaseProvider,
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
    // The assignments follow the parameter list one to one, and no provider is checked for null
    // here.
    this.getPrettyNameUseCaseProvider = getPrettyNameUseCaseProvider;
    this.getUserLocalUseCaseProvider = getUserLocalUseCaseProvider;
    this.getOrRefreshUserAndSaveLocalUseCaseProvider = getOrRefreshUserAndSaveLocalUseCaseProvider;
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
   * Each call produces a separate LastDaysViewModel, and the factory caches nothing.
   */
  @Override
  public LastDaysViewModel get() {
    // Constructor stage: the four constructor arguments are resolved here, in argument order. At
    // this point this factory has not yet set any of the twelve base members below, so the
    // LastDaysViewModel constructor and any base constructor cannot rely on them.
    LastDaysViewModel instance = newInstance(getPrettyNameUseCaseProvider.get(), getUserLocalUseCaseProvider.get(), getOrRefreshUserAndSaveLocalUseCaseProvider.get(), dispatchersProvider.get());
    // Member stage: each setter writes one base member. If any provider's get() throws, the
    // exception leaves get() and the half-filled object is never returned.
    BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getLoggedUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, checkLoginStatusUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCaseProvider.get());
    // GetListDeeplinksUseCase and GetDeepLinksLocalUseCase are distinct types whose setter names
    // differ only by "Local". The types keep the two from being crossed.
    BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, getDeepLinksUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, getServiceFromApiCatalogueUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, setListDeeplinksUseCaseProvider.get());
    // The object is returned only after all twelve setters have run.
    return instance;
  }

  /**
   * Static entry point that takes the same sixteen providers in the same order as the constructor
   * and adds no logic of its own.
   */
  public static LastDaysViewModel_Factory create(
      Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<GetOrRefreshUserAndSaveLocalUseCase> getOrRefreshUserAndSaveLocalUseCaseProvider,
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
    return new LastDaysViewModel_Factory(getPrettyNameUseCaseProvider, getUserLocalUseCaseProvider, getOrRefreshUserAndSaveLocalUseCaseProvider, dispatchersProvider, checkOrRefreshUserUseCaseProvider, getLoggedUserUseCaseProvider, getIfUserDoLoginInAppUseCaseProvider, logOutUseCaseProvider, checkLoginStatusUseCaseProvider, getWebViewPromiseUseCaseProvider, setWebViewPromiseSessionUseCaseProvider, getValidHostLocalUseCaseProvider, getDeepLinksLocalUseCaseProvider, getDeepLinksUseCaseProvider, getServiceFromApiCatalogueUseCaseProvider, setListDeeplinksUseCaseProvider);
  }

  /**
   * Builds a view model from values that are already resolved and sets no base members. An object
   * from this method alone lacks the twelve members that get() adds, unless the caller sets them.
   */
  public static LastDaysViewModel newInstance(GetPrettyNameUseCase getPrettyNameUseCase,
      GetUserLocalUseCase getUserLocalUseCase,
      GetOrRefreshUserAndSaveLocalUseCase getOrRefreshUserAndSaveLocalUseCase,
      AppDispatchers dispatchers) {
    // Passes the four values straight through, in the order the LastDaysViewModel constructor
    // takes them.
    return new LastDaysViewModel(getPrettyNameUseCase, getUserLocalUseCase, getOrRefreshUserAndSaveLocalUseCase, dispatchers);
  }
}

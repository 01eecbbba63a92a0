/*
 * Builds a HomeViewModel in two phases. Ten dependencies go through the constructor via
 * newInstance. Twelve more are then written into base-class members through
 * BaseViewModel_MembersInjector. One Provider is kept per dependency, 22 in all, and each is
 * resolved only inside get(), so one factory can produce several view models with fresh lookups
 * each time. create and the constructor take the same 22 providers in the same order.
 */
package cat.ccma.android.tresplay.home.ui.viewmodel;

import cat.ccma.android.tresplay.common.domain.deeplink.GetDeepLinksLocalUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.GetListDeeplinksUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.SetListDeepLinksUseCase;
import cat.ccma.android.tresplay.common.domain.host.GetValidHostLocalUseCase;
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase;
import cat.ccma.android.tresplay.common.domain.push.PushLocalUseCase;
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
import cat.ccma.android.tresplay.data.session.SessionData;
import cat.ccma.android.tresplay.home.domain.GetGeoUseCase;
import cat.ccma.android.tresplay.home.domain.GetPixUserTimeUseCase;
import cat.ccma.android.tresplay.home.domain.SendPixUserUseCase;
import cat.ccma.android.tresplay.home.domain.SetPixUserTimeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The providers from here through sessionProvider feed the constructor phase, in the order
   * HomeViewModel's constructor expects.
   */
  private final Provider<GetPixUserTimeUseCase> getPixUserTimeUseCaseProvider;

  private final Provider<GetGeoUseCase> getGeoUseCaseProvider;

  private final Provider<SendPixUserUseCase> sendPixUserUseCaseProvider;

  private final Provider<SetPixUserTimeUseCase> setPixUserTimeUseCaseProvider;

  private final Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider;

  /**
   * Same type as getLoggedUserUseCaseProvider. This one goes to the constructor and the other to
   * the base-class setter. The compiler cannot catch the two being swapped, so keep each in its
   * place.
   */
  private final Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider;

  private final Provider<GetOrRefreshUserAndSaveLocalUseCase> getOrRefreshUserAndSaveLocalUseCaseProvider;

  private final Provider<PushLocalUseCase> pushLocalUseCaseProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<SessionData> sessionProvider;

  /**
   * This provider and every one after it serve one BaseViewModel_MembersInjector call each in
   * get(), after the object exists.
   */
  private final Provider<CheckOrRefreshUserUseCase> checkOrRefreshUserUseCaseProvider;

  /**
   * Shares its type with getUserLocalUseCaseProvider but is consumed only by
   * injectGetLoggedUserUseCase.
   */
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
   * Only stores the providers: nothing is resolved here, so creating the factory triggers none of
   * the dependencies. Null providers are not checked, and any null would surface later as a
   * NullPointerException in get().
   */
  public HomeViewModel_Factory(Provider<GetPixUserTimeUseCase> getPixUserTimeUseCaseProvider,
      Provider<GetGeoUseCase> getGeoUseCaseProvider,
      Provider<SendPixUserUseCase> sendPixUserUseCaseProvider,
      Provider<SetPixUserTimeUseCase> setPixUserTimeUseCaseProvider,
      Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<GetOrRefreshUserAndSaveLocalUseCase> getOrRefreshUserAndSaveLocalUseCaseProvider,
      Provider<PushLocalUseCase> pushLocalUseCaseProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<SessionData> sessionProvider,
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
    this.getPixUserTimeUseCaseProvider = getPixUserTimeUseCaseProvider;
    this.getGeoUseCaseProvider = getGeoUseCaseProvider;
    this.sendPixUserUseCaseProvider = sendPixUserUseCaseProvider;
    this.setPixUserTimeUseCaseProvider = setPixUserTimeUseCaseProvider;
    this.getPrettyNameUseCaseProvider = getPrettyNameUseCaseProvider;
    this.getUserLocalUseCaseProvider = getUserLocalUseCaseProvider;
    this.getOrRefreshUserAndSaveLocalUseCaseProvider = getOrRefreshUserAndSaveLocalUseCaseProvider;
    this.pushLocalUseCaseProvider = pushLocalUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.sessionProvider = sessionProvider;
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
  public HomeViewModel get() {
    // Constructor phase. All ten get() calls are evaluated, left to right, before the view model
    // exists, and any failure in a provider aborts the build before member injection starts.
    HomeViewModel instance = newInstance(getPixUserTimeUseCaseProvider.get(), getGeoUseCaseProvider.get(), sendPixUserUseCaseProvider.get(), setPixUserTimeUseCaseProvider.get(), getPrettyNameUseCaseProvider.get(), getUserLocalUseCaseProvider.get(), getOrRefreshUserAndSaveLocalUseCaseProvider.get(), pushLocalUseCaseProvider.get(), dispatchersProvider.get(), sessionProvider.get());
    // Member phase. These twelve fields are assigned only after the constructor returns, so
    // HomeViewModel's constructor and initializer code cannot rely on them. The order among the
    // twelve setters follows the field order above.
    BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getLoggedUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, checkLoginStatusUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCaseProvider.get());
    // The provider for GetListDeeplinksUseCase feeds injectGetDeepLinksUseCase; the provider for
    // GetDeepLinksLocalUseCase went to the setter just before.
    BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, getDeepLinksUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, getServiceFromApiCatalogueUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, setListDeeplinksUseCaseProvider.get());
    // Each call reaches a new HomeViewModel through newInstance, so two calls never return the
    // same object from this factory.
    return instance;
  }

  /**
   * Static entry point taking the 22 providers in constructor order. Two adjacent
   * GetUserLocalUseCase parameters sit apart (sixth and twelfth), so positional mistakes compile
   * silently.
   */
  public static HomeViewModel_Factory create(
      Provider<GetPixUserTimeUseCase> getPixUserTimeUseCaseProvider,
      Provider<GetGeoUseCase> getGeoUseCaseProvider,
      Provider<SendPixUserUseCase> sendPixUserUseCaseProvider,
      Provider<SetPixUserTimeUseCase> setPixUserTimeUseCaseProvider,
      Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<GetOrRefreshUserAndSaveLocalUseCase> getOrRefreshUserAndSaveLocalUseCaseProvider,
      Provider<PushLocalUseCase> pushLocalUseCaseProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<SessionData> sessionProvider,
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
    return new HomeViewModel_Factory(getPixUserTimeUseCaseProvider, getGeoUseCaseProvider, sendPixUserUseCaseProvider, setPixUserTimeUseCaseProvider, getPrettyNameUseCaseProvider, getUserLocalUseCaseProvider, getOrRefreshUserAndSaveLocalUseCaseProvider, pushLocalUseCaseProvider, dispatchersProvider, sessionProvider, checkOrRefreshUserUseCaseProvider, getLoggedUserUseCaseProvider, getIfUserDoLoginInAppUseCaseProvider, logOutUseCaseProvider, checkLoginStatusUseCaseProvider, getWebViewPromiseUseCaseProvider, setWebViewPromiseSessionUseCaseProvider, getValidHostLocalUseCaseProvider, getDeepLinksLocalUseCaseProvider, getDeepLinksUseCaseProvider, getServiceFromApiCatalogueUseCaseProvider, setListDeeplinksUseCaseProvider);
  }

  /**
   * Runs only the constructor phase. A view model built solely through this has none of the twelve
   * base-class members set until someone calls the matching BaseViewModel_MembersInjector setters.
   */
  public static HomeViewModel newInstance(GetPixUserTimeUseCase getPixUserTimeUseCase,
      GetGeoUseCase getGeoUseCase, SendPixUserUseCase sendPixUserUseCase,
      SetPixUserTimeUseCase setPixUserTimeUseCase, GetPrettyNameUseCase getPrettyNameUseCase,
      GetUserLocalUseCase getUserLocalUseCase,
      GetOrRefreshUserAndSaveLocalUseCase getOrRefreshUserAndSaveLocalUseCase,
      PushLocalUseCase pushLocalUseCase, AppDispatchers dispatchers, SessionData session) {
    return new HomeViewModel(getPixUserTimeUseCase, getGeoUseCase, sendPixUserUseCase, setPixUserTimeUseCase, getPrettyNameUseCase, getUserLocalUseCase, getOrRefreshUserAndSaveLocalUseCase, pushLocalUseCase, dispatchers, session);
  }
}

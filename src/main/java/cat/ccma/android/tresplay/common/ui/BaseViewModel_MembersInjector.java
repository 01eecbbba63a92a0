/*
 * Fills the use-case fields of an existing BaseViewModel from twelve Providers held by this
 * injector. A caller builds the injector once through create or the constructor, then calls
 * injectMembers on each view model. That method asks every provider for a value and hands it to
 * the matching static inject method, which assigns one field directly. The static methods can also
 * be called alone to set a single field without building an injector. Nothing is checked for null
 * here, so whatever a provider returns, including null, ends up in the field.
 */
package cat.ccma.android.tresplay.common.ui;

import cat.ccma.android.tresplay.common.domain.deeplink.GetDeepLinksLocalUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.GetListDeeplinksUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.SetListDeepLinksUseCase;
import cat.ccma.android.tresplay.common.domain.host.GetValidHostLocalUseCase;
import cat.ccma.android.tresplay.common.domain.user.CheckLoginStatusUseCase;
import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserUseCase;
import cat.ccma.android.tresplay.common.domain.user.GetIfUserDoLoginInAppUseCase;
import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCase;
import cat.ccma.android.tresplay.common.domain.user.LogoutUserUseCase;
import cat.ccma.android.tresplay.common.domain.webviewpromise.GetWebViewPromiseUseCase;
import cat.ccma.android.tresplay.common.domain.webviewpromise.SetWebViewPromiseSessionUseCase;
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract, so it sets fields on an object that already exists
 * instead of constructing one.
 */
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  /**
   * Each provider field is final and set once in the constructor; the injector keeps no view-model
   * state, so one instance can serve any number of view models.
   */
  private final Provider<CheckOrRefreshUserUseCase> checkOrRefreshUserUseCaseProvider;

  /**
   * Supplies the GetUserLocalUseCase that is stored in the view model's getLoggedUserUseCase
   * field.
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
   * Supplies the GetListDeeplinksUseCase that is stored in the view model's getDeepLinksUseCase
   * field.
   */
  private final Provider<GetListDeeplinksUseCase> getDeepLinksUseCaseProvider;

  private final Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider;

  private final Provider<SetListDeepLinksUseCase> setListDeeplinksUseCaseProvider;

  /**
   * Parameters arrive in the same order as the fields and as the calls in injectMembers; because
   * all twelve Provider types differ, arguments passed in the wrong order fail to compile rather
   * than landing in the wrong field.
   */
  public BaseViewModel_MembersInjector(Provider<CheckOrRefreshUserUseCase> checkOrRefreshUserUseCaseProvider,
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
   * Static entry point that forwards its twelve providers unchanged and in the same order to the
   * constructor; it adds no checks or caching.
   */
  public static MembersInjector<BaseViewModel> create(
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
    return new BaseViewModel_MembersInjector(checkOrRefreshUserUseCaseProvider, getLoggedUserUseCaseProvider, getIfUserDoLoginInAppUseCaseProvider, logOutUseCaseProvider, checkLoginStatusUseCaseProvider, getWebViewPromiseUseCaseProvider, setWebViewPromiseSessionUseCaseProvider, getValidHostLocalUseCaseProvider, getDeepLinksLocalUseCaseProvider, getDeepLinksUseCaseProvider, getServiceFromApiCatalogueUseCaseProvider, setListDeeplinksUseCaseProvider);
  }

  /**
   * Calls get() on each provider once per invocation, in field order, and assigns each result
   * right away. A view model injected twice receives whatever the providers return on the second
   * round; whether that is the same object depends on how each provider is bound.
   */
  @Override
  public void injectMembers(BaseViewModel instance) {
    // If instance is null, the first provider's get() still runs before the assignment in
    // injectCheckOrRefreshUserUseCase throws NullPointerException, and the remaining providers are
    // never asked.
    injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCaseProvider.get());
    injectGetLoggedUserUseCase(instance, getLoggedUserUseCaseProvider.get());
    injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCaseProvider.get());
    injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    injectCheckLoginStatusUseCase(instance, checkLoginStatusUseCaseProvider.get());
    injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCaseProvider.get());
    injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCaseProvider.get());
    injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCaseProvider.get());
    injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCaseProvider.get());
    injectGetDeepLinksUseCase(instance, getDeepLinksUseCaseProvider.get());
    injectGetServiceFromApiCatalogueUseCase(instance, getServiceFromApiCatalogueUseCaseProvider.get());
    // Last assignment; an exception thrown by any earlier provider leaves every field after it
    // unset, so the view model can end up only partly injected.
    injectSetListDeeplinksUseCase(instance, setListDeeplinksUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, which requires BaseViewModel.checkOrRefreshUserUseCase to be
   * visible from this package, that is, not private; the same holds for every field set by the
   * static methods below.
   */
  public static void injectCheckOrRefreshUserUseCase(BaseViewModel instance,
      CheckOrRefreshUserUseCase checkOrRefreshUserUseCase) {
    instance.checkOrRefreshUserUseCase = checkOrRefreshUserUseCase;
  }

  /**
   * Takes a GetUserLocalUseCase and stores it in getLoggedUserUseCase.
   */
  public static void injectGetLoggedUserUseCase(BaseViewModel instance,
      GetUserLocalUseCase getLoggedUserUseCase) {
    instance.getLoggedUserUseCase = getLoggedUserUseCase;
  }

  public static void injectGetIfUserDoLoginInAppUseCase(BaseViewModel instance,
      GetIfUserDoLoginInAppUseCase getIfUserDoLoginInAppUseCase) {
    instance.getIfUserDoLoginInAppUseCase = getIfUserDoLoginInAppUseCase;
  }

  /**
   * Stores the LogoutUserUseCase in logOutUseCase; callers can use this alone to replace just that
   * one dependency, for example with a test double, without touching the other eleven fields.
   */
  public static void injectLogOutUseCase(BaseViewModel instance, LogoutUserUseCase logOutUseCase) {
    instance.logOutUseCase = logOutUseCase;
  }

  public static void injectCheckLoginStatusUseCase(BaseViewModel instance,
      CheckLoginStatusUseCase checkLoginStatusUseCase) {
    instance.checkLoginStatusUseCase = checkLoginStatusUseCase;
  }

  public static void injectGetWebViewPromiseUseCase(BaseViewModel instance,
      GetWebViewPromiseUseCase getWebViewPromiseUseCase) {
    instance.getWebViewPromiseUseCase = getWebViewPromiseUseCase;
  }

  public static void injectSetWebViewPromiseSessionUseCase(BaseViewModel instance,
      SetWebViewPromiseSessionUseCase setWebViewPromiseSessionUseCase) {
    instance.setWebViewPromiseSessionUseCase = setWebViewPromiseSessionUseCase;
  }

  public static void injectGetValidHostLocalUseCase(BaseViewModel instance,
      GetValidHostLocalUseCase getValidHostLocalUseCase) {
    instance.getValidHostLocalUseCase = getValidHostLocalUseCase;
  }

  public static void injectGetDeepLinksLocalUseCase(BaseViewModel instance,
      GetDeepLinksLocalUseCase getDeepLinksLocalUseCase) {
    instance.getDeepLinksLocalUseCase = getDeepLinksLocalUseCase;
  }

  /**
   * Takes a GetListDeeplinksUseCase and stores it in getDeepLinksUseCase, while the separate
   * GetDeepLinksLocalUseCase goes to getDeepLinksLocalUseCase above.
   */
  public static void injectGetDeepLinksUseCase(BaseViewModel instance,
      GetListDeeplinksUseCase getDeepLinksUseCase) {
    instance.getDeepLinksUseCase = getDeepLinksUseCase;
  }

  public static void injectGetServiceFromApiCatalogueUseCase(BaseViewModel instance,
      GetServiceFromApiCatalogueUseCase getServiceFromApiCatalogueUseCase) {
    instance.getServiceFromApiCatalogueUseCase = getServiceFromApiCatalogueUseCase;
  }

  /**
   * Stores the SetListDeepLinksUseCase; it runs last in injectMembers, so it is the final field
   * set on a successful injection.
   */
  public static void injectSetListDeeplinksUseCase(BaseViewModel instance,
      SetListDeepLinksUseCase setListDeeplinksUseCase) {
    instance.setListDeeplinksUseCase = setListDeeplinksUseCase;
  }
}

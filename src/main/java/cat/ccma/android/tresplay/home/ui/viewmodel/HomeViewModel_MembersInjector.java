/*
 * Fills in the twelve use-case members that HomeViewModel inherits from its base view model, on an
 * instance that was built elsewhere. The constructor or the static create method stores one
 * javax.inject Provider per use case. Later, injectMembers asks each provider for a value and
 * passes it, together with the instance, to the matching static setter in
 * BaseViewModel_MembersInjector. Nothing is fetched until injectMembers runs. So the instance must
 * already exist, and the object graph must be able to supply every use case at that moment.
 */
package cat.ccma.android.tresplay.home.ui.viewmodel;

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
import cat.ccma.android.tresplay.common.ui.BaseViewModel_MembersInjector;
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers and keeps no reference to the instances it injects, so one
 * injector can serve any number of HomeViewModel objects.
 */
public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<CheckOrRefreshUserUseCase> checkOrRefreshUserUseCaseProvider;

  /**
   * Holds a GetUserLocalUseCase provider under a logged-user name; injectMembers passes its value
   * to injectGetLoggedUserUseCase.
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
   * Supplies GetListDeeplinksUseCase, which injectMembers passes to injectGetDeepLinksUseCase.
   */
  private final Provider<GetListDeeplinksUseCase> getDeepLinksUseCaseProvider;

  private final Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider;

  private final Provider<SetListDeepLinksUseCase> setListDeeplinksUseCaseProvider;

  /**
   * Only stores the providers; no provider is called or null-checked, so a null provider shows up
   * as a NullPointerException on the first injectMembers call, not here. Every parameter has a
   * distinct Provider type, so passing two of them in the wrong order fails to compile.
   */
  public HomeViewModel_MembersInjector(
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
   * Gives the same result as the constructor, but typed as the MembersInjector interface so
   * callers depend only on injectMembers.
   */
  public static MembersInjector<HomeViewModel> create(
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
    return new HomeViewModel_MembersInjector(checkOrRefreshUserUseCaseProvider, getLoggedUserUseCaseProvider, getIfUserDoLoginInAppUseCaseProvider, logOutUseCaseProvider, checkLoginStatusUseCaseProvider, getWebViewPromiseUseCaseProvider, setWebViewPromiseSessionUseCaseProvider, getValidHostLocalUseCaseProvider, getDeepLinksLocalUseCaseProvider, getDeepLinksUseCaseProvider, getServiceFromApiCatalogueUseCaseProvider, setListDeeplinksUseCaseProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // The order of these calls follows the constructor parameters, from the check-or-refresh user
    // use case down to the deep-link list setter.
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
    // Last member set; once this returns, all twelve base members hold whatever their providers
    // returned.
    BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, setListDeeplinksUseCaseProvider.get());
  }
}

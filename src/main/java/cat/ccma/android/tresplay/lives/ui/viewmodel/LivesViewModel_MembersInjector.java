/*
 * Sets the twelve base-class members on a LivesViewModel that already exists, complementing
 * LivesViewModel_Factory.newInstance, which builds the object without them. The constructor and
 * create only store providers. injectMembers later draws one value from each provider, in a fixed
 * order, and passes it to the matching static setter on BaseViewModel_MembersInjector. The list
 * and order mirror the member-injection half of LivesViewModel_Factory.get, so a change to the
 * base members must be made in both places.
 */
package cat.ccma.android.tresplay.lives.ui.viewmodel;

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
 * Holds only the base-class providers. The four constructor dependencies of LivesViewModel do not
 * appear because this type never constructs the model.
 */
public final class LivesViewModel_MembersInjector implements MembersInjector<LivesViewModel> {
  /**
   * Each provider below maps one-to-one to a BaseViewModel_MembersInjector setter called in
   * injectMembers, and none is used for construction.
   */
  private final Provider<CheckOrRefreshUserUseCase> checkOrRefreshUserUseCaseProvider;

  /**
   * Typed GetUserLocalUseCase, but it feeds injectGetLoggedUserUseCase.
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

  /**
   * Like every provider here, this one is asked exactly once per injectMembers call.
   */
  private final Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider;

  private final Provider<SetListDeepLinksUseCase> setListDeeplinksUseCaseProvider;

  /**
   * Keeps the providers without calling them, so building the injector resolves no dependencies.
   */
  public LivesViewModel_MembersInjector(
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
   * Returns the injector typed as MembersInjector<LivesViewModel>, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<LivesViewModel> create(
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
    // A new injector on every call, since nothing is cached.
    return new LivesViewModel_MembersInjector(checkOrRefreshUserUseCaseProvider, getLoggedUserUseCaseProvider, getIfUserDoLoginInAppUseCaseProvider, logOutUseCaseProvider, checkLoginStatusUseCaseProvider, getWebViewPromiseUseCaseProvider, setWebViewPromiseSessionUseCaseProvider, getValidHostLocalUseCaseProvider, getDeepLinksLocalUseCaseProvider, getDeepLinksUseCaseProvider, getServiceFromApiCatalogueUseCaseProvider, setListDeeplinksUseCaseProvider);
  }

  /**
   * Needs an instance that is already constructed. Each call fetches values from every provider
   * again, so a repeated call can replace members with different objects, depending on how each
   * provider is scoped.
   */
  @Override
  public void injectMembers(LivesViewModel instance) {
    // The setters run in the same order as in LivesViewModel_Factory.get. If a provider throws
    // partway through, the members set before it stay set on the caller's instance, because that
    // instance lives outside this method.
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
    // The last setter. After it returns, the instance holds every base member this injector
    // covers.
    BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, setListDeeplinksUseCaseProvider.get());
  }
}

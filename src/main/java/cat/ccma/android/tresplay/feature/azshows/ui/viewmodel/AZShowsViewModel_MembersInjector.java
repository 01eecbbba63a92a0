/*
 * Gives an already-built AZShowsViewModel the twelve use cases its base view model needs. The
 * constructor or the static create method stores one javax.inject Provider per use case.
 * injectMembers then calls get() on each provider in turn and passes the value to the matching
 * static inject method of BaseViewModel_MembersInjector. No field declared on AZShowsViewModel
 * itself is touched here. Each injectMembers call asks every provider again, so whether an
 * instance gets fresh or shared use case objects depends on how each provider is bound.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.viewmodel;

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
 * Dagger calls injectMembers on an instance that already exists, so the injected use cases are not
 * available during the view model's constructor; they appear only once this injector has run.
 */
public final class AZShowsViewModel_MembersInjector implements MembersInjector<AZShowsViewModel> {
  /**
   * The providers are kept unresolved: none of them is asked for a value until injectMembers runs,
   * and each is asked once per call.
   */
  private final Provider<CheckOrRefreshUserUseCase> checkOrRefreshUserUseCaseProvider;

  /**
   * Typed GetUserLocalUseCase although named after a logged user; it feeds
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

  /**
   * Holds a GetListDeeplinksUseCase and feeds injectGetDeepLinksUseCase, so its name matches the
   * inject method rather than its type.
   */
  private final Provider<GetListDeeplinksUseCase> getDeepLinksUseCaseProvider;

  private final Provider<GetServiceFromApiCatalogueUseCase> getServiceFromApiCatalogueUseCaseProvider;

  private final Provider<SetListDeepLinksUseCase> setListDeeplinksUseCaseProvider;

  /**
   * Stores the providers without null checks. A null provider is only noticed when injectMembers
   * calls get() on it, which then throws a NullPointerException.
   */
  public AZShowsViewModel_MembersInjector(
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
   * Static factory with the same parameter order as the constructor. All twelve parameter types
   * differ, so passing two providers in the wrong order fails to compile.
   */
  public static MembersInjector<AZShowsViewModel> create(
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
    return new AZShowsViewModel_MembersInjector(checkOrRefreshUserUseCaseProvider, getLoggedUserUseCaseProvider, getIfUserDoLoginInAppUseCaseProvider, logOutUseCaseProvider, checkLoginStatusUseCaseProvider, getWebViewPromiseUseCaseProvider, setWebViewPromiseSessionUseCaseProvider, getValidHostLocalUseCaseProvider, getDeepLinksLocalUseCaseProvider, getDeepLinksUseCaseProvider, getServiceFromApiCatalogueUseCaseProvider, setListDeeplinksUseCaseProvider);
  }

  /**
   * Resolves and injects in field order, one provider at a time. If a provider's get() throws, the
   * use cases injected before it stay set on the instance and the later ones stay unset.
   */
  @Override
  public void injectMembers(AZShowsViewModel instance) {
    // Every target is a setter on BaseViewModel_MembersInjector, so any change to the base view
    // model's injected members must be matched in this list.
    BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getLoggedUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, checkLoginStatusUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCaseProvider.get());
    // Passes the GetListDeeplinksUseCase value into the base view model's deep-link use case slot.
    BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, getDeepLinksUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, getServiceFromApiCatalogueUseCaseProvider.get());
    // Last injection. After this line all twelve base members are set, as long as no provider
    // threw.
    BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, setListDeeplinksUseCaseProvider.get());
  }
}

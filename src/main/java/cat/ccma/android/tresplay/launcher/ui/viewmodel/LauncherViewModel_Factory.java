/*
 * Builds a LauncherViewModel for Dagger in two stages. First, newInstance passes eleven
 * dependencies to the LauncherViewModel constructor. Then get sets twelve more through
 * BaseViewModel_MembersInjector. The constructor or create captures the twenty-three Provider
 * fields once, and every call to get reads them again, so each view model receives whatever its
 * providers return at that moment. The argument order is positional in create, the constructor and
 * newInstance, and it must stay aligned with the field list.
 */
package cat.ccma.android.tresplay.launcher.ui.viewmodel;

import cat.ccma.android.tresplay.common.domain.apicatalogue.SetLocalListApiCatalogue;
import cat.ccma.android.tresplay.common.domain.deeplink.GetDeepLinksLocalUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.GetListDeeplinksUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.SetListDeepLinksUseCase;
import cat.ccma.android.tresplay.common.domain.host.GetValidHostLocalUseCase;
import cat.ccma.android.tresplay.common.domain.host.GetValidHostUseCase;
import cat.ccma.android.tresplay.common.domain.prettyName.GetListPrettyNameAndSaveUseCase;
import cat.ccma.android.tresplay.common.domain.section.GetSectionsUseCase;
import cat.ccma.android.tresplay.common.domain.user.CheckLoginStatusUseCase;
import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserLauncherUseCase;
import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserUseCase;
import cat.ccma.android.tresplay.common.domain.user.GetIfUserDoLoginInAppUseCase;
import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCase;
import cat.ccma.android.tresplay.common.domain.user.LogoutUserUseCase;
import cat.ccma.android.tresplay.common.domain.webviewpromise.GetWebViewPromiseUseCase;
import cat.ccma.android.tresplay.common.domain.webviewpromise.SetWebViewPromiseSessionUseCase;
import cat.ccma.android.tresplay.common.ui.BaseViewModel_MembersInjector;
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;
import cat.ccma.android.tresplay.data.session.SessionData;
import cat.ccma.android.tresplay.launcher.domain.GetVersionControlUseCase;
import cat.ccma.android.tresplay.launcher.ui.domain.GetApiCatalogueUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can request a LauncherViewModel by calling get. The
 * class holds no state besides its providers and builds nothing until get is called.
 */
public final class LauncherViewModel_Factory implements Factory<LauncherViewModel> {
  /**
   * The first eleven providers, down to sessionDataProvider, feed the LauncherViewModel
   * constructor in this order. The remaining twelve feed field injection after construction.
   */
  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<SetLocalListApiCatalogue> setLocalListApiCatalogueProvider;

  private final Provider<GetVersionControlUseCase> getVersionControlUseCaseProvider;

  private final Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider;

  private final Provider<GetListPrettyNameAndSaveUseCase> getListPrettyNameAndSaveUseCaseProvider;

  private final Provider<GetSectionsUseCase> getSectionsUseCaseProvider;

  /**
   * Seventh constructor argument. It has a different type from getValidHostLocalUseCaseProvider
   * below, which is injected later as a field.
   */
  private final Provider<GetValidHostUseCase> getValidHostAndSaveUseCaseProvider;

  /**
   * Has the same type as getDeepLinksUseCaseProvider below. This one goes to the constructor and
   * the other goes into a field. Both are Provider<GetListDeeplinksUseCase>, so swapping them
   * anywhere would still compile.
   */
  private final Provider<GetListDeeplinksUseCase> getListDeeplinksUseCaseProvider;

  private final Provider<CheckOrRefreshUserLauncherUseCase> checkOrRefreshUserLauncherUseCaseProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Last constructor argument. Every field after this one is used only for member injection in
   * get.
   */
  private final Provider<SessionData> sessionDataProvider;

  private final Provider<CheckOrRefreshUserUseCase> checkOrRefreshUserUseCaseProvider;

  /**
   * Shares the GetUserLocalUseCase type with getUserLocalUseCaseProvider. This one is handed to
   * injectGetLoggedUserUseCase and the other to the constructor, so the compiler would not catch
   * an exchange of the two when argument lists are edited.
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
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependency. A provider that fails shows up only when get runs.
   */
  public LauncherViewModel_Factory(
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<SetLocalListApiCatalogue> setLocalListApiCatalogueProvider,
      Provider<GetVersionControlUseCase> getVersionControlUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<GetListPrettyNameAndSaveUseCase> getListPrettyNameAndSaveUseCaseProvider,
      Provider<GetSectionsUseCase> getSectionsUseCaseProvider,
      Provider<GetValidHostUseCase> getValidHostAndSaveUseCaseProvider,
      Provider<GetListDeeplinksUseCase> getListDeeplinksUseCaseProvider,
      Provider<CheckOrRefreshUserLauncherUseCase> checkOrRefreshUserLauncherUseCaseProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<SessionData> sessionDataProvider,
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
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.setLocalListApiCatalogueProvider = setLocalListApiCatalogueProvider;
    this.getVersionControlUseCaseProvider = getVersionControlUseCaseProvider;
    this.getUserLocalUseCaseProvider = getUserLocalUseCaseProvider;
    this.getListPrettyNameAndSaveUseCaseProvider = getListPrettyNameAndSaveUseCaseProvider;
    this.getSectionsUseCaseProvider = getSectionsUseCaseProvider;
    this.getValidHostAndSaveUseCaseProvider = getValidHostAndSaveUseCaseProvider;
    this.getListDeeplinksUseCaseProvider = getListDeeplinksUseCaseProvider;
    this.checkOrRefreshUserLauncherUseCaseProvider = checkOrRefreshUserLauncherUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.sessionDataProvider = sessionDataProvider;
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
   * Runs once per view model request. Each Provider.get below may return a shared or a new object
   * depending on how that dependency is bound, and this class does not decide which.
   */
  @Override
  public LauncherViewModel get() {
    // Construction comes first so that the field injections below have an instance to write into.
    // With all providers ready, this line makes eleven provider calls and one constructor call.
    // The result is a view model whose twelve injected fields are still unset.
    LauncherViewModel instance = newInstance(getApiCatalogueUseCaseProvider.get(), setLocalListApiCatalogueProvider.get(), getVersionControlUseCaseProvider.get(), getUserLocalUseCaseProvider.get(), getListPrettyNameAndSaveUseCaseProvider.get(), getSectionsUseCaseProvider.get(), getValidHostAndSaveUseCaseProvider.get(), getListDeeplinksUseCaseProvider.get(), checkOrRefreshUserLauncherUseCaseProvider.get(), dispatchersProvider.get(), sessionDataProvider.get());
    // The next twelve fields are assigned only after the constructor has returned, so code running
    // inside the LauncherViewModel constructor cannot use them. The order matches
    // LauncherViewModel_MembersInjector.injectMembers.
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
    // Returns the same instance that received the injections. Every call to get builds a new
    // LauncherViewModel.
    return instance;
  }

  /**
   * Static entry point used to wire the factory. It forwards all twenty-three providers to the
   * constructor in the same order and resolves none of them.
   */
  public static LauncherViewModel_Factory create(
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<SetLocalListApiCatalogue> setLocalListApiCatalogueProvider,
      Provider<GetVersionControlUseCase> getVersionControlUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<GetListPrettyNameAndSaveUseCase> getListPrettyNameAndSaveUseCaseProvider,
      Provider<GetSectionsUseCase> getSectionsUseCaseProvider,
      Provider<GetValidHostUseCase> getValidHostAndSaveUseCaseProvider,
      Provider<GetListDeeplinksUseCase> getListDeeplinksUseCaseProvider,
      Provider<CheckOrRefreshUserLauncherUseCase> checkOrRefreshUserLauncherUseCaseProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<SessionData> sessionDataProvider,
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
    return new LauncherViewModel_Factory(getApiCatalogueUseCaseProvider, setLocalListApiCatalogueProvider, getVersionControlUseCaseProvider, getUserLocalUseCaseProvider, getListPrettyNameAndSaveUseCaseProvider, getSectionsUseCaseProvider, getValidHostAndSaveUseCaseProvider, getListDeeplinksUseCaseProvider, checkOrRefreshUserLauncherUseCaseProvider, dispatchersProvider, sessionDataProvider, checkOrRefreshUserUseCaseProvider, getLoggedUserUseCaseProvider, getIfUserDoLoginInAppUseCaseProvider, logOutUseCaseProvider, checkLoginStatusUseCaseProvider, getWebViewPromiseUseCaseProvider, setWebViewPromiseSessionUseCaseProvider, getValidHostLocalUseCaseProvider, getDeepLinksLocalUseCaseProvider, getDeepLinksUseCaseProvider, getServiceFromApiCatalogueUseCaseProvider, setListDeeplinksUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved dependencies and skips member injection. A caller
   * that uses it directly must inject the twelve remaining fields itself, for example through
   * LauncherViewModel_MembersInjector.
   */
  public static LauncherViewModel newInstance(GetApiCatalogueUseCase getApiCatalogueUseCase,
      SetLocalListApiCatalogue setLocalListApiCatalogue,
      GetVersionControlUseCase getVersionControlUseCase, GetUserLocalUseCase getUserLocalUseCase,
      GetListPrettyNameAndSaveUseCase getListPrettyNameAndSaveUseCase,
      GetSectionsUseCase getSectionsUseCase, GetValidHostUseCase getValidHostAndSaveUseCase,
      GetListDeeplinksUseCase getListDeeplinksUseCase,
      CheckOrRefreshUserLauncherUseCase checkOrRefreshUserLauncherUseCase,
      AppDispatchers dispatchers, SessionData sessionData) {
    // Arguments are positional, so any reordering of LauncherViewModel's constructor parameters
    // needs the same change here and in the newInstance call inside get.
    return new LauncherViewModel(getApiCatalogueUseCase, setLocalListApiCatalogue, getVersionControlUseCase, getUserLocalUseCase, getListPrettyNameAndSaveUseCase, getSectionsUseCase, getValidHostAndSaveUseCase, getListDeeplinksUseCase, checkOrRefreshUserLauncherUseCase, dispatchers, sessionData);
  }
}

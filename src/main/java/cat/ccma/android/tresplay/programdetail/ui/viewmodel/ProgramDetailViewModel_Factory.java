/*
 * Creates ProgramDetailViewModel objects for Dagger in two stages. get first resolves four
 * providers and passes their values to the constructor through newInstance. It then resolves
 * twelve more providers and passes each value to a static setter in BaseViewModel_MembersInjector
 * on the new object. The sixteen providers are fixed when the factory is built and shared by every
 * get call, but the values they return are fetched again on each call. create is a static wrapper
 * over the constructor, and newInstance alone yields a constructed but not member-injected object.
 */
package cat.ccma.android.tresplay.programdetail.ui.viewmodel;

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

public final class ProgramDetailViewModel_Factory implements Factory<ProgramDetailViewModel> {
  /**
   * The first four providers, down to dispatchersProvider, feed the constructor; the twelve after
   * it feed member injection and match the fields of ProgramDetailViewModel_MembersInjector one
   * for one.
   */
  private final Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider;

  private final Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider;

  private final Provider<GetOrRefreshUserAndSaveLocalUseCase> getOrRefreshUserAndSaveLocalUseCaseProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<CheckOrRefreshUserUseCase> checkOrRefreshUserUseCaseProvider;

  /**
   * This has the same type as getUserLocalUseCaseProvider but is a separate provider aimed at a
   * base-class field, so whether the constructor argument and this field end up as one object
   * depends only on how GetUserLocalUseCase is bound.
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
   * Parameter order matters: the second and sixth parameters are both GetUserLocalUseCase
   * providers, so swapping them still compiles but routes each one to the other slot.
   */
  public ProgramDetailViewModel_Factory(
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
    // Each assignment keeps the provider itself, not a value from it, so building the factory
    // creates none of the use cases.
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

  @Override
  public ProgramDetailViewModel get() {
    // Each get call invokes get once on all sixteen providers; these four are evaluated left to
    // right before the constructor runs, and the constructor receives plain values rather than
    // providers.
    ProgramDetailViewModel instance = newInstance(getPrettyNameUseCaseProvider.get(), getUserLocalUseCaseProvider.get(), getOrRefreshUserAndSaveLocalUseCaseProvider.get(), dispatchersProvider.get());
    // Member injection runs only after construction, so none of these twelve base-class fields has
    // been set while the constructor body executes, and constructor code cannot rely on them.
    BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getLoggedUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, checkLoginStatusUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCaseProvider.get());
    // These setters run in the same fixed order as in
    // ProgramDetailViewModel_MembersInjector.injectMembers, so both paths call the same twelve
    // setters in the same sequence.
    BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, getDeepLinksUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, getServiceFromApiCatalogueUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, setListDeeplinksUseCaseProvider.get());
    // The object is complete only here, after the last setter. An exception from any provider or
    // setter above leaves get, and no partially injected instance is returned.
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the sixteen providers in the same order; nothing is
   * cached, so each call returns a new factory.
   */
  public static ProgramDetailViewModel_Factory create(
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
    return new ProgramDetailViewModel_Factory(getPrettyNameUseCaseProvider, getUserLocalUseCaseProvider, getOrRefreshUserAndSaveLocalUseCaseProvider, dispatchersProvider, checkOrRefreshUserUseCaseProvider, getLoggedUserUseCaseProvider, getIfUserDoLoginInAppUseCaseProvider, logOutUseCaseProvider, checkLoginStatusUseCaseProvider, getWebViewPromiseUseCaseProvider, setWebViewPromiseSessionUseCaseProvider, getValidHostLocalUseCaseProvider, getDeepLinksLocalUseCaseProvider, getDeepLinksUseCaseProvider, getServiceFromApiCatalogueUseCaseProvider, setListDeeplinksUseCaseProvider);
  }

  /**
   * Runs only the constructor, with values already resolved. It skips the twelve setters, so a
   * caller that uses it directly must inject the base-class fields itself, for example through
   * ProgramDetailViewModel_MembersInjector.
   */
  public static ProgramDetailViewModel newInstance(GetPrettyNameUseCase getPrettyNameUseCase,
      GetUserLocalUseCase getUserLocalUseCase,
      GetOrRefreshUserAndSaveLocalUseCase getOrRefreshUserAndSaveLocalUseCase,
      AppDispatchers dispatchers) {
    return new ProgramDetailViewModel(getPrettyNameUseCase, getUserLocalUseCase, getOrRefreshUserAndSaveLocalUseCase, dispatchers);
  }
}

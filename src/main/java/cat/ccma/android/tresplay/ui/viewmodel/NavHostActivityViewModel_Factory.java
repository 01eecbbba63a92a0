/*
 * Builds a NavHostActivityViewModel in two phases. First, nine dependencies are passed to its
 * constructor through newInstance. Then twelve more are handed to the new object through the
 * static setters of BaseViewModel_MembersInjector, the same twelve in the same order that
 * UserSpaceViewModel_MembersInjector uses. All twenty-one are held as Providers captured once in
 * the constructor. Every get() call resolves each provider again and returns a new view model, and
 * the factory keeps no reference to it. create is the static way to obtain a factory, while
 * newInstance builds a bare view model with only the constructor phase done.
 */
package cat.ccma.android.tresplay.ui.viewmodel;

import cat.ccma.android.tresplay.common.domain.apicatalogue.SetLocalListApiCatalogue;
import cat.ccma.android.tresplay.common.domain.audioplayer.GetAudioDataUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.GetDeepLinksLocalUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.GetListDeeplinksUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.SetListDeepLinksUseCase;
import cat.ccma.android.tresplay.common.domain.host.GetValidHostLocalUseCase;
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase;
import cat.ccma.android.tresplay.common.domain.push.PushLocalUseCase;
import cat.ccma.android.tresplay.common.domain.section.GetSectionsLocalUseCase;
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
import cat.ccma.android.tresplay.home.domain.GetServerTimeUseCase;
import cat.ccma.android.tresplay.home.domain.SendPixMarkUseCase;
import cat.ccma.android.tresplay.launcher.ui.domain.GetApiCatalogueUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavHostActivityViewModel_Factory implements Factory<NavHostActivityViewModel> {
  /**
   * The first nine providers, down to dispatchersProvider, feed the view model's constructor;
   * their order matches the parameters of newInstance.
   */
  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<SetLocalListApiCatalogue> setLocalListApiCatalogueProvider;

  private final Provider<GetAudioDataUseCase> getAudioDataUseCaseProvider;

  private final Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider;

  private final Provider<SendPixMarkUseCase> sendPixMarkUseCaseProvider;

  private final Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider;

  private final Provider<PushLocalUseCase> pushLocalUseCaseProvider;

  /**
   * Holds GetSectionsLocalUseCase despite the shorter name; get() passes it to the
   * getSectionsLocalUseCase parameter of newInstance.
   */
  private final Provider<GetSectionsLocalUseCase> getSectionUseCaseProvider;

  /**
   * Supplies AppDispatchers as the last constructor argument.
   */
  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * From here on, the twelve providers are not constructor arguments. get() uses them only after
   * the instance exists, to call the BaseViewModel_MembersInjector setters.
   */
  private final Provider<CheckOrRefreshUserUseCase> checkOrRefreshUserUseCaseProvider;

  /**
   * Typed GetUserLocalUseCase but delivered through injectGetLoggedUserUseCase; keep that pairing
   * when renaming either side.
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
   * Stores the twenty-one providers without resolving any of them: the nine constructor-side ones
   * first, then the twelve setter-side ones. Every parameter has a distinct type, so an argument
   * passed in the wrong position fails to compile instead of wiring the wrong dependency.
   */
  public NavHostActivityViewModel_Factory(
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<SetLocalListApiCatalogue> setLocalListApiCatalogueProvider,
      Provider<GetAudioDataUseCase> getAudioDataUseCaseProvider,
      Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider,
      Provider<SendPixMarkUseCase> sendPixMarkUseCaseProvider,
      Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider,
      Provider<PushLocalUseCase> pushLocalUseCaseProvider,
      Provider<GetSectionsLocalUseCase> getSectionUseCaseProvider,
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
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.setLocalListApiCatalogueProvider = setLocalListApiCatalogueProvider;
    this.getAudioDataUseCaseProvider = getAudioDataUseCaseProvider;
    this.getServerTimeUseCaseProvider = getServerTimeUseCaseProvider;
    this.sendPixMarkUseCaseProvider = sendPixMarkUseCaseProvider;
    this.getPrettyNameUseCaseProvider = getPrettyNameUseCaseProvider;
    this.pushLocalUseCaseProvider = pushLocalUseCaseProvider;
    this.getSectionUseCaseProvider = getSectionUseCaseProvider;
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
   * Each call produces a fresh, fully wired view model. The setters run after the constructor
   * returns, so the constructor and anything it triggers cannot yet see the twelve injected
   * values; only code that runs after get() returns can rely on them. A provider that throws
   * aborts the whole call, and no instance is returned.
   */
  @Override
  public NavHostActivityViewModel get() {
    // Java evaluates the nine get() calls left to right before newInstance runs, so all
    // constructor dependencies are resolved first. A failure in any of them means the constructor
    // is never entered.
    NavHostActivityViewModel instance = newInstance(getApiCatalogueUseCaseProvider.get(), setLocalListApiCatalogueProvider.get(), getAudioDataUseCaseProvider.get(), getServerTimeUseCaseProvider.get(), sendPixMarkUseCaseProvider.get(), getPrettyNameUseCaseProvider.get(), pushLocalUseCaseProvider.get(), getSectionUseCaseProvider.get(), dispatchersProvider.get());
    // The setter phase begins on the constructed instance; its order mirrors the field order and
    // UserSpaceViewModel_MembersInjector.injectMembers.
    BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getLoggedUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, checkLoginStatusUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCaseProvider.get());
    // Passes the GetListDeeplinksUseCase from getDeepLinksUseCaseProvider, not the local deep-link
    // use case injected just above.
    BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, getDeepLinksUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, getServiceFromApiCatalogueUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, setListDeeplinksUseCaseProvider.get());
    // The instance is returned only after all twelve setters have run, so a caller of this method
    // never receives a half-injected view model.
    return instance;
  }

  /**
   * Static entry point that forwards its twenty-one providers to the constructor in the same
   * order. It calls no get(), so no dependency is resolved until the factory's own get() runs.
   */
  public static NavHostActivityViewModel_Factory create(
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<SetLocalListApiCatalogue> setLocalListApiCatalogueProvider,
      Provider<GetAudioDataUseCase> getAudioDataUseCaseProvider,
      Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider,
      Provider<SendPixMarkUseCase> sendPixMarkUseCaseProvider,
      Provider<GetPrettyNameUseCase> getPrettyNameUseCaseProvider,
      Provider<PushLocalUseCase> pushLocalUseCaseProvider,
      Provider<GetSectionsLocalUseCase> getSectionUseCaseProvider,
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
    return new NavHostActivityViewModel_Factory(getApiCatalogueUseCaseProvider, setLocalListApiCatalogueProvider, getAudioDataUseCaseProvider, getServerTimeUseCaseProvider, sendPixMarkUseCaseProvider, getPrettyNameUseCaseProvider, pushLocalUseCaseProvider, getSectionUseCaseProvider, dispatchersProvider, checkOrRefreshUserUseCaseProvider, getLoggedUserUseCaseProvider, getIfUserDoLoginInAppUseCaseProvider, logOutUseCaseProvider, checkLoginStatusUseCaseProvider, getWebViewPromiseUseCaseProvider, setWebViewPromiseSessionUseCaseProvider, getValidHostLocalUseCaseProvider, getDeepLinksLocalUseCaseProvider, getDeepLinksUseCaseProvider, getServiceFromApiCatalogueUseCaseProvider, setListDeeplinksUseCaseProvider);
  }

  /**
   * Calls the constructor with plain values rather than providers and skips the setter phase. A
   * view model built only here lacks the twelve values that get() injects, so a caller using it
   * directly must apply those setters itself before relying on them.
   */
  public static NavHostActivityViewModel newInstance(GetApiCatalogueUseCase getApiCatalogueUseCase,
      SetLocalListApiCatalogue setLocalListApiCatalogueUseCase, GetAudioDataUseCase getAudioDataUseCase,
      GetServerTimeUseCase getServerTimeUseCase, SendPixMarkUseCase sendPixMarkUseCase,
      GetPrettyNameUseCase getPrettyNameUseCase, PushLocalUseCase pushLocalUseCase,
      GetSectionsLocalUseCase getSectionsLocalUseCase, AppDispatchers dispatchers) {
    // The second argument is declared as SetLocalListApiCatalogue even though its parameter name
    // ends in UseCase.
    return new NavHostActivityViewModel(getApiCatalogueUseCase, setLocalListApiCatalogueUseCase, getAudioDataUseCase, getServerTimeUseCase, sendPixMarkUseCase, getPrettyNameUseCase, pushLocalUseCase, getSectionsLocalUseCase, dispatchers);
  }
}

/*
 * Wires the app's Hilt dependency graph. A root singleton component holds the modules and builds
 * repositories, data sources and use cases. Child components for retained activity, activity,
 * fragment, view, view-model and service scopes pass those objects on to Android classes. Control
 * enters at builder().build(), which creates SingletonCImpl; its retainedComponentBuilder and
 * serviceComponentBuilder open child scopes, and each child keeps references to its ancestors and
 * calls their private factory methods directly. Only SessionData, CryptoManager, the Retrofit
 * instance and one ActivityRetainedLifecycle per retained component are cached here, and every
 * other binding is requested again from its module function on each call. View models are made by
 * an id-switched provider that runs the constructor first and then sets twelve shared base fields,
 * and the framework finds them through two class-name-keyed maps that list the same eighteen
 * classes.
 */
package cat.ccma.android.tresplay;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import cat.ccma.android.tresplay.audioplayer.di.AudioPlayerModule_GetRefreshedLiveDataUseCaseProviderFactory;
import cat.ccma.android.tresplay.audioplayer.di.AudioPlayerModule_ViewModelProviderFactory;
import cat.ccma.android.tresplay.audioplayer.service.AudioExoPlayerService;
import cat.ccma.android.tresplay.audioplayer.service.AudioExoPlayerService_MembersInjector;
import cat.ccma.android.tresplay.audioplayer.viewmodel.AudioPlayerViewModel;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_CheckOrRefreshUserLauncherUseCaseProviderFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_CheckOrRefreshUserUseCaseProviderFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_GetAndSaveTokenUserUseCaseProviderFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_GetAppLaunchedFromPushUseCaseImplProviderFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_GetDeepLinksLocalUseCaseProviderFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_GetHostUseCaseImplProviderFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_GetIfUserDoLoginInAppUseCaseFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_GetListPrettyNameAndSaveUseCaseProviderFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_GetLiveUseCaseProviderFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_GetLogoutUserUseCaseCaseProviderFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_GetPrettyNameUseCaseImplProviderFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_GetSectionUseCaseFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_GetSectionsLocalUseCaseProviderFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_GetUserLocalUseCaseImplCaseProviderFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_GetValidHostUseCaseFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_GetWebViewPromiseUseCaseProviderFactory;
import cat.ccma.android.tresplay.common.di.CommonProvideModule_SetWebViewPromiseUseCaseProviderFactory;
import cat.ccma.android.tresplay.common.domain.apicatalogue.SetLocalListApiCatalogue;
import cat.ccma.android.tresplay.common.domain.audioplayer.GetAudioDataUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.GetDeepLinksLocalUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.GetListDeeplinksUseCase;
import cat.ccma.android.tresplay.common.domain.deeplink.SetListDeepLinksUseCase;
import cat.ccma.android.tresplay.common.domain.host.GetValidHostLocalUseCase;
import cat.ccma.android.tresplay.common.domain.host.GetValidHostUseCase;
import cat.ccma.android.tresplay.common.domain.prettyName.GetListPrettyNameAndSaveUseCase;
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase;
import cat.ccma.android.tresplay.common.domain.push.PushLocalUseCase;
import cat.ccma.android.tresplay.common.domain.section.GetSectionsLocalUseCase;
import cat.ccma.android.tresplay.common.domain.section.GetSectionsUseCase;
import cat.ccma.android.tresplay.common.domain.user.CheckLoginStatusUseCase;
import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserLauncherUseCase;
import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserUseCase;
import cat.ccma.android.tresplay.common.domain.user.GetIfUserDoLoginInAppUseCase;
import cat.ccma.android.tresplay.common.domain.user.GetOrRefreshUserAndSaveLocalUseCase;
import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCase;
import cat.ccma.android.tresplay.common.domain.user.LogoutUserUseCase;
import cat.ccma.android.tresplay.common.domain.webviewpromise.GetWebViewPromiseUseCase;
import cat.ccma.android.tresplay.common.domain.webviewpromise.SetWebViewPromiseSessionUseCase;
import cat.ccma.android.tresplay.common.ui.BaseFragment;
import cat.ccma.android.tresplay.common.ui.BaseViewModel_MembersInjector;
import cat.ccma.android.tresplay.commonusecase.ExtensionApp;
import cat.ccma.android.tresplay.commonusecase.domain.GetRefreshedLiveAudioDataUseCase;
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase;
import cat.ccma.android.tresplay.data.datasource.apicatalogue.ApiCatalogueRemoteDataSource;
import cat.ccma.android.tresplay.data.datasource.deeplinkelement.DeeplinksElementSessionDataSource;
import cat.ccma.android.tresplay.data.datasource.host.HostSessionDataSource;
import cat.ccma.android.tresplay.data.datasource.pixUser.PixUserSessionDataSource;
import cat.ccma.android.tresplay.data.datasource.prettyname.PrettyNameSessionDataSource;
import cat.ccma.android.tresplay.data.datasource.push.PushSessionDataSource;
import cat.ccma.android.tresplay.data.datasource.section.SectionSessionDataSource;
import cat.ccma.android.tresplay.data.datasource.user.UserSessionDataSource;
import cat.ccma.android.tresplay.data.datasource.webviewpromise.WebViewPromiseSessionDataSource;
import cat.ccma.android.tresplay.data.remote.apicatalogue.ApiCatalogueWs;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_ApiCatalogueRemoteDatasourceProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_ApiCatalogueServiceProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_AudioRemoteDatasourceProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_AzvideosRemoteDatasourceProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_DeeplinkElementRemoteDataSourceImplProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_GeoGeoRemoteDataSourceProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_InterceptorProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_LivesRemoteDatasourceProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_LoginStatusRemoteDataSourceImplProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_MoshiProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_OkHttpClientProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_OnboardingRemoteDatasourceProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_PixMarkRemoteDataSourceProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_PixUserRemoteDataSourceProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_PrettyNameRemoteDataSourceProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_RetrofitProviderApiCatalogueFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_SearcherDataSourceProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_SectionRemoteDataSourceFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_SettingsRemoteDatasourceProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_TokenRemoteDatasourceProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_UserRemoteDatasourceProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_ValidHosttRemoteDataSourceImplProviderFactory;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule_VersionControlRemoteDatasourceProviderFactory;
import cat.ccma.android.tresplay.data.repository.apicatalogue.ApiCatalogueRepository;
import cat.ccma.android.tresplay.data.repository.audioplayer.AudioRepository;
import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepository;
import cat.ccma.android.tresplay.data.repository.deeplinkelement.DeeplinkElementRepository;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_ApiCatalogueRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_AppDispatchersProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_AzvideosRepositoryFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_DeeplinkElementRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_GeoRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_GetAndSaveAppLaunchedFromPushRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_GetWebViewPromiseRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_HostRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_LiveRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_LivesRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_OnboardingRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_PixMarkRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_PixUserRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_PrettyNameRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_SearcherRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_SectionRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_SettingsRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_TokenRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_UserRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule_VersionControlRepositoryProviderFactory;
import cat.ccma.android.tresplay.data.repository.geo.GeoRepository;
import cat.ccma.android.tresplay.data.repository.host.HostRepository;
import cat.ccma.android.tresplay.data.repository.lives.LivesRepository;
import cat.ccma.android.tresplay.data.repository.onboarding.OnboardingRepository;
import cat.ccma.android.tresplay.data.repository.pixMark.PixMarkRepository;
import cat.ccma.android.tresplay.data.repository.pixUser.PixUserRepository;
import cat.ccma.android.tresplay.data.repository.prettyname.PrettyNameRepository;
import cat.ccma.android.tresplay.data.repository.push.PushRepository;
import cat.ccma.android.tresplay.data.repository.searcher.SearcherRepository;
import cat.ccma.android.tresplay.data.repository.section.SectionRepository;
import cat.ccma.android.tresplay.data.repository.settings.SettingsRepository;
import cat.ccma.android.tresplay.data.repository.token.TokenRepository;
import cat.ccma.android.tresplay.data.repository.user.UserRepository;
import cat.ccma.android.tresplay.data.repository.versionControl.VersionControlRepository;
import cat.ccma.android.tresplay.data.repository.webviewpromise.WebViewPromiseRepository;
import cat.ccma.android.tresplay.data.session.CryptoManager;
import cat.ccma.android.tresplay.data.session.SessionData;
import cat.ccma.android.tresplay.data.session.di.SessionModule_CryptoManagerProviderFactory;
import cat.ccma.android.tresplay.data.session.di.SessionModule_DeeplinksSessionDataSourceProviderFactory;
import cat.ccma.android.tresplay.data.session.di.SessionModule_HostSessionDataSourceProviderFactory;
import cat.ccma.android.tresplay.data.session.di.SessionModule_PixUserSessionDataSourceProviderFactory;
import cat.ccma.android.tresplay.data.session.di.SessionModule_PrettyNameSessionDataSourceProviderFactory;
import cat.ccma.android.tresplay.data.session.di.SessionModule_PushSessionDataSourceProviderFactory;
import cat.ccma.android.tresplay.data.session.di.SessionModule_SectionSessionDataSourceProviderFactory;
import cat.ccma.android.tresplay.data.session.di.SessionModule_SessionDataProviderFactory;
import cat.ccma.android.tresplay.data.session.di.SessionModule_TokenSessionDataSourceProviderFactory;
import cat.ccma.android.tresplay.data.session.di.SessionModule_WebViewPromiseSessionDataSourceProviderFactory;
import cat.ccma.android.tresplay.di.AppModule_GetApiCatalogueFactory;
import cat.ccma.android.tresplay.feature.azshows.di.AZShowsModule_GetAZAudiosUseCaseProviderFactory;
import cat.ccma.android.tresplay.feature.azshows.di.AZShowsModule_GetAZFiltersUseCaseProviderFactory;
import cat.ccma.android.tresplay.feature.azshows.di.AZShowsModule_GetAZShowsUseCaseProviderFactory;
import cat.ccma.android.tresplay.feature.azshows.di.AZShowsModule_GetAZShowsWithOutAlphabetUseCaseProviderFactory;
import cat.ccma.android.tresplay.feature.azshows.di.AZShowsModule_GetAZVideosUseCaseProviderFactory;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZAudiosUseCase;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZFiltersUseCase;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZShowsUseCase;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZShowsWithOutAlphabetUseCase;
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZVideosUseCase;
import cat.ccma.android.tresplay.feature.azshows.ui.fragment.AZShowsFragment;
import cat.ccma.android.tresplay.feature.azshows.ui.viewmodel.AZShowsViewModel;
import cat.ccma.android.tresplay.feature.azshows.ui.viewmodel.AZShowsViewModel_Factory;
import cat.ccma.android.tresplay.feature.azshows.ui.viewmodel.AZShowsViewModel_HiltModules;
import cat.ccma.android.tresplay.genericwebview.ui.fragment.GenericWebViewFragment;
import cat.ccma.android.tresplay.genericwebview.ui.viewmodel.GenericWebViewViewModel;
import cat.ccma.android.tresplay.genericwebview.ui.viewmodel.GenericWebViewViewModel_Factory;
import cat.ccma.android.tresplay.genericwebview.ui.viewmodel.GenericWebViewViewModel_HiltModules;
import cat.ccma.android.tresplay.home.di.HomeModule_GetGeoUseCaseProviderFactory;
import cat.ccma.android.tresplay.home.di.HomeModule_GetPixUserUseCaseProviderFactory;
import cat.ccma.android.tresplay.home.di.HomeModule_GetServerTimeUseCaseProviderFactory;
import cat.ccma.android.tresplay.home.di.HomeModule_SavePixUserUseCaseProviderFactory;
import cat.ccma.android.tresplay.home.di.HomeModule_SendPixMarkUseCaseProviderFactory;
import cat.ccma.android.tresplay.home.di.HomeModule_SendPixUserUseCaseProviderFactory;
import cat.ccma.android.tresplay.home.domain.GetGeoUseCase;
import cat.ccma.android.tresplay.home.domain.GetPixUserTimeUseCase;
import cat.ccma.android.tresplay.home.domain.GetServerTimeUseCase;
import cat.ccma.android.tresplay.home.domain.SendPixMarkUseCase;
import cat.ccma.android.tresplay.home.domain.SendPixUserUseCase;
import cat.ccma.android.tresplay.home.domain.SetPixUserTimeUseCase;
import cat.ccma.android.tresplay.home.ui.fragment.HomeFragment;
import cat.ccma.android.tresplay.home.ui.fragment.HomeFragment_MembersInjector;
import cat.ccma.android.tresplay.home.ui.util.PixMarkManager;
import cat.ccma.android.tresplay.home.ui.util.PixUserManager;
import cat.ccma.android.tresplay.home.ui.viewmodel.HomeViewModel;
import cat.ccma.android.tresplay.home.ui.viewmodel.HomeViewModel_Factory;
import cat.ccma.android.tresplay.home.ui.viewmodel.HomeViewModel_HiltModules;
import cat.ccma.android.tresplay.home.ui.viewmodel.TestAudioPlayerViewModel;
import cat.ccma.android.tresplay.home.ui.viewmodel.TestAudioPlayerViewModel_Factory;
import cat.ccma.android.tresplay.home.ui.viewmodel.TestAudioPlayerViewModel_HiltModules;
import cat.ccma.android.tresplay.lastdays.ui.fragment.LastDaysFragment;
import cat.ccma.android.tresplay.lastdays.ui.viewmodel.LastDaysViewModel;
import cat.ccma.android.tresplay.lastdays.ui.viewmodel.LastDaysViewModel_Factory;
import cat.ccma.android.tresplay.lastdays.ui.viewmodel.LastDaysViewModel_HiltModules;
import cat.ccma.android.tresplay.launcher.di.LauncherModule_GetApiCatalogueUseCaseProviderFactory;
import cat.ccma.android.tresplay.launcher.di.LauncherModule_GetListDeeplinksUseCaseProviderFactory;
import cat.ccma.android.tresplay.launcher.di.LauncherModule_GetLoginStatusUseCaseProviderFactory;
import cat.ccma.android.tresplay.launcher.di.LauncherModule_GetServiceFromApiCatalogueUseCaseProviderFactory;
import cat.ccma.android.tresplay.launcher.di.LauncherModule_GetVersionControlUseCaseProviderFactory;
import cat.ccma.android.tresplay.launcher.di.LauncherModule_SetDeepLinkLocalUseCaseProviderFactory;
import cat.ccma.android.tresplay.launcher.di.LauncherModule_SetLocalListApiCatalogueProviderFactory;
import cat.ccma.android.tresplay.launcher.domain.GetVersionControlUseCase;
import cat.ccma.android.tresplay.launcher.ui.domain.GetApiCatalogueUseCase;
import cat.ccma.android.tresplay.launcher.ui.fragment.LauncherFragment;
import cat.ccma.android.tresplay.launcher.ui.viewmodel.LauncherViewModel;
import cat.ccma.android.tresplay.launcher.ui.viewmodel.LauncherViewModel_Factory;
import cat.ccma.android.tresplay.launcher.ui.viewmodel.LauncherViewModel_HiltModules;
import cat.ccma.android.tresplay.lives.di.LivesModule_LivesUseCaseProviderFactory;
import cat.ccma.android.tresplay.lives.domain.LivesUseCase;
import cat.ccma.android.tresplay.lives.ui.fragment.LivesFragment;
import cat.ccma.android.tresplay.lives.ui.viewmodel.LivesViewModel;
import cat.ccma.android.tresplay.lives.ui.viewmodel.LivesViewModel_Factory;
import cat.ccma.android.tresplay.lives.ui.viewmodel.LivesViewModel_HiltModules;
import cat.ccma.android.tresplay.login.ui.fragment.LoginFragment;
import cat.ccma.android.tresplay.login.ui.viewmodel.LoginViewModel;
import cat.ccma.android.tresplay.login.ui.viewmodel.LoginViewModel_Factory;
import cat.ccma.android.tresplay.login.ui.viewmodel.LoginViewModel_HiltModules;
import cat.ccma.android.tresplay.onboarding.di.OnboardingModule_GetOnboardingUseCaseProviderFactory;
import cat.ccma.android.tresplay.onboarding.domain.GetOnboardingUseCase;
import cat.ccma.android.tresplay.onboarding.ui.fragment.OnboardingFragment;
import cat.ccma.android.tresplay.onboarding.ui.viewmodel.OnboardingViewModel;
import cat.ccma.android.tresplay.onboarding.ui.viewmodel.OnboardingViewModel_Factory;
import cat.ccma.android.tresplay.onboarding.ui.viewmodel.OnboardingViewModel_HiltModules;
import cat.ccma.android.tresplay.programdetail.ui.fragment.ProgramDetailFragment;
import cat.ccma.android.tresplay.programdetail.ui.viewmodel.ProgramDetailViewModel;
import cat.ccma.android.tresplay.programdetail.ui.viewmodel.ProgramDetailViewModel_Factory;
import cat.ccma.android.tresplay.programdetail.ui.viewmodel.ProgramDetailViewModel_HiltModules;
import cat.ccma.android.tresplay.searcher.di.SearcherProvideModule_GetMaybeSearchUseCaseImplFactory;
import cat.ccma.android.tresplay.searcher.di.SearcherProvideModule_GetMultimediaAndProgramsSearcherUseCaseFactory;
import cat.ccma.android.tresplay.searcher.di.SearcherProvideModule_GetMultimediaSearcherUseCaseImplFactory;
import cat.ccma.android.tresplay.searcher.di.SearcherProvideModule_GetProgramsSearcherUseCaseFactory;
import cat.ccma.android.tresplay.searcher.domain.GetMaybeSearchedUseCase;
import cat.ccma.android.tresplay.searcher.domain.GetMultimediaAndProgramsSearcherUseCase;
import cat.ccma.android.tresplay.searcher.domain.GetMultimediaSearcherUseCase;
import cat.ccma.android.tresplay.searcher.domain.GetProgramsSearcherUseCase;
import cat.ccma.android.tresplay.searcher.ui.fragment.MaybeSearchFragment;
import cat.ccma.android.tresplay.searcher.ui.fragment.SearcherFragment;
import cat.ccma.android.tresplay.searcher.ui.viewmodel.MaybeSearchViewModel;
import cat.ccma.android.tresplay.searcher.ui.viewmodel.MaybeSearchViewModel_Factory;
import cat.ccma.android.tresplay.searcher.ui.viewmodel.MaybeSearchViewModel_HiltModules;
import cat.ccma.android.tresplay.searcher.ui.viewmodel.SearcherViewModel;
import cat.ccma.android.tresplay.searcher.ui.viewmodel.SearcherViewModel_Factory;
import cat.ccma.android.tresplay.searcher.ui.viewmodel.SearcherViewModel_HiltModules;
import cat.ccma.android.tresplay.section.ui.viewmodel.SectionViewModel;
import cat.ccma.android.tresplay.section.ui.viewmodel.SectionViewModel_Factory;
import cat.ccma.android.tresplay.section.ui.viewmodel.SectionViewModel_HiltModules;
import cat.ccma.android.tresplay.sectiondetail.ui.fragment.SectionDetailFragment;
import cat.ccma.android.tresplay.sectiondetail.ui.viewmodel.SectionDetailViewModel;
import cat.ccma.android.tresplay.sectiondetail.ui.viewmodel.SectionDetailViewModel_Factory;
import cat.ccma.android.tresplay.sectiondetail.ui.viewmodel.SectionDetailViewModel_HiltModules;
import cat.ccma.android.tresplay.settings.di.SettingsModule_GetGDPRItemsUseCaseProviderFactory;
import cat.ccma.android.tresplay.settings.domain.SettingsUseCase;
import cat.ccma.android.tresplay.settings.ui.fragment.SettingsFragment;
import cat.ccma.android.tresplay.settings.ui.viewmodel.SettingsViewModel;
import cat.ccma.android.tresplay.settings.ui.viewmodel.SettingsViewModel_Factory;
import cat.ccma.android.tresplay.settings.ui.viewmodel.SettingsViewModel_HiltModules;
import cat.ccma.android.tresplay.settings.ui.viewmodel.UserSpaceViewModel;
import cat.ccma.android.tresplay.settings.ui.viewmodel.UserSpaceViewModel_Factory;
import cat.ccma.android.tresplay.settings.ui.viewmodel.UserSpaceViewModel_HiltModules;
import cat.ccma.android.tresplay.ui.viewmodel.NavHostActivityViewModel;
import cat.ccma.android.tresplay.ui.viewmodel.NavHostActivityViewModel_Factory;
import cat.ccma.android.tresplay.ui.viewmodel.NavHostActivityViewModel_HiltModules;
import cat.ccma.android.tresplay.videoplayer.ui.fragment.VideoPlayerFragment;
import cat.ccma.android.tresplay.videoplayer.ui.viewmodel.VideoPlayerViewModel;
import cat.ccma.android.tresplay.videoplayer.ui.viewmodel.VideoPlayerViewModel_Factory;
import cat.ccma.android.tresplay.videoplayer.ui.viewmodel.VideoPlayerViewModel_HiltModules;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds only the builder entry point. The component itself is the private SingletonCImpl, which
 * Builder.build returns under the public App_HiltComponents.SingletonC type.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Private so the class serves only as a namespace: a graph can be obtained only through
   * builder().
   */
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new, empty Builder. Building from two builders gives two independent
   * graphs, each with its own cached SessionData, CryptoManager and Retrofit.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two module objects the root graph needs. The application-context module is
   * mandatory and has no default. The remote module is optional, and build() creates one when none
   * was set.
   */
  public static final class Builder {
    /**
     * Supplies the Application and Context used by SessionData, CryptoManager and ExtensionApp. It
     * stays null until applicationContextModule(...) is called, and build() refuses to continue
     * while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Module instance passed into every remote data source, interceptor, OkHttp, Moshi and
     * Retrofit provider call below. Null here means build() will put a default instance in its
     * place.
     */
    private RemoteModule remoteModule;

    private Builder() {
    }

    /**
     * Rejects null at once with the NullPointerException from Preconditions.checkNotNull, so a
     * missing module fails at the call site rather than later in build(). Returns this so calls
     * can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Replaces the default RemoteModule. A null argument throws immediately instead of quietly
     * falling back to the default created in build().
     */
    public Builder remoteModule(RemoteModule remoteModule) {
      this.remoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }

    /**
     * Validates, fills in the default and then constructs, in that order. Calling build() again on
     * the same Builder is allowed and reuses the module objects stored here, so both graphs would
     * share one RemoteModule while still caching their own singletons.
     */
    public App_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called. This is the only hard requirement of the root component.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The default is written back into the builder field rather than a local, so a second
      // build() on this Builder gets the same RemoteModule object instead of a new one.
      if (remoteModule == null) {
        this.remoteModule = new RemoteModule();
      }
      // Both module references are handed over once; SingletonCImpl keeps them for its whole
      // lifetime and never replaces them.
      return new SingletonCImpl(applicationContextModule, remoteModule);
    }
  }

  /**
   * Root of the graph and owner of the app-wide cached objects. Its private methods are plain
   * factories with no caching, and child components call them through their singletonCImpl
   * reference. Only the three DoubleCheck-wrapped providers keep state between calls.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Self-reference handed to SwitchingProvider instances and to child builders, so every child
     * scope reaches this same root object.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached SessionData shared by every session data source below. Each of those sources calls
     * get() on this provider, so the source objects are rebuilt on every call but all wrap one
     * SessionData. The field is assigned in initialize(), so it is null until the constructor
     * finishes.
     */
    private Provider<SessionData> sessionDataProvider;

    /**
     * Cached CryptoManager. Its only reader is the SessionData binding (SwitchingProvider id 0),
     * so it is created the first time SessionData is requested and never before.
     */
    private Provider<CryptoManager> cryptoManagerProvider;

    /**
     * Cached Retrofit read only by apiCatalogueWs(). The OkHttpClient, interceptor and Moshi
     * objects it needs are built inside its first get() and are not requested again while the
     * cached value is held.
     */
    private Provider<Retrofit> retrofitProviderApiCatalogueProvider;

    /**
     * Kept to pass into the RemoteModule provider functions. Every remote data source, the client
     * and Retrofit all receive this one instance.
     */
    private final RemoteModule remoteModule;

    /**
     * Source of the Application and Context for SessionData, CryptoManager and ExtensionApp.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Stores both modules before initialize() runs. When a cached provider first runs, its
     * SwitchingProvider reads remoteModule and applicationContextModule through singletonCImpl, so
     * those fields must already be set by then.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        RemoteModule remoteModuleParam) {
      this.remoteModule = remoteModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // Must run before the object is used. Any factory method that reads sessionDataProvider or
      // retrofitProviderApiCatalogueProvider would throw NullPointerException if it were called
      // before this line.
      initialize(applicationContextModuleParam, remoteModuleParam);

    }

    /**
     * Rebuilt on every call with a new remote data source. One AZShowsViewModel causes five calls
     * here, one per AZ use case, so those five use cases each hold a separate repository.
     */
    private AZVideosRepository aZVideosRepository() {
      return RepositoryModule_AzvideosRepositoryFactory.azvideosRepository(RemoteModule_AzvideosRemoteDatasourceProviderFactory.azvideosRemoteDatasourceProvider(remoteModule), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * New data source per call, but each wraps the single cached SessionData, so any state these
     * sources keep in SessionData is shared across all of them.
     */
    private PrettyNameSessionDataSource prettyNameSessionDataSource() {
      return SessionModule_PrettyNameSessionDataSourceProviderFactory.prettyNameSessionDataSourceProvider(sessionDataProvider.get());
    }

    /**
     * Combines the remote source, a session source and the dispatchers. Both getPrettyNameUseCase
     * and getListPrettyNameAndSaveUseCase call it, so they get separate repository objects over
     * the same SessionData.
     */
    private PrettyNameRepository prettyNameRepository() {
      return RepositoryModule_PrettyNameRepositoryProviderFactory.prettyNameRepositoryProvider(RemoteModule_PrettyNameRemoteDataSourceProviderFactory.prettyNameRemoteDataSourceProvider(remoteModule), prettyNameSessionDataSource(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Obtained through the token session data source provider function from the cached SessionData
     * and returned as a UserSessionDataSource. Its only caller here is userRepository().
     */
    private UserSessionDataSource userSessionDataSource() {
      return SessionModule_TokenSessionDataSourceProviderFactory.tokenSessionDataSourceProvider(sessionDataProvider.get());
    }

    /**
     * Takes one session source and two remote sources, for users and for login status, all built
     * from the same RemoteModule. There is no caching: the base-field injection of a single view
     * model alone calls this six times, twice through checkOrRefreshUserUseCase and once each for
     * the local-user, login-in-app, logout and login-status use cases.
     */
    private UserRepository userRepository() {
      return RepositoryModule_UserRepositoryProviderFactory.userRepositoryProvider(userSessionDataSource(), RemoteModule_UserRemoteDatasourceProviderFactory.userRemoteDatasourceProvider(remoteModule), RemoteModule_LoginStatusRemoteDataSourceImplProviderFactory.loginStatusRemoteDataSourceImplProvider(remoteModule), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Remote-only repository with no session data source. Its only caller is
     * getOrRefreshUserAndSaveLocalUseCase in ViewModelCImpl.
     */
    private TokenRepository tokenRepository() {
      return RepositoryModule_TokenRepositoryProviderFactory.tokenRepositoryProvider(RemoteModule_TokenRemoteDatasourceProviderFactory.tokenRemoteDatasourceProvider(remoteModule), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Asks AppModule for an ExtensionApp from the application Context on every call. Both the
     * service-lookup use case and SetLocalListApiCatalogue are built on it.
     */
    private ExtensionApp extensionApp() {
      return AppModule_GetApiCatalogueFactory.getApiCatalogue(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The most widely shared root binding. It feeds the login-status, logout, get-or-refresh-user,
     * pretty-name-list and audio player objects as well as a base view-model field, and each of
     * these uses builds its own instance over a freshly requested ExtensionApp.
     */
    private GetServiceFromApiCatalogueUseCase getServiceFromApiCatalogueUseCase() {
      return LauncherModule_GetServiceFromApiCatalogueUseCaseProviderFactory.getServiceFromApiCatalogueUseCaseProvider(extensionApp());
    }

    /**
     * Placed at the root because it needs only root-level parts. View models reach it through
     * singletonCImpl for their base field.
     */
    private CheckLoginStatusUseCase checkLoginStatusUseCase() {
      return LauncherModule_GetLoginStatusUseCaseProviderFactory.getLoginStatusUseCaseProvider(userRepository(), getServiceFromApiCatalogueUseCase());
    }

    /**
     * Session-only storage for web view promises over the shared SessionData. No remote source is
     * involved.
     */
    private WebViewPromiseSessionDataSource webViewPromiseSessionDataSource() {
      return SessionModule_WebViewPromiseSessionDataSourceProviderFactory.webViewPromiseSessionDataSourceProvider(sessionDataProvider.get());
    }

    /**
     * Wraps only the session source. The get and set web-view-promise use cases each get their own
     * repository here, yet both reach the same SessionData.
     */
    private WebViewPromiseRepository webViewPromiseRepository() {
      return RepositoryModule_GetWebViewPromiseRepositoryProviderFactory.getWebViewPromiseRepositoryProvider(webViewPromiseSessionDataSource());
    }

    /**
     * Session side of host data, wrapping the shared SessionData.
     */
    private HostSessionDataSource hostSessionDataSource() {
      return SessionModule_HostSessionDataSourceProviderFactory.hostSessionDataSourceProvider(sessionDataProvider.get());
    }

    /**
     * Pairs the valid-host remote source with the host session source. getValidHostUseCase and
     * getValidHostLocalUseCase each build their own instance.
     */
    private HostRepository hostRepository() {
      return RepositoryModule_HostRepositoryProviderFactory.hostRepositoryProvider(RemoteModule_ValidHosttRemoteDataSourceImplProviderFactory.validHosttRemoteDataSourceImplProvider(remoteModule), hostSessionDataSource(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Session side of deep-link data, over the shared SessionData.
     */
    private DeeplinksElementSessionDataSource deeplinksElementSessionDataSource() {
      return SessionModule_DeeplinksSessionDataSourceProviderFactory.deeplinksSessionDataSourceProvider(sessionDataProvider.get());
    }

    /**
     * Used by three use cases: the list use case and the set use case at the root, and the local
     * getter in ViewModelCImpl. Each call builds a new repository and a new remote source over the
     * shared SessionData.
     */
    private DeeplinkElementRepository deeplinkElementRepository() {
      return RepositoryModule_DeeplinkElementRepositoryProviderFactory.deeplinkElementRepositoryProvider(RemoteModule_DeeplinkElementRemoteDataSourceImplProviderFactory.deeplinkElementRemoteDataSourceImplProvider(remoteModule), deeplinksElementSessionDataSource(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Kept at the root because LauncherViewModel's constructor and every view model's base fields
     * both use it.
     */
    private GetListDeeplinksUseCase getListDeeplinksUseCase() {
      return LauncherModule_GetListDeeplinksUseCaseProviderFactory.getListDeeplinksUseCaseProvider(deeplinkElementRepository());
    }

    /**
     * Built by the launcher module's set-deep-link-local function and injected into every view
     * model as a base field.
     */
    private SetListDeepLinksUseCase setListDeepLinksUseCase() {
      return LauncherModule_SetDeepLinkLocalUseCaseProviderFactory.setDeepLinkLocalUseCaseProvider(deeplinkElementRepository());
    }

    /**
     * Session side of pix-user data over the shared SessionData.
     */
    private PixUserSessionDataSource pixUserSessionDataSource() {
      return SessionModule_PixUserSessionDataSourceProviderFactory.pixUserSessionDataSourceProvider(sessionDataProvider.get());
    }

    /**
     * Shows the unscoped pattern at work: one HomeViewModel causes three calls here (get time,
     * send, set time). That gives three repositories and three remote sources, which share only
     * the cached SessionData.
     */
    private PixUserRepository pixUserRepository() {
      return RepositoryModule_PixUserRepositoryProviderFactory.pixUserRepositoryProvider(RemoteModule_PixUserRemoteDataSourceProviderFactory.pixUserRemoteDataSourceProvider(remoteModule), pixUserSessionDataSource(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Reads through a fresh PixUserRepository; HomeViewModel is its only consumer.
     */
    private GetPixUserTimeUseCase getPixUserTimeUseCase() {
      return HomeModule_GetPixUserUseCaseProviderFactory.getPixUserUseCaseProvider(pixUserRepository());
    }

    /**
     * Remote-only repository with dispatchers and no session source.
     */
    private GeoRepository geoRepository() {
      return RepositoryModule_GeoRepositoryProviderFactory.geoRepositoryProvider(RemoteModule_GeoGeoRemoteDataSourceProviderFactory.geoGeoRemoteDataSourceProvider(remoteModule), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Used only by HomeViewModel's constructor.
     */
    private GetGeoUseCase getGeoUseCase() {
      return HomeModule_GetGeoUseCaseProviderFactory.getGeoUseCaseProvider(geoRepository());
    }

    /**
     * Built by HomeModule's send-pix-user function from its own new PixUserRepository.
     */
    private SendPixUserUseCase sendPixUserUseCase() {
      return HomeModule_SendPixUserUseCaseProviderFactory.sendPixUserUseCaseProvider(pixUserRepository());
    }

    /**
     * Built by HomeModule's save-pix-user function. HomeViewModel receives it next to the getter,
     * and both reach the same SessionData through separate repositories.
     */
    private SetPixUserTimeUseCase setPixUserTimeUseCase() {
      return HomeModule_SavePixUserUseCaseProviderFactory.savePixUserUseCaseProvider(pixUserRepository());
    }

    /**
     * Session side of push data, over the shared SessionData.
     */
    private PushSessionDataSource pushSessionDataSource() {
      return SessionModule_PushSessionDataSourceProviderFactory.pushSessionDataSourceProvider(sessionDataProvider.get());
    }

    /**
     * Made through the get-and-save-launched-from-push repository function from the session source
     * alone, with no remote source or dispatchers.
     */
    private PushRepository pushRepository() {
      return RepositoryModule_GetAndSaveAppLaunchedFromPushRepositoryProviderFactory.getAndSaveAppLaunchedFromPushRepositoryProvider(pushSessionDataSource());
    }

    /**
     * Builds the interceptor and the client from remoteModule. Its only caller is
     * SwitchingProvider id 2, and DoubleCheck keeps that result, so no second client is made while
     * the cached Retrofit is held.
     */
    private OkHttpClient okHttpClient() {
      return RemoteModule_OkHttpClientProviderFactory.okHttpClientProvider(remoteModule, RemoteModule_InterceptorProviderFactory.interceptorProvider(remoteModule));
    }

    /**
     * Makes the service object from the cached Retrofit. The first call here is what triggers
     * building Retrofit and OkHttp, because nothing else asks for Retrofit.
     */
    private ApiCatalogueWs apiCatalogueWs() {
      return RemoteModule_ApiCatalogueServiceProviderFactory.apiCatalogueServiceProvider(remoteModule, retrofitProviderApiCatalogueProvider.get());
    }

    /**
     * Wraps the web service in a remote data source, using the same RemoteModule.
     */
    private ApiCatalogueRemoteDataSource apiCatalogueRemoteDataSource() {
      return RemoteModule_ApiCatalogueRemoteDatasourceProviderFactory.apiCatalogueRemoteDatasourceProvider(remoteModule, apiCatalogueWs());
    }

    /**
     * Remote-only repository over the API catalogue data source.
     */
    private ApiCatalogueRepository apiCatalogueRepository() {
      return RepositoryModule_ApiCatalogueRepositoryProviderFactory.apiCatalogueRepositoryProvider(apiCatalogueRemoteDataSource(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Walks the whole chain, from service to remote source to repository to use case, on every
     * call. Only the Retrofit underneath is reused; each of the four layers above it is new.
     */
    private GetApiCatalogueUseCase getApiCatalogueUseCase() {
      return LauncherModule_GetApiCatalogueUseCaseProviderFactory.getApiCatalogueUseCaseProvider(apiCatalogueRepository());
    }

    /**
     * Works through ExtensionApp rather than a repository. Launcher and NavHostActivity view
     * models each receive their own instance.
     */
    private SetLocalListApiCatalogue setLocalListApiCatalogue() {
      return LauncherModule_SetLocalListApiCatalogueProviderFactory.setLocalListApiCatalogueProvider(extensionApp());
    }

    /**
     * Remote-only repository for version checks, with dispatchers.
     */
    private VersionControlRepository versionControlRepository() {
      return RepositoryModule_VersionControlRepositoryProviderFactory.versionControlRepositoryProvider(RemoteModule_VersionControlRemoteDatasourceProviderFactory.versionControlRemoteDatasourceProvider(remoteModule), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Consumed only by LauncherViewModel's constructor.
     */
    private GetVersionControlUseCase getVersionControlUseCase() {
      return LauncherModule_GetVersionControlUseCaseProviderFactory.getVersionControlUseCaseProvider(versionControlRepository());
    }

    /**
     * Session side of section data, over the shared SessionData.
     */
    private SectionSessionDataSource sectionSessionDataSource() {
      return SessionModule_SectionSessionDataSourceProviderFactory.sectionSessionDataSourceProvider(sessionDataProvider.get());
    }

    /**
     * Pairs the section remote source with the section session source. Both the remote
     * getSectionsUseCase and the local getSectionsLocalUseCase build from it.
     */
    private SectionRepository sectionRepository() {
      return RepositoryModule_SectionRepositoryProviderFactory.sectionRepositoryProvider(RemoteModule_SectionRemoteDataSourceFactory.sectionRemoteDataSource(remoteModule), sectionSessionDataSource(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Remote-only repository used by LivesUseCase.
     */
    private LivesRepository livesRepository() {
      return RepositoryModule_LivesRepositoryProviderFactory.livesRepositoryProvider(RemoteModule_LivesRemoteDatasourceProviderFactory.livesRemoteDatasourceProvider(remoteModule), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Remote-only. SearcherViewModel's three search use cases and MaybeSearchViewModel's use case
     * each get a separate repository from here.
     */
    private SearcherRepository searcherRepository() {
      return RepositoryModule_SearcherRepositoryProviderFactory.searcherRepositoryProvider(RemoteModule_SearcherDataSourceProviderFactory.searcherDataSourceProvider(remoteModule), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Built by the repository module's live-repository function with the audio remote source. It
     * feeds both the refreshed-live use case for the audio service and the audio data use case for
     * NavHostActivityViewModel.
     */
    private AudioRepository audioRepository() {
      return RepositoryModule_LiveRepositoryProviderFactory.liveRepositoryProvider(RemoteModule_AudioRemoteDatasourceProviderFactory.audioRemoteDatasourceProvider(remoteModule), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Remote-only repository behind the server-time and send-mark use cases.
     */
    private PixMarkRepository pixMarkRepository() {
      return RepositoryModule_PixMarkRepositoryProviderFactory.pixMarkRepositoryProvider(RemoteModule_PixMarkRemoteDataSourceProviderFactory.pixMarkRemoteDataSourceProvider(remoteModule), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * NavHostActivityViewModel is its only consumer.
     */
    private GetServerTimeUseCase getServerTimeUseCase() {
      return HomeModule_GetServerTimeUseCaseProviderFactory.getServerTimeUseCaseProvider(pixMarkRepository());
    }

    /**
     * Also used only by NavHostActivityViewModel, each time over a new PixMarkRepository.
     */
    private SendPixMarkUseCase sendPixMarkUseCase() {
      return HomeModule_SendPixMarkUseCaseProviderFactory.sendPixMarkUseCaseProvider(pixMarkRepository());
    }

    /**
     * Remote-only repository for OnboardingViewModel.
     */
    private OnboardingRepository onboardingRepository() {
      return RepositoryModule_OnboardingRepositoryProviderFactory.onboardingRepositoryProvider(RemoteModule_OnboardingRemoteDatasourceProviderFactory.onboardingRemoteDatasourceProvider(remoteModule), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Remote-only repository behind SettingsUseCase.
     */
    private SettingsRepository settingsRepository() {
      return RepositoryModule_SettingsRepositoryProviderFactory.settingsRepositoryProvider(RemoteModule_SettingsRemoteDatasourceProviderFactory.settingsRemoteDatasourceProvider(remoteModule), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider());
    }

    /**
     * Its only consumer is audioPlayerViewModel().
     */
    private GetRefreshedLiveAudioDataUseCase getRefreshedLiveAudioDataUseCase() {
      return AudioPlayerModule_GetRefreshedLiveDataUseCaseProviderFactory.getRefreshedLiveDataUseCaseProvider(audioRepository());
    }

    /**
     * Made directly by AudioPlayerModule instead of going through ViewModelCImpl. It is therefore
     * not in the Hilt view-model maps, no base-field injection is applied to it here, and a new
     * one is built for each service injection.
     */
    private AudioPlayerViewModel audioPlayerViewModel() {
      return AudioPlayerModule_ViewModelProviderFactory.viewModelProvider(getServiceFromApiCatalogueUseCase(), getRefreshedLiveAudioDataUseCase());
    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck. DoubleCheck runs get() at most once
     * successfully, locks for concurrent first calls and returns the stored value afterwards.
     * Nothing is created inside this method; creation waits for the first get().
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final RemoteModule remoteModuleParam) {
      // Id 0 reads id 1 only when get() runs, not here. The assignment order of these three lines
      // therefore does not matter, provided nothing calls get() inside initialize().
      this.sessionDataProvider = DoubleCheck.provider(new SwitchingProvider<SessionData>(singletonCImpl, 0));
      this.cryptoManagerProvider = DoubleCheck.provider(new SwitchingProvider<CryptoManager>(singletonCImpl, 1));
      this.retrofitProviderApiCatalogueProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
    }

    /**
     * Does nothing, because App has no injected members in this graph.
     */
    @Override
    public void injectApp(App app) {
    }

    /**
     * Empty because no module contributes to this multibinding set.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Returns a new builder on every call. Each retained component it builds shares this root but
     * has its own cached ActivityRetainedLifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * New builder per call. The services it builds share this root and hold no state of their own.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One provider class serves all three cached root bindings by switching on id. Adding a cached
     * root binding means adding a case here and a matching id in initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction to 0, 1 or 2; any other value reaches the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImplParam, int id) {
        this.singletonCImpl = singletonCImplParam;
        this.id = id;
      }

      /**
       * Resolves lazily, reading component fields only at call time. That is why case 0 can use
       * cryptoManagerProvider and case 2 can call okHttpClient() even though those were not ready
       * when this provider object was made.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // cat.ccma.android.tresplay.data.session.SessionData 
          // SessionData needs the Application and the cached CryptoManager, so the first request
          // for SessionData also creates the CryptoManager if it does not exist yet.
          return (T) SessionModule_SessionDataProviderFactory.sessionDataProvider(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.cryptoManagerProvider.get());

          case 1: // cat.ccma.android.tresplay.data.session.CryptoManager 
          // Depends only on the Application, so it can be built without any other cached binding.
          return (T) SessionModule_CryptoManagerProviderFactory.cryptoManagerProvider(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // retrofit2.Retrofit 
          // Combines remoteModule, a newly built OkHttpClient and a Moshi instance into one
          // Retrofit, which DoubleCheck then keeps.
          return (T) RemoteModule_RetrofitProviderApiCatalogueFactory.retrofitProviderApiCatalogue(singletonCImpl.remoteModule, singletonCImpl.okHttpClient(), RemoteModule_MoshiProviderFactory.moshiProvider(singletonCImpl.remoteModule));

          // Unreachable with the ids set in initialize(). An AssertionError carrying the id shows
          // that the ids and cases no longer match.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the SavedStateHandleHolder, which must be set before a retained component can be
   * built.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until the setter is called; build() refuses while it is null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImplParam) {
      this.singletonCImpl = singletonCImplParam;
    }

    /**
     * Rejects null immediately and returns this for chaining.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Throws IllegalStateException naming SavedStateHandleHolder when the holder is missing, then
     * creates a retained component bound to the same root.
     */
    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Hilt's retained-activity scope. It owns one lifecycle object and is the parent passed to every
   * activity component and view-model component built from it.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    /**
     * Self-reference passed to its SwitchingProvider and to the activity builders it creates.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached per retained component, so two retained components give two separate lifecycle
     * objects.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private final SingletonCImpl singletonCImpl;

    /**
     * Stores the root reference before initialize(), because the provider set up there refers to
     * both components.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImplParam,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImplParam;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck keeps the first lifecycle object and returns it on every later
      // getActivityRetainedLifecycle() call on this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each activity component built here shares this retained component and, through it, the root.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Reads through the cached provider, so repeated calls return the same object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the root provider, with only id 0 in use.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImplParam,
          ActivityRetainedCImpl activityRetainedCImplParam, int id) {
        this.singletonCImpl = singletonCImplParam;
        this.activityRetainedCImpl = activityRetainedCImplParam;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Comes from Hilt's lifecycle module and takes no inputs.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only if a provider were made with an id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs the Service instance before build().
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImplParam) {
      this.singletonCImpl = singletonCImplParam;
    }

    /**
     * Null is rejected immediately; returns this for chaining.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException naming Service when none was set.
     */
    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds no cached state. Its work is field injection into AudioExoPlayerService.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImplParam, Service serviceParam) {
      this.singletonCImpl = singletonCImplParam;


    }

    /**
     * Public entry point that receives the service and delegates the actual member setting to the
     * private helper.
     */
    @Override
    public void injectAudioExoPlayerService(AudioExoPlayerService audioExoPlayerService) {
      injectAudioExoPlayerService2(audioExoPlayerService);
    }

    /**
     * Sets the viewModel member through its members injector. A fresh AudioPlayerViewModel is
     * built from root-level use cases each time, so two injections never share a view model.
     * Returns the instance for chaining, which the public method ignores.
     */
    @CanIgnoreReturnValue
    private AudioExoPlayerService injectAudioExoPlayerService2(
        AudioExoPlayerService instance) {
      AudioExoPlayerService_MembersInjector.injectViewModel(instance, singletonCImpl.audioPlayerViewModel());
      return instance;
    }
  }

  /**
   * Child of a fragment component; needs the View before build().
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Null until view(...) is called.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImplParam,
        ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
        FragmentCImpl fragmentCImplParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.activityCImpl = activityCImplParam;
      this.fragmentCImpl = fragmentCImplParam;
    }

    /**
     * Null is rejected at once.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException naming View when it is missing. The new component shares all
     * four ancestors.
     */
    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Keeps references to its four ancestors and declares no injection methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImplParam,
        ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
        FragmentCImpl fragmentCImplParam, View viewParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.activityCImpl = activityCImplParam;
      this.fragmentCImpl = fragmentCImplParam;


    }
  }

  /**
   * Builder for a fragment scope under one activity component.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment(...) is called.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImplParam,
        ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.activityCImpl = activityCImplParam;
    }

    /**
     * Null is rejected immediately.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Throws IllegalStateException naming Fragment when it is missing.
     */
    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Per-fragment component. Every fragment inject method except HomeFragment's is empty, so those
   * fragments receive no member fields from this graph.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImplParam,
        ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.activityCImpl = activityCImplParam;


    }

    /**
     * Empty: AZShowsFragment has no members set by this component.
     */
    @Override
    public void injectAZShowsFragment(AZShowsFragment aZShowsFragment) {
    }

    /**
     * Empty as well, so subclasses cannot count on any BaseFragment field being filled by this
     * graph.
     */
    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
    }

    @Override
    public void injectGenericWebViewFragment(GenericWebViewFragment genericWebViewFragment) {
    }

    /**
     * The only fragment with injected members; the work is done in injectHomeFragment2.
     */
    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectLastDaysFragment(LastDaysFragment lastDaysFragment) {
    }

    @Override
    public void injectLauncherFragment(LauncherFragment launcherFragment) {
    }

    @Override
    public void injectLivesFragment(LivesFragment livesFragment) {
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectMaybeSearchFragment(MaybeSearchFragment maybeSearchFragment) {
    }

    @Override
    public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
    }

    @Override
    public void injectProgramDetailFragment(ProgramDetailFragment programDetailFragment) {
    }

    @Override
    public void injectSearcherFragment(SearcherFragment searcherFragment) {
    }

    @Override
    public void injectSectionDetailFragment(SectionDetailFragment sectionDetailFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    @Override
    public void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment) {
    }

    /**
     * Delegates to the parent activity component, so a fragment sees the same eighteen view-model
     * keys. A new ViewModelCBuilder is still created there on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder bound to this fragment and its ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Sets one member and returns the instance for chaining.
     */
    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      // A new PixUserManager is created with plain new on every injection. Each HomeFragment
      // instance therefore holds its own manager and shares nothing with other fragments or with
      // the activity.
      HomeFragment_MembersInjector.injectPixUserManager(instance, new PixUserManager());
      return instance;
    }
  }

  /**
   * Hilt builds one of these for each view model it creates. It holds eighteen uncached providers
   * with ids 0 to 17. Its private methods combine root repositories into use cases, and its inject
   * methods set the twelve base fields after each constructor has run.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Id 0. Each get() builds a new AZShowsViewModel, and nothing here keeps the instance.
     */
    private Provider<AZShowsViewModel> aZShowsViewModelProvider;

    private Provider<GenericWebViewViewModel> genericWebViewViewModelProvider;

    /**
     * Id 2. Building this view model draws on the most root-level use cases of any, plus the
     * SessionData object itself.
     */
    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LastDaysViewModel> lastDaysViewModelProvider;

    /**
     * Id 4. Its constructor takes eleven arguments, the most of any view model here.
     */
    private Provider<LauncherViewModel> launcherViewModelProvider;

    private Provider<LivesViewModel> livesViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MaybeSearchViewModel> maybeSearchViewModelProvider;

    /**
     * Id 8. Constructor needs the API catalogue, audio, pix-mark, push and section use cases.
     */
    private Provider<NavHostActivityViewModel> navHostActivityViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<ProgramDetailViewModel> programDetailViewModelProvider;

    private Provider<SearcherViewModel> searcherViewModelProvider;

    private Provider<SectionDetailViewModel> sectionDetailViewModelProvider;

    private Provider<SectionViewModel> sectionViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    /**
     * Id 15. Built from a no-argument factory, so base fields are its only inputs.
     */
    private Provider<TestAudioPlayerViewModel> testAudioPlayerViewModelProvider;

    private Provider<UserSpaceViewModel> userSpaceViewModelProvider;

    /**
     * Id 17. Also built from a no-argument factory.
     */
    private Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

    /**
     * Stores the ancestor references before initialize() creates the providers that refer to them.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImplParam,
        ActivityRetainedCImpl activityRetainedCImplParam, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each of the five AZ use cases, starting here, asks the root for its own AZVideosRepository.
     */
    private GetAZShowsUseCase getAZShowsUseCase() {
      return AZShowsModule_GetAZShowsUseCaseProviderFactory.getAZShowsUseCaseProvider(singletonCImpl.aZVideosRepository());
    }

    /**
     * Built from a second, separate AZVideosRepository.
     */
    private GetAZVideosUseCase getAZVideosUseCase() {
      return AZShowsModule_GetAZVideosUseCaseProviderFactory.getAZVideosUseCaseProvider(singletonCImpl.aZVideosRepository());
    }

    /**
     * Third AZ use case, again with its own repository.
     */
    private GetAZAudiosUseCase getAZAudiosUseCase() {
      return AZShowsModule_GetAZAudiosUseCaseProviderFactory.getAZAudiosUseCaseProvider(singletonCImpl.aZVideosRepository());
    }

    /**
     * Fourth AZ use case with its own repository.
     */
    private GetAZFiltersUseCase getAZFiltersUseCase() {
      return AZShowsModule_GetAZFiltersUseCaseProviderFactory.getAZFiltersUseCaseProvider(singletonCImpl.aZVideosRepository());
    }

    /**
     * Fifth AZ use case. Together with the four above, one AZShowsViewModel holds five distinct
     * repositories.
     */
    private GetAZShowsWithOutAlphabetUseCase getAZShowsWithOutAlphabetUseCase() {
      return AZShowsModule_GetAZShowsWithOutAlphabetUseCaseProviderFactory.getAZShowsWithOutAlphabetUseCaseProvider(singletonCImpl.aZVideosRepository());
    }

    /**
     * Used by eleven of the eighteen view model constructors: AZShows, GenericWebView, Home,
     * LastDays, MaybeSearch, NavHostActivity, ProgramDetail, Searcher, SectionDetail, Section and
     * UserSpace. Each gets a new instance.
     */
    private GetPrettyNameUseCase getPrettyNameUseCase() {
      return CommonProvideModule_GetPrettyNameUseCaseImplProviderFactory.getPrettyNameUseCaseImplProvider(singletonCImpl.prettyNameRepository());
    }

    /**
     * Needs token and user repositories plus the service lookup, all from the root. Eight view
     * model constructors take it (GenericWebView, Home, LastDays, Lives, Login, ProgramDetail,
     * SectionDetail, Settings), and both check-or-refresh use cases wrap a copy of it.
     */
    private GetOrRefreshUserAndSaveLocalUseCase getOrRefreshUserAndSaveLocalUseCase() {
      return CommonProvideModule_GetAndSaveTokenUserUseCaseProviderFactory.getAndSaveTokenUserUseCaseProvider(singletonCImpl.tokenRepository(), singletonCImpl.userRepository(), singletonCImpl.getServiceFromApiCatalogueUseCase());
    }

    /**
     * Receives a user repository plus a get-or-refresh use case that builds its own user
     * repository, so the two parts do not share a repository object.
     */
    private CheckOrRefreshUserUseCase checkOrRefreshUserUseCase() {
      return CommonProvideModule_CheckOrRefreshUserUseCaseProviderFactory.checkOrRefreshUserUseCaseProvider(singletonCImpl.userRepository(), getOrRefreshUserAndSaveLocalUseCase());
    }

    /**
     * Wraps a fresh UserRepository. It is used both as a base field and in several constructors,
     * each time as a separate instance.
     */
    private GetUserLocalUseCase getUserLocalUseCase() {
      return CommonProvideModule_GetUserLocalUseCaseImplCaseProviderFactory.getUserLocalUseCaseImplCaseProvider(singletonCImpl.userRepository());
    }

    /**
     * Built by the common module's get-if-user-do-login-in-app function from its own
     * UserRepository.
     */
    private GetIfUserDoLoginInAppUseCase getIfUserDoLoginInAppUseCase() {
      return CommonProvideModule_GetIfUserDoLoginInAppUseCaseFactory.getIfUserDoLoginInAppUseCase(singletonCImpl.userRepository());
    }

    /**
     * Needs the service lookup as well as a user repository.
     */
    private LogoutUserUseCase logoutUserUseCase() {
      return CommonProvideModule_GetLogoutUserUseCaseCaseProviderFactory.getLogoutUserUseCaseCaseProvider(singletonCImpl.userRepository(), singletonCImpl.getServiceFromApiCatalogueUseCase());
    }

    /**
     * Read side of web view promises over a WebViewPromiseRepository of its own.
     */
    private GetWebViewPromiseUseCase getWebViewPromiseUseCase() {
      return CommonProvideModule_GetWebViewPromiseUseCaseProviderFactory.getWebViewPromiseUseCaseProvider(singletonCImpl.webViewPromiseRepository());
    }

    /**
     * Write side, with a separate repository that wraps the same SessionData as the read side.
     */
    private SetWebViewPromiseSessionUseCase setWebViewPromiseSessionUseCase() {
      return CommonProvideModule_SetWebViewPromiseUseCaseProviderFactory.setWebViewPromiseUseCaseProvider(singletonCImpl.webViewPromiseRepository());
    }

    /**
     * Built by the common module's get-host function from a fresh HostRepository; used only as a
     * base field.
     */
    private GetValidHostLocalUseCase getValidHostLocalUseCase() {
      return CommonProvideModule_GetHostUseCaseImplProviderFactory.getHostUseCaseImplProvider(singletonCImpl.hostRepository());
    }

    /**
     * Local deep-link reader over a new DeeplinkElementRepository, used only as a base field.
     */
    private GetDeepLinksLocalUseCase getDeepLinksLocalUseCase() {
      return CommonProvideModule_GetDeepLinksLocalUseCaseProviderFactory.getDeepLinksLocalUseCaseProvider(singletonCImpl.deeplinkElementRepository());
    }

    /**
     * Taken by the Home and NavHostActivity view model constructors, each of which gets a separate
     * instance over the same SessionData.
     */
    private PushLocalUseCase pushLocalUseCase() {
      return CommonProvideModule_GetAppLaunchedFromPushUseCaseImplProviderFactory.getAppLaunchedFromPushUseCaseImplProvider(singletonCImpl.pushRepository());
    }

    /**
     * Used only by LauncherViewModel. It combines the pretty-name repository with the service
     * lookup.
     */
    private GetListPrettyNameAndSaveUseCase getListPrettyNameAndSaveUseCase() {
      return CommonProvideModule_GetListPrettyNameAndSaveUseCaseProviderFactory.getListPrettyNameAndSaveUseCaseProvider(singletonCImpl.prettyNameRepository(), singletonCImpl.getServiceFromApiCatalogueUseCase());
    }

    /**
     * Launcher-only use case over a fresh SectionRepository.
     */
    private GetSectionsUseCase getSectionsUseCase() {
      return CommonProvideModule_GetSectionUseCaseFactory.getSectionUseCase(singletonCImpl.sectionRepository());
    }

    /**
     * Launcher-only counterpart of the local host use case, built from its own HostRepository.
     */
    private GetValidHostUseCase getValidHostUseCase() {
      return CommonProvideModule_GetValidHostUseCaseFactory.getValidHostUseCase(singletonCImpl.hostRepository());
    }

    /**
     * Same inputs as checkOrRefreshUserUseCase but made through a different provider function.
     * Only LauncherViewModel's constructor uses it, while its base field still gets the ordinary
     * variant.
     */
    private CheckOrRefreshUserLauncherUseCase checkOrRefreshUserLauncherUseCase() {
      return CommonProvideModule_CheckOrRefreshUserLauncherUseCaseProviderFactory.checkOrRefreshUserLauncherUseCaseProvider(singletonCImpl.userRepository(), getOrRefreshUserAndSaveLocalUseCase());
    }

    /**
     * LivesViewModel is its only consumer.
     */
    private LivesUseCase livesUseCase() {
      return LivesModule_LivesUseCaseProviderFactory.livesUseCaseProvider(singletonCImpl.livesRepository());
    }

    /**
     * MaybeSearchViewModel is its only consumer.
     */
    private GetMaybeSearchedUseCase getMaybeSearchedUseCase() {
      return SearcherProvideModule_GetMaybeSearchUseCaseImplFactory.getMaybeSearchUseCaseImpl(singletonCImpl.searcherRepository());
    }

    /**
     * Built by the common module's get-live function from the audio repository; used only by
     * NavHostActivityViewModel.
     */
    private GetAudioDataUseCase getAudioDataUseCase() {
      return CommonProvideModule_GetLiveUseCaseProviderFactory.getLiveUseCaseProvider(singletonCImpl.audioRepository());
    }

    /**
     * Used by the NavHostActivity and Section view models, one instance each.
     */
    private GetSectionsLocalUseCase getSectionsLocalUseCase() {
      return CommonProvideModule_GetSectionsLocalUseCaseProviderFactory.getSectionsLocalUseCaseProvider(singletonCImpl.sectionRepository());
    }

    /**
     * Used only by OnboardingViewModel.
     */
    private GetOnboardingUseCase getOnboardingUseCase() {
      return OnboardingModule_GetOnboardingUseCaseProviderFactory.getOnboardingUseCaseProvider(singletonCImpl.onboardingRepository());
    }

    /**
     * SearcherViewModel takes this and the two search use cases below, each with its own
     * SearcherRepository.
     */
    private GetMultimediaAndProgramsSearcherUseCase getMultimediaAndProgramsSearcherUseCase() {
      return SearcherProvideModule_GetMultimediaAndProgramsSearcherUseCaseFactory.getMultimediaAndProgramsSearcherUseCase(singletonCImpl.searcherRepository());
    }

    /**
     * Second of SearcherViewModel's three search use cases.
     */
    private GetMultimediaSearcherUseCase getMultimediaSearcherUseCase() {
      return SearcherProvideModule_GetMultimediaSearcherUseCaseImplFactory.getMultimediaSearcherUseCaseImpl(singletonCImpl.searcherRepository());
    }

    /**
     * Third of the three; all three share no repository object.
     */
    private GetProgramsSearcherUseCase getProgramsSearcherUseCase() {
      return SearcherProvideModule_GetProgramsSearcherUseCaseFactory.getProgramsSearcherUseCase(singletonCImpl.searcherRepository());
    }

    /**
     * Built by the settings module's GDPR-items function from a fresh SettingsRepository.
     */
    private SettingsUseCase settingsUseCase() {
      return SettingsModule_GetGDPRItemsUseCaseProviderFactory.getGDPRItemsUseCaseProvider(singletonCImpl.settingsRepository());
    }

    /**
     * Creates the eighteen providers without DoubleCheck, so unlike the root providers they never
     * cache. Ids run from 0 to 17 in the same order as the entries in getHiltViewModelMap and the
     * cases in SwitchingProvider.get(), and all three places must stay in step.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 0 maps to AZShowsViewModel. Requesting it runs case 0, which builds five AZ use cases,
      // a pretty-name use case and the dispatchers before calling the constructor.
      this.aZShowsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.genericWebViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.lastDaysViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.launcherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.livesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.maybeSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.navHostActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.programDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.searcherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.sectionDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.sectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.testAudioPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.userSpaceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.videoPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
    }

    /**
     * The framework-facing lookup from view-model class to provider for this component.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Rebuilt on every call. Keys are class-name strings that LazyClassKeyMap turns into class
      // keys on lookup, and the raw Provider casts let the typed providers be stored as Provider
      // of ViewModel. Guava's builder throws on a duplicate key, so two entries for one class
      // would fail when the map is built. The 18 is only a size hint that matches ids 0 to 17.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(18).put(LazyClassKeyProvider.cat_ccma_android_tresplay_feature_azshows_ui_viewmodel_AZShowsViewModel, ((Provider) aZShowsViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_genericwebview_ui_viewmodel_GenericWebViewViewModel, ((Provider) genericWebViewViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_home_ui_viewmodel_HomeViewModel, ((Provider) homeViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_lastdays_ui_viewmodel_LastDaysViewModel, ((Provider) lastDaysViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_launcher_ui_viewmodel_LauncherViewModel, ((Provider) launcherViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_lives_ui_viewmodel_LivesViewModel, ((Provider) livesViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_login_ui_viewmodel_LoginViewModel, ((Provider) loginViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_searcher_ui_viewmodel_MaybeSearchViewModel, ((Provider) maybeSearchViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_ui_viewmodel_NavHostActivityViewModel, ((Provider) navHostActivityViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_onboarding_ui_viewmodel_OnboardingViewModel, ((Provider) onboardingViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_programdetail_ui_viewmodel_ProgramDetailViewModel, ((Provider) programDetailViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_searcher_ui_viewmodel_SearcherViewModel, ((Provider) searcherViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_sectiondetail_ui_viewmodel_SectionDetailViewModel, ((Provider) sectionDetailViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_section_ui_viewmodel_SectionViewModel, ((Provider) sectionViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_settings_ui_viewmodel_SettingsViewModel, ((Provider) settingsViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_home_ui_viewmodel_TestAudioPlayerViewModel, ((Provider) testAudioPlayerViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_settings_ui_viewmodel_UserSpaceViewModel, ((Provider) userSpaceViewModelProvider)).put(LazyClassKeyProvider.cat_ccma_android_tresplay_videoplayer_ui_viewmodel_VideoPlayerViewModel, ((Provider) videoPlayerViewModelProvider)).build());
    }

    /**
     * Empty because none of the eighteen view models uses assisted injection here.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Runs after the constructor, so none of these twelve fields is set yet while constructor or
     * initializer code runs, and that code must not use them. Each value is built fresh for this
     * call.
     */
    @CanIgnoreReturnValue
    private AZShowsViewModel injectAZShowsViewModel(AZShowsViewModel instance) {
      // The check-or-refresh use case built here holds its own get-or-refresh use case, which
      // builds a token repository, a user repository and a service lookup of its own.
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      // Comes from the root because the login-status use case needs only root-level parts.
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      // This field and the two below come straight from root factory methods instead of
      // ViewModelCImpl ones.
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * Same twelve base fields as the other view models. GenericWebViewViewModel also receives a
     * local-user use case and a get-or-refresh use case through its constructor, and those are
     * separate from the base-field instances.
     */
    @CanIgnoreReturnValue
    private GenericWebViewViewModel injectGenericWebViewViewModel(
        GenericWebViewViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * The base fields alone build six user repositories here, and the local-user and
     * get-or-refresh constructor arguments add two more, so one HomeViewModel holds at least eight
     * UserRepository objects: 6 + 2 = 8.
     */
    @CanIgnoreReturnValue
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * The base-field set is the same for every view model. What differs per class is only the
     * constructor argument list chosen in SwitchingProvider.get().
     */
    @CanIgnoreReturnValue
    private LastDaysViewModel injectLastDaysViewModel(LastDaysViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * LauncherViewModel gets a list-deeplinks use case both in its constructor and as a base
     * field. These are two separate instances over the same SessionData.
     */
    @CanIgnoreReturnValue
    private LauncherViewModel injectLauncherViewModel(LauncherViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * LivesViewModel's constructor adds the lives, local-user and get-or-refresh use cases on top
     * of these fields.
     */
    @CanIgnoreReturnValue
    private LivesViewModel injectLivesViewModel(LivesViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * LoginViewModel's constructor takes a single use case. Everything else it uses from the graph
     * arrives through these base fields.
     */
    @CanIgnoreReturnValue
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * MaybeSearchViewModel's constructor adds only the maybe-search and pretty-name use cases and
     * the dispatchers.
     */
    @CanIgnoreReturnValue
    private MaybeSearchViewModel injectMaybeSearchViewModel(MaybeSearchViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * The get-api-catalogue and set-local-list use cases come in through the constructor. The
     * service lookup arrives here as a base field, built over its own ExtensionApp.
     */
    @CanIgnoreReturnValue
    private NavHostActivityViewModel injectNavHostActivityViewModel(
        NavHostActivityViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * OnboardingViewModel's constructor takes only the onboarding use case and the dispatchers.
     */
    @CanIgnoreReturnValue
    private OnboardingViewModel injectOnboardingViewModel(OnboardingViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * ProgramDetailViewModel shares its constructor shape with LastDays and SectionDetail: pretty
     * name, local user, get-or-refresh and dispatchers.
     */
    @CanIgnoreReturnValue
    private ProgramDetailViewModel injectProgramDetailViewModel(ProgramDetailViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * SearcherViewModel's constructor takes three search use cases, pretty name and dispatchers.
     */
    @CanIgnoreReturnValue
    private SearcherViewModel injectSearcherViewModel(SearcherViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * Same constructor shape as ProgramDetail, so its full input set matches that view model's.
     */
    @CanIgnoreReturnValue
    private SectionDetailViewModel injectSectionDetailViewModel(SectionDetailViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * Its constructor gets only two use cases and, unlike most view models here, no dispatchers
     * object.
     */
    @CanIgnoreReturnValue
    private SectionViewModel injectSectionViewModel(SectionViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * SettingsViewModel's constructor gets the settings use case and a get-or-refresh use case in
     * addition to these fields.
     */
    @CanIgnoreReturnValue
    private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * The constructor takes nothing, so these twelve fields are this view model's only inputs from
     * the graph.
     */
    @CanIgnoreReturnValue
    private TestAudioPlayerViewModel injectTestAudioPlayerViewModel(
        TestAudioPlayerViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * UserSpaceViewModel's constructor takes local-user, pretty-name and dispatchers.
     */
    @CanIgnoreReturnValue
    private UserSpaceViewModel injectUserSpaceViewModel(UserSpaceViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * Also built by a no-argument factory; the twelve fields set here are all it receives.
     */
    @CanIgnoreReturnValue
    private VideoPlayerViewModel injectVideoPlayerViewModel(VideoPlayerViewModel instance) {
      BaseViewModel_MembersInjector.injectCheckOrRefreshUserUseCase(instance, checkOrRefreshUserUseCase());
      BaseViewModel_MembersInjector.injectGetLoggedUserUseCase(instance, getUserLocalUseCase());
      BaseViewModel_MembersInjector.injectGetIfUserDoLoginInAppUseCase(instance, getIfUserDoLoginInAppUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logoutUserUseCase());
      BaseViewModel_MembersInjector.injectCheckLoginStatusUseCase(instance, singletonCImpl.checkLoginStatusUseCase());
      BaseViewModel_MembersInjector.injectGetWebViewPromiseUseCase(instance, getWebViewPromiseUseCase());
      BaseViewModel_MembersInjector.injectSetWebViewPromiseSessionUseCase(instance, setWebViewPromiseSessionUseCase());
      BaseViewModel_MembersInjector.injectGetValidHostLocalUseCase(instance, getValidHostLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksLocalUseCase(instance, getDeepLinksLocalUseCase());
      BaseViewModel_MembersInjector.injectGetDeepLinksUseCase(instance, singletonCImpl.getListDeeplinksUseCase());
      BaseViewModel_MembersInjector.injectGetServiceFromApiCatalogueUseCase(instance, singletonCImpl.getServiceFromApiCatalogueUseCase());
      BaseViewModel_MembersInjector.injectSetListDeeplinksUseCase(instance, singletonCImpl.setListDeepLinksUseCase());
      return instance;
    }

    /**
     * Holds the class-name strings used as keys in getHiltViewModelMap. IdentifierNameString marks
     * them as class names for build-time shrinking tools, and each KeepFieldType field below
     * exists only so its view-model type is kept.
     */
    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      /**
       * Each string must equal the fully qualified name of its class, because LazyClassKeyMap
       * matches lookups by that name.
       */
      static String cat_ccma_android_tresplay_videoplayer_ui_viewmodel_VideoPlayerViewModel = "cat.ccma.android.tresplay.videoplayer.ui.viewmodel.VideoPlayerViewModel";

      static String cat_ccma_android_tresplay_ui_viewmodel_NavHostActivityViewModel = "cat.ccma.android.tresplay.ui.viewmodel.NavHostActivityViewModel";

      static String cat_ccma_android_tresplay_genericwebview_ui_viewmodel_GenericWebViewViewModel = "cat.ccma.android.tresplay.genericwebview.ui.viewmodel.GenericWebViewViewModel";

      static String cat_ccma_android_tresplay_searcher_ui_viewmodel_MaybeSearchViewModel = "cat.ccma.android.tresplay.searcher.ui.viewmodel.MaybeSearchViewModel";

      static String cat_ccma_android_tresplay_settings_ui_viewmodel_SettingsViewModel = "cat.ccma.android.tresplay.settings.ui.viewmodel.SettingsViewModel";

      static String cat_ccma_android_tresplay_launcher_ui_viewmodel_LauncherViewModel = "cat.ccma.android.tresplay.launcher.ui.viewmodel.LauncherViewModel";

      static String cat_ccma_android_tresplay_home_ui_viewmodel_HomeViewModel = "cat.ccma.android.tresplay.home.ui.viewmodel.HomeViewModel";

      static String cat_ccma_android_tresplay_lastdays_ui_viewmodel_LastDaysViewModel = "cat.ccma.android.tresplay.lastdays.ui.viewmodel.LastDaysViewModel";

      static String cat_ccma_android_tresplay_onboarding_ui_viewmodel_OnboardingViewModel = "cat.ccma.android.tresplay.onboarding.ui.viewmodel.OnboardingViewModel";

      static String cat_ccma_android_tresplay_searcher_ui_viewmodel_SearcherViewModel = "cat.ccma.android.tresplay.searcher.ui.viewmodel.SearcherViewModel";

      static String cat_ccma_android_tresplay_feature_azshows_ui_viewmodel_AZShowsViewModel = "cat.ccma.android.tresplay.feature.azshows.ui.viewmodel.AZShowsViewModel";

      static String cat_ccma_android_tresplay_home_ui_viewmodel_TestAudioPlayerViewModel = "cat.ccma.android.tresplay.home.ui.viewmodel.TestAudioPlayerViewModel";

      static String cat_ccma_android_tresplay_sectiondetail_ui_viewmodel_SectionDetailViewModel = "cat.ccma.android.tresplay.sectiondetail.ui.viewmodel.SectionDetailViewModel";

      static String cat_ccma_android_tresplay_login_ui_viewmodel_LoginViewModel = "cat.ccma.android.tresplay.login.ui.viewmodel.LoginViewModel";

      static String cat_ccma_android_tresplay_programdetail_ui_viewmodel_ProgramDetailViewModel = "cat.ccma.android.tresplay.programdetail.ui.viewmodel.ProgramDetailViewModel";

      static String cat_ccma_android_tresplay_lives_ui_viewmodel_LivesViewModel = "cat.ccma.android.tresplay.lives.ui.viewmodel.LivesViewModel";

      static String cat_ccma_android_tresplay_settings_ui_viewmodel_UserSpaceViewModel = "cat.ccma.android.tresplay.settings.ui.viewmodel.UserSpaceViewModel";

      static String cat_ccma_android_tresplay_section_ui_viewmodel_SectionViewModel = "cat.ccma.android.tresplay.section.ui.viewmodel.SectionViewModel";

      /**
       * Exists only for its declared type, which the annotation keeps; no code here reads the
       * field.
       */
      @KeepFieldType
      VideoPlayerViewModel videoPlayerViewModel;

      @KeepFieldType
      NavHostActivityViewModel navHostActivityViewModel;

      @KeepFieldType
      GenericWebViewViewModel genericWebViewViewModel;

      @KeepFieldType
      MaybeSearchViewModel maybeSearchViewModel;

      @KeepFieldType
      SettingsViewModel settingsViewModel;

      @KeepFieldType
      LauncherViewModel launcherViewModel;

      @KeepFieldType
      HomeViewModel homeViewModel;

      @KeepFieldType
      LastDaysViewModel lastDaysViewModel;

      @KeepFieldType
      OnboardingViewModel onboardingViewModel;

      @KeepFieldType
      SearcherViewModel searcherViewModel;

      @KeepFieldType
      AZShowsViewModel aZShowsViewModel;

      @KeepFieldType
      TestAudioPlayerViewModel testAudioPlayerViewModel;

      @KeepFieldType
      SectionDetailViewModel sectionDetailViewModel;

      @KeepFieldType
      LoginViewModel loginViewModel;

      @KeepFieldType
      ProgramDetailViewModel programDetailViewModel;

      @KeepFieldType
      LivesViewModel livesViewModel;

      @KeepFieldType
      UserSpaceViewModel userSpaceViewModel;

      @KeepFieldType
      SectionViewModel sectionViewModel;
    }

    /**
     * Builds view models on demand. Each case calls the class's newInstance with its constructor
     * arguments, then passes the result through the matching inject method for the base fields.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction to a value from 0 to 17 by initialize().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImplParam,
          ActivityRetainedCImpl activityRetainedCImplParam, ViewModelCImpl viewModelCImplParam,
          int id) {
        this.singletonCImpl = singletonCImplParam;
        this.activityRetainedCImpl = activityRetainedCImplParam;
        this.viewModelCImpl = viewModelCImplParam;
        this.id = id;
      }

      /**
       * No caching and no locking. Repeated or concurrent calls each build a complete new set of
       * use cases and repositories for the requested view model.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // cat.ccma.android.tresplay.feature.azshows.ui.viewmodel.AZShowsViewModel 
          // Seven arguments: the five AZ use cases, pretty name and dispatchers.
          return (T) viewModelCImpl.injectAZShowsViewModel(AZShowsViewModel_Factory.newInstance(viewModelCImpl.getAZShowsUseCase(), viewModelCImpl.getAZVideosUseCase(), viewModelCImpl.getAZAudiosUseCase(), viewModelCImpl.getAZFiltersUseCase(), viewModelCImpl.getAZShowsWithOutAlphabetUseCase(), viewModelCImpl.getPrettyNameUseCase(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider()));

          case 1: // cat.ccma.android.tresplay.genericwebview.ui.viewmodel.GenericWebViewViewModel 
          // Four arguments: pretty name, local user, get-or-refresh and dispatchers.
          return (T) viewModelCImpl.injectGenericWebViewViewModel(GenericWebViewViewModel_Factory.newInstance(viewModelCImpl.getPrettyNameUseCase(), viewModelCImpl.getUserLocalUseCase(), viewModelCImpl.getOrRefreshUserAndSaveLocalUseCase(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider()));

          case 2: // cat.ccma.android.tresplay.home.ui.viewmodel.HomeViewModel 
          // Ten arguments. The last is the cached SessionData itself rather than a data source
          // around it, so HomeViewModel holds the same object that every session data source
          // wraps.
          return (T) viewModelCImpl.injectHomeViewModel(HomeViewModel_Factory.newInstance(singletonCImpl.getPixUserTimeUseCase(), singletonCImpl.getGeoUseCase(), singletonCImpl.sendPixUserUseCase(), singletonCImpl.setPixUserTimeUseCase(), viewModelCImpl.getPrettyNameUseCase(), viewModelCImpl.getUserLocalUseCase(), viewModelCImpl.getOrRefreshUserAndSaveLocalUseCase(), viewModelCImpl.pushLocalUseCase(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider(), singletonCImpl.sessionDataProvider.get()));

          case 3: // cat.ccma.android.tresplay.lastdays.ui.viewmodel.LastDaysViewModel 
          // Same four-argument shape as GenericWebViewViewModel.
          return (T) viewModelCImpl.injectLastDaysViewModel(LastDaysViewModel_Factory.newInstance(viewModelCImpl.getPrettyNameUseCase(), viewModelCImpl.getUserLocalUseCase(), viewModelCImpl.getOrRefreshUserAndSaveLocalUseCase(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider()));

          case 4: // cat.ccma.android.tresplay.launcher.ui.viewmodel.LauncherViewModel 
          // Eleven arguments, mixing root-level factories (catalogue, version control, deep links)
          // with ViewModelCImpl ones. Like HomeViewModel, it also receives the cached SessionData
          // directly.
          return (T) viewModelCImpl.injectLauncherViewModel(LauncherViewModel_Factory.newInstance(singletonCImpl.getApiCatalogueUseCase(), singletonCImpl.setLocalListApiCatalogue(), singletonCImpl.getVersionControlUseCase(), viewModelCImpl.getUserLocalUseCase(), viewModelCImpl.getListPrettyNameAndSaveUseCase(), viewModelCImpl.getSectionsUseCase(), viewModelCImpl.getValidHostUseCase(), singletonCImpl.getListDeeplinksUseCase(), viewModelCImpl.checkOrRefreshUserLauncherUseCase(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider(), singletonCImpl.sessionDataProvider.get()));

          case 5: // cat.ccma.android.tresplay.lives.ui.viewmodel.LivesViewModel 
          // The lives use case replaces pretty name in the usual four-argument shape.
          return (T) viewModelCImpl.injectLivesViewModel(LivesViewModel_Factory.newInstance(viewModelCImpl.livesUseCase(), viewModelCImpl.getUserLocalUseCase(), viewModelCImpl.getOrRefreshUserAndSaveLocalUseCase(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider()));

          case 6: // cat.ccma.android.tresplay.login.ui.viewmodel.LoginViewModel 
          // Only the get-or-refresh use case is passed in.
          return (T) viewModelCImpl.injectLoginViewModel(LoginViewModel_Factory.newInstance(viewModelCImpl.getOrRefreshUserAndSaveLocalUseCase()));

          case 7: // cat.ccma.android.tresplay.searcher.ui.viewmodel.MaybeSearchViewModel 
          // Maybe-search use case, pretty name and dispatchers.
          return (T) viewModelCImpl.injectMaybeSearchViewModel(MaybeSearchViewModel_Factory.newInstance(viewModelCImpl.getMaybeSearchedUseCase(), viewModelCImpl.getPrettyNameUseCase(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider()));

          case 8: // cat.ccma.android.tresplay.ui.viewmodel.NavHostActivityViewModel 
          // Nine arguments covering the API catalogue, audio data, server time, pix marks, pretty
          // name, push and local sections.
          return (T) viewModelCImpl.injectNavHostActivityViewModel(NavHostActivityViewModel_Factory.newInstance(singletonCImpl.getApiCatalogueUseCase(), singletonCImpl.setLocalListApiCatalogue(), viewModelCImpl.getAudioDataUseCase(), singletonCImpl.getServerTimeUseCase(), singletonCImpl.sendPixMarkUseCase(), viewModelCImpl.getPrettyNameUseCase(), viewModelCImpl.pushLocalUseCase(), viewModelCImpl.getSectionsLocalUseCase(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider()));

          case 9: // cat.ccma.android.tresplay.onboarding.ui.viewmodel.OnboardingViewModel 
          // Onboarding use case and dispatchers only.
          return (T) viewModelCImpl.injectOnboardingViewModel(OnboardingViewModel_Factory.newInstance(viewModelCImpl.getOnboardingUseCase(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider()));

          case 10: // cat.ccma.android.tresplay.programdetail.ui.viewmodel.ProgramDetailViewModel 
          // Same four-argument shape as LastDaysViewModel.
          return (T) viewModelCImpl.injectProgramDetailViewModel(ProgramDetailViewModel_Factory.newInstance(viewModelCImpl.getPrettyNameUseCase(), viewModelCImpl.getUserLocalUseCase(), viewModelCImpl.getOrRefreshUserAndSaveLocalUseCase(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider()));

          case 11: // cat.ccma.android.tresplay.searcher.ui.viewmodel.SearcherViewModel 
          // The three search use cases, pretty name and dispatchers.
          return (T) viewModelCImpl.injectSearcherViewModel(SearcherViewModel_Factory.newInstance(viewModelCImpl.getMultimediaAndProgramsSearcherUseCase(), viewModelCImpl.getMultimediaSearcherUseCase(), viewModelCImpl.getProgramsSearcherUseCase(), viewModelCImpl.getPrettyNameUseCase(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider()));

          case 12: // cat.ccma.android.tresplay.sectiondetail.ui.viewmodel.SectionDetailViewModel 
          // Same four-argument shape again.
          return (T) viewModelCImpl.injectSectionDetailViewModel(SectionDetailViewModel_Factory.newInstance(viewModelCImpl.getPrettyNameUseCase(), viewModelCImpl.getUserLocalUseCase(), viewModelCImpl.getOrRefreshUserAndSaveLocalUseCase(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider()));

          case 13: // cat.ccma.android.tresplay.section.ui.viewmodel.SectionViewModel 
          // Two arguments and no dispatchers.
          return (T) viewModelCImpl.injectSectionViewModel(SectionViewModel_Factory.newInstance(viewModelCImpl.getSectionsLocalUseCase(), viewModelCImpl.getPrettyNameUseCase()));

          case 14: // cat.ccma.android.tresplay.settings.ui.viewmodel.SettingsViewModel 
          // Settings use case, get-or-refresh and dispatchers.
          return (T) viewModelCImpl.injectSettingsViewModel(SettingsViewModel_Factory.newInstance(viewModelCImpl.settingsUseCase(), viewModelCImpl.getOrRefreshUserAndSaveLocalUseCase(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider()));

          case 15: // cat.ccma.android.tresplay.home.ui.viewmodel.TestAudioPlayerViewModel 
          // No-argument factory; only the base-field injection gives it anything.
          return (T) viewModelCImpl.injectTestAudioPlayerViewModel(TestAudioPlayerViewModel_Factory.newInstance());

          case 16: // cat.ccma.android.tresplay.settings.ui.viewmodel.UserSpaceViewModel 
          // Local user, pretty name and dispatchers.
          return (T) viewModelCImpl.injectUserSpaceViewModel(UserSpaceViewModel_Factory.newInstance(viewModelCImpl.getUserLocalUseCase(), viewModelCImpl.getPrettyNameUseCase(), RepositoryModule_AppDispatchersProviderFactory.appDispatchersProvider()));

          case 17: // cat.ccma.android.tresplay.videoplayer.ui.viewmodel.VideoPlayerViewModel 
          // No-argument factory, like TestAudioPlayerViewModel.
          return (T) viewModelCImpl.injectVideoPlayerViewModel(VideoPlayerViewModel_Factory.newInstance());

          // Reached only if initialize() and this switch disagree on ids; the AssertionError
          // carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for a view scope directly under an activity component.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until view(...) is called.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImplParam,
        ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.activityCImpl = activityCImplParam;
    }

    /**
     * Null is rejected immediately.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException naming View when it is missing.
     */
    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Keeps its three ancestor references and declares no injection methods.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImplParam,
        ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
        View viewParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.activityCImpl = activityCImplParam;


    }
  }

  /**
   * Builder for the per-activity scope under one retained component.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImplParam,
        ActivityRetainedCImpl activityRetainedCImplParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;
    }

    /**
     * Null is rejected immediately.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException naming Activity when it is missing.
     */
    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-activity component. It supplies the view-model factory pieces and is the parent of
   * fragment and view components.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImplParam,
        ActivityRetainedCImpl activityRetainedCImplParam, Activity activityParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;


    }

    /**
     * Pairs the key map with a new ViewModelCBuilder tied to this activity's retained component,
     * so each view model it creates has the retained scope and the root as ancestors.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Tells the factory which classes this graph can build.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Uses the same eighteen class names as getHiltViewModelMap, taken from its own
      // LazyClassKeyProvider copy. Adding a view model means adding an entry to both maps. The
      // values come from each class's KeyModule, and the map is rebuilt on every call.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(18).put(LazyClassKeyProvider.cat_ccma_android_tresplay_feature_azshows_ui_viewmodel_AZShowsViewModel, AZShowsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_genericwebview_ui_viewmodel_GenericWebViewViewModel, GenericWebViewViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_home_ui_viewmodel_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_lastdays_ui_viewmodel_LastDaysViewModel, LastDaysViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_launcher_ui_viewmodel_LauncherViewModel, LauncherViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_lives_ui_viewmodel_LivesViewModel, LivesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_login_ui_viewmodel_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_searcher_ui_viewmodel_MaybeSearchViewModel, MaybeSearchViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_ui_viewmodel_NavHostActivityViewModel, NavHostActivityViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_onboarding_ui_viewmodel_OnboardingViewModel, OnboardingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_programdetail_ui_viewmodel_ProgramDetailViewModel, ProgramDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_searcher_ui_viewmodel_SearcherViewModel, SearcherViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_sectiondetail_ui_viewmodel_SectionDetailViewModel, SectionDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_section_ui_viewmodel_SectionViewModel, SectionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_settings_ui_viewmodel_SettingsViewModel, SettingsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_home_ui_viewmodel_TestAudioPlayerViewModel, TestAudioPlayerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_settings_ui_viewmodel_UserSpaceViewModel, UserSpaceViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.cat_ccma_android_tresplay_videoplayer_ui_viewmodel_VideoPlayerViewModel, VideoPlayerViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * New builder per call, parented on the retained component rather than on this activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * New fragment builder per call, sharing this activity and its ancestors.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * New view builder per call.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Entry point for NavHostActivity member injection; the work is done in
     * injectNavHostActivity2.
     */
    @Override
    public void injectNavHostActivity(NavHostActivity navHostActivity) {
      injectNavHostActivity2(navHostActivity);
    }

    /**
     * Sets one member and returns the instance for chaining.
     */
    @CanIgnoreReturnValue
    private NavHostActivity injectNavHostActivity2(NavHostActivity instance) {
      // A new PixMarkManager is created per injection. HomeFragment's PixUserManager is a separate
      // object, so the activity and the fragment share no manager.
      NavHostActivity_MembersInjector.injectPixMarkManager(instance, new PixMarkManager());
      return instance;
    }

    /**
     * Separate copy of the view-model class-name strings, used by getViewModelKeys. Its strings
     * must stay identical to those in ViewModelCImpl's copy.
     */
    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      static String cat_ccma_android_tresplay_videoplayer_ui_viewmodel_VideoPlayerViewModel = "cat.ccma.android.tresplay.videoplayer.ui.viewmodel.VideoPlayerViewModel";

      static String cat_ccma_android_tresplay_ui_viewmodel_NavHostActivityViewModel = "cat.ccma.android.tresplay.ui.viewmodel.NavHostActivityViewModel";

      static String cat_ccma_android_tresplay_genericwebview_ui_viewmodel_GenericWebViewViewModel = "cat.ccma.android.tresplay.genericwebview.ui.viewmodel.GenericWebViewViewModel";

      static String cat_ccma_android_tresplay_searcher_ui_viewmodel_MaybeSearchViewModel = "cat.ccma.android.tresplay.searcher.ui.viewmodel.MaybeSearchViewModel";

      static String cat_ccma_android_tresplay_settings_ui_viewmodel_SettingsViewModel = "cat.ccma.android.tresplay.settings.ui.viewmodel.SettingsViewModel";

      static String cat_ccma_android_tresplay_launcher_ui_viewmodel_LauncherViewModel = "cat.ccma.android.tresplay.launcher.ui.viewmodel.LauncherViewModel";

      static String cat_ccma_android_tresplay_home_ui_viewmodel_HomeViewModel = "cat.ccma.android.tresplay.home.ui.viewmodel.HomeViewModel";

      static String cat_ccma_android_tresplay_lastdays_ui_viewmodel_LastDaysViewModel = "cat.ccma.android.tresplay.lastdays.ui.viewmodel.LastDaysViewModel";

      static String cat_ccma_android_tresplay_onboarding_ui_viewmodel_OnboardingViewModel = "cat.ccma.android.tresplay.onboarding.ui.viewmodel.OnboardingViewModel";

      static String cat_ccma_android_tresplay_searcher_ui_viewmodel_SearcherViewModel = "cat.ccma.android.tresplay.searcher.ui.viewmodel.SearcherViewModel";

      static String cat_ccma_android_tresplay_feature_azshows_ui_viewmodel_AZShowsViewModel = "cat.ccma.android.tresplay.feature.azshows.ui.viewmodel.AZShowsViewModel";

      static String cat_ccma_android_tresplay_home_ui_viewmodel_TestAudioPlayerViewModel = "cat.ccma.android.tresplay.home.ui.viewmodel.TestAudioPlayerViewModel";

      static String cat_ccma_android_tresplay_sectiondetail_ui_viewmodel_SectionDetailViewModel = "cat.ccma.android.tresplay.sectiondetail.ui.viewmodel.SectionDetailViewModel";

      static String cat_ccma_android_tresplay_login_ui_viewmodel_LoginViewModel = "cat.ccma.android.tresplay.login.ui.viewmodel.LoginViewModel";

      static String cat_ccma_android_tresplay_programdetail_ui_viewmodel_ProgramDetailViewModel = "cat.ccma.android.tresplay.programdetail.ui.viewmodel.ProgramDetailViewModel";

      static String cat_ccma_android_tresplay_lives_ui_viewmodel_LivesViewModel = "cat.ccma.android.tresplay.lives.ui.viewmodel.LivesViewModel";

      static String cat_ccma_android_tresplay_settings_ui_viewmodel_UserSpaceViewModel = "cat.ccma.android.tresplay.settings.ui.viewmodel.UserSpaceViewModel";

      static String cat_ccma_android_tresplay_section_ui_viewmodel_SectionViewModel = "cat.ccma.android.tresplay.section.ui.viewmodel.SectionViewModel";

      /**
       * Present only so the annotated type is kept; nothing reads it.
       */
      @KeepFieldType
      VideoPlayerViewModel videoPlayerViewModel;

      @KeepFieldType
      NavHostActivityViewModel navHostActivityViewModel;

      @KeepFieldType
      GenericWebViewViewModel genericWebViewViewModel;

      @KeepFieldType
      MaybeSearchViewModel maybeSearchViewModel;

      @KeepFieldType
      SettingsViewModel settingsViewModel;

      @KeepFieldType
      LauncherViewModel launcherViewModel;

      @KeepFieldType
      HomeViewModel homeViewModel;

      @KeepFieldType
      LastDaysViewModel lastDaysViewModel;

      @KeepFieldType
      OnboardingViewModel onboardingViewModel;

      @KeepFieldType
      SearcherViewModel searcherViewModel;

      @KeepFieldType
      AZShowsViewModel aZShowsViewModel;

      @KeepFieldType
      TestAudioPlayerViewModel testAudioPlayerViewModel;

      @KeepFieldType
      SectionDetailViewModel sectionDetailViewModel;

      @KeepFieldType
      LoginViewModel loginViewModel;

      @KeepFieldType
      ProgramDetailViewModel programDetailViewModel;

      @KeepFieldType
      LivesViewModel livesViewModel;

      @KeepFieldType
      UserSpaceViewModel userSpaceViewModel;

      @KeepFieldType
      SectionViewModel sectionViewModel;
    }
  }

  /**
   * Requires both a SavedStateHandle and a ViewModelLifecycle before it can build a view-model
   * component.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle(...) is called.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Null until viewModelLifecycle(...) is called.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImplParam,
        ActivityRetainedCImpl activityRetainedCImplParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;
    }

    /**
     * Null is rejected immediately.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Null is rejected immediately.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks both inputs in order, so a builder missing both reports SavedStateHandle first.
     */
    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build yields a new ViewModelCImpl with fresh, uncached providers, so view models from
      // two builds share only root and retained-scope objects.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }
}

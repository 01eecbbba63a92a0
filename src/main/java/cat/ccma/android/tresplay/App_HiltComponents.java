/*
 * Declares the Dagger and Hilt component tree for the app. SingletonC is the root, with
 * ActivityRetainedC and ServiceC as its children. ActivityC and ViewModelC sit under
 * ActivityRetainedC, FragmentC and ViewC sit under ActivityC, and ViewWithFragmentC sits under
 * FragmentC. Each parent gets its children by installing a small builder module that names the
 * subcomponent and binds its Builder to the matching Hilt builder interface. A component sees its
 * own modules' bindings plus those of its ancestors, and its injector supertypes decide which
 * Android classes it can inject.
 */
package cat.ccma.android.tresplay;

import cat.ccma.android.tresplay.audioplayer.di.AudioPlayerModule;
import cat.ccma.android.tresplay.audioplayer.service.AudioExoPlayerService_GeneratedInjector;
import cat.ccma.android.tresplay.common.di.CommonProvideModule;
import cat.ccma.android.tresplay.common.ui.BaseFragment_GeneratedInjector;
import cat.ccma.android.tresplay.data.remote.di.RemoteModule;
import cat.ccma.android.tresplay.data.repository.di.RepositoryModule;
import cat.ccma.android.tresplay.data.session.di.SessionModule;
import cat.ccma.android.tresplay.di.AppModule;
import cat.ccma.android.tresplay.feature.azshows.di.AZShowsModule;
import cat.ccma.android.tresplay.feature.azshows.ui.fragment.AZShowsFragment_GeneratedInjector;
import cat.ccma.android.tresplay.feature.azshows.ui.viewmodel.AZShowsViewModel_HiltModules;
import cat.ccma.android.tresplay.genericwebview.ui.fragment.GenericWebViewFragment_GeneratedInjector;
import cat.ccma.android.tresplay.genericwebview.ui.viewmodel.GenericWebViewViewModel_HiltModules;
import cat.ccma.android.tresplay.home.di.HomeModule;
import cat.ccma.android.tresplay.home.ui.fragment.HomeFragment_GeneratedInjector;
import cat.ccma.android.tresplay.home.ui.viewmodel.HomeViewModel_HiltModules;
import cat.ccma.android.tresplay.home.ui.viewmodel.TestAudioPlayerViewModel_HiltModules;
import cat.ccma.android.tresplay.lastdays.ui.fragment.LastDaysFragment_GeneratedInjector;
import cat.ccma.android.tresplay.lastdays.ui.viewmodel.LastDaysViewModel_HiltModules;
import cat.ccma.android.tresplay.launcher.di.LauncherModule;
import cat.ccma.android.tresplay.launcher.ui.fragment.LauncherFragment_GeneratedInjector;
import cat.ccma.android.tresplay.launcher.ui.viewmodel.LauncherViewModel_HiltModules;
import cat.ccma.android.tresplay.lives.di.LivesModule;
import cat.ccma.android.tresplay.lives.ui.fragment.LivesFragment_GeneratedInjector;
import cat.ccma.android.tresplay.lives.ui.viewmodel.LivesViewModel_HiltModules;
import cat.ccma.android.tresplay.login.ui.fragment.LoginFragment_GeneratedInjector;
import cat.ccma.android.tresplay.login.ui.viewmodel.LoginViewModel_HiltModules;
import cat.ccma.android.tresplay.onboarding.di.OnboardingModule;
import cat.ccma.android.tresplay.onboarding.ui.fragment.OnboardingFragment_GeneratedInjector;
import cat.ccma.android.tresplay.onboarding.ui.viewmodel.OnboardingViewModel_HiltModules;
import cat.ccma.android.tresplay.programdetail.ui.fragment.ProgramDetailFragment_GeneratedInjector;
import cat.ccma.android.tresplay.programdetail.ui.viewmodel.ProgramDetailViewModel_HiltModules;
import cat.ccma.android.tresplay.searcher.di.SearcherProvideModule;
import cat.ccma.android.tresplay.searcher.ui.fragment.MaybeSearchFragment_GeneratedInjector;
import cat.ccma.android.tresplay.searcher.ui.fragment.SearcherFragment_GeneratedInjector;
import cat.ccma.android.tresplay.searcher.ui.viewmodel.MaybeSearchViewModel_HiltModules;
import cat.ccma.android.tresplay.searcher.ui.viewmodel.SearcherViewModel_HiltModules;
import cat.ccma.android.tresplay.section.ui.viewmodel.SectionViewModel_HiltModules;
import cat.ccma.android.tresplay.sectiondetail.di.SectionDetailModule;
import cat.ccma.android.tresplay.sectiondetail.ui.fragment.SectionDetailFragment_GeneratedInjector;
import cat.ccma.android.tresplay.sectiondetail.ui.viewmodel.SectionDetailViewModel_HiltModules;
import cat.ccma.android.tresplay.settings.di.SettingsModule;
import cat.ccma.android.tresplay.settings.ui.fragment.SettingsFragment_GeneratedInjector;
import cat.ccma.android.tresplay.settings.ui.viewmodel.SettingsViewModel_HiltModules;
import cat.ccma.android.tresplay.settings.ui.viewmodel.UserSpaceViewModel_HiltModules;
import cat.ccma.android.tresplay.ui.viewmodel.NavHostActivityViewModel_HiltModules;
import cat.ccma.android.tresplay.videoplayer.ui.fragment.VideoPlayerFragment_GeneratedInjector;
import cat.ccma.android.tresplay.videoplayer.ui.viewmodel.VideoPlayerViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * The private constructor means no instance of this holder can be made from outside; only the
   * nested types are used.
   */
  private App_HiltComponents() {
  }

  /**
   * The subcomponents attribute makes ViewWithFragmentC a child of whichever component installs
   * this module, and FragmentC is the one that does.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, so every fragment component is created from an activity
   * component and inherits its bindings.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module too, so ViewC is a sibling of FragmentC and cannot reach
   * fragment-level bindings.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, not ActivityC, so ViewModelC sits beside ActivityC and
   * cannot see activity or fragment bindings.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, which puts activity components under the retained
   * component.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this module, so the retained component hangs directly off the root.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC installs this module, so ServiceC reaches only singleton-level bindings and nothing
   * from the activity branch.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * ViewWithFragmentC lists no modules and no injectors, so it adds no bindings and only inherits
   * those from FragmentC and above.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Each Builder only extends the matching Hilt builder interface; the builder modules above
     * bind it so callers depend on the interface, not this nested type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each fragment injector supertype adds one inject method for one fragment class, so a fragment
   * becomes injectable here only once its injector is listed. FragmentEntryPoint gives fragments
   * the default view-model factory, and the view-with-fragment entry point hands out
   * ViewWithFragmentC builders.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      AZShowsFragment_GeneratedInjector, GenericWebViewFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector, LastDaysFragment_GeneratedInjector,
      LauncherFragment_GeneratedInjector, LivesFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector, OnboardingFragment_GeneratedInjector,
      ProgramDetailFragment_GeneratedInjector, MaybeSearchFragment_GeneratedInjector,
      SearcherFragment_GeneratedInjector, SectionDetailFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector, VideoPlayerFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewC has no modules of its own and only inherits bindings from ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The feature modules listed here, AZShowsModule, CommonProvideModule, LivesModule,
   * OnboardingModule, SearcherProvideModule, SectionDetailModule and SettingsModule, are installed
   * in no other component, so their bindings reach view models only. Each BindsModule contributes
   * one view model's binding, which HiltViewModelFactory reaches through
   * ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          AZShowsModule.class,
          AZShowsViewModel_HiltModules.BindsModule.class,
          CommonProvideModule.class,
          GenericWebViewViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LastDaysViewModel_HiltModules.BindsModule.class,
          LauncherViewModel_HiltModules.BindsModule.class,
          LivesModule.class,
          LivesViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MaybeSearchViewModel_HiltModules.BindsModule.class,
          NavHostActivityViewModel_HiltModules.BindsModule.class,
          OnboardingModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          ProgramDetailViewModel_HiltModules.BindsModule.class,
          SearcherProvideModule.class,
          SearcherViewModel_HiltModules.BindsModule.class,
          SectionDetailModule.class,
          SectionDetailViewModel_HiltModules.BindsModule.class,
          SectionViewModel_HiltModules.BindsModule.class,
          SettingsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          TestAudioPlayerViewModel_HiltModules.BindsModule.class,
          UserSpaceViewModel_HiltModules.BindsModule.class,
          VideoPlayerViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installing FragmentCBuilderModule and ViewCBuilderModule makes FragmentC and ViewC children of
   * this component. NavHostActivity_GeneratedInjector is the one activity injector listed, and the
   * entry points expose the view-model factories and the fragment and view builders to the
   * activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements NavHostActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AZShowsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          GenericWebViewViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LastDaysViewModel_HiltModules.KeyModule.class,
          LauncherViewModel_HiltModules.KeyModule.class,
          LivesViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MaybeSearchViewModel_HiltModules.KeyModule.class,
          NavHostActivityViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          ProgramDetailViewModel_HiltModules.KeyModule.class,
          SearcherViewModel_HiltModules.KeyModule.class,
          SectionDetailViewModel_HiltModules.KeyModule.class,
          SectionViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          TestAudioPlayerViewModel_HiltModules.KeyModule.class,
          UserSpaceViewModel_HiltModules.KeyModule.class,
          VideoPlayerViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * ServiceC injects AudioExoPlayerService and installs no modules, so it sees only SingletonC
   * bindings, such as those from AudioPlayerModule.
   */
  @Subcomponent
  public abstract static class ServiceC implements AudioExoPlayerService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          AudioPlayerModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HomeModule.class,
          LauncherModule.class,
          RemoteModule.class,
          RepositoryModule.class,
          SessionModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}

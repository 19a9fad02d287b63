/*
 * Declares the Dagger component tree for the app. SingletonC is the root, with ActivityRetainedC
 * and ServiceC under it; ActivityC and ViewModelC sit under ActivityRetainedC, FragmentC and ViewC
 * under ActivityC, and ViewWithFragmentC under FragmentC. Each child is a Subcomponent whose
 * Builder is bound to a Hilt builder type by a small Binds module that names it in subcomponents.
 * The parent installs that module, which is what lets the parent create the child. Scope
 * annotations give one instance per scope per component, and each component's injector interfaces
 * decide what it can inject.
 */
package com.garriria.android.application;

import com.garriria.android.network.HiltWrapper_Api;
import com.garriria.android.network.module.RepositoryModule;
import com.garriria.android.ui.dialog.generic.InfoDialogViewModel_HiltModules;
import com.garriria.android.ui.main.MainActivity_GeneratedInjector;
import com.garriria.android.ui.main.MainViewModel_HiltModules;
import com.garriria.android.ui.main.home.HomeFragment_GeneratedInjector;
import com.garriria.android.ui.splashscreen.SplashScreenActivity_GeneratedInjector;
import com.garriria.android.ui.splashscreen.SplashViewModel_HiltModules;
import com.garriria.android.ui.startgame.StartGameViewModel_HiltModules;
import com.garriria.android.ui.webview.BaseGameActivity_GeneratedInjector;
import com.garriria.android.ui.webview.GameViewModel_HiltModules;
import com.garriria.android.ui.webview.WebView2048Activity_GeneratedInjector;
import com.garriria.android.ui.webview.WebViewDoodleActivity_GeneratedInjector;
import com.garriria.android.ui.webview.WebViewHextrisActivity_GeneratedInjector;
import com.garriria.android.ui.webview.WebViewJumperActivity_GeneratedInjector;
import com.garriria.android.ui.webview.WebViewKingHitActivity_GeneratedInjector;
import com.garriria.android.ui.webview.WebViewMagicCupActivity_GeneratedInjector;
import com.garriria.android.ui.webview.WebViewNeoBricksActivity_GeneratedInjector;
import com.garriria.android.ui.webview.WebViewPacManActivity_GeneratedInjector;
import com.garriria.android.ui.webview.WebViewSpaceCraftActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class TacoApplication_HiltComponents {
  /**
   * The private constructor means the class only groups nested types and is never instantiated.
   */
  private TacoApplication_HiltComponents() {
  }

  /**
   * Root component, one per application, scoped Singleton. Its modules supply the application
   * Context, the HiltWrapper_Api and RepositoryModule bindings, and the fragment-context flag. The
   * two builder modules let it create ActivityRetainedC and ServiceC. Its entry-point interfaces
   * let Hilt's managers fetch those builders and inject TacoApplication.
   */
  @Component(
      modules =  {
          ApplicationContextModule.class,
          HiltWrapper_Api.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RepositoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
      }
  )
  @Singleton
  public abstract static class SingletonC implements TacoApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Component retained across an activity's configuration changes. The KeyModule entries register
   * the five view models by key; their BindsModule counterparts are installed in ViewModelC, so
   * adding or removing a view model touches both lists.
   */
  @Subcomponent(
      modules =  {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          GameViewModel_HiltModules.KeyModule.class,
          InfoDialogViewModel_HiltModules.KeyModule.class,
          StartGameViewModel_HiltModules.KeyModule.class,
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extending ActivityRetainedComponentBuilder lets the entry point on SingletonC return this
    // builder under the Hilt type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component. It implements an injector interface for each of the twelve activities
   * listed, so a new injected activity needs its injector added here. Its modules let it create
   * FragmentC and ViewC, and they give activities their default view-model factories.
   */
  @Subcomponent(
      modules =  {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      BaseGameActivity_GeneratedInjector,
      WebView2048Activity_GeneratedInjector,
      WebViewDoodleActivity_GeneratedInjector,
      WebViewHextrisActivity_GeneratedInjector,
      WebViewJumperActivity_GeneratedInjector,
      WebViewKingHitActivity_GeneratedInjector,
      WebViewMagicCupActivity_GeneratedInjector,
      WebViewNeoBricksActivity_GeneratedInjector,
      WebViewPacManActivity_GeneratedInjector,
      WebViewSpaceCraftActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * This module is installed in ActivityRetainedC, which makes ActivityC a child of the retained
   * component.
   */
  @Module(
      subcomponents = TacoApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes the concrete builder as ActivityComponentBuilder, the type returned through
     * ActivityComponentBuilderEntryPoint on ActivityRetainedC.
     */
    @Binds
    ActivityComponentBuilder bind(TacoApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Component built for view-model creation. Its BindsModule entries bind the five view models,
   * and the factory reaches them through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules =  {
          GameViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InfoDialogViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StartGameViewModel_HiltModules.BindsModule.class,
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * This module is installed in ActivityRetainedC, not ActivityC. As a result, ViewModelC can see
   * retained and singleton bindings but no activity-scoped ones.
   */
  @Module(
      subcomponents = TacoApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(TacoApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Has no modules of its own. It is created from ActivityC through ViewCBuilderModule, so its
   * views see activity and application bindings but not fragment ones.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Module(
      subcomponents = TacoApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(TacoApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Per-fragment component and a child of ActivityC. It injects HomeFragment, gives fragments
   * default view-model factories through FragmentEntryPoint, and can create ViewWithFragmentC.
   */
  @Subcomponent(
      modules =  {
          ViewWithFragmentCBuilderModule.class,
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Module(
      subcomponents = TacoApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(TacoApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Uses ViewScoped like ViewC, but sits under FragmentC, so views built from it can also use
   * fragment-scoped bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Module(
      subcomponents = TacoApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        TacoApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * A direct child of SingletonC, so services can use only application-wide bindings, never
   * activity or fragment ones.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Module(
      subcomponents = TacoApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(TacoApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, this module is the single link from the root down to
   * ActivityRetainedC and everything below it.
   */
  @Module(
      subcomponents = TacoApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        TacoApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }
}

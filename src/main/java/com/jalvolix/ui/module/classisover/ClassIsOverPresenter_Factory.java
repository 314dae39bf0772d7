/*
 * Builds a ClassIsOverPresenter each time get is called, from a view provider and a service
 * provider, then runs its members injector on the new instance.
 */
package com.jalvolix.ui.module.classisover;

import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassIsOverPresenter_Factory implements Factory<ClassIsOverPresenter> {
  private final MembersInjector<ClassIsOverPresenter> classIsOverPresenterMembersInjector;

  private final Provider<ClassIsOverContract.View> viewProvider;

  private final Provider<OnClassingService> onClassingServiceProvider;

  public ClassIsOverPresenter_Factory(  
      MembersInjector<ClassIsOverPresenter> classIsOverPresenterMembersInjector,  
      Provider<ClassIsOverContract.View> viewProvider,  
      Provider<OnClassingService> onClassingServiceProvider) {  
    this.classIsOverPresenterMembersInjector = classIsOverPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.onClassingServiceProvider = onClassingServiceProvider;
  }

  @Override
  public ClassIsOverPresenter get() {  
    // Order matters here. The constructor stores the view and service first, and only then does
    // the injector call setupListeners, which hands the finished presenter to the view. No
    // instance is cached, so two get calls yield two presenters.
    return MembersInjectors.injectMembers(
        classIsOverPresenterMembersInjector,
        new ClassIsOverPresenter(viewProvider.get(), onClassingServiceProvider.get()));
  }

  public static Factory<ClassIsOverPresenter> create(  
      MembersInjector<ClassIsOverPresenter> classIsOverPresenterMembersInjector,  
      Provider<ClassIsOverContract.View> viewProvider,  
      Provider<OnClassingService> onClassingServiceProvider) {  
    return new ClassIsOverPresenter_Factory(
        classIsOverPresenterMembersInjector, viewProvider, onClassingServiceProvider);
  }
}

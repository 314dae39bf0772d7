/*
 * Dagger component that fills MyClassActivity's presenter field. Its builder needs a
 * MyClassModule, which supplies the list view, and an ApplicationComponent, which supplies
 * ClassesService. initialize chains the providers in dependency order: the view and service
 * providers feed the presenter factory, whose provider feeds the activity injector. Nothing here
 * caches, so each injection asks the presenter factory again.
 */
package com.jalvolix.ui.module.myclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.ClassesService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyClassComponent implements MyClassComponent {
  private MembersInjector<MyClassPresenter> myClassPresenterMembersInjector;

  private Provider<MyClassContract.View> provideContractViewProvider;

  private Provider<ClassesService> getClassesServiceProvider;

  private Provider<MyClassPresenter> myClassPresenterProvider;

  private MembersInjector<MyClassActivity> myClassActivityMembersInjector;

  private DaggerMyClassComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before the one that takes it as an argument, ending
   * with the activity injector.
   */
  private void initialize(final Builder builder) {  

    this.myClassPresenterMembersInjector = MyClassPresenter_MembersInjector.create();

    this.provideContractViewProvider = MyClassModule_ProvideContractViewFactory.create(builder.myClassModule);

    // Wraps the application component so that the service is fetched on each get rather than now.
    this.getClassesServiceProvider = new GetClassesServiceProvider(builder.applicationComponent);

    this.myClassPresenterProvider = MyClassPresenter_Factory.create(myClassPresenterMembersInjector, provideContractViewProvider, getClassesServiceProvider);

    this.myClassActivityMembersInjector = MyClassActivity_MembersInjector.create(myClassPresenterProvider);
  }

  @Override
  public void inject(MyClassActivity activity) {  
    myClassActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyClassModule myClassModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * Both dependencies are required; a missing one fails here rather than during injection.
     */
    public MyClassComponent build() {  
      if (myClassModule == null) {
        throw new IllegalStateException(MyClassModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyClassComponent(this);
    }

    public Builder myClassModule(MyClassModule myClassModule) {  
      // Null is refused when a dependency is set, so build's checks only catch a setter that was
      // never called.
      this.myClassModule = Preconditions.checkNotNull(myClassModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class GetClassesServiceProvider implements Provider<ClassesService> {
    private final ApplicationComponent applicationComponent;

    GetClassesServiceProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ClassesService get() {  
      // Fails with this message if the application component returns null for the service.
      return Preconditions.checkNotNull(applicationComponent.getClassesService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

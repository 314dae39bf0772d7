/*
 * Assembles the end-of-class graph from a Builder that must hold both ClassIsOverModule and
 * ApplicationComponent. initialize wires providers in dependency order: first the presenter's
 * injector, the view provider from the module and the service adapter over ApplicationComponent,
 * then the presenter factory that uses all three, and last the activity injector that uses the
 * presenter factory. inject only delegates to the activity injector, so no presenter is built
 * until inject runs.
 */
package com.jalvolix.ui.module.classisover;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassIsOverComponent implements ClassIsOverComponent {
  private MembersInjector<ClassIsOverActivity> classIsOverActivityMembersInjector;

  private MembersInjector<ClassIsOverPresenter> classIsOverPresenterMembersInjector;

  private Provider<ClassIsOverPresenter> classIsOverPresenterProvider;

  private Provider<ClassIsOverContract.View> provideContractViewProvider;

  private Provider<OnClassingService> getOnClassingServiceProvider;

  private DaggerClassIsOverComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    this.classIsOverPresenterMembersInjector = ClassIsOverPresenter_MembersInjector.create();

    this.provideContractViewProvider = ClassIsOverModule_ProvideContractViewFactory.create(builder.classIsOverModule);

    this.getOnClassingServiceProvider = new com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(builder.applicationComponent);

    // The three providers above must already be assigned, because create captures the references
    // as they stand at this point.
    this.classIsOverPresenterProvider = ClassIsOverPresenter_Factory.create(
        classIsOverPresenterMembersInjector,
        provideContractViewProvider,
        getOnClassingServiceProvider);

    this.classIsOverActivityMembersInjector = ClassIsOverActivity_MembersInjector.create(classIsOverPresenterProvider);
  }

  @Override
  public void inject(ClassIsOverActivity activity) {  
    classIsOverActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ClassIsOverModule classIsOverModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    public ClassIsOverComponent build() {  
      // Both inputs are required, and build throws IllegalStateException naming the missing type;
      // for example, calling build with only the module set fails on ApplicationComponent.
      if (classIsOverModule == null) {  
        throw new IllegalStateException(ClassIsOverModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {  
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassIsOverComponent(this);
    }

    public Builder classIsOverModule(ClassIsOverModule classIsOverModule) {  
      // Null is rejected when the value is set, so the null checks in build only catch inputs that
      // were never set.
      this.classIsOverModule = Preconditions.checkNotNull(classIsOverModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getOnClassingService to a Provider, asking the application
   * component on every get and rejecting a null result.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService implements Provider<OnClassingService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OnClassingService get() {  
      return Preconditions.checkNotNull(
          applicationComponent.getOnClassingService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

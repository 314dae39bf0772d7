/*
 * Wires the create-class graph. The builder requires a CreateClassModule and an
 * ApplicationComponent, and initialize turns them into providers. The module providers supply the
 * view, edit type and class id. The two nested provider classes fetch the user-system and classes
 * services from the application component on each get. All of these feed the presenter factory,
 * whose provider is handed to the activity's members injector, which inject uses to fill a
 * CreateClassActivity.
 */
package com.jalvolix.ui.moduletec.createclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.ClassesService;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateClassComponent implements CreateClassComponent {
  private Provider<CreateClassContract.View> provideContractViewProvider;

  private Provider<String> provideEditTypeProvider;

  private Provider<String> provideClassIdProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  private Provider<ClassesService> getClassesServiceProvider;

  private Provider<CreateClassPresenter> createClassPresenterProvider;

  private MembersInjector<CreateClassPresenter> createClassPresenterMembersInjector;

  private MembersInjector<CreateClassActivity> createClassActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked that both inputs are set.
   */
  private DaggerCreateClassComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before it is passed on. The presenter provider
   * comes after its six inputs, and the activity injector comes last because it takes the
   * presenter provider.
   */
  private void initialize(final Builder builder) {  

    this.createClassPresenterMembersInjector = CreateClassPresenter_MembersInjector.create();

    this.provideContractViewProvider = CreateClassModule_ProvideContractViewFactory.create(builder.createClassModule);

    this.provideEditTypeProvider = CreateClassModule_ProvideEditTypeFactory.create(builder.createClassModule);

    this.provideClassIdProvider = CreateClassModule_ProvideClassIdFactory.create(builder.createClassModule);

    // Wraps the application component so the user-system service is requested from it only when a
    // presenter is built.
    this.getUserSystemServiceProvider = new ApplicationComponentUserSystemServiceProvider(builder.applicationComponent);

    this.getClassesServiceProvider = new ApplicationComponentClassesServiceProvider(builder.applicationComponent);

    this.createClassPresenterProvider = CreateClassPresenter_Factory.create(createClassPresenterMembersInjector, provideContractViewProvider, provideEditTypeProvider, provideClassIdProvider, getUserSystemServiceProvider, getClassesServiceProvider);

    this.createClassActivityMembersInjector = CreateClassActivity_MembersInjector.create(createClassPresenterProvider);
  }

  /**
   * All the work is done by the activity injector built in initialize; this method only forwards
   * to it.
   */
  @Override
  public void inject(CreateClassActivity createClassActivity) {  
    createClassActivityMembersInjector.injectMembers(createClassActivity);
  }

  public static final class Builder {
    private CreateClassModule createClassModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * The setters already reject null with checkNotNull, so these checks catch a setter that was
     * never called. For example, omitting applicationComponent(...) throws an
     * IllegalStateException that names ApplicationComponent.
     */
    public CreateClassComponent build() {
      if (createClassModule == null) {
        throw new IllegalStateException(CreateClassModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateClassComponent(this);
    }

    public Builder createClassModule(CreateClassModule createClassModule) {  
      this.createClassModule = Preconditions.checkNotNull(createClassModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts getUserSystemService to a Provider; a null service throws a NullPointerException with
   * the quoted message rather than reaching the presenter.
   */
  private static class ApplicationComponentUserSystemServiceProvider implements Provider<UserSystemService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentUserSystemServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserSystemService get() {  
      return Preconditions.checkNotNull(
          applicationComponent.getUserSystemService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for getClassesService, with the same null check on every get.
   */
  private static class ApplicationComponentClassesServiceProvider implements Provider<ClassesService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentClassesServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ClassesService get() {  
      return Preconditions.checkNotNull(
          applicationComponent.getClassesService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

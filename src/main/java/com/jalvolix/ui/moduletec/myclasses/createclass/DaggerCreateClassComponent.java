/*
 * Wires the class-creation screen. A Builder takes the screen module and the application
 * component, and build() refuses to continue if either is missing. initialize chains providers in
 * dependency order: the presenter members injector, the view from the module, the two services
 * taken from the application component, the presenter factory built from those, and finally the
 * activity members injector that uses the factory. inject() then fills the activity's fields in
 * one call. Services are looked up on the application component on each get(), and a null from it
 * fails at that point.
 */
package com.jalvolix.ui.moduletec.myclasses.createclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.ClassesService;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 创建班级
 */
public final class DaggerCreateClassComponent implements CreateClassComponent {
  private MembersInjector<CreateClassPresenter> createClassPresenterMembersInjector;

  private Provider<CreateClassContract.View> provideContractViewProvider;

  private Provider<UserSystemService> getUserSystemServiceProvider;

  private Provider<ClassesService> getClassesServiceProvider;

  private Provider<CreateClassPresenter> createClassPresenterProvider;

  private MembersInjector<CreateClassActivity> createClassActivityMembersInjector;

  private DaggerCreateClassComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the one that takes it as an argument, because create()
   * captures the reference at that moment. Moving the presenter factory above the service
   * providers would hand it null fields.
   */
  private void initialize(final Builder builder) {

    this.createClassPresenterMembersInjector =
        CreateClassPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        CreateClassModule_ProvideContractViewFactory.create(builder.createClassModule);

    this.getUserSystemServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(builder.applicationComponent);

    this.getClassesServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getClassesService(builder.applicationComponent);

    this.createClassPresenterProvider =
        CreateClassPresenter_Factory.create(
            createClassPresenterMembersInjector,
            provideContractViewProvider,
            getUserSystemServiceProvider,
            getClassesServiceProvider);

    this.createClassActivityMembersInjector =
        CreateClassActivity_MembersInjector.create(createClassPresenterProvider);
  }

  @Override
  public void inject(CreateClassActivity createClassActivity) {
    createClassActivityMembersInjector.injectMembers(createClassActivity);
  }

  public static final class Builder {
    private CreateClassModule createClassModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters must have been called. A missing one throws IllegalStateException naming the
     * missing type's canonical name, checked module first.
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
      // checkNotNull rejects null right away, so a null field in build() can only mean this setter
      // was never called.
      this.createClassModule = Preconditions.checkNotNull(createClassModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same immediate null rejection as the module setter; this component supplies both services.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts getUserSystemService() on the application component to a Provider. It looks the service
   * up on every get() instead of once, and throws with the given message if the component returns
   * null.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService implements Provider<UserSystemService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getUserSystemService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserSystemService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getUserSystemService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for getClassesService(): looked up per get(), with null rejected by checkNotNull.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getClassesService implements Provider<ClassesService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getClassesService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ClassesService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getClassesService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

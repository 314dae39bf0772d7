/*
 * Dagger component that builds a MaterialsPresenter for MaterialsActivity. The view binding comes
 * from MaterialsModule and the MaterialService from ApplicationComponent. Both feed
 * MaterialsPresenter_Factory, whose provider is handed to the activity's members injector. Callers
 * use builder(), set both dependencies, build, then call inject.
 */
package com.jalvolix.ui.module.materials;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.MaterialService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMaterialsComponent implements MaterialsComponent {
  private Provider<MaterialsContract.View> provideContractViewProvider;
  private Provider<MaterialService> getMaterialServiceProvider;
  private Provider<MaterialsPresenter> materialsPresenterProvider;
  private MembersInjector<MaterialsPresenter> materialsPresenterMembersInjector;
  private MembersInjector<MaterialsActivity> materialsActivityMembersInjector;

  private DaggerMaterialsComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each provider is created before the one that consumes it. The presenter provider wraps the
   * view and service providers, and the activity injector wraps the presenter provider.
   */
  private void initialize(final Builder builder) {  
    this.materialsPresenterMembersInjector =
        MaterialsPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        MaterialsModule_ProvideContractViewFactory.create(builder.materialsModule);
    this.getMaterialServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getMaterialService(
            builder.applicationComponent);
    this.materialsPresenterProvider =
        MaterialsPresenter_Factory.create(
            materialsPresenterMembersInjector,
            provideContractViewProvider,
            getMaterialServiceProvider);
    this.materialsActivityMembersInjector =
        MaterialsActivity_MembersInjector.create(materialsPresenterProvider);
  }

  @Override
  public void inject(MaterialsActivity activity) {  
    // Fills MaterialsActivity.mPresenter with a presenter obtained from the presenter provider.
    materialsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MaterialsModule materialsModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Both dependencies are required, and a missing one fails here with an IllegalStateException
     * naming its class. The setters already reject null through checkNotNull.
     */
    public MaterialsComponent build() {  
      if (materialsModule == null) {
        throw new IllegalStateException(MaterialsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMaterialsComponent(this);
    }
  
    public Builder materialsModule(MaterialsModule materialsModule) {  
      this.materialsModule = Preconditions.checkNotNull(materialsModule);
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getMaterialService to a Provider. Each get calls through to the
   * component and throws a NullPointerException if the component returns null.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getMaterialService implements Provider<MaterialService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getMaterialService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MaterialService get() {  
      return Preconditions.checkNotNull(applicationComponent.getMaterialService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

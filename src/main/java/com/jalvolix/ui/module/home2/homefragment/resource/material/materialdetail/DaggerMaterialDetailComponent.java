/*
 * Builds the material-detail presenter and hands it to MaterialDetailActivity. The Builder
 * collects a MaterialDetailModule and an ApplicationComponent, and build refuses to continue
 * unless both are set. The private constructor then runs initialize, which chains providers:
 * module factories supply the contract view, the switch list, the click position and the unit
 * course id. These, with the presenter members injector, feed the presenter factory. That
 * factory's provider backs the activity members injector that inject uses.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.entity.newstyle.resource.ResourceSwitchEntity;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DaggerMaterialDetailComponent implements MaterialDetailComponent {
  private MembersInjector<MaterialDetailPresenter> materialDetailPresenterMembersInjector;

  private Provider<MaterialDetailContract.View> provideContractViewProvider;

  private Provider<ArrayList<ResourceSwitchEntity>> provideSwitchListProvider;

  private Provider<Integer> provideClickPositionProvider;

  private Provider<String> provideUnitCourseIdProvider;

  private Provider<MaterialDetailPresenter> materialDetailPresenterProvider;

  private MembersInjector<MaterialDetailActivity> materialDetailActivityMembersInjector;

  /**
   * Only Builder.build reaches this constructor, so initialize always sees a builder whose module
   * is non-null.
   */
  private DaggerMaterialDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are created in dependency order: the four module providers and the presenter
    // members injector must exist before the presenter factory that takes them. That factory must
    // exist before the activity injector that takes it.
    this.materialDetailPresenterMembersInjector =
        MaterialDetailPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        MaterialDetailModule_ProvideContractViewFactory.create(builder.materialDetailModule);
    this.provideSwitchListProvider =
        MaterialDetailModule_ProvideSwitchListFactory.create(builder.materialDetailModule);
    this.provideClickPositionProvider =
        MaterialDetailModule_ProvideClickPositionFactory.create(builder.materialDetailModule);
    this.provideUnitCourseIdProvider =
        MaterialDetailModule_ProvideUnitCourseIdFactory.create(builder.materialDetailModule);
    this.materialDetailPresenterProvider =
        MaterialDetailPresenter_Factory.create(
            materialDetailPresenterMembersInjector,
            provideContractViewProvider,
            provideSwitchListProvider,
            provideClickPositionProvider,
            provideUnitCourseIdProvider);
    this.materialDetailActivityMembersInjector =
        MaterialDetailActivity_MembersInjector.create(materialDetailPresenterProvider);
  }

  @Override
  public void inject(MaterialDetailActivity activity) {
    // Assigns the activity's mPresenter field through the presenter provider built in initialize.
    materialDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MaterialDetailModule materialDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type's canonical name when either setter was
     * never called.
     */
    public MaterialDetailComponent build() {
      if (materialDetailModule == null) {
        throw new IllegalStateException(
            MaterialDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMaterialDetailComponent(this);
    }

    public Builder materialDetailModule(MaterialDetailModule materialDetailModule) {
      // Null is rejected here at set time, so the checks in build only catch a setter that was
      // never called.
      this.materialDetailModule = Preconditions.checkNotNull(materialDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

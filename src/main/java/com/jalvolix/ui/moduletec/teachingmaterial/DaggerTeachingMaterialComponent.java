/*
 * Builds the object graph that gives a TeachingMaterialActivity its presenter. The builder
 * collects a TeachingMaterialModule and an ApplicationComponent and refuses to build until both
 * are set. initialize then wires providers in dependency order: the module's view provider and a
 * presenter members injector feed the presenter factory, and that factory feeds the activity
 * injector. inject runs this chain on an activity.
 */
package com.jalvolix.ui.moduletec.teachingmaterial;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTeachingMaterialComponent implements TeachingMaterialComponent {
  private Provider<TeachingMaterialContract.View> provideContractViewProvider;
  private MembersInjector<TeachingMaterialPresenter> teachingMaterialPresenterMembersInjector;
  private Provider<TeachingMaterialPresenter> teachingMaterialPresenterProvider;
  private MembersInjector<TeachingMaterialActivity> teachingMaterialActivityMembersInjector;

  private DaggerTeachingMaterialComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call reads fields assigned just above it; moving a line
   * before its inputs would hand null to the next factory.
   */
  private void initialize(final Builder builder) {
    this.teachingMaterialPresenterMembersInjector =
        TeachingMaterialPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        TeachingMaterialModule_ProvideContractViewFactory.create(builder.teachingMaterialModule);
    this.teachingMaterialPresenterProvider =
        TeachingMaterialPresenter_Factory.create(
            teachingMaterialPresenterMembersInjector, provideContractViewProvider);
    // The activity injector holds a provider rather than an instance, and nothing in this wiring
    // caches, so every inject call builds a fresh presenter.
    this.teachingMaterialActivityMembersInjector =
        TeachingMaterialActivity_MembersInjector.create(teachingMaterialPresenterProvider);
  }

  @Override
  public void inject(TeachingMaterialActivity teachingMaterialActivity) {
    teachingMaterialActivityMembersInjector.injectMembers(teachingMaterialActivity);
  }

  public static final class Builder {
    private TeachingMaterialModule teachingMaterialModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names the missing type, before any provider is
     * wired.
     */
    public TeachingMaterialComponent build() {
      if (teachingMaterialModule == null) {
        throw new IllegalStateException(
            TeachingMaterialModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeachingMaterialComponent(this);
    }

    /**
     * A null is rejected here, at the setter, rather than later at build, so the stack trace
     * points at the caller that passed it.
     */
    public Builder teachingMaterialModule(TeachingMaterialModule teachingMaterialModule) {
      this.teachingMaterialModule = Preconditions.checkNotNull(teachingMaterialModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

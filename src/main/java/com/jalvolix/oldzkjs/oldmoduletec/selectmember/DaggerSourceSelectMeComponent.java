/*
 * Builds the object graph for the member selection screen. The Builder collects a module and an
 * application component, and build() refuses to continue unless both are set. initialize() then
 * chains the providers: the view comes from the module, the presenter is constructed from that
 * view and then has its injected method run, and the activity's presenter field is filled from the
 * presenter provider. inject() can only be reached after build() has returned a component.
 */
package com.jalvolix.oldzkjs.oldmoduletec.selectmember;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSourceSelectMeComponent implements SourceSelectMeComponent {
  private Provider<SourceSelectMeContract.View> provideContractViewProvider;

  private Provider<SourceSelectMePresenter> sourceSelectMePresenterProvider;

  private MembersInjector<SourceSelectMePresenter> sourceSelectMePresenterMembersInjector;

  private MembersInjector<SourceSelectMeActivity> sourceSelectMeActivityMembersInjector;

  private DaggerSourceSelectMeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory and the activity injector receive earlier fields as arguments, so those
   * fields must be assigned first, in exactly this order.
   */
  private void initialize(final Builder builder) {

    this.sourceSelectMePresenterMembersInjector =
        SourceSelectMePresenter_MembersInjector.create();

    this.provideContractViewProvider =
        SourceSelectMeModule_ProvideContractViewFactory.create(builder.sourceSelectMeModule);

    this.sourceSelectMePresenterProvider =
        SourceSelectMePresenter_Factory.create(
            sourceSelectMePresenterMembersInjector, provideContractViewProvider);

    this.sourceSelectMeActivityMembersInjector =
        SourceSelectMeActivity_MembersInjector.create(sourceSelectMePresenterProvider);
  }

  @Override
  public void inject(SourceSelectMeActivity activity) {
    // No caching wrapper sits around the presenter provider, so each call constructs a fresh
    // presenter.
    sourceSelectMeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SourceSelectMeModule sourceSelectMeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * If either setter was not called, this throws IllegalStateException naming the missing
     * dependency.
     */
    public SourceSelectMeComponent build() {
      if (sourceSelectMeModule == null) {
        throw new IllegalStateException(
            SourceSelectMeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSourceSelectMeComponent(this);
    }

    public Builder sourceSelectMeModule(SourceSelectMeModule sourceSelectMeModule) {
      // A null argument fails right here rather than later in build().
      this.sourceSelectMeModule = Preconditions.checkNotNull(sourceSelectMeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

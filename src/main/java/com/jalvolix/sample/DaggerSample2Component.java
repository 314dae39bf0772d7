/*
 * A Dagger component that wires the Sample2 screen. The Builder collects a Sample2Module and an
 * ApplicationComponent, build() refuses to continue unless both are set, and the private
 * constructor links the providers. Dependencies flow from module to view provider to presenter
 * factory to activity members injector, so inject() ends by giving the activity a presenter built
 * around the module's view. None of the providers cache their result, so each injection constructs
 * a new Sample2Presenter.
 */
package com.jalvolix.sample;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSample2Component implements Sample2Component {
  private Provider<Sample2Contract.View> provideContractViewProvider;

  private Provider<Sample2Presenter> sample2PresenterProvider;

  private MembersInjector<Sample2Presenter> sample2PresenterMembersInjector;

  private MembersInjector<Sample2Activity> sample2ActivityMembersInjector;

  private DaggerSample2Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required because each provider is built from the ones created above it. The
   * presenter members injector and the view provider must exist before the presenter factory, and
   * that factory must exist before the activity injector can be created.
   */
  private void initialize(final Builder builder) {
    this.sample2PresenterMembersInjector = Sample2Presenter_MembersInjector.create();

    this.provideContractViewProvider =
        Sample2Module_ProvideContractViewFactory.create(builder.sample2Module);

    this.sample2PresenterProvider =
        Sample2Presenter_Factory.create(
            sample2PresenterMembersInjector, provideContractViewProvider);

    this.sample2ActivityMembersInjector =
        Sample2Activity_MembersInjector.create(sample2PresenterProvider);
  }

  @Override
  public void inject(Sample2Activity sample2Activity) {
    sample2ActivityMembersInjector.injectMembers(sample2Activity);
  }

  public static final class Builder {
    private Sample2Module sample2Module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these two checks only catch a setter that was never
     * called. Each failure throws IllegalStateException, naming the missing type.
     */
    public Sample2Component build() {
      if (sample2Module == null) {
        throw new IllegalStateException(Sample2Module.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSample2Component(this);
    }

    public Builder sample2Module(Sample2Module sample2Module) {
      this.sample2Module = Preconditions.checkNotNull(sample2Module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

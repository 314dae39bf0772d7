/*
 * Builds the object graph for ResContentActivity. The builder collects a ResContentModule and an
 * ApplicationComponent. initialize chains a view provider into a presenter provider, and that into
 * a members injector. inject then hands the activity to that injector. Both builder setters must
 * be called before build, or build throws IllegalStateException.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerResContentComponent implements ResContentComponent {
  /**
   * Yields the view held by the module passed to the builder, which is the view behind every
   * presenter this component creates.
   */
  private Provider<ResContentContract.View> provideContractViewProvider;

  private Provider<ResContentPresenter> resContentPresenterProvider;

  private MembersInjector<ResContentActivity> resContentActivityMembersInjector;

  private DaggerResContentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the field set just above it, so swapping two steps
   * would hand a factory a still-null field.
   */
  private void initialize(final Builder builder) {

    this.provideContractViewProvider =
        ResContentModule_ProvideContractViewFactory.create(builder.resContentModule);

    this.resContentPresenterProvider =
        ResContentPresenter_Factory.create(provideContractViewProvider);

    this.resContentActivityMembersInjector =
        ResContentActivity_MembersInjector.create(resContentPresenterProvider);
  }

  @Override
  public void inject(ResContentActivity activity) {
    // No caching wraps the providers, so each inject call builds a fresh ResContentPresenter
    // around the module's single view.
    resContentActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ResContentModule resContentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ResContentComponent build() {
      if (resContentModule == null) {
        throw new IllegalStateException(
            ResContentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResContentComponent(this);
    }

    public Builder resContentModule(ResContentModule resContentModule) {
      this.resContentModule = Preconditions.checkNotNull(resContentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

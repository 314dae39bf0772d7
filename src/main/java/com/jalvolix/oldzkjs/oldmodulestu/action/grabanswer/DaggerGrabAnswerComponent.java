/*
 * Builds the object graph for the grab-answer screen: the builder collects a GrabAnswerModule and
 * an ApplicationComponent, and initialize chains providers from the module's view up to the
 * activity's members injector. inject then hands a presenter to the activity. Both builder values
 * must be set before build, or build throws.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGrabAnswerComponent implements GrabAnswerComponent {
  private Provider<GrabAnswerContract.View> provideContractViewProvider;

  private MembersInjector<GrabAnswerPresenter> grabAnswerPresenterMembersInjector;

  private Provider<GrabAnswerPresenter> grabAnswerPresenterProvider;

  private MembersInjector<GrabAnswerActivity> grabAnswerActivityMembersInjector;

  private DaggerGrabAnswerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each provider takes one built before it. The view provider and the
   * presenter members injector must exist before the presenter factory, and the factory must exist
   * before the activity injector. Only builder.grabAnswerModule is read here.
   */
  private void initialize(final Builder builder) {

    this.grabAnswerPresenterMembersInjector =
        GrabAnswerPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        GrabAnswerModule_ProvideContractViewFactory.create(builder.grabAnswerModule);

    this.grabAnswerPresenterProvider =
        GrabAnswerPresenter_Factory.create(
            grabAnswerPresenterMembersInjector, provideContractViewProvider);

    this.grabAnswerActivityMembersInjector =
        GrabAnswerActivity_MembersInjector.create(grabAnswerPresenterProvider);
  }

  @Override
  public void inject(GrabAnswerActivity activity) {
    grabAnswerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GrabAnswerModule grabAnswerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing class, so a caller that skips
     * either setter finds out at build time rather than at injection.
     */
    public GrabAnswerComponent build() {
      if (grabAnswerModule == null) {
        throw new IllegalStateException(GrabAnswerModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGrabAnswerComponent(this);
    }

    /**
     * checkNotNull rejects a null argument right away, so a null never gets as far as build's own
     * missing-value checks.
     */
    public Builder grabAnswerModule(GrabAnswerModule grabAnswerModule) {
      this.grabAnswerModule = Preconditions.checkNotNull(grabAnswerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Wires the reception source screen's object graph. The builder checks that a module and an
 * application component were both supplied. initialize then chains the providers: the module's
 * view feeds the presenter factory, and the activity injector writes that factory's presenter into
 * the activity. The providers are built once per component, and inject delegates to the last one.
 * Because the presenter provider is not cached, each inject call builds a new presenter.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReceptionSourceComponent implements ReceptionSourceComponent {
  private Provider<ReceptionSourceContract.View> provideContractViewProvider;

  private MembersInjector<ReceptionSourcePresenter> receptionSourcePresenterMembersInjector;

  private Provider<ReceptionSourcePresenter> receptionSourcePresenterProvider;

  private MembersInjector<ReceptionSourceActivity> receptionSourceActivityMembersInjector;

  private DaggerReceptionSourceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created from the ones assigned above it, so moving a line
   * above its inputs would hand a still-null field to create.
   */
  private void initialize(final Builder builder) {

    this.receptionSourcePresenterMembersInjector =
        ReceptionSourcePresenter_MembersInjector.create();

    this.provideContractViewProvider =
        ReceptionSourceModule_ProvideContractViewFactory.create(builder.receptionSourceModule);

    this.receptionSourcePresenterProvider =
        ReceptionSourcePresenter_Factory.create(
            receptionSourcePresenterMembersInjector, provideContractViewProvider);

    this.receptionSourceActivityMembersInjector =
        ReceptionSourceActivity_MembersInjector.create(receptionSourcePresenterProvider);
  }

  @Override
  public void inject(ReceptionSourceActivity receptionSourceActivity) {
    receptionSourceActivityMembersInjector.injectMembers(receptionSourceActivity);
  }

  public static final class Builder {
    private ReceptionSourceModule receptionSourceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required even though initialize reads only the module; a missing one
     * fails here with an IllegalStateException naming its class.
     */
    public ReceptionSourceComponent build() {
      if (receptionSourceModule == null) {
        throw new IllegalStateException(ReceptionSourceModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReceptionSourceComponent(this);
    }

    /**
     * A null argument is rejected at once by checkNotNull, so the checks in build only catch a
     * setter that was never called.
     */
    public Builder receptionSourceModule(ReceptionSourceModule receptionSourceModule) {
      this.receptionSourceModule = Preconditions.checkNotNull(receptionSourceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

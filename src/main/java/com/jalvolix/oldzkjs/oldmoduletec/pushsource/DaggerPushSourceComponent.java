/*
 * Wires a PushSourcePresenter into PushSourceActivity. The Builder demands both a PushSourceModule
 * and an ApplicationComponent before constructing the component. initialize chains a presenter
 * members injector and the module's view provider into the presenter factory, then wraps that
 * factory in the activity's members injector. inject delegates to that injector.
 */
package com.jalvolix.oldzkjs.oldmoduletec.pushsource;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPushSourceComponent implements PushSourceComponent {
  private Provider<PushSourcePresenter> pushSourcePresenterProvider;

  private MembersInjector<PushSourcePresenter> pushSourcePresenterMembersInjector;

  private Provider<PushSourceContract.View> provideContractViewProvider;

  private MembersInjector<PushSourceActivity> pushSourceActivityMembersInjector;

  private DaggerPushSourceComponent(Builder builder) {
    // Only build calls this constructor, passing its own builder, so the assert holds on that
    // path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each provider below is built from fields assigned above it. Keep this order or the factories
    // receive null.
    this.pushSourcePresenterMembersInjector =
        PushSourcePresenter_MembersInjector.create();

    this.provideContractViewProvider = PushSourceModule_ProvideContractViewFactory.create(builder.pushSourceModule);

    this.pushSourcePresenterProvider =
        PushSourcePresenter_Factory.create(pushSourcePresenterMembersInjector, provideContractViewProvider);

    this.pushSourceActivityMembersInjector =
        PushSourceActivity_MembersInjector.create(pushSourcePresenterProvider);
  }

  @Override
  public void inject(PushSourceActivity activity) {
    // Fills the activity's @Inject fields through the injector created in initialize.
    pushSourceActivityMembersInjector.injectMembers(activity);
  }

  
  public static final class Builder {
    private PushSourceModule pushSourceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either dependency was never set. The module is checked
     * first, so with neither set the message names PushSourceModule.
     */
    public PushSourceComponent build() {
      if (pushSourceModule == null) {
        throw new IllegalStateException(PushSourceModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPushSourceComponent(this);
    }

    
    public Builder pushSourceModule(PushSourceModule pushSourceModule) {
      // Preconditions.checkNotNull throws at once on null, which keeps a null from surviving until
      // build.
      this.pushSourceModule = Preconditions.checkNotNull(pushSourceModule);
      return this;
    }

    
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Wires the after-class statistics screen: initialize builds a chain of providers once per
 * component, and inject hands the activity a presenter built from that chain. The presenter
 * factory takes the view from the module and runs member injection on each new presenter. The
 * activity injector pulls from that factory, so every inject call yields a fresh presenter bound
 * to the module's view. Builder must receive both the module and the application component before
 * build, or build throws.
 */
package com.jalvolix.oldzkjs.oldmodulestu.afterclass;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStuAfterClassComponent implements StuAfterClassComponent {
  private MembersInjector<StuAfterClassPresenter> stuAfterClassPresenterMembersInjector;

  private Provider<StuAfterClassContract.View> provideContractViewProvider;

  private Provider<StuAfterClassPresenter> stuAfterClassPresenterProvider;

  private MembersInjector<StuAfterClassActivity> stuAfterClassActivityMembersInjector;

  private DaggerStuAfterClassComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created from the ones assigned above it, so reordering
   * these steps would pass a still-null field into a create call.
   */
  private void initialize(final Builder builder) {

    this.stuAfterClassPresenterMembersInjector = StuAfterClassPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        StuAfterClassModule_ProvideContractViewFactory.create(builder.stuAfterClassModule);

    this.stuAfterClassPresenterProvider =
        StuAfterClassPresenter_Factory.create(
            stuAfterClassPresenterMembersInjector, provideContractViewProvider);

    this.stuAfterClassActivityMembersInjector =
        StuAfterClassActivity_MembersInjector.create(stuAfterClassPresenterProvider);
  }

  @Override
  public void inject(StuAfterClassActivity activity) {
    stuAfterClassActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StuAfterClassModule stuAfterClassModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both checks run before construction; for example, calling build after setting only
     * stuAfterClassModule fails with the ApplicationComponent message.
     */
    public StuAfterClassComponent build() {
      if (stuAfterClassModule == null) {
        throw new IllegalStateException(
            StuAfterClassModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStuAfterClassComponent(this);
    }

    public Builder stuAfterClassModule(StuAfterClassModule stuAfterClassModule) {
      this.stuAfterClassModule = Preconditions.checkNotNull(stuAfterClassModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Builds the object graph that gives StuVerifyActivity its presenter. The builder collects a
 * StuVerifyModule and an ApplicationComponent, and initialize wires providers so that the module's
 * view feeds the presenter factory, which in turn feeds the activity's members injector. Each
 * inject call asks the presenter provider again, so every injected activity gets a newly built
 * StuVerifyPresenter bound to the module's view.
 */
package com.jalvolix.oldzkjs.oldmodulestu.stuverify;

import com.jalvolix.base.dagger.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStuVerifyComponent implements StuVerifyComponent {
  private MembersInjector<StuVerifyPresenter> stuVerifyPresenterMembersInjector;

  private Provider<StuVerifyContract.View> provideContractViewProvider;

  private MembersInjector<StuVerifyActivity> stuVerifyActivityMembersInjector;

  private Provider<StuVerifyPresenter> stuVerifyPresenterProvider;

  private DaggerStuVerifyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from ones created before it: the presenter
   * factory needs the view provider and the presenter injector, and the activity injector needs
   * the presenter factory.
   */
  private void initialize(final Builder builder) {

    this.stuVerifyPresenterMembersInjector = StuVerifyPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        StuVerifyModule_ProvideContractViewFactory.create(builder.stuVerifyModule);

    this.stuVerifyPresenterProvider =
        StuVerifyPresenter_Factory.create(
            stuVerifyPresenterMembersInjector, provideContractViewProvider);

    this.stuVerifyActivityMembersInjector =
        StuVerifyActivity_MembersInjector.create(stuVerifyPresenterProvider);
  }

  @Override
  public void inject(StuVerifyActivity activity) {
    stuVerifyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StuVerifyModule stuVerifyModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters must be called before build, and a missing one raises IllegalStateException
     * naming its class rather than failing later inside initialize.
     */
    public StuVerifyComponent build() {
      if (stuVerifyModule == null) {
        throw new IllegalStateException(StuVerifyModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStuVerifyComponent(this);
    }

    /**
     * Null is rejected here by checkNotNull, so the null check in build only catches a setter that
     * was never called.
     */
    public Builder stuVerifyModule(StuVerifyModule stuVerifyModule) {
      this.stuVerifyModule = Preconditions.checkNotNull(stuVerifyModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Builds the object graph for ChoseClassActivity: the builder collects ChoseModule and
 * ApplicationComponent, and initialize chains their providers into a presenter factory and then
 * into the activity's members injector. inject then sets the activity's mPresenter, which creates
 * the presenter and, through setupListeners, gives it to the fragment.
 */
package com.jalvolix.oldzkjs.oldmoduletec.choseclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.AttendService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChoseClassComponent implements ChoseClassComponent {
  private Provider<AttendService> getAttendServiceProvider;

  private MembersInjector<ChoseClassPresenter> choseClassPresenterMembersInjector;

  private Provider<ChoseClassContract.View> provideContractViewProvider;

  private Provider<ChoseClassPresenter> choseClassPresenterProvider;

  private MembersInjector<ChoseClassActivity> choseClassActivityMembersInjector;

  private DaggerChoseClassComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers are created in dependency order: the view and AttendService providers must exist
   * before the presenter factory that takes them, and that factory must exist before the activity
   * injector.
   */
  private void initialize(final Builder builder) {  
    this.choseClassPresenterMembersInjector =
        ChoseClassPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        ChoseModule_ProvideContractViewFactory.create(builder.choseModule);

    this.getAttendServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getAttendService(
            builder.applicationComponent);

    this.choseClassPresenterProvider =
        ChoseClassPresenter_Factory.create(
            choseClassPresenterMembersInjector,
            provideContractViewProvider,
            getAttendServiceProvider);

    this.choseClassActivityMembersInjector =
        ChoseClassActivity_MembersInjector.create(choseClassPresenterProvider);
  }

  @Override
  public void inject(ChoseClassActivity choseClassActivity) {  
    // Each call builds a new presenter through the factory, since that provider does not cache its
    // result.
    choseClassActivityMembersInjector.injectMembers(choseClassActivity);
  }

  public static final class Builder {
    private ChoseModule choseModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    public ChoseClassComponent build() {
      // Both dependencies are required; calling build before setting either one throws an
      // IllegalStateException that names the missing type.
      if (choseModule == null) {
        throw new IllegalStateException(ChoseModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChoseClassComponent(this);
    }

    public Builder choseModule(ChoseModule choseModule) {
      // Passing null fails here with a NullPointerException rather than later, at build.
      this.choseModule = Preconditions.checkNotNull(choseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getAttendService to a Provider; the service is fetched on each
   * get, and a null return throws with the given message.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getAttendService implements Provider<AttendService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getAttendService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttendService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getAttendService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

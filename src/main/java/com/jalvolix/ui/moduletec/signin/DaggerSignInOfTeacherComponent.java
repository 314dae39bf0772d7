/*
 * Wires the teacher sign-in screen: the builder collects a sign-in module and the application
 * component, initialize chains them into a presenter provider, and inject sets the activity's
 * presenter field from that provider. The providers are built once per component instance, and
 * inject asks the presenter provider for an instance on each call.
 */
package com.jalvolix.ui.moduletec.signin;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.SignInService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSignInOfTeacherComponent implements SignInOfTeacherComponent {
    private Provider<SignInOfTeacherPresenter> signInOfTeacherPresenterProvider;
  private MembersInjector<SignInOfTeacherActivity> signInOfTeacherActivityMembersInjector;
  private MembersInjector<SignInOfTeacherPresenter> signInOfTeacherPresenterMembersInjector;
  private Provider<SignInOfTeacherContract.View> provideContractViewProvider;
  private Provider<SignInService> getSignInServiceProvider;
  private DaggerSignInOfTeacherComponent(Builder builder) {  
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Order matters because each provider takes ones created above it: the presenter factory needs
   * the members injector, the view provider and the service provider, and the activity injector
   * needs the presenter provider.
   */
  private void initialize(final Builder builder) {  
    this.signInOfTeacherPresenterMembersInjector = SignInOfTeacherPresenter_MembersInjector.create();
    this.provideContractViewProvider = SignInOfTeacherModule_ProvideContractViewFactory.create(builder.signInOfTeacherModule);
    this.getSignInServiceProvider = new com_jalvolix_base_dagger_ApplicationComponent_getSignInService(builder.applicationComponent);
    this.signInOfTeacherPresenterProvider = SignInOfTeacherPresenter_Factory.create(signInOfTeacherPresenterMembersInjector, provideContractViewProvider, getSignInServiceProvider);
    this.signInOfTeacherActivityMembersInjector = SignInOfTeacherActivity_MembersInjector.create(signInOfTeacherPresenterProvider);
  }

  @Override
  public void inject(SignInOfTeacherActivity activity) {  
    signInOfTeacherActivityMembersInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private SignInOfTeacherModule signInOfTeacherModule;
  
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
    
    /**
     * Both dependencies must be set through the setters below before building, or an
     * IllegalStateException names the missing type.
     */
    public SignInOfTeacherComponent build() {  
      if (signInOfTeacherModule == null) {
        throw new IllegalStateException(SignInOfTeacherModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignInOfTeacherComponent(this);
    }
    
    public Builder signInOfTeacherModule(SignInOfTeacherModule signInOfTeacherModule) {
      // A null module is rejected here, at set time, rather than in build.
      this.signInOfTeacherModule = Preconditions.checkNotNull(signInOfTeacherModule);
      return this;
    }
    
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
  
  /**
   * Adapts the application component's getSignInService to a Provider, calling that method on
   * every get so the presenter factory can draw the service through it.
   */
  private static class com_jalvolix_base_dagger_ApplicationComponent_getSignInService implements Provider<SignInService> {
    private final ApplicationComponent applicationComponent;
  
    com_jalvolix_base_dagger_ApplicationComponent_getSignInService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public SignInService get() {  
      // A null service from the application component throws here with the given message.
      return Preconditions.checkNotNull(applicationComponent.getSignInService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

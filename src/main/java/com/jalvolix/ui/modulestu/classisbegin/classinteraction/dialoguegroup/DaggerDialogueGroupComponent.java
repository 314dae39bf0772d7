/*
 * Assembles the dialogue-group screen's object graph. Builder requires a DialogueGroupModule and
 * an ApplicationComponent. initialize turns the module's view, active id and active state into
 * providers, adds the OnClassingService from the application component, and feeds all four into
 * DialogueGroupPresenter_Factory. The resulting presenter provider backs the activity injector
 * that inject(activity) runs.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDialogueGroupComponent implements DialogueGroupComponent {
  private Provider<DialogueGroupContract.View> provideContractViewProvider;

  /**
   * Both this provider and the active-state provider yield String, so they are told apart only by
   * their slots in the presenter factory call.
   */
  private Provider<String> provideOnClassingActiveIdProvider;

  private Provider<String> provideActiveStateProvider;

  private Provider<OnClassingService> getOnClassingServiceProvider;

  private MembersInjector<DialogueGroupPresenter> dialogueGroupPresenterMembersInjector;

  private Provider<DialogueGroupPresenter> dialogueGroupPresenterProvider;

  private MembersInjector<DialogueGroupActivity> dialogueGroupActivityMembersInjector;

  private DaggerDialogueGroupComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each provider is built before it is handed to a create call, because create captures
   * references at that point; reordering these steps would pass null into the factory.
   */
  private void initialize(final Builder builder) {  
    this.dialogueGroupPresenterMembersInjector = DialogueGroupPresenter_MembersInjector.create();
    this.provideContractViewProvider =
        DialogueGroupModule_ProvideContractViewFactory.create(builder.dialogueGroupModule);
    this.provideOnClassingActiveIdProvider =
        DialogueGroupModule_ProvideOnClassingActiveIdFactory.create(builder.dialogueGroupModule);
    this.provideActiveStateProvider =
        DialogueGroupModule_ProvideActiveStateFactory.create(builder.dialogueGroupModule);
    this.getOnClassingServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(
            builder.applicationComponent);
    // The order view, active id, active state, service must match DialogueGroupPresenter_Factory's
    // parameters; the two String providers could be swapped without a compile error.
    this.dialogueGroupPresenterProvider =
        DialogueGroupPresenter_Factory.create(
            dialogueGroupPresenterMembersInjector,
            provideContractViewProvider,
            provideOnClassingActiveIdProvider,
            provideActiveStateProvider,
            getOnClassingServiceProvider);
    this.dialogueGroupActivityMembersInjector =
        DialogueGroupActivity_MembersInjector.create(dialogueGroupPresenterProvider);
  }

  @Override
  public void inject(DialogueGroupActivity activity) {  
    // Sets the activity's presenter field from the presenter provider wired above.
    dialogueGroupActivityMembersInjector.injectMembers(activity);
  }

  private static class com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService
      implements Provider<OnClassingService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getOnClassingService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OnClassingService get() {
      // Rejects a null service from the application component with NullPointerException instead of
      // passing null to the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getOnClassingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private DialogueGroupModule dialogueGroupModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * The module is checked before the application component, so that is the one named when both
     * are missing.
     */
    public DialogueGroupComponent build() {  
      if (dialogueGroupModule == null) {
        throw new IllegalStateException(
            DialogueGroupModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDialogueGroupComponent(this);
    }

    /**
     * A null module fails here in checkNotNull, while a module never supplied fails later in
     * build().
     */
    public Builder dialogueGroupModule(DialogueGroupModule dialogueGroupModule) {  
      this.dialogueGroupModule = Preconditions.checkNotNull(dialogueGroupModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

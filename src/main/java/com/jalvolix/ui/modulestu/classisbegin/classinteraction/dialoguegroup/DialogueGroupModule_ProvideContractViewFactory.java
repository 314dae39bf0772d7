/*
 * Supplies the contract view held by a DialogueGroupModule. get rejects a null view instead of
 * passing it on.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogueGroupModule_ProvideContractViewFactory implements Factory<DialogueGroupContract.View> {

  private final DialogueGroupModule module;

  public DialogueGroupModule_ProvideContractViewFactory(DialogueGroupModule module) {
    this.module = module;
  }

  @Override
  public DialogueGroupContract.View get() {
    // The module returns the same view object on every call. A null one throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used when wiring the presenter's view provider.
   */
  public static Factory<DialogueGroupContract.View> create(DialogueGroupModule module) {
    return new DialogueGroupModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link DialogueGroupModule#provideContractView()}. */
  public static DialogueGroupContract.View proxyProvideContractView(DialogueGroupModule instance) {
    return instance.provideContractView();
  }
}

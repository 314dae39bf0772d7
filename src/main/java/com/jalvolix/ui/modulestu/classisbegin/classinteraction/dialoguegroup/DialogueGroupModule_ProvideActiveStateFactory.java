/*
 * Supplies the "ActiveState" string from a DialogueGroupModule on each get call. A null value is
 * not passed on.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogueGroupModule_ProvideActiveStateFactory implements Factory<String> {

  private final DialogueGroupModule module;

  public DialogueGroupModule_ProvideActiveStateFactory(DialogueGroupModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // checkNotNull throws NullPointerException with this message when the module holds null, so a
    // missing state fails here, when get is called.
    return Preconditions.checkNotNull(
            module.provideActiveState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module so the presenter factory can call it whenever the string is needed.
   */
  public static Factory<String> create(DialogueGroupModule module) {
    return new DialogueGroupModule_ProvideActiveStateFactory(module);
  }

  /** Proxies {@link DialogueGroupModule#provideActiveState()}. */
  public static String proxyProvideActiveState(DialogueGroupModule instance) {
    return instance.provideActiveState();
  }
}

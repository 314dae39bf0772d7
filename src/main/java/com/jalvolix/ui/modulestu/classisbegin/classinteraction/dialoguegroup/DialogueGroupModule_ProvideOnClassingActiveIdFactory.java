/*
 * Supplies the "OnClassingActiveId" string from a DialogueGroupModule. get throws
 * NullPointerException rather than return null.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogueGroupModule_ProvideOnClassingActiveIdFactory implements
    Factory<String> {

  private final DialogueGroupModule module;

  public DialogueGroupModule_ProvideOnClassingActiveIdFactory(DialogueGroupModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null activity id fails here, at injection, instead of later inside the network request.
    return Preconditions.checkNotNull(
        module.provideOnClassingActiveId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(DialogueGroupModule module) {
    return new DialogueGroupModule_ProvideOnClassingActiveIdFactory(module);
  }

  /** Proxies {@link DialogueGroupModule#provideOnClassingActiveId()}. */
  public static String proxyProvideOnClassingActiveId(DialogueGroupModule instance) {
    return instance.provideOnClassingActiveId();
  }
}

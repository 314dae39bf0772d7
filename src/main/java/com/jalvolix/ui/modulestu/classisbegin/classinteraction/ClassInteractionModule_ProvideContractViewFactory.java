/*
 * Hands the module's contract view to the injection graph. get asks the module on every call and
 * fails fast with a NullPointerException carrying the given message if the module returns null;
 * create wraps a module in this factory.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that creates the {@link ClassInteractionContract.View} provided by
 * {@link ClassInteractionModule}.
 */
public final class ClassInteractionModule_ProvideContractViewFactory
    implements Factory<ClassInteractionContract.View> {
  private final ClassInteractionModule module;

  public ClassInteractionModule_ProvideContractViewFactory(ClassInteractionModule module) {
    this.module = module;
  }

  @Override
  public ClassInteractionContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassInteractionContract.View> create(ClassInteractionModule module) {
    return new ClassInteractionModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link ClassInteractionModule#provideContractView()}. */
  public static ClassInteractionContract.View proxyProvideContractView(
      ClassInteractionModule instance) {
    // Unlike get, this passes a null view straight through.
    return instance.provideContractView();
  }
}

/*
 * Wraps GradeTableModule.provideIsSubmit() as a Factory<Boolean>; get() boxes the module's
 * primitive result, while the static proxy returns it as a primitive.
 */
package com.jalvolix.ui.module.gradetable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeTableModule_ProvideIsSubmitFactory implements Factory<Boolean> {

  private final GradeTableModule module;

  public GradeTableModule_ProvideIsSubmitFactory(GradeTableModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // A boxed primitive is never null, so this check always passes.
    return Preconditions.checkNotNull(
        module.provideIsSubmit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(GradeTableModule module) {
    return new GradeTableModule_ProvideIsSubmitFactory(module);
  }

  /** Proxies {@link GradeTableModule#provideIsSubmit()}. */
  public static boolean proxyProvideIsSubmit(GradeTableModule instance) {
    return instance.provideIsSubmit();
  }
}

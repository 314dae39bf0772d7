/*
 * Gives a GradeDetailModule's show type string to whoever asks for it. get checks the module's
 * value for null on each call and throws if so. create wraps a module, and the proxy returns the
 * value without any check.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeDetailModule_ProvideShowTypeFactory implements Factory<String> {
  private final GradeDetailModule module;

  public GradeDetailModule_ProvideShowTypeFactory(GradeDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideShowType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(GradeDetailModule module) {
    return new GradeDetailModule_ProvideShowTypeFactory(module);
  }

  /** Proxies {@link GradeDetailModule#provideShowType()}. */
  public static String proxyProvideShowType(GradeDetailModule instance) {
    return instance.provideShowType();
  }
}

/*
 * Serves the @Named ClassId binding by asking StuPracticeDetailModule for its class id, and
 * refuses a null result.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 提供注解依赖
 */
public final class StuPracticeDetailModule_ProvideClassIdFactory
    implements Factory<String> {
  private final StuPracticeDetailModule module;

  public StuPracticeDetailModule_ProvideClassIdFactory(StuPracticeDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null; the
    // activity turns a missing class id into an empty string before this point.
    return Preconditions.checkNotNull(
        module.provideClassId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(StuPracticeDetailModule module) {
    return new StuPracticeDetailModule_ProvideClassIdFactory(module);
  }

  /** Proxies {@link StuPracticeDetailModule#provideClassId()}. */
  public static String proxyProvideClassId(StuPracticeDetailModule instance) {
    return instance.provideClassId();
  }
}

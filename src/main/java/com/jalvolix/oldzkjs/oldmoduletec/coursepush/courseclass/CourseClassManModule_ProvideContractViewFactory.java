/*
 * Dagger factory producing CourseClassManContract.View from a CourseClassManModule. get turns a
 * null from provideContractView into a NullPointerException carrying the given message.
 * proxyProvideContractView calls the module directly and skips that check.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush.courseclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseClassManModule_ProvideContractViewFactory implements Factory<CourseClassManContract.View> {
  private final CourseClassManModule module;

  public CourseClassManModule_ProvideContractViewFactory(CourseClassManModule module) {
    // Checked only when assertions are enabled; otherwise a null module is stored and fails on the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public CourseClassManContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseClassManContract.View> create(CourseClassManModule module) {
    return new CourseClassManModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link CourseClassManModule#provideContractView()}. */
  public static CourseClassManContract.View proxyProvideContractView(CourseClassManModule instance) {
    return instance.provideContractView();
  }
}

/*
 * Supplies the class term id string from StudentOfClassModule to the injection graph. get() asks
 * the module again on each call and throws a NullPointerException with the given message if the
 * module returns null, while the static proxy calls the module directly without that check.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentOfClassModule_ProvideClassTermIdFactory implements Factory<String> {
  private final StudentOfClassModule module;

  public StudentOfClassModule_ProvideClassTermIdFactory(StudentOfClassModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Feeds the @Named("ClassTermId") constructor parameter of StudentOfClassPresenter.
    return Preconditions.checkNotNull(
        module.provideClassTermId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(StudentOfClassModule module) {
    return new StudentOfClassModule_ProvideClassTermIdFactory(module);
  }

  /** Proxies {@link StudentOfClassModule#provideClassTermId()}. */
  public static String proxyProvideClassTermId(StudentOfClassModule instance) {
    return instance.provideClassTermId();
  }
}

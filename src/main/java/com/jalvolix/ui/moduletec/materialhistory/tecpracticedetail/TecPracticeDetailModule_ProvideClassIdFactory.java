/*
 * Exposes TecPracticeDetailModule.provideClassId as a Provider. get() returns the module's class
 * id and throws NullPointerException with this message when the id is null. proxyProvideClassId
 * calls the module method directly, without that check.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TecPracticeDetailModule_ProvideClassIdFactory implements Factory<String> {
  private final TecPracticeDetailModule module;

  public TecPracticeDetailModule_ProvideClassIdFactory(TecPracticeDetailModule module) {  
    this.module = module;
  }

  @Override
  public String get() {  
    return Preconditions.checkNotNull(
        module.provideClassId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(TecPracticeDetailModule module) {  
    return new TecPracticeDetailModule_ProvideClassIdFactory(module);
  }

  /** Proxies {@link TecPracticeDetailModule#provideClassId()}. */
  public static String proxyProvideClassId(TecPracticeDetailModule instance) {
    return instance.provideClassId();
  }
}

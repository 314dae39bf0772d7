package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class TecPracticeDetailModule_ProvidePracticePlanIdFactory
    implements Factory<String> {
  private final TecPracticeDetailModule module;

  public TecPracticeDetailModule_ProvidePracticePlanIdFactory(TecPracticeDetailModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePracticePlanId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(TecPracticeDetailModule module) {
    return new TecPracticeDetailModule_ProvidePracticePlanIdFactory(module);
  }

  public static String proxyProvidePracticePlanId(TecPracticeDetailModule instance) {
    return instance.providePracticePlanId();
  }
}

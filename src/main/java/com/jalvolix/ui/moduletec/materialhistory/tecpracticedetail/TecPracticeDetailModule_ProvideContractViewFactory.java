package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class TecPracticeDetailModule_ProvideContractViewFactory
    implements Factory<TecPracticeDetailContract.View> {
  private final TecPracticeDetailModule module;

  public TecPracticeDetailModule_ProvideContractViewFactory(TecPracticeDetailModule module) {
    this.module = module;
  }

  @Override
  public TecPracticeDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TecPracticeDetailContract.View> create(TecPracticeDetailModule module) {
    return new TecPracticeDetailModule_ProvideContractViewFactory(module);
  }

  public static TecPracticeDetailContract.View proxyProvideContractView(
      TecPracticeDetailModule instance) {
    return instance.provideContractView();
  }
}

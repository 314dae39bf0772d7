/*
 * Factory through which Dagger obtains UserSystemService. It keeps the module and a Retrofit
 * provider and builds the service only inside get. It caches nothing.
 */
package com.jalvolix.base.dagger;

import com.jalvolix.http.services.UserSystemService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppServiceModule_ProvideUserSystemServiceFactory implements Factory<UserSystemService> {
  private final AppServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppServiceModule_ProvideUserSystemServiceFactory(
      AppServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserSystemService get() {
    // Resolves Retrofit per call; a null from provideUserSystemService is turned into a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserSystemService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSystemService> create(
      AppServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new AppServiceModule_ProvideUserSystemServiceFactory(module, retrofitProvider);
  }
}

/*
 * Factory through which Dagger obtains HomeService. It wraps the module and a Retrofit provider
 * and defers all work to get. It caches nothing.
 */
package com.jalvolix.base.dagger;

import com.jalvolix.http.services.HomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppServiceModule_ProvideHomeServiceFactory implements Factory<HomeService> {
  private final AppServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppServiceModule_ProvideHomeServiceFactory(
      AppServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeService get() {
    // Resolves Retrofit on each call and throws a NullPointerException if provideHomeService
    // returns null.
    return Preconditions.checkNotNull(
        module.provideHomeService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeService> create(
      AppServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new AppServiceModule_ProvideHomeServiceFactory(module, retrofitProvider);
  }
}

/*
 * Factory through which Dagger obtains DiscoverService, holding the module plus a Retrofit
 * provider. Nothing is built until get runs, and this class keeps no instance of its own.
 */
package com.jalvolix.base.dagger;

import com.jalvolix.http.services.DiscoverService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppServiceModule_ProvideDiscoverServiceFactory
        implements Factory<DiscoverService> {
    private final AppServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AppServiceModule_ProvideDiscoverServiceFactory(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DiscoverService get() {
        // Each call asks the provider for Retrofit and then the module for the service, rejecting
        // a null result with a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideDiscoverService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DiscoverService> create(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new AppServiceModule_ProvideDiscoverServiceFactory(module, retrofitProvider);
    }
}

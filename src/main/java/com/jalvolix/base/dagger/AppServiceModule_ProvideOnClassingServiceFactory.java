/*
 * Factory through which Dagger obtains OnClassingService. The module and a Retrofit provider are
 * kept, and the service is built only when get runs. Nothing is cached in this class.
 */
package com.jalvolix.base.dagger;

import com.jalvolix.http.services.OnClassingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppServiceModule_ProvideOnClassingServiceFactory
        implements Factory<OnClassingService> {
    private final AppServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AppServiceModule_ProvideOnClassingServiceFactory(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public OnClassingService get() {
        // Looks Retrofit up through the provider each time; a null module result raises a
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideOnClassingService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OnClassingService> create(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new AppServiceModule_ProvideOnClassingServiceFactory(module, retrofitProvider);
    }
}

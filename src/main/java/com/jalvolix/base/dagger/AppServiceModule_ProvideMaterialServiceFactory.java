/*
 * Factory through which Dagger obtains MaterialService. It stores the module and a Retrofit
 * provider and does the work only in get. It holds no built instance of its own.
 */
package com.jalvolix.base.dagger;

import com.jalvolix.http.services.MaterialService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppServiceModule_ProvideMaterialServiceFactory
        implements Factory<MaterialService> {
    private final AppServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AppServiceModule_ProvideMaterialServiceFactory(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MaterialService get() {
        // Each call resolves Retrofit, asks the module for the service and rejects null with a
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideMaterialService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MaterialService> create(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new AppServiceModule_ProvideMaterialServiceFactory(module, retrofitProvider);
    }
}

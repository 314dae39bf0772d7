/*
 * Factory through which Dagger obtains OperationService. It pairs the module with a Retrofit
 * provider and produces the service on demand in get. The factory keeps no instance.
 */
package com.jalvolix.base.dagger;

import com.jalvolix.http.services.OperationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppServiceModule_ProvideOperationServiceFactory
        implements Factory<OperationService> {
    private final AppServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AppServiceModule_ProvideOperationServiceFactory(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public OperationService get() {
        // Retrofit is fetched on every call, and a null returned by provideOperationService causes
        // a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideOperationService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OperationService> create(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new AppServiceModule_ProvideOperationServiceFactory(module, retrofitProvider);
    }
}

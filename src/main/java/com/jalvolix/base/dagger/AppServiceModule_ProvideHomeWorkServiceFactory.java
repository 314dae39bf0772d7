/*
 * Factory through which Dagger obtains HomeWorkService. It keeps the module and a Retrofit
 * provider and creates the service lazily in get. The factory holds no instance itself.
 */
package com.jalvolix.base.dagger;

import com.jalvolix.http.services.HomeWorkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppServiceModule_ProvideHomeWorkServiceFactory
        implements Factory<HomeWorkService> {
    private final AppServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AppServiceModule_ProvideHomeWorkServiceFactory(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HomeWorkService get() {
        // Retrofit is taken from its provider on every call; a null from provideHomeWorkService
        // ends in a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideHomeWorkService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeWorkService> create(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new AppServiceModule_ProvideHomeWorkServiceFactory(module, retrofitProvider);
    }
}

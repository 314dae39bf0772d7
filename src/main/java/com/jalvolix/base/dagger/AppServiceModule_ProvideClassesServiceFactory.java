/*
 * Factory through which Dagger obtains ClassesService. It holds the module and a Retrofit
 * provider, and it builds the service only when get is called. The factory keeps no instance
 * itself.
 */
package com.jalvolix.base.dagger;

import com.jalvolix.http.services.ClassesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppServiceModule_ProvideClassesServiceFactory
        implements Factory<ClassesService> {
    private final AppServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AppServiceModule_ProvideClassesServiceFactory(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ClassesService get() {
        // Fetches Retrofit, calls the module method and throws a NullPointerException with this
        // message if the module returns null.
        return Preconditions.checkNotNull(
                module.provideClassesService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClassesService> create(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new AppServiceModule_ProvideClassesServiceFactory(module, retrofitProvider);
    }
}

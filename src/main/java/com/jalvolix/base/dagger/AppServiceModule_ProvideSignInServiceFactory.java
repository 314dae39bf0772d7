/*
 * Factory through which Dagger obtains SignInService. It keeps the module and a Retrofit provider
 * and defers creation to get. This class holds no instance.
 */
package com.jalvolix.base.dagger;

import com.jalvolix.http.services.SignInService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppServiceModule_ProvideSignInServiceFactory
        implements Factory<SignInService> {
    private final AppServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AppServiceModule_ProvideSignInServiceFactory(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SignInService get() {
        // Each call pulls Retrofit from its provider and throws a NullPointerException if the
        // module hands back null.
        return Preconditions.checkNotNull(
                module.provideSignInService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignInService> create(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new AppServiceModule_ProvideSignInServiceFactory(module, retrofitProvider);
    }
}

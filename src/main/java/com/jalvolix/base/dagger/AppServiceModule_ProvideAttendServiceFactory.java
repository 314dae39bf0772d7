/*
 * Supplies AttendService to the dependency graph: each get() asks the Retrofit provider for a
 * Retrofit and hands it to AppServiceModule.provideAttendService, and a null result from the
 * module stops there with a NullPointerException carrying the message below.
 */
package com.jalvolix.base.dagger;

import com.jalvolix.http.services.AttendService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppServiceModule_ProvideAttendServiceFactory
        implements Factory<AttendService> {
    private final AppServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AppServiceModule_ProvideAttendServiceFactory(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AttendService get() {
        // Retrofit is fetched inside get(), not in the constructor, so creating this factory does
        // not build Retrofit.
        return Preconditions.checkNotNull(
                module.provideAttendService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AttendService> create(
            AppServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new AppServiceModule_ProvideAttendServiceFactory(module, retrofitProvider);
    }
}

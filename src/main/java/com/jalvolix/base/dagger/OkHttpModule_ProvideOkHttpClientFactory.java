/*
 * Supplies the OkHttpClient built by OkHttpModule.provideOkHttpClient, calling the module on every
 * get(); a null from the module fails the check with the message below instead of reaching the
 * consumer.
 */
package com.jalvolix.base.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final OkHttpModule module;

    public OkHttpModule_ProvideOkHttpClientFactory(OkHttpModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(OkHttpModule module) {
        return new OkHttpModule_ProvideOkHttpClientFactory(module);
    }
}

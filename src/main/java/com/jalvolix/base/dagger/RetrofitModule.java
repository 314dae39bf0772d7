package com.jalvolix.base.dagger;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one server setting is the string resource server_url. Retrofit's base URL, the raw
 * upload URLs (getBaseUrl() + path) and the UDP heartbeat host (getUdpValue()) all come from it.
 */
@Module
public class RetrofitModule {

    /**
     * Built on the "default" client, so every service call goes through its interceptors.
     */
    @Provides
    @Singleton
    public Retrofit provideRetrofit(@Named("default") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 服务器地址，以 "/" 结尾，例如 http://127.0.0.1:18765/app/
     */
    public static String getBaseUrl() {
        return ZKYJApplication.mApp.getString(R.string.server_url);
    }

    /**
     * 心跳包(UDP)发往的主机，即服务器地址的 host
     */
    public static String getUdpValue() {
        return HttpUrl.get(getBaseUrl()).host();
    }
}

/*
 * Dagger module that provides the singleton OkHttpClient named "default". The client has a 10 MiB
 * disk cache in the external cache directory, a BasicParamsInterceptor, a RetryInterceptor
 * allowing 2 retries with logging off, and a 60-second connect timeout. The static `interceptor`
 * field appends app and device fields to each request URL as query parameters. bodyToString
 * renders a request body as UTF-8 text. Neither is added to the client built here.
 */
package com.jalvolix.base.dagger;

import android.os.Build;
import android.support.annotation.NonNull;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.okhttpinterceptor.BasicParamsInterceptor;
import com.jalvolix.base.okhttpinterceptor.RetryInterceptor;
import com.jalvolix.utils.SignaturesUtils;

import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

@dagger.Module
public class OkHttpModule {

    /**
     * The value is in seconds and is applied only to the connect timeout. Read and write timeouts
     * keep OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 60; //请求超时时间


    /**
     * Application interceptors run in the order they are added. So RetryInterceptor re-sends the
     * request that BasicParamsInterceptor has already processed. retryOnConnectionFailure covers
     * connection errors, while RetryInterceptor acts on responses.
     */
    @Provides @Singleton @Named("default") public OkHttpClient provideOkHttpClient() {

        return new OkHttpClient.Builder()
                .cache(getCache())
                .retryOnConnectionFailure(true)
                .addInterceptor(getBasicParamsInterceptor())
                .addInterceptor(new RetryInterceptor(2, false))
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * This reads ZKYJApplication.mApp, so it must not be called before that field is set. The size
     * limit is 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    @NonNull
    public static Cache getCache() {
        //getExternalCacheDir()指的是，/SDCard/android/data/你的应用的包名/cache/目录，一般存放临时缓存数据
        File cacheFile = new File(ZKYJApplication.mApp.getExternalCacheDir(), "OkHttpCache");
        return new Cache(cacheFile, 10 * 1024 * 1024);//10M的缓存大小
    }

    /**
     * The Builder is built with no parameters added, and each call returns a new interceptor
     * instance.
     */
    public static BasicParamsInterceptor getBasicParamsInterceptor() {
        BasicParamsInterceptor basicParamsInterceptor = new BasicParamsInterceptor.Builder()
                .build();
        return basicParamsInterceptor;
    }
    //配置公参
    public static Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The URL is rebuilt with 11 query parameters added; province, city and area are
            // always sent with empty values. addQueryParameter appends rather than replaces, so a
            // URL that already has one of these names ends up carrying it twice.
            Request oldRequest = chain.request();

            // 添加新的参数
            HttpUrl.Builder authorizedUrlBuilder = oldRequest.url()
                    .newBuilder()
                    .addQueryParameter("version",  String.valueOf(ZKYJApplication.getVersionCode()))
                    .addQueryParameter("imei",  ZKYJApplication.getImei())
                    .addQueryParameter("param",  SignaturesUtils.getUrlMD())
                    .addQueryParameter("os",  "ANDROID")
                    .addQueryParameter("osVersion",  Build.VERSION.RELEASE)
                    .addQueryParameter("channel",  ZKYJApplication.getChannel())
                    .addQueryParameter("resolution",  ZKYJApplication.getResolution())
                    .addQueryParameter("model",  ZKYJApplication.getModel())
                    .addQueryParameter("province", "")
                    .addQueryParameter("city",  "")
                    .addQueryParameter("area",  "");

            // 新的请求
            Request newRequest = oldRequest.newBuilder()
                    .url(authorizedUrlBuilder.build())
                    .build();

            // Only the URL changes; the method, headers and body of the original request pass
            // through as they were.
            return chain.proceed(newRequest);
        }
    };

    /**
     * The body is written into an in-memory Buffer and read back as UTF-8. A null body yields an
     * empty result, and an IOException yields the fixed text "did not work" rather than
     * propagating.
     */
    private static String bodyToString(final RequestBody request){
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        }
        catch (final IOException e) {
            return "did not work";
        }
    }
}

package com.jalvolix.base.okhttpinterceptor;

import android.os.Build;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.utils.SignaturesUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件描述：公共参数拦截器
 * <p>
 * Adds the app's common parameters to every request: version, imei, param (the RSA-signed
 * signature string from SignaturesUtils.getUrlMD, made fresh for each request), os, osVersion,
 * channel, resolution, model, province, city and area. A form-encoded POST gets them appended to
 * its form body; every other request (GET, multipart, empty body) gets them as query parameters.
 */
public class BasicParamsInterceptor implements Interceptor {

    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> params = getBasicParams();
        Request.Builder builder = request.newBuilder();
        if ("POST".equals(request.method()) && request.body() instanceof FormBody) {
            FormBody oldBody = (FormBody) request.body();
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (int i = 0; i < oldBody.size(); i++) {
                bodyBuilder.addEncoded(oldBody.encodedName(i), oldBody.encodedValue(i));
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bodyBuilder.add(entry.getKey(), entry.getValue());
            }
            builder.post(bodyBuilder.build());
        } else {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.url(urlBuilder.build());
        }
        return chain.proceed(builder.build());
    }

    private static Map<String, String> getBasicParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("version", String.valueOf(ZKYJApplication.getVersionCode()));
        params.put("imei", ZKYJApplication.getImei());
        params.put("param", SignaturesUtils.getUrlMD());
        params.put("os", "ANDROID");
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("channel", ZKYJApplication.getChannel());
        params.put("resolution", ZKYJApplication.getResolution());
        params.put("model", ZKYJApplication.getModel());
        params.put("province", "");
        params.put("city", "");
        params.put("area", "");
        // A value that could not be made (e.g. the signature) is sent empty.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                entry.setValue("");
            }
        }
        return params;
    }

    public static class Builder {

        public BasicParamsInterceptor build() {
            return new BasicParamsInterceptor();
        }
    }
}

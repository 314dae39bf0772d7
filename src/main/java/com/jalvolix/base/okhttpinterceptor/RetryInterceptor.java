/*
 * OkHttp interceptor that re-sends a request up to maxRetry extra times. For an HTTP-successful
 * response it reads the JSON body and retries unless the "flag" field is "0", "2000" or "63". For
 * an unsuccessful response it retries until one succeeds or the limit is reached. Reading the body
 * consumes it, so the success path returns a rebuilt response carrying the text that was read.
 * retryNum is an instance field shared by every call through this interceptor, and it is reset to
 * 0 before each return.
 */
package com.jalvolix.base.okhttpinterceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 文件描述：错误码重试拦截器
 */
public class RetryInterceptor implements Interceptor {

    /**
     * This counts extra requests beyond the first. OkHttpModule passes 2, which allows at most
     * three requests for one call.
     */
    public int maxRetry;//最大重试次数
    private final String TAG = "okhttp";//TAG
    /**
     * When true, every body read in the flag loop is logged with Log.d under TAG.
     */
    private boolean isDebug = true;
    /**
     * The counter lives on the instance, not the call. Both return paths set it back to 0 so the
     * next intercept starts from zero.
     */
    private int retryNum = 0;

    public RetryInterceptor(int maxRetry,boolean isDebug) {
        this.maxRetry = maxRetry;
        this.isDebug = isDebug;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // The first attempt is always made, even when maxRetry is 0.
        Response response = chain.proceed(request);
        // 根据返回内容中的 flag 判断是否重试
        if (response.isSuccessful()) {
            try {
                String body = "";
                while (retryNum<maxRetry){
                    // string() consumes the body stream, which is why the response is rebuilt
                    // below instead of being returned as it came.
                    body = response.body().string();
                    if (isDebug) {
                        Log.d(TAG, body);
                    }
                    // A body that is not a JSON object throws JSONException here. The catch below
                    // handles it, and control then falls through to the final return.
                    JSONObject jsonObject = new JSONObject(body);
                    String code = jsonObject.optString("msg");
                    String flag = jsonObject.optString("flag");
                    // optString gives an empty string for a missing key, so a body without "flag"
                    // is retried. For example, {"flag":"2000"} stops the loop, while
                    // {"flag":"500"} triggers another request.
                    if (flag.equals("0") || flag.equals("2000") || flag.equals("63")){
                        break;
                    }else {
                        retryNum++;
                        response = chain.proceed(request);
                    }
                }
                retryNum = 0;
                // 响应体已被读取，需用读取到的内容重新构建
                final MediaType mediaType = response.body().contentType();
                // The new body keeps the original media type and holds the last text read by the
                // loop.
                return response.newBuilder()
                		.body(ResponseBody.create(mediaType, body))
                		.build();
                
            } catch (Exception e) {
               e.printStackTrace();
            }
        }else {
            //如果返回失败,依然进行重试
            while (!response.isSuccessful()&&retryNum<maxRetry){
                retryNum++;
                response = chain.proceed(request);
            }
        }
        retryNum = 0;
        return response;
    }

}

/*
 * Sends a multipart POST through a private OkHttpClient and emits the parsed result as a
 * FollowReadEntiy through an RxJava emitter. The constructor can append device and app form fields
 * before building the Request; subscribe enqueues it. A successful body supplies flag, msg and,
 * when a data object is present, its isFirst value. A non-2xx status supplies flag and msg from
 * the HTTP code and message. Network or parse failures go to onError.
 */
package com.jalvolix.http.uploadfile;

import android.os.Build;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.dagger.OkHttpModule;
import com.jalvolix.entity.newstyle.FollowReadEntiy;
import com.jalvolix.utils.SignaturesUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Description: 自定义上传文件订阅者
 */

public class CusObservableOnSubscribe1 implements ObservableOnSubscribe<FollowReadEntiy> {
    /**
     * Each instance has its own client on the shared OkHttpModule cache, with a 60-minute write
     * timeout for slow uploads and a 60-second connect limit.
     */
    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .cache(OkHttpModule.getCache())
            .retryOnConnectionFailure(true)
            .writeTimeout(60, TimeUnit.MINUTES)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build();

    private Request mRequest;

    public CusObservableOnSubscribe1(String url, MultipartBody.Builder builder, boolean isAddPublicParameters) {

        // With a null builder mRequest stays null, and subscribe returns without emitting
        // anything.
        if (builder != null) {
            if (isAddPublicParameters) {
                // Fields have to be added before build(), since a built MultipartBody cannot take
                // more parts.
                addPublicParameters(builder);
            }
            MultipartBody mb = builder.build();
            mRequest = new Request.Builder()
                    .url(url)
                    .addHeader("User-Agent", "android")
                    .header("Content-Type", "text/html; charset=utf-8;")
                    .post(mb)
                    .build();
        }
    }

    @Override
    public void subscribe(final ObservableEmitter<FollowReadEntiy> observableEmitter) throws Exception {

        if (mRequest == null) return;

        okHttpClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                observableEmitter.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    FollowReadEntiy baseEntity = new FollowReadEntiy();
                    if (response.isSuccessful()) {
                        String result = response.body().string().toString();
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing or non-numeric flag makes Integer.valueOf throw; the catch
                        // then reports onError instead of onNext.
                        baseEntity.setFlag(Integer.valueOf(jsonObject.optString("flag")));
                        baseEntity.setMsg(jsonObject.optString("msg"));
                        // isFirst is read only when data is a JSON object; if that object lacks
                        // isFirst, getString throws and the catch turns it into onError.
                        if(null!=jsonObject.optJSONObject("data")){
                            baseEntity.setIsFirst(jsonObject.optJSONObject("data").getString("isFirst"));
                        }
                    } else {
                        // The HTTP status, e.g. 404, is stored in flag so callers read both
                        // outcomes through the same field.
                        baseEntity.setFlag(response.code());
                        baseEntity.setMsg(response.message());
                        response.close();
                    }

                    observableEmitter.onNext(baseEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    observableEmitter.onError(e);
                }

            }
        });
    }

    private void addPublicParameters(MultipartBody.Builder paras) {
        if (paras == null) return;
        // A null IMEI is replaced by an empty string; province, city and area are always sent
        // empty.
        String imei = ZKYJApplication.getImei();
        if (imei == null) imei = "";
        paras.addFormDataPart("version", String.valueOf(ZKYJApplication.getVersionCode()))
                .addFormDataPart("imei", imei)
                .addFormDataPart("param", SignaturesUtils.getUrlMD())
                .addFormDataPart("os", "ANDROID")
                .addFormDataPart("osVersion", Build.VERSION.RELEASE)
                .addFormDataPart("channel", ZKYJApplication.getChannel())
                .addFormDataPart("resolution", ZKYJApplication.getResolution())
                .addFormDataPart("model", ZKYJApplication.getModel())
                .addFormDataPart("province", "")
                .addFormDataPart("city", "")
                .addFormDataPart("area", "");
    }
}

/*
 * Drives the practice detail screen. It loads practice and chapter data, submits answers by topic
 * or as a whole, uploads recordings, zips audio files and posts error logs. Each request runs on
 * the IO scheduler and reports back on the Android main thread, and each view-touching callback
 * first checks mView.isActive(). The constructor stores the injected identifiers, then the
 * injected setupListeners hands the presenter and those identifiers to the view. The two
 * whole-answer submissions keep their subscription in mUploadDisposable so that cancelSubmit can
 * dispose it.
 */
package com.jalvolix.ui.module.practicedetail;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.base.dagger.RetrofitModule;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ErrorLogEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.oldstyle.OldAudioEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.UserSystemService;
import com.jalvolix.http.upload.ProgressListener;
import com.jalvolix.http.upload.UpLoadProgressListener;
import com.jalvolix.http.upload.UploadFileRequestBody;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.SignaturesUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.ZipUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

public class PracticeDetailPresenter implements PracticeDetailContract.Presenter {

    /**
     * Log tag for the upload progress messages written while recordings are sent.
     */
    private final String TAG = "PracticeDetailPresenter";
    /**
     * Every callback checks isActive on this view before calling it, so results that arrive after
     * the view is gone are dropped.
     */
    final PracticeDetailContract.View mView;

    private HomeWorkService mHomeWorkService;
    private UserSystemService mUserSystemService;
    private String mShowType;   //题目显示类型，案例分析类型、分点类型
    private String mSource;     //来源，测试、错题、作业
    /**
     * These three ids are only read in setupListeners; the request methods take their own ids as
     * arguments.
     */
    private String mPracticeId;
    private String mPracticePlanId;
    private String mClassId;
    /**
     * Holds the subscriptions for the two loads and submitTopicAnswer.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    PracticeDetailPresenter(
            PracticeDetailContract.View v,
            HomeWorkService service,
            UserSystemService userSystemService,
            @Named("Source") String source,
            @Named("ShowType") String showType,
            @Named("PracticeId") String practiceId,
            @Named("PracticePlanId") String practicePlanId,
            @Named("ClassId") String classId) {
        mView = v;
        mHomeWorkService = service;
        mUserSystemService = userSystemService;
        mShowType = showType;
        mSource = source;
        mPracticeId = practiceId;
        mPracticePlanId = practicePlanId;
        mClassId = classId;

        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mShowType, mSource, mPracticeId, mPracticePlanId, mClassId);
    }

    /**
     * Back presses are handed straight to the view; the presenter keeps no state for them.
     */
    public void doOnBackPressed() {
        mView.doOnBackPressed();
    }

    /**
     * Passes empty strings for the unused positions of getPracticeDetail. The chapter id goes in
     * the sixth slot, the same slot loadNextChapterData fills with its end chapter id.
     */
    @Override
    public void loadPracticeData(String token, String planId, String practiceId, String chapterId) {
        mCompositeDisposable.add(mHomeWorkService.getPracticeDetail(token, planId, "", practiceId, "", chapterId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<PracticeEntity>>() {
                    @Override
                    public void onCatchNext(@NonNull BaseEntity<PracticeEntity> entity) {
                        // Loading is hidden before any result is dispatched, on the success path
                        // and on the error path alike.
                        if (mView.isActive()) {
                            mView.hideLoading();
                            // A null response gives the view null data rather than an error, so
                            // the view must handle a null PracticeEntity.
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.setPracticeData(entity.getData());
                                } else {
                                    // A response whose success check fails shows the server's own
                                    // flag and message.
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                mView.setPracticeData(null);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mView.isActive()) {
                            mView.hideLoading();
                            // handleException turns any throwable into an ApiException with a code
                            // and a message for the view.
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Uses the same service call as loadPracticeData, but fills the begin and end chapter slots
     * and hands the view only the chapter part of the result.
     */
    @Override
    public void loadNextChapterData(String token, String planId, String practiceId, String beginChapterId, String endChapterId) {
        mCompositeDisposable.add(mHomeWorkService.getPracticeDetail(token, planId, "", practiceId, beginChapterId, endChapterId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<PracticeEntity>>() {
                    @Override
                    public void onCatchNext(@NonNull BaseEntity<PracticeEntity> entity) {
                        if (mView.isActive()) {
                            mView.hideLoading();
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.setNextChapterData(entity.getData()
                                            .getPracticeChapterVo());
                                } else {
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                // A null response gives setNextChapterData a null value, as in the
                                // full load.
                                mView.setNextChapterData(null);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mView.isActive()) {
                            mView.hideLoading();
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Submits one topic's answer. Unlike the loads, it never calls hideLoading.
     */
    @Override
    public void submitTopicAnswer(String token, String classId, String practicePlanId, String practiceId, String topicId, String answer) {
        mCompositeDisposable.add(mHomeWorkService.uploadAnswer(token, classId, practicePlanId, practiceId, topicId, answer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<Void>>() {
                    @Override
                    public void onCatchNext(@NonNull BaseEntity<Void> entity) {
                        if (mView.isActive()) {
                            // A null response produces no view callback at all.
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.showSubmitSuccess();
                                } else {
                                    mView.showSubmitError(entity.getFlag(), entity.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            mView.showSubmitError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    @Override
    public void upLoadRecodeFiles(String token, String practicePlanId, List<AudioEntity> recodeFiles, String practiceId, String classId) {
        // Builds one upload per recording that has a file and merges them, so uploads run concurrently and finish
        // in any order. With an empty list, merge completes at once and showUploadSuccess fires
        // with nothing uploaded.
        List<Observable<OldAudioEntity>> oldAudioEntities = new ArrayList<>();

        // Recordings with an empty path, or a path FileUtils resolves to null, are skipped without
        // notice, so fewer uploads than recordings may run.
        for (int i = 0; i < recodeFiles.size(); i++) {
            AudioEntity entity = recodeFiles.get(i);

            File file=null;
            if (!StringUtils.isEmpty(entity.getFilePath())){
                file = FileUtils.getFileByPath(entity.getFilePath());
            }
            if (file == null) {
                continue;
            }
            // A fresh map per recording keeps each upload's form fields separate.
            Map<String,RequestBody> requestBodyMap = new HashMap<>();
            requestBodyMap.put("token",RequestBody.create(MediaType.parse("form-data"),token));
            requestBodyMap.put("practicePlanId",RequestBody.create(MediaType.parse("form-data"),practicePlanId));
            // timeLong 音频时长
            requestBodyMap.put("timeLong",RequestBody.create(MediaType.parse("form-data"),entity.getLength()+""));
            requestBodyMap.put("practiceId",RequestBody.create(MediaType.parse("form-data"),practiceId));
            requestBodyMap.put("classId",RequestBody.create(MediaType.parse("form-data"),classId));
            requestBodyMap.put("practiceSectionTopicRelId",RequestBody.create(MediaType.parse("form-data"),entity.getPracticeSectionTopicRelId()));

            // Scores are sent as their String.valueOf text.
            requestBodyMap.put("score",RequestBody.create(MediaType.parse("form-data"),String.valueOf(entity.getScore())));

            requestBodyMap.put("fluentScore",RequestBody.create(MediaType.parse("form-data"),String.valueOf(entity.getFluentScore())));

            requestBodyMap.put("fullScore",RequestBody.create(MediaType.parse("form-data"),String.valueOf(entity.getFullScore())));


            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.addFormDataPart(
                    "filePath",              //特殊符号不能当做参数名字
                    file.getName(),
                    RequestBody.create(MultipartBody.FORM,file));
            MultipartBody byteArrayOut = builder.build();
            // The whole file is sent as octet-stream inside UploadFileRequestBody, whose progress
            // callback only writes to the log.
            RequestBody upLoadFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody(upLoadFile, new ProgressListener() {
                @Override
                public void onProgress(long stepLength, long hasWrittenLen, long totalLen, boolean hasFinishL) {
                    Log.i(TAG, "onProgress: stepLength: "+stepLength+" hasWrittenLen: "+hasWrittenLen+" totalLen: "+totalLen+" hasFinishL: "+hasFinishL);
                }
            });
            // Creating the call sends nothing; the request starts only when merge subscribes to
            // it.
            Observable<OldAudioEntity> call = mHomeWorkService.upLoadRecodeFile2(requestBodyMap, uploadFileRequestBody);
            oldAudioEntities.add(call);
        }
        Observable.merge(oldAudioEntities)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<OldAudioEntity>() {
                    int index = 0;
                    @Override
                    public void onCatchNext(@NonNull OldAudioEntity entity) {
                        if (mView.isActive()) {
                            // The first unsuccessful response shows its message and disposes the
                            // observer. That cancels the uploads still running and keeps
                            // onComplete, and so the success message, from running.
                            if (entity.isSuccess()) {
                                index++;
                            } else {
                                mView.showUploadFail(entity.getMsg());
                                dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            mView.showUploadFail(exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView.isActive()) {
                            mView.showUploadSuccess();
                        }
                    }
                });
    }

    /**
     * Zips the audio files on the IO scheduler and reports the outcome through the same entity
     * shape the network calls use.
     */
    @Override
    public void zipFiles(final List<AudioEntity> files, final String zipPath) {
        Observable.create(new ObservableOnSubscribe<BaseEntity<Void>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<Void>> e) throws Exception {
                try {
                    List<File> list = new ArrayList<>();
                    for (int i = 0; i < files.size(); i++) {
                        // A null file path makes new File throw a NullPointerException, which the
                        // catch below routes to showZipError.
                        File file = new File(files.get(i).getFilePath());
                        list.add(file);
                    }
                    // The boolean result is wrapped in a BaseEntity, so success and failure both
                    // reach the view through onCatchNext.
                    boolean isSuccess = ZipUtils.zipFiles(list, zipPath);
                    BaseEntity<Void> entity = new BaseEntity<>();
                    if (isSuccess) {
                        entity.setFlag(ApiCode.APPFlag.SUCCESS);
                        entity.setMsg("压缩成功");
                    } else {
                        entity.setFlag(ApiCode.Request.UNKNOWN);
                        entity.setMsg("未知错误");
                    }
                    // Emits a single value without completing, so the observer's onComplete never
                    // runs.
                    e.onNext(entity);
                } catch (Throwable t) {
                    e.onError(t);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<Void>>() {
                    @Override
                    public void onCatchNext(@NonNull BaseEntity<Void> entity) {
                        if (mView.isActive()) {
                            if (entity.isSuccess()) {
                                mView.showZipSuccess();
                            } else {
                                mView.showZipError(entity.getFlag(), entity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            mView.showZipError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void submitAnswer(String token, String practicePlanId, String practiceId, String classId, String filePath, String answer, ProgressListener listener) {
        List<Observable<BaseEntity<Void>>> oldAudioEntities = new ArrayList<>();

        // Every field is sent as its own form-data part next to the optional file part.
        Map<String,RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("token",RequestBody.create(MediaType.parse("form-data"),token));
        requestBodyMap.put("practicePlanId",RequestBody.create(MediaType.parse("form-data"),practicePlanId));
        requestBodyMap.put("practiceId",RequestBody.create(MediaType.parse("form-data"),practiceId));
        requestBodyMap.put("classId",RequestBody.create(MediaType.parse("form-data"),classId));

        requestBodyMap.put("answers",RequestBody.create(MediaType.parse("form-data"), answer));


        // The file part is built only when the path is non-empty and FileUtils resolves it to a
        // file.
        File file = null;
        if (!StringUtils.isEmpty(filePath)){
            file = FileUtils.getFileByPath(filePath);
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (file != null) {
            builder.addFormDataPart(
                    "filePath",              //特殊符号不能当做参数名字
                    file.getName(),
                    RequestBody.create(MultipartBody.FORM,file));
        }

        // Without a file the part is null, and Retrofit leaves a null part out.
        MultipartBody byteArrayOut = file == null ? null : builder.build();

        Observable<BaseEntity<Void>> call = mHomeWorkService.submitAnswer(requestBodyMap, byteArrayOut);

        // A later submission overwrites this reference, so cancelSubmit reaches only the latest
        // submission.
        mUploadDisposable = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<Void>>() {
                    @Override
                    public void onCatchNext(@NonNull BaseEntity<Void> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.showSubmitSuccess();
                                } else {
                                    mView.showSubmitError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showUploadFail(exception.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            mView.showSubmitError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the answer form with OkHttp directly to savePracticeAnswer.go rather than through the
     * Retrofit service. The zipped attachment streams through createCustomRequestBody, so the
     * listener sees its progress, and network failures are turned into a flagged entity that also
     * triggers an error-log post.
     */
    @Override
    public void submitAnswer2(String token, String practicePlanId, String practiceId, String classId, final String filePath, String answer, final UpLoadProgressListener listener) {
        //建立请求表单，添加上传服务器的参数
        File sdcache = new File(ZKYJApplication.mApp.getExternalCacheDir(), "OkHttpCache");
        // The response cache is 10 * 1024 * 1024 = 10,485,760 bytes, under the app's external
        // cache directory.
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(sdcache, cacheSize);

        String url = RetrofitModule.getBaseUrl() + "app/member06/savePracticeAnswer.go";
        // Each call builds its own client. The 60-minute write timeout gives a large upload time
        // on a slow link, while connecting may take at most 60 seconds.
        final OkHttpClient client = new OkHttpClient.Builder()
                .cache(cache)
                .retryOnConnectionFailure(true)
                .writeTimeout(60, TimeUnit.MINUTES)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();


        // hasAttach starts true for any non-empty path and is cleared when the file is missing.
        // For example, a path to a zip that no longer exists sends existsAtt as false and no file
        // part.
        boolean hasAttach = !TextUtils.isEmpty(filePath);
        File file = null;
        RequestBody body = null;
        if (!TextUtils.isEmpty(filePath)) {

            file = new File(filePath);
            if (file.exists()) {
                body = createCustomRequestBody(MediaType.parse("application/zip"), file, listener);
            } else {
                hasAttach = false;
            }
        }




        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("practicePlanId", practicePlanId)
                .addFormDataPart("token", token)
                .addFormDataPart("practiceId", practiceId)
                .addFormDataPart("classId", classId)
                .addFormDataPart("answers", answer);
        // body is set only when the file exists, so all three tests agree whenever hasAttach is
        // still true.
        if (hasAttach && file != null && body != null) {
            // existsAtt tells the server whether a filePath part follows.
            builder.addFormDataPart("existsAtt", BooleanType.IS_TRUE.getTypeString())
                    .addFormDataPart("filePath", file.getName(), body);
        } else {
            builder.addFormDataPart("existsAtt", BooleanType.IS_FALSE.getTypeString());
        }

        String imei = ZKYJApplication.getImei();
        if (imei == null) {
            imei = "";  //不能传null
        }
        // Client and device details go in the same form. province, city and area are always sent
        // empty.
        builder.addFormDataPart("version", String.valueOf(ZKYJApplication.getVersionCode()))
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

        MultipartBody multipartBody = builder.build();

        // OkHttp replaces this Content-Type with the multipart body's own type, boundary included,
        // when it sends the request.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("User-Agent", "android")
                .header("Content-Type", "text/html; charset=utf-8;")
                .post(multipartBody)
                .build();

        // The request runs on OkHttp's own dispatcher thread through enqueue; the IO scheduler
        // only runs this subscribe method.
        Observable<BaseEntity> call = Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> emitter) throws Exception {
                //3.创建Call对象
                Call call = client.newCall(request);
                //4.发送请求
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {


                        BaseEntity<Void> entity2 = new BaseEntity<>();
                        entity2.setFlag(10001);
                        ErrorLogEntity errorLogEntity = new ErrorLogEntity();
                        errorLogEntity.setCode(10001);
                        errorLogEntity.setMessage(e.getMessage());
                        entity2.setMsg(new Gson().toJson(errorLogEntity));
                        emitter.onNext(entity2);



                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        BaseEntity<Void> entity2 = new BaseEntity<>();
                        try {


                            // For a 2xx reply, msg and flag are copied from the JSON body. A body
                            // with no flag gives optString an empty string, Integer.valueOf throws
                            // NumberFormatException, and the catch sends it to onError.
                            if (response.isSuccessful()) {
                                String str = response.body().string().toString();
                                JSONObject object = new JSONObject(str);

                                final String msg = object.optString("msg");
                                final String flag = object.optString("flag");
                                entity2.setMsg(msg);
                                entity2.setFlag(Integer.valueOf(flag));
                            } else {
                                // A non-2xx reply takes the same 10001 flag, with the HTTP status
                                // and body text in the JSON message; a 500 reply, for example,
                                // logs code 500.
                                entity2.setFlag(10001);

                                ErrorLogEntity errorLogEntity = new ErrorLogEntity();
                                errorLogEntity.setCode(response.code());
                                errorLogEntity.setMessage(response.body().string());
                                entity2.setMsg(new Gson().toJson(errorLogEntity));
                            }
                            // One value per request and no onComplete, matching the failure path.
                            emitter.onNext(entity2);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            emitter.onError(e1);
                        }
                    }
                });
            }
        });
        mUploadDisposable = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity>() {
                    @Override
                    public void onCatchNext(@NonNull BaseEntity object) {
                        if (mView.isActive()) {
                            BaseEntity<Void> entity = object;
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.showSubmitSuccess();
                                } else {
                                    // Flag 10001 shows a fixed network-error text, and the raw
                                    // JSON goes to the error log. The log uses the stored user
                                    // token, practiceId as its chapter id and practicePlanId as
                                    // its phase id.
                                    if (entity.getFlag() == 10001) {
                                        mView.showSubmitError(entity.getFlag(), "网络错误。");
                                        submitErrorLog(UserInfoUtils.getToken(), practiceId, practicePlanId, entity.getMsg());
                                    } else {
                                        mView.showSubmitError(entity.getFlag(), entity.getMsg());
                                    }
                                }
                            } else {
                                // A null value falls back to the UNKNOWN code's message.
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showSubmitError(exception.getCode(), exception.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            mView.showSubmitError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Streams the file in reads of up to 2048 bytes. After each write, the listener gets the total
     * length, the bytes still left and whether none are left. For a 5000-byte file with full
     * reads, the calls report 2952, 904 and then 0 with the finished flag true.
     */
    public static RequestBody createCustomRequestBody(final MediaType contentType, final File file, final UpLoadProgressListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                // Reads the length from disk on each call; a missing file gives 0.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    Long remaining = contentLength();
                    for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                        // Writing readCount bytes moves them out of buf, so the same buffer is
                        // empty for the next read.
                        sink.write(buf, readCount);
                        // Java evaluates arguments left to right, so remaining is reduced before
                        // the zero test and the last chunk reports finished as true.
                        listener.onProgress(contentLength(), remaining -= readCount, remaining == 0);
                    }

                    sink.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Non-IO exceptions are wrapped so that OkHttp sees every failure as an
                    // IOException.
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                } finally {
                    // The file source is closed on success and on failure alike.
                    if (source != null) {
                        source.close();
                    }
                }
            }
        };
    }

    /**
     * Holds the latest subscription from submitAnswer or submitAnswer2; it stays null until one of
     * them runs.
     */
    private Disposable mUploadDisposable;

    @Override
    public void cancelSubmit() {
        if (mUploadDisposable != null) {
            try {
                mUploadDisposable.dispose();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Posts the error data without acting on the outcome; every callback is empty, so neither
     * success nor failure reaches the view.
     */
    public void submitErrorLog(String token, String chapterId, String phaseId, String data) {
        mUserSystemService.saveErrorLog(token, chapterId, phaseId, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<Void>>() {
                    @Override
                    public void onCatchNext(@NonNull BaseEntity<Void> entity) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

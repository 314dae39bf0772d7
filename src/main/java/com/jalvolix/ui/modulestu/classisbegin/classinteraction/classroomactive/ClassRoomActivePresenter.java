/*
 * Presenter for the in-class activity screen. It loads topic data for several activity kinds
 * (normal questions, read-word, read-sentence, talk) and submits answers, either through the
 * injected OnClassingService or as hand-built multipart uploads that can attach a zip file with
 * progress callbacks. It also zips AudioEntity lists and collects answers from answer-sheet views
 * into lists the caller supplies. All results are delivered on the Android main thread and dropped
 * when the view reports it is inactive. Service calls and uploads share one CompositeDisposable,
 * which setNewView disposes and replaces when a new view and activity take over the presenter.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import android.os.Build;
import android.text.TextUtils;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.dagger.RetrofitModule;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.cusview.classactivesheerview.ClassActiveSheerView;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.enums.QuestionType;
import com.jalvolix.entity.newstyle.ActiveNormalTopicListEntity;
import com.jalvolix.entity.newstyle.ActiveReadSentenceListEntity;
import com.jalvolix.entity.newstyle.ActiveReadWordListEntity;
import com.jalvolix.entity.newstyle.ActiveSubmitResultEntity;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.FollowReadEntiy;
import com.jalvolix.entity.newstyle.TalkDataListEntity;
import com.jalvolix.entity.oldstyle.TopicEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;
import com.jalvolix.http.upload.UpLoadProgressListener;
import com.jalvolix.http.uploadfile.CusObservableOnSubscribe;
import com.jalvolix.http.uploadfile.CusObservableOnSubscribe1;
import com.jalvolix.utils.SignaturesUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.ZipUtils;
import com.jalvolix.utils.log.LogToFile;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Presenter that backs the contract's View. Dagger builds it from named values, and setNewView can
 * later rebind it to another view without building a new instance.
 */
public class ClassRoomActivePresenter implements ClassRoomActiveContract.Presenter {
    /**
     * Every callback calls isActive() on this view before touching it. setNewView replaces it, so
     * callbacks from work still running look at whichever view is current when they fire.
     */
    private ClassRoomActiveContract.View mView;
    private OnClassingService mOnClassingService;
    /**
     * These values come from Dagger's named bindings, are handed unchanged to the view through
     * setInitData, and are overwritten by setNewView.
     */
    private  String mClassingActiveId;
    private  String mActiveType;
    private String mTopicType;
    private String mCourseActiveTopicResultId;
    private String mActiveState;
    private boolean mIsSelf;

    /**
     * Score and discussion-group id are set only by the constructor. setNewView keeps the old
     * values, so they carry over to a rebound view.
     */
    private int mScore;
    private String mThemeDiscussGroupRelId;
    /**
     * Holds the subscriptions of the service calls and both multipart uploads, so one dispose()
     * cancels them together. gatherAnswer and zipFiles do not add their observers to it.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    ClassRoomActivePresenter(ClassRoomActiveContract.View view, OnClassingService httpService,
                             @Named("ClassingActiveId") String classingActiveId, @Named("ActiveType")String activeType
            , @Named("TopicType") String topicType, @Named("CourseActiveTopicResultId")String courseActiveTopicResultId
            , @Named("ActiveState") String activeState, @Named("IsSelf") boolean isSelf, @Named("Score") int score, @Named("ThemeDiscussGroupRelId") String groupRelId) {
        this.mView = view;
        this.mClassingActiveId = classingActiveId;
        this.mActiveType = activeType;
        this.mTopicType = topicType;
        this.mCourseActiveTopicResultId = courseActiveTopicResultId;
        this.mActiveState = activeState;
        this.mIsSelf=isSelf;
        this.mScore=score;
        this.mThemeDiscussGroupRelId=groupRelId;
        this.mOnClassingService = httpService;
        this.mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * 在view中注入本项目就会调用此方法
     */
    @Inject
    void setupListeners() {
        // The view gets the presenter before the init data, so code in setInitData that calls back
        // into the presenter already finds it set.
        mView.setPresenter(this);
        // Passes all eight stored values, including mScore and mThemeDiscussGroupRelId, which
        // setNewView does not change.
        mView.setInitData(mClassingActiveId,mActiveType,mTopicType,mCourseActiveTopicResultId,mActiveState,mIsSelf,mScore,mThemeDiscussGroupRelId);
    }

    /**
     * Rebinds the presenter to a new view and activity. It cancels outstanding requests first, so
     * replies meant for the old activity are never shown on the new view, then runs setupListeners
     * again to register with the new view.
     */
    public void setNewView(ClassRoomActiveContract.View view, String classingActiveId, String activeType, String topicType, String courseActiveTopicResultId, String activeState, boolean isSelf) {
        // Disposes every subscription added so far. Network calls in flight are cancelled and
        // their observers receive nothing more.
        mCompositeDisposable.dispose();
        // A fresh container is required because a disposed CompositeDisposable immediately
        // disposes anything added to it later, which would cancel every future request at once.
        this.mCompositeDisposable = new CompositeDisposable();

        this.mView=view;
        this.mClassingActiveId = classingActiveId;
        this.mActiveType = activeType;
        this.mTopicType = topicType;
        this.mCourseActiveTopicResultId = courseActiveTopicResultId;
        this.mActiveState = activeState;
        // mScore and mThemeDiscussGroupRelId are not parameters here, so setupListeners passes
        // their earlier values to the new view.
        this.mIsSelf=isSelf;
        //刷新
        setupListeners();
    }

    /**
     * 加载普通题固定模式试题
     */
    @Override
    public void loadNormalActiveTopic(String token, String onClassingActiveId) {
        // The request runs on the IO scheduler and the result is observed on the main thread, so
        // every View method below is called on the UI thread. The disposable is kept so setNewView
        // can cancel it.
        mCompositeDisposable.add(mOnClassingService.getNormalActiveTopic(token,onClassingActiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<ActiveNormalTopicListEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<ActiveNormalTopicListEntity> mainEntity) {
                        // A reply that arrives after the view became inactive is discarded without
                        // any UI call.
                        if(mView.isActive()){
                            if(mainEntity!=null){
                                if(mainEntity.isSuccess()){
                                    mView.showNormalActiveTopic(mainEntity.getData());
                                }else {
                                    mView.showError(mainEntity.getFlag(),mainEntity.getMsg());
                                }
                            }else {
                                // A null body is treated as an unknown request error and mapped
                                // through ApiException, so the view always gets a code and a
                                // message.
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(),apiException.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            // Transport or parsing failures are converted by
                            // ApiException.handleException into a code and message for the same
                            // showError path used for server-side failures.
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 提交普通题答案
     */
    @Override
    public void submitNormalAnswer(String token, String onClassingActiveId, String courseActiveTopicResultId, String answer) {
        // Same pipeline as the topic load, but every failure goes to showSubmitError, so the view
        // can handle a failed submit apart from a failed load.
        mCompositeDisposable.add(mOnClassingService.submitNormalAnswer(token,onClassingActiveId,courseActiveTopicResultId,answer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<ActiveSubmitResultEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<ActiveSubmitResultEntity> baseEntity) {
                        if(mView.isActive()){
                            if(baseEntity!=null){
                                if(baseEntity.isSuccess()){
                                    mView.submitNormalSuccess(baseEntity.getData());
                                }else {
                                    mView.showSubmitError(baseEntity.getFlag(),baseEntity.getMsg());
                                }
                            }else {
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showSubmitError(apiException.getCode(),apiException.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            mView.showSubmitError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Fetches normal-activity data again, with the same entity type as the topic load, and hands
     * it to showNormalActiveScore instead of showNormalActiveTopic.
     */
    @Override
    public void refreshNormalActiveScore(String token, String courseToClassingActiveId) {
        mCompositeDisposable.add(mOnClassingService.refreshNormalActiveScore(token,courseToClassingActiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<ActiveNormalTopicListEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<ActiveNormalTopicListEntity> baseEntity) {
                        if(mView.isActive()){
                            if(baseEntity!=null){
                                if(baseEntity.isSuccess()){
                                    mView.showNormalActiveScore(baseEntity.getData());
                                }else {
                                    mView.showError(baseEntity.getFlag(),baseEntity.getMsg());
                                }
                            }else {
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(),apiException.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 加载朗读单词课堂活动内容
     */
    @Override
    public void loadReadWordTopic(String token, String courseToClassingActiveId) {
        // Same main-thread delivery and error mapping as the other loaders. Only the service
        // method and the View callback differ.
        mCompositeDisposable.add(mOnClassingService.loadReadWordTopic(token,courseToClassingActiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<ActiveReadWordListEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<ActiveReadWordListEntity> baseEntity) {
                        if(mView.isActive()){
                            if(baseEntity!=null){
                                if(baseEntity.isSuccess()){
                                    mView.showReadWordTopic(baseEntity.getData());
                                }else {
                                    mView.showError(baseEntity.getFlag(),baseEntity.getMsg());
                                }
                            }else {
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(),apiException.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void loadReadSentenceTopic(String token, String courseToClassingActiveId) {
        // Identical flow for sentence-reading activities. A success delivers the
        // ActiveReadSentenceListEntity payload to showReadSentenceTopic.
        mCompositeDisposable.add(mOnClassingService.loadReadSentenceTopic(token,courseToClassingActiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<ActiveReadSentenceListEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<ActiveReadSentenceListEntity> baseEntity) {
                        if(mView.isActive()){
                            if(baseEntity!=null){
                                if(baseEntity.isSuccess()){
                                    mView.showReadSentenceTopic(baseEntity.getData());
                                }else {
                                    mView.showError(baseEntity.getFlag(),baseEntity.getMsg());
                                }
                            }else {
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(),apiException.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Delegates archiving of the audio list to ZipUtils.zipFilesInIO and only turns its result
     * into showZipSuccess or showZipError. The subscription is not tracked by
     * mCompositeDisposable, so setNewView does not cancel it.
     */
    @Override
    public void zipFiles(List<AudioEntity> list, String zipPath ) {
        ZipUtils.zipFilesInIO(list, zipPath, new DisposableErrObserver<BaseEntity<Void>>() {
            @Override
            public void onCatchNext(BaseEntity<Void> mainEntity) {
                if(mView.isActive()){
                    // The zip result reports success through BaseEntity's success check, and
                    // failures keep its flag and message.
                    if(mainEntity.isSuccess()){
                        mView.showZipSuccess();
                    }else {
                        mView.showZipError(mainEntity.getFlag(),mainEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView.isActive()){
                    ApiException apiException = ApiException.handleException(e);
                    mView.showZipError(apiException.getCode(),apiException.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void submitFollowRead(String token, String onClassingActiveId, String zipPath, String answer, UpLoadProgressListener upLoadProgressListener) {
        // Logs the member id and the request fields to the log file before the request is built.
        LogToFile.d("memberId", UserInfoUtils.getMemberId());
        LogToFile.d("onClassingActiveId",onClassingActiveId);
        LogToFile.d("answers",answer);
        // Form fields sent with every follow-read submission. The attachment part and its
        // existsAtt flag are added below, depending on zipPath.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("onClassingActiveId", onClassingActiveId)
                .addFormDataPart("token", token)

                .addFormDataPart("answers",answer);

        // Three cases. An empty or null zipPath sends existsAtt false with no file part. An
        // existing file sends existsAtt true plus the zip. A non-empty path whose file is missing
        // aborts without any request.
        if(!TextUtils.isEmpty(zipPath)) {
            File file = new File(zipPath);
            if (file.exists()) {
                // Wraps the zip in a RequestBody that streams it and reports progress to
                // upLoadProgressListener while the upload is written.
                RequestBody requestBody = createCustomRequestBody(MediaType.parse("application/zip"), file, upLoadProgressListener);
                builder.addFormDataPart("existsAtt", BooleanType.IS_TRUE.getTypeString())
                        .addFormDataPart("filePath", file.getName(), requestBody);

                LogToFile.d("existsAtt",BooleanType.IS_TRUE.getTypeString());
                LogToFile.d("filePath",zipPath);

            } else {
                // A missing file is reported through showError, not showSubmitError, and the
                // method returns before anything is added to mCompositeDisposable, so no network
                // call happens.
                mView.showError(ApiCode.Request.UNKNOWN, "音频不存在");
                LogToFile.d("existsAtt",BooleanType.IS_FALSE.getTypeString());

                return;
            }
        }else {
            // Without a zip path, existsAtt false tells the server that no file part follows.
            builder.addFormDataPart("existsAtt", BooleanType.IS_FALSE.getTypeString());
            LogToFile.d("existsAtt",BooleanType.IS_FALSE.getTypeString());
        }
        // The upload is done by CusObservableOnSubscribe1 on the IO scheduler. Its URL is the
        // Retrofit base URL plus a fixed path, and the builder is passed unbuilt. The result is
        // parsed into FollowReadEntiy and observed on the main thread.
        mCompositeDisposable.add(Observable.create(new CusObservableOnSubscribe1(RetrofitModule.getBaseUrl() + "app/member08/saveFollowAnswer.go", builder
                ,true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<FollowReadEntiy>() {
                    @Override
                    public void onCatchNext(FollowReadEntiy mainEntity) {
                        if(mView.isActive()){
                            if(mainEntity!=null){
                                if(mainEntity.isSuccess()){
                                    // Only the isFirst value of the response reaches the view on
                                    // success.
                                    mView.submitFollowReadSuccess(mainEntity.getIsFirst());
                                }else {
                                    // A failure flag of 10001 has its server message replaced by a
                                    // fixed text. Any other flag passes the server message
                                    // through.
                                    if(mainEntity.getFlag()==10001){
                                        mView.showSubmitError(mainEntity.getFlag(), "网络错误。");
                                    }else {
                                        mView.showSubmitError(mainEntity.getFlag(), mainEntity.getMsg());

                                    }
                                }

                            }else {
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showSubmitError(apiException.getCode(),apiException.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            mView.showSubmitError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void loadTalkData(String token, String courseToClassingActiveId) {
        // Loads the talk activity content through the same IO-to-main-thread pipeline, with
        // showError for both server and transport failures.
        mCompositeDisposable.add(mOnClassingService.loadTalkActiveContent(token,courseToClassingActiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<TalkDataListEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<TalkDataListEntity> baseEntity) {
                        if(mView.isActive()){
                            if(baseEntity!=null){
                                if(baseEntity.isSuccess()){
                                    mView.showTalkContent(baseEntity.getData());

                                }else {
                                    mView.showError(baseEntity.getFlag(),baseEntity.getMsg());
                                }
                            }else {
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(),apiException.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Submits a discussion answer as multipart form data, with an optional zip attachment chosen
     * the same way as in submitFollowRead. Failures also upload the log file.
     */
    @Override
    public void submitTalkAnswer(String token, String themeDiscussGroupRelId, String discussGroupId, String upLoadUrl, String answer, UpLoadProgressListener upLoadProgressListener) {
        LogToFile.d("memberId", UserInfoUtils.getMemberId());
        LogToFile.d("themeDiscussGroupRelId",themeDiscussGroupRelId);
        LogToFile.d("discussGroupId",discussGroupId);
        LogToFile.d("answers",answer);
        // The discussion group ids, token and answers are always sent. existsAtt and filePath are
        // added below only when an attachment exists.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("themeDiscussGroupRelId", themeDiscussGroupRelId)
                .addFormDataPart("discussGroupId", discussGroupId)
                .addFormDataPart("token", token)
                .addFormDataPart("answers",answer);

        // An empty upLoadUrl means no attachment. A non-empty path must point to an existing file,
        // or the submission stops before any request is made.
        if(!TextUtils.isEmpty(upLoadUrl)) {
            File file = new File(upLoadUrl);
            if (file.exists()) {
                RequestBody requestBody = createCustomRequestBody(MediaType.parse("application/zip"), file, upLoadProgressListener);
                builder.addFormDataPart("existsAtt", BooleanType.IS_TRUE.getTypeString())
                        .addFormDataPart("filePath", file.getName(), requestBody);
                LogToFile.d("existsAtt",BooleanType.IS_TRUE.getTypeString());
                LogToFile.d("filePath",upLoadUrl);
            } else {
                // Same early exit as the follow-read upload: showError with an unknown code, and
                // no request is made.
                mView.showError(ApiCode.Request.UNKNOWN, "音频不存在");
                LogToFile.d("existsAtt",BooleanType.IS_FALSE.getTypeString());

                return;
            }
        }else {
            builder.addFormDataPart("existsAtt", BooleanType.IS_FALSE.getTypeString());
            LogToFile.d("existsAtt",BooleanType.IS_FALSE.getTypeString());
        }

        // Logs device and build details beside the request fields, so the uploaded log file
        // records the context of a failed submission. Province, city and area are logged as empty
        // strings.
        LogToFile.d("version", String.valueOf(ZKYJApplication.getVersionCode()));
        LogToFile.d("imei", ZKYJApplication.getImei());
        LogToFile.d("param", SignaturesUtils.getUrlMD());
        LogToFile.d("os","ANDROID");
        LogToFile.d("osVersion",Build.VERSION.RELEASE);
        LogToFile.d("channel",ZKYJApplication.getChannel());
        LogToFile.d("resolution",ZKYJApplication.getResolution());
        LogToFile.d("model",ZKYJApplication.getModel());
        LogToFile.d("province","");
        LogToFile.d("city","");
        LogToFile.d("area","");
        // Uses CusObservableOnSubscribe, not the follow-read variant, and the observer takes a raw
        // BaseEntity.
        mCompositeDisposable.add(Observable.create(new CusObservableOnSubscribe(RetrofitModule.getBaseUrl() + "app/member08/saveDiscussAnswer.go", builder
                ,true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity>() {
                    @Override
                    public void onCatchNext(BaseEntity baseEntity) {
                        if(mView.isActive()){
                            if(baseEntity!=null){
                                // On success the view only receives submitTalkSuccess with no
                                // payload. The flag and message are copied into a local
                                // TopicEntity that nothing reads afterwards.
                                if(baseEntity.isSuccess()){
                                    TopicEntity topicEntity=new TopicEntity();
                                    topicEntity.setFlag(baseEntity.getFlag());
                                    topicEntity.setMsg(baseEntity.getMsg());
                                    mView.submitTalkSuccess();
                                }else {
                                    // As in the follow-read submit, flag 10001 shows a fixed text
                                    // and other flags show the server message.
                                    if(baseEntity.getFlag()==10001){
                                        mView.showSubmitError(baseEntity.getFlag(), "网络错误。");
                                    }else {
                                        mView.showSubmitError(baseEntity.getFlag(), baseEntity.getMsg());

                                    }
                                    LogToFile.d("code", baseEntity.getFlag()+"");
                                    LogToFile.d("msg", baseEntity.getMsg());
                                    // After any failed talk submission the code and message are
                                    // written to the log and the log file is uploaded. The
                                    // null-body branch and onError below do the same.
                                    LogToFile.getInstance().upLoadLogFile();
                                }

                            }else {
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showSubmitError(apiException.getCode(),apiException.getMessage());
                                // A null body has no flag of its own, so the log records code
                                // 10001 with a fixed note.
                                LogToFile.d("code", "10001");
                                LogToFile.d("msg", "baseEntity为空");
                                LogToFile.getInstance().upLoadLogFile();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            mView.showSubmitError(apiException.getCode(),apiException.getMessage());
                            LogToFile.d("code", apiException.getCode()+"");
                            LogToFile.d("msg", apiException.getMessage());
                            LogToFile.getInstance().upLoadLogFile();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 收集每道题目的答案
     */
    @Override
    public void gatherAnswer(final List<ClassActiveSheerView> activeSheerViewList, final List<AudioEntity> recodeAnswerList, final List<AnswerSheerAnswer> answerSheerAnswerList) {
        // Reads each sheet view's answer on the IO scheduler and appends to the two output lists
        // in place, then emits 1. Because the lists are filled before onNext, the caller can read
        // them once onGatherAnswersFinish arrives. This subscription is not added to
        // mCompositeDisposable.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                try {
                    // Views are visited in list order, so both output lists keep the order of the
                    // sheet views. A view whose getAnswer() returns null adds nothing.
                    for (int i = 0; i < activeSheerViewList.size(); i++) {
                        ClassActiveSheerView classActiveSheerView = activeSheerViewList.get(i);
                        AnswerSheerAnswer answerSheerAnswer = classActiveSheerView.getAnswer();
                        if (answerSheerAnswer != null) {
                            // WORD and PHRASE answers are recordings. If the audio entity is
                            // present, the audio goes to recodeAnswerList and the answer to
                            // answerSheerAnswerList. If it is null, neither list gets anything.
                            if (answerSheerAnswer.getType().equals(QuestionType.WORD.typeString)||answerSheerAnswer.getType().equals(QuestionType.PHRASE.typeString)) {
                                //如果是音频文件就单独上传
                                if (answerSheerAnswer.getAudioEntity() != null) {
                                    recodeAnswerList.add(answerSheerAnswer.getAudioEntity());
                                    //音频文件的答案也得提交上去
                                    answerSheerAnswerList.add(answerSheerAnswer);
                                }

                            } else {
                                //不是只回答“@#”的填空题
                                if (answerSheerAnswer.getAnswer() != null && !TextUtils.isEmpty(answerSheerAnswer.getAnswer()) && !(answerSheerAnswer.getType().equals("BLANK") && TextUtils.isEmpty(answerSheerAnswer.getAnswer().replaceAll("@#", "")))) {
                                    // Answers of other types are kept only when the text is
                                    // non-empty. A BLANK answer is also dropped when removing
                                    // every "@#" leaves nothing: "@#@#" becomes "" and is skipped,
                                    // while "cat@#" becomes "cat" and is kept.
                                    answerSheerAnswerList.add(answerSheerAnswer);
                                }
                            }

                        }

                    }
                    // Always emits 1 after the loop, so onGatherAnswersFinish receives the string
                    // "1". The count of gathered answers is not passed.
                    e.onNext(1);

                }catch (Exception exception){
                    // Any exception thrown while reading the views or comparing types, such as an
                    // answer whose getType() returns null, ends the stream with onError, and the
                    // view gets onGatherViewAnswersError.
                    e.onError(exception);
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<Integer>() {
                    @Override
                    public void onCatchNext(Integer integer) {
                        if(mView.isActive()){
                            // The integer is turned into a string because onGatherAnswersFinish
                            // takes a String.
                            mView.onGatherAnswersFinish(""+integer);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            // The view only learns that gathering failed. The exception itself is
                            // not passed on.
                            mView.onGatherViewAnswersError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Builds an anonymous RequestBody that streams the file in chunks and reports progress after
     * each chunk. Both multipart submits use it for their zip part.
     */
    private static RequestBody createCustomRequestBody(final MediaType contentType, final File file, final UpLoadProgressListener upLoadProgressListener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                // The length is read from the file on each call, so writeTo's total and each
                // progress report use the file's current size.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // source stays null until the file opens, so the finally block only closes a
                // source that was actually opened.
                Source source = null;
                try {
                    source = Okio.source(file);
                    // len starts at the full length and counts down the bytes still to send. read
                    // holds each chunk's size.
                    long read, len = contentLength();
                    Buffer sinkBuffer = new Buffer();
                    // Each pass reads at most 2048 bytes into sinkBuffer and writes exactly that
                    // many to the sink. read returns -1 at end of file, which ends the loop.
                    while ((read = source.read(sinkBuffer, 2048)) != -1) {
                        sink.write(sinkBuffer, read);
                        // Arguments are evaluated left to right, so remaining is decremented
                        // before the done check. For a 5000-byte file read in chunks of 2048, 2048
                        // and 904 bytes, the calls are (5000, 2952, false), (5000, 904, false),
                        // then (5000, 0, true).
                        upLoadProgressListener.onProgress(contentLength(), len -= read, len == 0);
                    }
                    // Flushes the sink once, after the whole file has been written.
                    sink.flush();
                } catch (Exception e) {

                    e.printStackTrace();
                    // Any failure, including one thrown by the progress listener, is printed and
                    // rethrown as an IOException, so OkHttp treats the body write as failed.
                    throw new IOException(e);
                } finally {
                    // Close errors are ignored, so an exception from the copy above is not
                    // replaced by one from closing.
                    if (source != null) {
                        try {
                            source.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

            }
        };
    }
}

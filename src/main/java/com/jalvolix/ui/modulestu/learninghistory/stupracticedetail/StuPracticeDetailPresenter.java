/*
 * Loads practice and homework pages from HomeWorkService, attaches answers that were cached on the
 * device to the fetched topics, collects the finished answers for hand-in, zips the recordings and
 * uploads everything as a multipart form. Answers are gathered in one of two ways. One reads the
 * cache map that the view holds through getCacheMap(). The other reads the AnswerSheerView widgets
 * directly. Most work is subscribed on the io scheduler and observed on the main thread, and each
 * observer checks mView.isActive() before it calls the view. The expected order is: inject, then
 * initAnswerCache, then the loads that merge the cache, then a gather, then zipFiles, then
 * submitAnswer. When a submit fails, the failure is logged, then zipLogFile packs the log folder
 * and upLoadError posts it.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.base.dagger.OkHttpModule;
import com.jalvolix.base.dagger.RetrofitModule;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.cusview.answersheerview.AnswerSheerView;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.entity.newstyle.PracticeDetailSectionEntity;
import com.jalvolix.entity.newstyle.UserAnswerEntity;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.UserSystemService;
import com.jalvolix.http.upload.UpLoadProgressListener;
import com.jalvolix.http.uploadfile.CusObservableOnSubscribe;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment.AnswerSheerAnswerGetter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment.adapter.StuChapterAttendItemAdapter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment.adapter.StuChapterItemAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.SignaturesUtils;
import com.jalvolix.utils.TopicAnswerCacheUtils;
import com.jalvolix.utils.TopicAnswerCacheUtils.TopicAnswerCacheEntity;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.ZipUtils;
import com.jalvolix.utils.log.LogToFile;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

/**
 * Presenter half of the contract. The view it drives is fixed at construction, and it is reached
 * from io threads (getCacheMap) as well as the main thread (all result callbacks).
 */
public class StuPracticeDetailPresenter implements StuPracticeDetailContract.Presenter {
    /**
     * Subscription of the most recent submitAnswer upload. Each submit overwrites it, so
     * cancelSubmit can only stop the latest upload.
     */
    private DisposableObserver<BaseEntity> mUploadDisposable;

    /**
     * Before any result, error or gather outcome reaches this view, the code calls isActive().
     * Results that arrive after the screen has gone inactive are dropped silently.
     */
    final StuPracticeDetailContract.View mView;

    /**
     * These three ids are read only in setupListeners, where they are handed to the view. The load
     * and submit methods take their own id arguments.
     */
    protected String mPracticePlanId;
    protected String mPracticeId;
    protected String mClassId;

    private HomeWorkService mHomeWorkService;
    private UserSystemService mUserSystemService;
    /**
     * Holds the subscriptions of the four load methods. The gather, zip, submit and log
     * subscriptions are not added to it.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Dagger builds this presenter with the view, two services and three ids injected by name.
     * Only the disposable container is created here.
     */
    @Inject
    StuPracticeDetailPresenter(StuPracticeDetailContract.View view,
                               HomeWorkService homeWorkService,
                               UserSystemService userSystemService,
                               @Named("PracticePlanId") String practicePlanId,
                               @Named("PracticeId") String practiceId,
                               @Named("ClassId") String classId) {
        mView = view;
        mPracticePlanId = practicePlanId;
        mPracticeId = practiceId;
        mClassId = classId;
        mHomeWorkService = homeWorkService;
        mUserSystemService = userSystemService;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mPracticePlanId, mPracticeId, mClassId);
    }

    /**
     * 加载全部缓存
     */
    @Override
    public void initAnswerCache(String userId, String version) {
        // Reads the whole answer cache for this user and version. On success the map goes to
        // setInitCacheMap. On error null is passed in its place, so the view still receives an
        // initial value and no error is shown.
        DisposableErrObserver disposableObserver = new DisposableErrObserver<HashMap<String, TopicAnswerCacheEntity>>() {
            @Override
            public void onCatchNext(HashMap<String, TopicAnswerCacheEntity> value) {
                if (!mView.isActive()) {
                    return;
                }
                mView.setInitCacheMap(value);
            }

            @Override
            public void onError(Throwable e) {
                if (!mView.isActive()) {
                    return;
                }
                mView.setInitCacheMap(null);
            }

            @Override
            public void onComplete() {

            }
        };
        // No scheduler is set here. The thread this observer runs on depends on
        // TopicAnswerCacheUtils.getCache.
        TopicAnswerCacheUtils.getCache(userId, version, disposableObserver);
    }

    /**
     * 刷新全部缓存
     */
    @Override
    public void refreshAnswerCache(String userId, String version) {
        // Same cache read as initAnswerCache, but the result goes to setNewCacheMap. A failure is
        // reported through showNewCacheError with the code and message produced by
        // ApiException.handleException.
        DisposableErrObserver disposableObserver = new DisposableErrObserver<HashMap<String, TopicAnswerCacheEntity>>() {
            @Override
            public void onCatchNext(HashMap<String, TopicAnswerCacheEntity> value) {
                if (!mView.isActive()) {
                    return;
                }
                mView.setNewCacheMap(value);
            }

            @Override
            public void onError(Throwable e) {
                if (!mView.isActive()) {
                    return;
                }
                ApiException exception = ApiException.handleException(e);
                mView.showNewCacheError(exception.getCode(), exception.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        TopicAnswerCacheUtils.getCache(userId, version, disposableObserver);
    }

    /**
     * 加载阅读理解数据
     *
     * @param token
     * @param practiceChapterId
     * @param startNumber
     * @param size
     */
    @Override
    public void loadReadingData(String token, String practiceChapterId, final int startNumber, int size) {
        // Fetches one page of a reading chapter. The map step runs before observeOn(mainThread),
        // so it runs on an io thread and reads the view's cache map from there. The merge changes
        // the entity in place and passes the same object on. An empty or missing cache map skips
        // the merge entirely.
        mCompositeDisposable.add(mHomeWorkService.getReadingDetail(token, practiceChapterId, startNumber, size).map(new Function<BaseEntity<PracticeDetailEntity>, BaseEntity<PracticeDetailEntity>>() {
            @Override
            public BaseEntity<PracticeDetailEntity> apply(BaseEntity<PracticeDetailEntity> baseEntity) throws Exception {
                HashMap<String, TopicAnswerCacheEntity> cacheEntityHashMap = mView.getCacheMap();
                // With no cached answers there is nothing to attach, so the server response passes
                // through unchanged.
                if(cacheEntityHashMap == null || cacheEntityHashMap.size() == 0){
                    return baseEntity;
                }
                PracticeDetailEntity data = baseEntity.getData();
                // A failed response can carry no data or no section list. Returning early avoids
                // dereferencing either one.
                if (data == null || data.getSectionList() == null) {
                    return baseEntity;
                }

                //只有一个大题时，给其下每道小题设置缓存值
                if (data.getSectionList().size() == 1) {
                    // With one section, every topic in it is matched against the cache. With
                    // several sections, only the first topic of each section is matched. For
                    // example, three sections holding four topics each give three lookups, not
                    // twelve.
                    List<ResourceTopicEntity> topicEntityList = data.getSectionList().get(0).getPracticeTopicList();
                    if (topicEntityList == null) {
                        return baseEntity;
                    }
                    for (int i = 0; i < topicEntityList.size(); i++) {
                        ResourceTopicEntity resourceTopicEntity = topicEntityList.get(i);
                        // The key joins the fixed string "readingChapterId" with the topic's
                        // relation id. Reading keys therefore ignore the practiceChapterId
                        // argument, and the two reading gather methods build their keys the same
                        // way.
                        String key = TopicAnswerCacheUtils.getTopicCacheKey("readingChapterId", resourceTopicEntity.getPracticeSectionTopicRelId());
                        if (cacheEntityHashMap.containsKey(key)) {
                            // Only the cache entity is attached here. Unlike the chapter loads,
                            // the cached answer is not copied into userAnswerVo.
                            resourceTopicEntity.setCacheEntity(cacheEntityHashMap.get(key));
                        }
                    }
                } else {
                    // Branch for several sections: each one is represented by its first topic.
                    List<PracticeDetailSectionEntity> sectionList = data.getSectionList();
                    if (sectionList == null) {
                        return baseEntity;
                    }

                    for (int i = 0; i < sectionList.size(); i++) {
                        PracticeDetailSectionEntity sectionEntity = sectionList.get(i);
                        // Sections with an empty topic list are skipped, which keeps get(0) from
                        // throwing.
                        if (!ArrayListUtils.isListEmpty(sectionEntity.getPracticeTopicList())) {
                            ResourceTopicEntity resourceTopicEntity = sectionEntity.getPracticeTopicList().get(0);
                            //给每个item 设置缓存值
                            String key = TopicAnswerCacheUtils.getTopicCacheKey("readingChapterId", resourceTopicEntity.getPracticeSectionTopicRelId());
                            // A topic whose key is missing keeps whatever the server sent, with no
                            // cache entity attached.
                            if (cacheEntityHashMap.containsKey(key)) {
                                resourceTopicEntity.setCacheEntity(cacheEntityHashMap.get(key));
                            }
                        }
                    }
                }
                return baseEntity;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableObserver<BaseEntity<PracticeDetailEntity>>() {
                    @Override
                    public void onNext(BaseEntity<PracticeDetailEntity> entity) {
                        if (!mView.isActive()) {
                            return;
                        }

                        // A non-null reply with a success flag goes to showReadingData. A non-null
                        // reply with any other flag is shown with the server's own flag and
                        // message.
                        if (entity != null) {
                            if (entity.isSuccess()) {
                                mView.showReadingData(entity.getData());
                            } else {
                                mView.showError(entity.getFlag(), entity.getMsg());
                            }
                        } else {
                            // A null reply is reported with the code that
                            // ApiException.handleException(ApiCode.Request.UNKNOWN) returns.
                            ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);

                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Network, parsing and mapping exceptions, including any thrown by the
                        // merge step above, are turned into a code and message here.
                        ApiException exception = ApiException.handleException(e);

                        mView.showError(exception.getCode(), exception.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }

    /**
     * 首个tab 加载作业数据
     *
     * @param token
     * @param practicePlanId
     * @param practiceId
     * @param classId
     * @param practiceChapterId
     * @param startNumber
     * @param pageSize
     */
    @Override
    public void loadHomeWorkData(String token, String practicePlanId, String practiceId, String classId,
                                 String practiceChapterId, int startNumber, int pageSize) {
        // No map step runs here, so the first tab's topics arrive without cached answers attached.
        // The success and error routes are the same as in loadReadingData.
        mCompositeDisposable.add(mHomeWorkService.getHomeWorkDetail(token, practicePlanId, practiceId, classId,
                practiceChapterId, startNumber, pageSize).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableObserver<BaseEntity<PracticeDetailEntity>>() {
                    @Override
                    public void onNext(BaseEntity<PracticeDetailEntity> entity) {
                        if (!mView.isActive()) {
                            return;
                        }

                        if (entity != null) {
                            if (entity.isSuccess()) {
                                mView.showHomeWorkData(entity.getData());
                            } else {
                                mView.showError(entity.getFlag(), entity.getMsg());
                            }
                        } else {
                            ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);

                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        ApiException exception = ApiException.handleException(e);

                        mView.showError(exception.getCode(), exception.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 后面几个tab 加载作业数据，并把缓存下来的答案填入
     * @param token
     * @param practicePlanId
     * @param practiceId
     * @param classId
     * @param practiceChapterId
     * @param startNumber
     * @param pageSize
     */
    @Override
    public void loadHomeWorkChapterData(String token, String practicePlanId, String practiceId, String classId,
                                        final String practiceChapterId, int startNumber, int pageSize) {
        // Unlike loadReadingData, this uses the practiceChapterId argument in the cache key. It
        // also copies the cached answer into the topic's userAnswerVo, so the view can render it
        // as the user's answer.
        mCompositeDisposable.add(mHomeWorkService.getHomeWorkDetail(token, practicePlanId, practiceId, classId,
                practiceChapterId, startNumber, pageSize).map(new Function<BaseEntity<PracticeDetailEntity>, BaseEntity<PracticeDetailEntity>>() {
            @Override
            public BaseEntity<PracticeDetailEntity> apply(BaseEntity<PracticeDetailEntity> baseEntity) throws Exception {
                HashMap<String, TopicAnswerCacheEntity> cacheEntityHashMap = mView.getCacheMap();
                if(cacheEntityHashMap == null || cacheEntityHashMap.size() == 0){
                    return baseEntity;
                }

                PracticeDetailEntity data = baseEntity.getData();
                if (data == null || data.getSectionList() == null) {
                    return baseEntity;
                }

                // As in the reading merge, only the first topic of each non-empty section is
                // looked up.
                List<PracticeDetailSectionEntity> sectionList = data.getSectionList();
                if (sectionList == null) {
                    return baseEntity;
                }
                //循环给list数据加上缓存数据
                for (int i = 0; i < sectionList.size(); i++) {
                    // The key uses the chapter id, so the same relation id in two chapters maps to
                    // two separate cache entries. gatherHomeWorkAnswerFromLocalCache builds its
                    // keys the same way.
                    PracticeDetailSectionEntity sectionEntity = sectionList.get(i);
                    if (!ArrayListUtils.isListEmpty(sectionEntity.getPracticeTopicList())) {
                        ResourceTopicEntity resourceTopicEntity = sectionEntity.getPracticeTopicList().get(0);
                        //给每个item 设置缓存值
                        String key = TopicAnswerCacheUtils.getTopicCacheKey(practiceChapterId, resourceTopicEntity.getPracticeSectionTopicRelId());
                        // The cache entity is attached first because the next steps read the
                        // answer back through getCacheEntity().
                        if (cacheEntityHashMap.containsKey(key)) {
                            resourceTopicEntity.setCacheEntity(cacheEntityHashMap.get(key));
                            // Creates an empty answer holder when the server sent none, so the
                            // setAnswer call below has a target.
                            if(resourceTopicEntity.getUserAnswerVo() == null){
                                resourceTopicEntity.setUserAnswerVo(new UserAnswerEntity());
                            }
                            // The cached answer overwrites any answer the server returned for this
                            // topic.
                            resourceTopicEntity.getUserAnswerVo().setAnswer(resourceTopicEntity.getCacheEntity().getAnswer());
                        }
                    }
                }

                return baseEntity;
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableObserver<BaseEntity<PracticeDetailEntity>>() {
                    @Override
                    public void onNext(BaseEntity<PracticeDetailEntity> entity) {
                        if (!mView.isActive()) {
                            return;
                        }

                        if (entity != null) {
                            if (entity.isSuccess()) {
                                // The results of later tabs go to their own view callbacks,
                                // separate from showError, so the view can tell them apart from
                                // first-tab failures.
                                mView.setLoadHomeWorkChapterData(entity.getData());
                            } else {
                                mView.showLoadHomeWorkChapterError(entity.getFlag(), entity.getMsg());
                            }
                        } else {
                            ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);

                            mView.showLoadHomeWorkChapterError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }

                        ApiException exception = ApiException.handleException(e);

                        mView.showLoadHomeWorkChapterError(exception.getCode(), exception.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 加载交卷用的作业数据，并把缓存下来的答案填入
     * @param token
     * @param practicePlanId
     * @param practiceId
     * @param classId
     * @param practiceChapterId
     * @param startNumber
     * @param pageSize
     */
    @Override
    public void loadSubmitChapterData(String token, String practicePlanId, String practiceId, String classId,
                                      final String practiceChapterId, int startNumber, int pageSize) {
        // Same fetch and cache merge as loadHomeWorkChapterData. Only the view callbacks differ:
        // the result feeds the hand-in flow through setSubmitLoadChapterData*.
        mCompositeDisposable.add(mHomeWorkService.getHomeWorkDetail(token, practicePlanId, practiceId, classId,
                practiceChapterId, startNumber, pageSize).map(new Function<BaseEntity<PracticeDetailEntity>, BaseEntity<PracticeDetailEntity>>() {
            @Override
            public BaseEntity<PracticeDetailEntity> apply(BaseEntity<PracticeDetailEntity> baseEntity) throws Exception {
                HashMap<String, TopicAnswerCacheEntity> cacheEntityHashMap = mView.getCacheMap();
                if(cacheEntityHashMap == null || cacheEntityHashMap.size() == 0){
                    return baseEntity;
                }

                PracticeDetailEntity data = baseEntity.getData();
                if (data == null || data.getSectionList() == null) {
                    return baseEntity;
                }

                List<PracticeDetailSectionEntity> sectionList = data.getSectionList();
                if (sectionList == null) {
                    return baseEntity;
                }
                //循环给list数据加上缓存数据
                for (int i = 0; i < sectionList.size(); i++) {
                    PracticeDetailSectionEntity sectionEntity = sectionList.get(i);
                    if (!ArrayListUtils.isListEmpty(sectionEntity.getPracticeTopicList())) {
                        ResourceTopicEntity resourceTopicEntity = sectionEntity.getPracticeTopicList().get(0);
                        //给每个item 设置缓存值
                        String key = TopicAnswerCacheUtils.getTopicCacheKey(practiceChapterId, resourceTopicEntity.getPracticeSectionTopicRelId());
                        if (cacheEntityHashMap.containsKey(key)) {
                            resourceTopicEntity.setCacheEntity(cacheEntityHashMap.get(key));
                            if(resourceTopicEntity.getUserAnswerVo() == null){
                                resourceTopicEntity.setUserAnswerVo(new UserAnswerEntity());
                            }
                            resourceTopicEntity.getUserAnswerVo().setAnswer(resourceTopicEntity.getCacheEntity().getAnswer());
                        }
                    }
                }

                return baseEntity;
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableObserver<BaseEntity<PracticeDetailEntity>>() {
                    @Override
                    public void onNext(BaseEntity<PracticeDetailEntity> entity) {
                        if (!mView.isActive()) {
                            return;
                        }

                        if (entity != null) {
                            if (entity.isSuccess()) {
                                // The data here already carries cached answers, through both the
                                // cache entity and userAnswerVo.
                                mView.setSubmitLoadChapterDataSuccess(entity.getData());
                            } else {
                                mView.setSubmitLoadChapterDataError(entity.getFlag(), entity.getMsg());
                            }
                        } else {
                            ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);

                            mView.setSubmitLoadChapterDataError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }

                        ApiException exception = ApiException.handleException(e);

                        mView.setSubmitLoadChapterDataError(exception.getCode(), exception.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 交卷采集阅读答案(从缓存中取值)
     *
     * @param unanswerIndexs     未作答题目的序号
     * @param listeningAnswers   听力本地答案
     * @param singleSelecAnswers 选择本地答案
     * @param dataList           数据
     */
    @Override
    public void gatherMultipleAnswersFromLocalCache(final List<Integer> unanswerIndexs, final List<AudioEntity> listeningAnswers,
                                                    final List<AnswerSheerAnswer> singleSelecAnswers, final List<ResourceTopicEntity> dataList) {
        // Fills the caller's four lists in place, on an io thread. The view then receives a
        // comma-separated list of 1-based numbers for unanswered topics. For example, if the
        // topics at indexes 0 and 3 lack answers, the result is "1,4". An empty string means every
        // topic had an answer.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                StringBuilder unanswerSb = new StringBuilder();
                // The map comes from the view. If it is null, containsKey throws. The catch sends
                // that to onError, which disposes the create emitter, so the later onNext is
                // ignored and only onGatherCacheAnswersError runs.
                HashMap<String, TopicAnswerCacheEntity> tempCacheMap = mView.getCacheMap();
                try {
                    // Index i is the topic's position in dataList, and it is the index that ends
                    // up in unanswerIndexs.
                    for (int i = 0; i < dataList.size(); i++) {
                        ResourceTopicEntity resourceTopicEntity = dataList.get(i);
                        // Uses the same "readingChapterId" key form that loadReadingData uses to
                        // attach cache entries.
                        String key = TopicAnswerCacheUtils.getTopicCacheKey("readingChapterId", resourceTopicEntity.getPracticeSectionTopicRelId());
                        if (tempCacheMap.containsKey(key)) {
                            TopicAnswerCacheEntity topicAnswerCacheEntity = tempCacheMap.get(key);
                            //朗读题和听力题取录音文件
                            if (topicAnswerCacheEntity.getType().equals("READ") || topicAnswerCacheEntity.getType().equals("AUDIO")) {
                                // A recording topic counts as answered only when a wav path was
                                // cached. Highlighted text or scores alone do not count.
                                if(TextUtils.isEmpty(topicAnswerCacheEntity.getWavFilePath())){
                                    unanswerIndexs.add(i);
                                }else{
                                    AudioEntity audioEntity = new AudioEntity();
                                    audioEntity.setFilePath(topicAnswerCacheEntity.getWavFilePath());
                                    listeningAnswers.add(audioEntity);

                                    // The recording goes to listeningAnswers, and a matching entry
                                    // with text, duration and scores goes to singleSelecAnswers.
                                    // Both lists grow in the same order, so the n-th audio file
                                    // pairs with the n-th READ or AUDIO entry.
                                    AnswerSheerAnswer answerSheerAnswer = new AnswerSheerAnswer(topicAnswerCacheEntity.getType());
                                    answerSheerAnswer.setAnswer(topicAnswerCacheEntity.getLightText());
                                    answerSheerAnswer.setTimeLong(topicAnswerCacheEntity.getTimeLong());
                                    answerSheerAnswer.setPracticeSectionTopicRelId(topicAnswerCacheEntity.getPracticeSectionTopicRelId());
                                    answerSheerAnswer.setScore(topicAnswerCacheEntity.getScore());
                                    answerSheerAnswer.setFluentScore(topicAnswerCacheEntity.getFluentScore());
                                    answerSheerAnswer.setFullScore(topicAnswerCacheEntity.getFullScore());
                                    answerSheerAnswer.setCompleteScore(topicAnswerCacheEntity.getCompleteScore());
                                    singleSelecAnswers.add(answerSheerAnswer);
                                }
                            }else{
                                // Other topic types need a non-empty answer string. No "@#"
                                // separator stripping is done here.
                                if (TextUtils.isEmpty(topicAnswerCacheEntity.getAnswer())) {
                                    unanswerIndexs.add(i);
                                } else {
                                    AnswerSheerAnswer answerSheerAnswer = new AnswerSheerAnswer(topicAnswerCacheEntity.getType());
                                    answerSheerAnswer.setAnswer(topicAnswerCacheEntity.getAnswer());
                                    answerSheerAnswer.setPracticeSectionTopicRelId(topicAnswerCacheEntity.getPracticeSectionTopicRelId());
                                    singleSelecAnswers.add(answerSheerAnswer);
                                }
                            }
                        } else {
                            // A topic with no cache entry at all is unanswered.
                            unanswerIndexs.add(i);
                        }
                    }

                    //拼接未作答的序号
                    for (int i = 0; i < unanswerIndexs.size(); i++) {
                        // A comma is added only before the second and later numbers, so a single
                        // unanswered topic at index 2 yields "3".
                        if (unanswerSb.length() != 0) {
                            unanswerSb.append(",");
                        }
                        // Converts the 0-based index to the 1-based number the user sees.
                        unanswerSb.append(unanswerIndexs.get(i) + 1);
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }

                // Runs on success and, in the ignored way noted above, after an error as well.
                emitter.onNext(unanswerSb.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String unanswerSb) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // The result string may be empty. That means nothing was unanswered, not
                        // that nothing was gathered.
                        mView.onGatherAnswersFinish(unanswerSb);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.onGatherCacheAnswersError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 交卷采集单小题(从缓存中取值)
     *
     * @param unanswerIndexs       未作答的小题序号
     * @param listeningAnswers     听力答案
     * @param singleSelectAnswers  选择题答案
     * @param dataList             数据列表
     */
    @Override
    public void gatherSingleAnswersFromLocalCache(final List<Integer> unanswerIndexs, final List<AudioEntity> listeningAnswers,
                                                  final List<AnswerSheerAnswer> singleSelectAnswers, final List<PracticeDetailSectionEntity> dataList) {
        // Works like gatherMultipleAnswersFromLocalCache, but walks sections instead of topics and
        // uses each section's first topic as that section's answer.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Read on the io thread. A null map leads to onGatherCacheAnswersError in the same
                // way as in the multiple-topic gather.
                HashMap<String, TopicAnswerCacheEntity> tempCacheMap = mView.getCacheMap();
                StringBuilder unanswerSb = new StringBuilder();
                try {
                    // Guards the get(0) below against an empty list.
                    if(dataList.size() != 0){
                        //首个大题没有小题时移除
                        boolean isExam = ArrayListUtils.isListEmpty(dataList.get(0).getPracticeTopicList());
                        // Removes the first section from the caller's own list, so indexes and
                        // numbers refer to the list after removal. For example, with sections
                        // [header without topics, s1, s2], s1 is reported as "1".
                        if(isExam){
                            dataList.remove(0);
                        }
                    }

                    // Only the first section is tested for an empty topic list. A later section
                    // with no topics makes get(0) below throw, and the view receives
                    // onGatherCacheAnswersError.
                    for (int i = 0; i < dataList.size(); i++) {
                        // Key built from the fixed "readingChapterId" string and the first topic's
                        // relation id.
                        String key = TopicAnswerCacheUtils.getTopicCacheKey("readingChapterId", dataList.get(i).getPracticeTopicList().get(0).getPracticeSectionTopicRelId());
                        // The type branches below have the same rules as the multiple-topic
                        // gather: a wav path for READ and AUDIO, and a non-empty answer for all
                        // other types.
                        if (tempCacheMap.containsKey(key)) {
                            TopicAnswerCacheEntity item = tempCacheMap.get(key);
                            //朗读题和听力题取录音文件
                            if (item.getType().equals("READ") || item.getType().equals("AUDIO")) {
                                if(TextUtils.isEmpty(item.getWavFilePath())){
                                    unanswerIndexs.add(i);
                                }else{
                                    AudioEntity audioEntity = new AudioEntity();
                                    audioEntity.setFilePath(item.getWavFilePath());
                                    listeningAnswers.add(audioEntity);

                                    AnswerSheerAnswer answerSheerAnswer = new AnswerSheerAnswer(item.getType());
                                    answerSheerAnswer.setAnswer(item.getLightText());
                                    answerSheerAnswer.setTimeLong(item.getTimeLong());
                                    answerSheerAnswer.setPracticeSectionTopicRelId(item.getPracticeSectionTopicRelId());
                                    answerSheerAnswer.setScore(item.getScore());
                                    answerSheerAnswer.setFluentScore(item.getFluentScore());
                                    answerSheerAnswer.setFullScore(item.getFullScore());
                                    answerSheerAnswer.setCompleteScore(item.getCompleteScore());
                                    singleSelectAnswers.add(answerSheerAnswer);
                                }
                            }else{
                                if (TextUtils.isEmpty(item.getAnswer())) {
                                    unanswerIndexs.add(i);
                                } else {
                                    AnswerSheerAnswer answerSheerAnswer = new AnswerSheerAnswer(item.getType());
                                    answerSheerAnswer.setAnswer(item.getAnswer());
                                    answerSheerAnswer.setPracticeSectionTopicRelId(item.getPracticeSectionTopicRelId());
                                    singleSelectAnswers.add(answerSheerAnswer);
                                }
                            }
                        } else {
                            unanswerIndexs.add(i);
                        }
                    }
                    //拼接序号
                    for (int i = 0; i < unanswerIndexs.size(); i++) {
                        if (unanswerSb.length() != 0) {
                            unanswerSb.append(",");
                        }
                        unanswerSb.append(unanswerIndexs.get(i) + 1);
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
                // Ignored if onError has already been emitted, as described in the multiple-topic
                // gather.
                emitter.onNext(unanswerSb.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String msg) {
                if (!mView.isActive()) {
                    return;
                }
                // Both reading gathers report through the same callback, with the same 1-based
                // number string.
                mView.onGatherAnswersFinish(msg);
            }

            @Override
            public void onError(Throwable e) {
                if (!mView.isActive()) {
                    return;
                }
                mView.onGatherCacheAnswersError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 交卷采集答案（采集的是view中的数据）
     *
     * @param adapter            题目列表适配器
     * @param size               大小
     * @param unanswerIndexs     未作答的序号
     * @param listeningAnswers      听力题答案
     * @param singleSelectAnswers   单选题答案
     */
    @Override
    public void gatherAnswersFromSheerView(final BaseQuickAdapter adapter, final int size, final List<Integer> unanswerIndexs,
                                           final List<AudioEntity> listeningAnswers, final List<AnswerSheerAnswer> singleSelectAnswers) {
        // Reads answers straight from the answer views held by the adapter, not from the cache.
        // Only the two chapter adapter types are recognised. size is the expected topic count,
        // used to pad the unanswered list.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                StringBuilder unanswerSb = new StringBuilder();
                List<AnswerSheerView> answerSheerViewList = null;
                try {
                    // Any other adapter type leaves the list null, and the emptiness check below
                    // handles it.
                    if(adapter instanceof StuChapterItemAdapter){
                        answerSheerViewList = ((StuChapterItemAdapter) adapter).getAnswerViews();
                    }else if(adapter instanceof StuChapterAttendItemAdapter){
                        answerSheerViewList = ((StuChapterAttendItemAdapter) adapter).getAnswerViews();
                    }

                    // An empty view list emits "" and returns before size is used, so no topic is
                    // reported as unanswered in that case.
                    if(ArrayListUtils.isListEmpty(answerSheerViewList)){
                        emitter.onNext("");
                        return;
                    }

                    // Position j in the view list is taken as the topic index.
                    for (int i = 0; i < answerSheerViewList.size(); i++) {
                        //取view上面的数据，保存answer
                        AnswerSheerView answerSheerView = answerSheerViewList.get(i);
                        // A missing view, or a view that has produced no answer, counts as
                        // unanswered.
                        if(answerSheerView == null || answerSheerView.getAnswer() == null){
                            unanswerIndexs.add(i);
                        }else{
                            // The view's own AnswerSheerAnswer object is added to the result list
                            // as is. No new entry is built.
                            AnswerSheerAnswer answer = answerSheerView.getAnswer();
                            //针对听力的单独保存
                            if(answer.getType().equals("READ") || answer.getType().equals("AUDIO")){
                                // A recording counts as answered only when the view holds an
                                // AudioEntity. The same object goes to the audio list and the
                                // answer list, so the two lists stay in step.
                                if(answer.getAudioEntity() != null){
                                    listeningAnswers.add(answer.getAudioEntity());
                                    singleSelectAnswers.add(answer);
                                }else{
                                    unanswerIndexs.add(i);
                                }
                            }else{
                                //判断未做题目
                                if(TextUtils.isEmpty(answer.getAnswer())){
                                    // Only an empty answer string counts as unanswered here. BLANK
                                    // answers made only of separators count as answered in this
                                    // path.
                                    unanswerIndexs.add(i);
                                }else{
                                    if(answer.getAnswer() != null){
                                        singleSelectAnswers.add(answer);
                                    }
                                }
                            }
                        }
                    }

                    //view数量不足时，其余题目记为未作答
                    if (answerSheerViewList.size() < size) {
                        // Pads the rest of the topics when there are fewer views than topics. For
                        // example, 5 views and size 8 add indexes 5, 6 and 7, which appear as 6, 7
                        // and 8.
                        for (int i = answerSheerViewList.size(); i < size; i++) {
                            unanswerIndexs.add(i);
                        }
                    }
                    //拼接序号
                    for (int i = 0; i < unanswerIndexs.size(); i++) {
                        if (unanswerSb.length() != 0) {
                            unanswerSb.append(",");
                        }
                        unanswerSb.append(unanswerIndexs.get(i) + 1);
                    }

                    // Emitted inside the try, so an exception above skips it and only onError is
                    // delivered.
                    emitter.onNext(unanswerSb.toString());

                } catch (Exception e) {
                    // Sends any failure, including a null answer type, to onGatherViewAnswersError
                    // instead of the cache error callback.
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String string) {
                if (!mView.isActive()) {
                    return;
                }

                mView.onGatherAnswersFinish(string);
            }

            @Override
            public void onError(Throwable e) {
                if (!mView.isActive()) {
                    return;
                }

                // A separate callback from onGatherCacheAnswersError, so the view knows which
                // source failed.
                mView.onGatherViewAnswersError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 作业采集答案（缓存到本地的数据）
     *
     * @param unanswerPracticeTitles   未完成的区域名称
     * @param unanswerPracticeIndexs   未完成区域名称对应的序号
     * @param listenAnswers     听力答案
     * @param singleChoiceAnswers   单选答案
     * @param dataMap                  key值对应文件id（practiceChapterId），value对应该文件的大题
     */
    @Override
    public void gatherHomeWorkAnswerFromLocalCache(final List<String> unanswerPracticeTitles, final List<String> unanswerPracticeIndexs,
                                                   final List<AudioEntity> listenAnswers, final List<AnswerSheerAnswer> singleChoiceAnswers,
                                                   final ArrayMap<String, List<PracticeDetailSectionEntity>> dataMap,
                                                   final List<ResourceChapterEntity> chapterEntityList) {
        // Gathers cached answers for every homework chapter. For each chapter with gaps it appends
        // one title and one index string to two parallel output lists. The view receives the total
        // number of unanswered topics, not an index list.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The map is read from the view on the io thread. A null map sends the whole
                // gather to onError.
                HashMap<String, TopicAnswerCacheEntity> tempCacheMap = mView.getCacheMap();
                int i;
                // A single list reused for every chapter. It is cleared at the start of each
                // chapter, so its indexes are always local to that chapter.
                List<Integer> unanswerIndexs = new ArrayList<>();
                try {
                    int totalUnanswer = 0;
                    // The outer loop follows chapterEntityList order. Titles and index strings are
                    // therefore appended in that order.
                    for (i = 0; i < chapterEntityList.size(); i++) {//循环文章(Part1,Part2)
                        ResourceChapterEntity chapterEntity = chapterEntityList.get(i);
                        String key = chapterEntity.getPracticeChapterId();
                        // Falls back to a positional title. For example, an unnamed third chapter
                        // becomes "Part3".
                        String titleName = TextUtils.isEmpty(chapterEntity.getPracticeChapterName()) ? ("Part" + (i + 1)) : chapterEntity.getPracticeChapterName();
                        // Sections are looked up by the chapter id. A chapter missing from dataMap
                        // gives null, and dataList.size() then throws into onError.
                        List<PracticeDetailSectionEntity> dataList = dataMap.get(key);
                        unanswerIndexs.clear();
                        // Same removal as in the single-topic gather. It changes the list stored
                        // in dataMap, so calling this twice on the same data can remove a second
                        // section.
                        if(dataList.size() != 0){
                            //首个大题没有小题时移除
                            boolean isExam = ArrayListUtils.isListEmpty(dataList.get(0).getPracticeTopicList());
                            // Only an empty first section is dropped. Indexes j count from the
                            // section that follows it.
                            if(isExam){
                                dataList.remove(0);
                            }
                        }

                        // Each section stands for one numbered topic. Later sections with no
                        // topics make get(0) throw, which ends in onGatherCacheAnswersError.
                        for (int j = 0; j < dataList.size(); j++) {//循环普通做题(填空,完形,阅读)
                            // The section is represented by its first topic, as in
                            // loadHomeWorkChapterData.
                            ResourceTopicEntity resourceTopicEntity = dataList.get(j).getPracticeTopicList().get(0);
                            // A null first topic is skipped without being counted as unanswered.
                            if (resourceTopicEntity == null) {
                                continue;
                            }
                            // Uses the chapter id in the key, so answers cached through
                            // loadHomeWorkChapterData's key form are found here.
                            String cacheKey = TopicAnswerCacheUtils.getTopicCacheKey(key, resourceTopicEntity.getPracticeSectionTopicRelId());
                            if (tempCacheMap.containsKey(cacheKey)) {
                                TopicAnswerCacheEntity topicAnswerCacheEntity = tempCacheMap.get(cacheKey);
                                //朗读题和听力题取录音文件
                                if (topicAnswerCacheEntity.getType().equals("READ") || topicAnswerCacheEntity.getType().equals("AUDIO")) {
                                    // A READ or AUDIO topic is answered only if a wav path exists.
                                    // The answer entry then carries the highlighted text, duration
                                    // and the four scores.
                                    if(TextUtils.isEmpty(topicAnswerCacheEntity.getWavFilePath())){
                                        unanswerIndexs.add(j);
                                    }else{
                                        AudioEntity audioEntity = new AudioEntity();
                                        audioEntity.setFilePath(topicAnswerCacheEntity.getWavFilePath());
                                        listenAnswers.add(audioEntity);

                                        // Audio files and answer entries are appended together, so
                                        // they keep the same relative order.
                                        AnswerSheerAnswer answerSheerAnswer = new AnswerSheerAnswer(topicAnswerCacheEntity.getType());
                                        answerSheerAnswer.setAnswer(topicAnswerCacheEntity.getLightText());
                                        answerSheerAnswer.setTimeLong(topicAnswerCacheEntity.getTimeLong());
                                        answerSheerAnswer.setPracticeSectionTopicRelId(topicAnswerCacheEntity.getPracticeSectionTopicRelId());
                                        answerSheerAnswer.setScore(topicAnswerCacheEntity.getScore());
                                        answerSheerAnswer.setFluentScore(topicAnswerCacheEntity.getFluentScore());
                                        answerSheerAnswer.setFullScore(topicAnswerCacheEntity.getFullScore());
                                        answerSheerAnswer.setCompleteScore(topicAnswerCacheEntity.getCompleteScore());
                                        singleChoiceAnswers.add(answerSheerAnswer);
                                    }
                                }else{
                                    // Fill-in answers are stored with "@#" between blanks. A
                                    // string of nothing but separators is treated as empty.
                                    boolean isQuestionUnanswer = TextUtils.isEmpty(topicAnswerCacheEntity.getAnswer());
                                    //填空答案可能只有@#分隔符，去掉后判断是否为空
                                    if (!isQuestionUnanswer && topicAnswerCacheEntity.getType().equals("BLANK")) {
                                        // For example, "@#@#" becomes "" and counts as unanswered.
                                        // "a@#@#" becomes "a" and counts as answered, and the
                                        // stored answer keeps its separators.
                                        isQuestionUnanswer = TextUtils.isEmpty(topicAnswerCacheEntity.getAnswer().replaceAll("@#", ""));
                                    }
                                    // Answered topics send the cached answer string, unchanged, to
                                    // singleChoiceAnswers.
                                    if (isQuestionUnanswer) {
                                        unanswerIndexs.add(j);
                                    } else {
                                        AnswerSheerAnswer answerSheerAnswer = new AnswerSheerAnswer(topicAnswerCacheEntity.getType());
                                        answerSheerAnswer.setAnswer(topicAnswerCacheEntity.getAnswer());
                                        answerSheerAnswer.setPracticeSectionTopicRelId(topicAnswerCacheEntity.getPracticeSectionTopicRelId());
                                        singleChoiceAnswers.add(answerSheerAnswer);
                                    }
                                }
                            } else {
                                // No cache entry means unanswered.
                                unanswerIndexs.add(j);
                            }
                        }

                        //整理未作作业序号
                        StringBuilder indexs = new StringBuilder();
                        // Builds this chapter's 1-based list and adds each item to the total
                        // across all chapters. For example, gaps at j=0 and j=2 in Part1 and none
                        // in Part2 give "1,3" for Part1 and a total of 2.
                        for (int x = 0; x < unanswerIndexs.size(); x++) {
                            // Counted per index appended, so the total equals the sum of all
                            // chapters' unanswered counts.
                            totalUnanswer++;
                            if (indexs.length() != 0) {
                                indexs.append(",");
                            }
                            indexs.append(unanswerIndexs.get(x) + 1);
                        }

                        // Chapters without gaps add nothing, so the two output lists stay aligned
                        // with each other but not with chapterEntityList.
                        if (indexs.length() != 0) {
                            unanswerPracticeTitles.add(titleName);
                            unanswerPracticeIndexs.add(indexs.toString());
                        }
                    }

                    // A count of 0 means every cached topic in every chapter had an answer.
                    emitter.onNext(totalUnanswer);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer totalUnanswer) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // The count is sent as a string through the same callback that the reading
                        // gathers use for index lists.
                        mView.onGatherAnswersFinish("" + totalUnanswer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.onGatherCacheAnswersError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 作业采集答案（采集的是view中的数据）
     *
     * @param answerSheerAnswerManagers AnswerSheerAnswerGetter[], 可以获取每个answerSheerView上面的数据
     * @param unanswerPracticeTitles    未完成的区域名称
     * @param unanswerPracticeIndexs    未完成区域名称对应的序号
     * @param listenAnswers             听力答案
     * @param singleChoiceAnswers       单选答案
     * @param chapterEntityList         文章集合
     */
    @Override
    public void gatherHomeWorkAnswerFromSheerView(final AnswerSheerAnswerGetter[] answerSheerAnswerManagers,
                                                  final List<String> unanswerPracticeTitles, final List<String> unanswerPracticeIndexs,
                                                  final List<AudioEntity> listenAnswers, final List<AnswerSheerAnswer> singleChoiceAnswers,
                                                  final List<ResourceChapterEntity> chapterEntityList) {
        // View-based counterpart of gatherHomeWorkAnswerFromLocalCache. The getter array and
        // chapterEntityList are read in parallel by index, and the array length decides how many
        // chapters are examined. A shorter chapter list makes get(i) throw into
        // onGatherViewAnswersError.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                // Kept outside the loop so that i is still in scope when the Part title is built.
                int i;
                // Sums the unanswered topics across all chapters. It is emitted once at the end.
                int totalUnanswer = 0;

                try {
                    // Each chapter gets a fresh index builder, so its numbers restart at 1.
                    for (i = 0; i < answerSheerAnswerManagers.length; i++) {

                        StringBuilder indexSb = new StringBuilder();
                        //文章实体
                        ResourceChapterEntity chapterEntity = chapterEntityList.get(i);

                        // A null getter is taken to mean the chapter's views were never created.
                        AnswerSheerAnswerGetter answerGetter = answerSheerAnswerManagers[i];
                        List<Integer> unanswerIndexs;
                        // Every topic in a chapter without a getter is unanswered. For example,
                        // topicNum 4 gives "1,2,3,4" and adds 4 to the total, while topicNum 0
                        // adds nothing.
                        if(answerGetter == null){
                            int topicNum = chapterEntity.getTopicNum();
                            for (int j = 0; j < topicNum; j++) {
                                if (indexSb.length() != 0) {
                                    indexSb.append(",");
                                }
                                indexSb.append(j+1);
                                totalUnanswer++;
                            }

                        }else{
                            // The views' current state is read at call time, on the io thread.
                            List<AnswerSheerView> answerSheerViewList = answerGetter.getAnswerSheerViewList();
                            //未作答序号
                            unanswerIndexs = new ArrayList<>();
                            // View position j stands for topic index j within this chapter.
                            for (int j = 0; j < answerSheerViewList.size(); j++) {//循环普通做题(填空,完形,阅读)
                                //取view上面的数据，保存answer
                                AnswerSheerView answerSheerView = answerSheerViewList.get(j);
                                // A missing view, or one without an answer, is unanswered.
                                if(answerSheerView == null || answerSheerView.getAnswer() == null){
                                    unanswerIndexs.add(j);
                                }else{
                                    AnswerSheerAnswer answer = answerSheerView.getAnswer();
                                    //针对听力的单独保存
                                    if(answer.getType().equals("READ") || answer.getType().equals("AUDIO")){
                                        // A recording is answered only when the view holds an
                                        // AudioEntity. It is added to both lists together.
                                        if(answer.getAudioEntity() != null){
                                            listenAnswers.add(answer.getAudioEntity());
                                            singleChoiceAnswers.add(answer);
                                        }else{
                                            unanswerIndexs.add(j);
                                        }
                                    }else{
                                        //填空题做空格判断
                                        if(answer.getType().equals("BLANK") && TextUtils.isEmpty(answer.getAnswer().replaceAll("@#",""))){
                                            // A fill-in answer made only of "@#" separators counts
                                            // as unanswered, as in the cache gather. For example,
                                            // "@#" strips to "".
                                            unanswerIndexs.add(j);
                                        }else if(TextUtils.isEmpty(answer.getAnswer())){
                                            //判断未做题目
                                            unanswerIndexs.add(j);
                                        }else if(answer.getAnswer() != null){
                                            singleChoiceAnswers.add(answer);
                                        }
                                    }
                                }
                            }

                            //view数量少于小题数时，其余题目记为未作答
                            int questionCacheNum = answerSheerViewList.size();
                            // The topic count comes from the chapter entity, not from the views.
                            int questionNum = chapterEntity.getTopicNum();
                            // Pads when there are fewer views than topics. For example, 3 views
                            // and 5 topics add indexes 3 and 4, shown as 4 and 5.
                            if (questionCacheNum < questionNum) {
                                for (int j = answerSheerViewList.size(); j < chapterEntity.getTopicNum(); j++) {
                                    unanswerIndexs.add(j);
                                }
                            }

                            // Appends 1-based numbers and adds one to the total for each.
                            for (int j = 0; j < unanswerIndexs.size(); j++) {
                                if (indexSb.length() != 0) {
                                    indexSb.append(",");
                                }
                                indexSb.append(unanswerIndexs.get(j) + 1);
                                totalUnanswer++;
                            }
                        }

                        // Only chapters with gaps get a title, using the same "Part" fallback as
                        // the cache gather.
                        if (!TextUtils.isEmpty(indexSb.toString())) {
                            unanswerPracticeTitles.add(TextUtils.isEmpty(chapterEntity.getPracticeChapterName()) ? ("Part" + (i + 1)) : chapterEntity.getPracticeChapterName());
                            unanswerPracticeIndexs.add(indexSb.toString());
                        }
                    }
                    // Emitted inside the try, so any exception delivers only onError.
                    emitter.onNext(totalUnanswer);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer totalUnanswer) {
                        if (!mView.isActive()) {
                            return;
                        }

                        // The total count reaches the view as a string. "0" means nothing is left
                        // unanswered.
                        mView.onGatherAnswersFinish("" + totalUnanswer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Reported through the view-gather error callback, not the cache one.
                        mView.onGatherViewAnswersError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 压缩音频文件
     *
     * @param list 音频文件
     */
    @Override
    public void zipFiles(final List<AudioEntity> list, final String zipPath) {
        // Zips the recordings listed in the AudioEntity list into zipPath on an io thread. The
        // boolean from ZipUtils is wrapped in a BaseEntity with the success or unknown flag, so
        // the observer can test it with isSuccess just as it would a server reply.
        Observable.create(new ObservableOnSubscribe<BaseEntity<Void>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<Void>> emitter) throws Exception {
                try {
                    // One File per entry, in list order. The paths are not checked for existence
                    // here.
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        File file = new File(list.get(i).getFilePath());
                        files.add(file);
                    }
                    // The outcome depends entirely on ZipUtils.zipFiles, and only its boolean
                    // result is used.
                    boolean isSuccess = ZipUtils.zipFiles(files, zipPath);
                    BaseEntity<Void> baseEntity = new BaseEntity<>();
                    // true maps to ApiCode.APPFlag.SUCCESS. false maps to ApiCode.Request.UNKNOWN,
                    // so that the view receives a code through showZipError.
                    if (isSuccess) {
                        baseEntity.setFlag(ApiCode.APPFlag.SUCCESS);
                        baseEntity.setMsg("压缩成功");
                    } else {
                        baseEntity.setFlag(ApiCode.Request.UNKNOWN);
                        baseEntity.setMsg("未知错误");
                    }

                    // Exceptions thrown above skip this line and go to onError instead.
                    emitter.onNext(baseEntity);
                } catch (Throwable throwable) {
                    emitter.onError(throwable);
                }
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<Void>>() {
                    @Override
                    public void onNext(BaseEntity<Void> o) {
                        if (!mView.isActive()) {
                            return;
                        }

                        // isSuccess on the wrapper selects showZipSuccess or showZipError, with
                        // the flag and message set above.
                        if (o.isSuccess()) {
                            mView.showZipSuccess();
                        } else {
                            mView.showZipError(o.getFlag(), o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }

                        // Thrown errors are mapped to a code and message, as network errors are.
                        ApiException exception = ApiException.handleException(e);
                        mView.showZipError(exception.getCode(), exception.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 提交答案
     *
     * @param token
     * @param practicePlanId
     * @param practiceId
     * @param classId
     * @param zipPath
     * @param json
     */
    @Override
    public void submitAnswer(String token, String practicePlanId, String practiceId, String
            classId, String zipPath, String json, final UpLoadProgressListener progressListener) {

        // The submitted parameters are written to the local log first. When a submit fails,
        // zipLogFile uploads that log folder.
        LogToFile.d("memberId", UserInfoUtils.getMemberId());
        LogToFile.d("practicePlanId", practicePlanId);
        LogToFile.d("practiceId", practiceId);
        LogToFile.d("classId", classId);
        LogToFile.d("answers", json);

        // A FORM multipart body with five text fields. The file part is added below only when a
        // zip path is given.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("practicePlanId", practicePlanId)
                .addFormDataPart("token", token)
                .addFormDataPart("practiceId",practiceId)
                .addFormDataPart("classId", classId)
                .addFormDataPart("answers", json);

        // An empty zipPath means there are no recordings: existsAtt is sent as false and no file
        // part is added.
        if (!TextUtils.isEmpty(zipPath)) {
            // 此文件仅仅是zip压缩文件
            File file = new File(zipPath);
            // A zipPath that points to a missing file stops the submit before any request. The
            // view receives showError, not showSubmitError, and mUploadDisposable is left as it
            // was.
            if(!file.exists()){
                // The message goes to the view as text, with the unknown code.
                mView.showError(ApiCode.Request.UNKNOWN,"音频不存在");
                LogToFile.d("existsAtt", BooleanType.IS_FALSE.getTypeString());
                return;
            }
            // 对上传的文件添加上进度监听器
            RequestBody requestBody = createCustomRequestBody(MediaType.parse("application/zip"), file, progressListener);
            // existsAtt is sent as true, together with a file part named "filePath" that carries
            // the zip's file name and the progress-reporting body.
            multipartBodyBuilder.addFormDataPart("existsAtt", BooleanType.IS_TRUE.getTypeString())
                    .addFormDataPart("filePath",file.getName(), requestBody);
            LogToFile.d("existsAtt", BooleanType.IS_TRUE.getTypeString());
            LogToFile.d("filePath", zipPath);
        }else{
            // The no-recording case only sets the flag. No file part is added.
            multipartBodyBuilder.addFormDataPart("existsAtt", BooleanType.IS_FALSE.getTypeString());
            LogToFile.d("existsAtt", BooleanType.IS_FALSE.getTypeString());
        }

        // These device fields are only written to the log here. None of them is added to this
        // multipart builder.
        LogToFile.d("version", String.valueOf(ZKYJApplication.getVersionCode()));
        LogToFile.d("imei", ZKYJApplication.getImei());
        LogToFile.d("param", SignaturesUtils.getUrlMD());
        LogToFile.d("os", "ANDROID");
        LogToFile.d("osVersion", Build.VERSION.RELEASE);
        LogToFile.d("channel", ZKYJApplication.getChannel());
        LogToFile.d("resolution", ZKYJApplication.getResolution());
        LogToFile.d("model", ZKYJApplication.getModel());
        LogToFile.d("province", "");
        LogToFile.d("city", "");
        LogToFile.d("area", "");

        // The upload runs through CusObservableOnSubscribe against the savePracticeAnswer
        // endpoint. Keeping the disposable is what lets cancelSubmit stop it.
        mUploadDisposable = Observable.create(new CusObservableOnSubscribe(RetrofitModule.getBaseUrl() + "app/member06/savePracticeAnswer.go",multipartBodyBuilder, true
        )).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity>() {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (!mView.isActive()) {
                            return;
                        }

                        if (entity != null) {
                            // Success goes straight to showSubmitSuccess, with no log upload.
                            if (entity.isSuccess()) {
                                mView.showSubmitSuccess();
                            } else {
                                // Flag 10001 gets a fixed message in the view, and the server's
                                // message is sent to the error log service. Every other failing
                                // flag shows the server's own message.
                                if (entity.getFlag() == 10001) {
                                    mView.showSubmitError(entity.getFlag(), "网络错误。");
                                    // practiceId fills submitErrorLog's applicationId parameter
                                    // and practicePlanId fills acctId.
                                    submitErrorLog(UserInfoUtils.getToken(),practiceId,practicePlanId,entity.getMsg());
                                } else {
                                    mView.showSubmitError(entity.getFlag(), entity.getMsg());
                                }
                                // The failing code and message are logged before zipLogFile runs,
                                // so the log gets them before zipLogFile packs the folder.
                                LogToFile.d("code", entity.getFlag() + "");
                                LogToFile.d("msg", entity.getMsg());
                                // Starts the background zip and upload of the log folder. The view
                                // is not told how it turns out.
                                zipLogFile();
                            }
                        } else {
                            // A null reply is reported through
                            // ApiException.handleException(ApiCode.Request.UNKNOWN), while code
                            // "10001" is written to the log.
                            ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                            mView.showSubmitError(exception.getCode(), exception.getMessage());
                            LogToFile.d("code", "10001");
                            LogToFile.d("msg", "baseEntity为空");
                            zipLogFile();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Thrown errors are shown, logged and followed by the same log upload as
                        // failing flags.
                        ApiException exception = ApiException.handleException(e);
                        mView.showSubmitError(exception.getCode(), exception.getMessage());
                        LogToFile.d("code", exception.getCode()+"");
                        LogToFile.d("msg", exception.getMessage());
                        zipLogFile();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Builds a request body that streams the file and calls the listener after each chunk. Its
     * arguments are the total length, the bytes still remaining, and whether the remaining count
     * has reached zero.
     */
    private static RequestBody createCustomRequestBody(final MediaType contentType,
                                                       final File file, final UpLoadProgressListener
                                                               listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                // The file length becomes the part's Content-Length, and it is also the starting
                // value of the remaining count.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    // The file is reopened each time writeTo runs.
                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    // Counts down from the full length. The progress value passed on is the bytes
                    // not yet sent, not the bytes sent.
                    long remaining = contentLength();
                    // Reads at most 2048 bytes per pass until the source reports end of file with
                    // -1.
                    for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                        sink.write(buf, readCount);
                        // Java evaluates arguments left to right, so the subtraction happens
                        // before the done test. For example, a 5000-byte file read as 2048, 2048
                        // and 904 bytes reports 2952, 904 and 0, and only the last call has done
                        // set to true.
                        listener.onProgress(contentLength(), remaining -= readCount,
                                remaining == 0);
                    }
                    // Pushes the buffered bytes to the connection once the whole file has been
                    // written.
                    sink.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure is rethrown as an IOException, so OkHttp treats it as a failed
                    // write.
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                } finally {
                    // The file source is closed on both success and failure.
                    if (source != null) {
                        source.close();
                    }
                }
            }
        };
    }


    /**
     * 取消提交
     */
    @Override
    public void cancelSubmit() {
        // Does nothing if no submit has started. Disposing stops results reaching the observer, so
        // no submit callback or log upload follows.
        if (mUploadDisposable != null) {
            try {
                // Any exception thrown while disposing is swallowed.
                mUploadDisposable.dispose();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Closes the disk cache that upLoadError creates for each upload. An IOException is only
     * printed.
     */
    private static void closeCache(Cache cache) {
        try {
            cache.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 交卷保存日志
     * @param token
     * @param applicationId
     * @param acctId
     * @param log
     */
    private void submitErrorLog(String token,String applicationId,String acctId,String log){
        // Sends a failure message to the error-log service and ignores every result. The
        // subscription is not kept anywhere.
        mUserSystemService.saveErrorLog(token,applicationId,acctId,log)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<Void>>() {
                    @Override
                    public void onNext(BaseEntity<Void> voidBaseEntity) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 压缩日志文件
     */
    private void zipLogFile(){
        // Zips every entry in the log folder into a file named after the member id. On success it
        // starts upLoadError. There is no observeOn, so the observer, and with it upLoadError's
        // setup, run on the io thread.
        Observable.create(new ObservableOnSubscribe<BaseEntity<String>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<String>> emitter) throws Exception {
                try {
                    // The zip is written to the audio zip folder, so a user's log zip keeps the
                    // same path every time.
                    String zipPath = FileUtils.getAudioZipFolder() + "/" + UserInfoUtils.getMemberId() + ".zip";
                    // The folder comes from LogToFile.logPath, the same log that the submit steps
                    // write to.
                    File logDirFile = new File(LogToFile.logPath);
                    File[] files = null;
                    // If the path is not a directory, files stays null, reading files.length
                    // throws, the catch sends it to onError, and no upload happens.
                    if (logDirFile.isDirectory()) {
                        files = logDirFile.listFiles();
                    }
                    List<File> list = new ArrayList<>();
                    // Each listed entry is passed to ZipUtils by its absolute path.
                    for (int i = 0; i < files.length; i++) {
                        File file = new File(files[i].getAbsolutePath());
                        list.add(file);
                    }
                    // Only ZipUtils' boolean is used to decide whether the log is uploaded.
                    boolean isSuccess = ZipUtils.zipFiles(list, zipPath);
                    BaseEntity<String> baseEntity = new BaseEntity<>();
                    if (isSuccess) {
                        // On success the zip path travels in data, where onNext reads it for
                        // upLoadError.
                        baseEntity.setData(zipPath);
                        baseEntity.setFlag(ApiCode.APPFlag.SUCCESS);
                        baseEntity.setMsg("压缩成功");
                    } else {
                        baseEntity.setFlag(ApiCode.Request.UNKNOWN);
                        baseEntity.setMsg("未知错误");
                    }
                    emitter.onNext(baseEntity);
                } catch (Throwable throwable) {
                    emitter.onError(throwable);
                }
            }

        }).subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        // A failed zip ends the chain quietly. Only a successful one is uploaded.
                        if (stringBaseEntity.isSuccess()) {
                            upLoadError(stringBaseEntity.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        ApiException exception = ApiException.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 上传日志log
     * @param zipLogPath
     */
    private void upLoadError(String zipLogPath) {
        // Each call builds its own OkHttpClient with a disk cache in "OkHttpCache" under the
        // external cache dir, the shared basic-params interceptor and retry on connection failure.
        // The cache is closed when the call fails or answers.
        File file = new File(ZKYJApplication.mApp.getExternalCacheDir(), "OkHttpCache");
        // 10 * 1024 * 1024 is 10,485,760 bytes, the most the disk cache may hold.
        Cache cache = new Cache(file, 10 * 1024 * 1024);//10Mb
        // The write timeout is 60 minutes and the connect timeout 60 seconds.
        OkHttpClient client = new OkHttpClient.Builder().cache(cache).
                retryOnConnectionFailure(true)
                .addInterceptor(OkHttpModule.getBasicParamsInterceptor())
                .writeTimeout(60, TimeUnit.MINUTES)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // Uses the ALTERNATIVE multipart type, where submitAnswer uses FORM. Token is the first
        // field.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.ALTERNATIVE)
                .addFormDataPart("token", UserInfoUtils.getToken())
                ;

        // The file part is added only when a path is given and the file exists. Otherwise the
        // request still goes out with the token and device fields alone.
        if (!TextUtils.isEmpty(zipLogPath)) {

            // 此文件仅仅是zip压缩文件
            File zipLogPathFile = new File(zipLogPath);

            // A missing zip just leaves out the part. No error is raised.
            if(zipLogPathFile.exists()){

                // 对上传的文件添加上进度监听器
                RequestBody requestBody = createCustomRequestBody(MediaType.parse("application/octet-stream"),
                        zipLogPathFile, new UpLoadProgressListener() {
                            // Upload progress is not reported anywhere for log files.
                            @Override
                            public void onProgress(long total, long progress, boolean done) {
                            }
                        });
                // The zip is sent under the "filePath" field name, as the answer zip is in
                // submitAnswer.
                multipartBodyBuilder.addFormDataPart("filePath",zipLogPathFile.getName(), requestBody);
            }
        }

        // Device fields that submitAnswer only logs are sent as form fields here. Province, city
        // and area are always empty strings.
        multipartBodyBuilder.addFormDataPart("version", String.valueOf(ZKYJApplication.getVersionCode()))
                .addFormDataPart("imei", ZKYJApplication.getImei())
                .addFormDataPart("param", SignaturesUtils.getUrlMD())
                .addFormDataPart("os", "ANDROID")
                .addFormDataPart("osVersion", Build.VERSION.RELEASE)
                .addFormDataPart("channel", ZKYJApplication.getChannel())
                .addFormDataPart("resolution", ZKYJApplication.getResolution())
                .addFormDataPart("model", ZKYJApplication.getModel())
                .addFormDataPart("province", "")
                .addFormDataPart("city", "")
                .addFormDataPart("area", "");


        // The body is built once, before the Observable is created, so it is fixed before the call
        // is queued.
        MultipartBody body = multipartBodyBuilder.build();
        // Posts to the uploadLog endpoint with an android User-Agent header.
        Request request = new Request.Builder()
                .url(RetrofitModule.getBaseUrl() + "app/public01/uploadLog.go")
                .addHeader("User-Agent", "android")
                .header("Content-Type", "text/html; charset=utf-8;")
                .post(body)
                .build();
        // Wraps OkHttp's callback API in an Observable. The io scheduler covers only the enqueue
        // call, and the callbacks run on OkHttp's own threads.
        Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<BaseEntity> observableEmitter) throws Exception {
                // enqueue returns at once. The emitter is called later from the callback thread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On transport failure the cache is closed and the IOException is passed
                        // on. Nothing is retried from here beyond the client's own connection
                        // retry.
                        closeCache(cache);
                        observableEmitter.onError(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The HTTP outcome is turned into a BaseEntity, so the observer can test
                        // it with isSuccess.
                        try {
                            BaseEntity baseEntity = new BaseEntity();
                            // A 2xx response is parsed as JSON with flag and msg fields.
                            if (response.isSuccessful()) {
                                //请求成功
                                String resStr = response.body().string().toString();
                                // A body that is not JSON throws here and ends in onError through
                                // the catch.
                                JSONObject jsonObject = new JSONObject(resStr);
                                String msg = jsonObject.optString("msg");
                                String flag = jsonObject.optString("flag");
                                baseEntity.setMsg(msg);
                                // optString returns "" for a missing flag, and Integer.valueOf("")
                                // throws NumberFormatException, which also ends in onError.
                                baseEntity.setFlag(Integer.valueOf(flag));
                            } else if (response.message().equalsIgnoreCase("SERVER ERROR")) {
                                //网络错误，错误代码10001
                                baseEntity.setFlag(10001);
                                // An HTTP message of "SERVER ERROR", compared without regard to
                                // case, is given flag 10001 and keeps the message text.
                                baseEntity.setMsg(response.message());
                            } else {
                                // All other HTTP failures take their code and message from
                                // ApiException.handleException(response.code()).
                                ApiException exception = ApiException.handleException(response.code());
                                baseEntity.setFlag(exception.getCode());
                                baseEntity.setMsg(exception.getMessage());
                            }
                            // Not reached if parsing threw, so each response produces exactly one
                            // onNext or one onError.
                            observableEmitter.onNext(baseEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            observableEmitter.onError(e);
                        } finally {
                            // Runs on every response path. It releases the connection and closes
                            // the cache created for this upload.
                            response.close();
                            closeCache(cache);
                        }
                    }

                });

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity>() {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only failures are logged, and those lines go into the log folder after
                        // this zip was taken, so they can be picked up by the next log upload.
                        if(!baseEntity.isSuccess()){
                            LogToFile.d("上传log失败log",baseEntity.getFlag()+"");
                            LogToFile.d("上传log失败msg",baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }




}

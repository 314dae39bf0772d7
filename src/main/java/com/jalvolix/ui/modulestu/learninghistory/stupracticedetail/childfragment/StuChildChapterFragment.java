/*
 * Shows one chapter of a student's practice detail: a collapsible attachment header with an audio
 * or video player and optional text, above a list of sections whose answers can be viewed or
 * edited. The owner must call setChapterData, and may call setCacheMap, before the view is
 * created. When no section list is given, loadData fetches the chapter, merges locally cached
 * answers into the first topic of each section on an IO thread, stores the raw list in the shared
 * chapter map and hands it to showHomeWorkData. On either path a leading section without topics is
 * taken out of the list and drawn by inflateAttLayout, and upDataRecycleMargins then pushes the
 * list down by the header's measured height. Translation and writing answers are edited in
 * WritingActivity and written back into the same section list in onActivityResult.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.cusview.answersheerview.AnswerSheerView;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.cusview.dialog.LoadingDialog;
import com.jalvolix.entity.enums.AttachmentType;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.entity.newstyle.PracticeDetailSectionEntity;
import com.jalvolix.entity.newstyle.UserAnswerEntity;
import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment.adapter.StuChapterAttendItemAdapter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment.adapter.StuChapterItemAdapter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.writing.WritingActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.TopicAnswerCacheUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WindowUtils;
import com.jalvolix.utils.recode.pcmrecode.ASRHelper;
import com.jalvolix.videoutils.DoWorkAudioPlayerController;
import com.jalvolix.videoutils.DoWorkVideoPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own refresh, load-more and item-child click listener, and exposes the adapter's
 * answer views through getAnswerSheerViewList.
 */
public class StuChildChapterFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,AnswerSheerAnswerGetter,BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_toggle)
    TextView tvToggle;
    @BindView(R.id.ll_toggle)
    LinearLayout llToggle;
    @BindView(R.id.ll_att_content)
    LinearLayout llAttContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.view_shadow)
    View viewShadow;
    @BindView(R.id.ll_att)
    LinearLayout llAtt;

    /**
     * Only ever created as StuChapterAttendItemAdapter here; stays null until a non-empty list
     * reaches initView or a load returns a section list.
     */
    private BaseQuickAdapter mAdapter;
    public static final String EXTRA_SHOW_TYPE = "extra_show_type";
    public static final String EXTRA_PRACTICE_ID = "extra_practice_id";
    public static final String EXTRA_PRACTICE_PLAN_ID = "extra_practice_plan_id";
    public static final String EXTRA_PRACTICE_CHAPTER_ID = "extra_practice_chapter_id";
    public static final String EXTRA_PRACTICE_CHAPTER_MODEL = "extra_practice_chapter_model";
    public static final String EXTRA_CLASS_ID = "extra_class_id";
    private String mShowType;              //查看类型
    private String mPracticeId;            //作业或练习ID
    private String mPracticePlanId;        //作业或练习planID
    private String mPracticeChapterId;     //章节ID
    private String mClassId;               //班级ID
    private int mPageSize = 999;           //分章节只拉取一次
    /**
     * One-based page number: reset to 1 by initData and onRefresh, raised by onLoadMoreRequested,
     * and lowered again when that request fails.
     */
    private int mPage;
    private int mTotalSize;
    /**
     * True only when setChapterData received no list, so the chapter must be fetched once the view
     * exists.
     */
    private boolean isNeedLoadData;
    private ResourceAttEntity mAttEntity;
    /**
     * Adapter data: the chapter's sections without the leading attachment section. It is created
     * by setChapterData, which must therefore run before onCreateView.
     */
    private List<PracticeDetailSectionEntity> mMultipleDataList;
    /**
     * Map owned by the caller and keyed by chapter id; a successful first page stores the full
     * section list, attachment section included, under mPracticeChapterId so it can be passed back
     * in later.
     */
    private Map<String, List<PracticeDetailSectionEntity>> mChapterDataMap;
    private LoadingDialog mLoadingDialog;
    private HomeWorkService mHomeWorkService;
    /**
     * Becomes true once the height cap in onViewClicked has been measured, so that measuring runs
     * only the first time details open.
     */
    private boolean isInitAttHeight;
    /**
     * Cached answers keyed by TopicAnswerCacheUtils.getTopicCacheKey; read on the IO thread inside
     * loadData, so only entries present when a load runs are merged.
     */
    private Map<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity> mCacheEntityHashMap;
    /**
     * Kept after onDestroyView so a returning fragment reuses the same view tree and adapter
     * instead of inflating again.
     */
    private View mRootView;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(mRootView == null){
            mRootView = inflater.inflate(R.layout.fm_practice_chapter,container,false);
            unbinder = ButterKnife.bind(this,mRootView);
            mHomeWorkService = ZKYJApplication.mApp.getAppComponent().getHomeWorkService();
            // Order matters: initData reads the ids that loadData sends, and initView builds the
            // adapter from the list set by setChapterData.
            initData();
            initView();
            if(isNeedLoadData){
                loadData();
            }
        }else{
            // A reused root can still sit in the container of the destroyed view; Android throws
            // when a view that has a parent is added again, so it is detached first.
            if(mRootView.getParent() != null){
                ViewGroup p = (ViewGroup) mRootView.getParent();
                p.removeView(mRootView);
            }
            // The bindings were released in onDestroyView and are restored on the same root.
            unbinder = ButterKnife.bind(this,mRootView);
            // A first load whose result came while the view was destroyed is made again.
            if(isNeedLoadData && mAdapter == null){
                loadData();
            }
        }
        return mRootView;
    }

    private void initData() {
        // The fragment must be created with an arguments Bundle; absent keys default to empty
        // strings rather than null.
        Bundle bundle = getArguments();
        mShowType = bundle.getString(EXTRA_SHOW_TYPE,"");
        mPracticeId = bundle.getString(EXTRA_PRACTICE_ID,"");
        mPracticePlanId = bundle.getString(EXTRA_PRACTICE_PLAN_ID,"");
        mPracticeChapterId = bundle.getString(EXTRA_PRACTICE_CHAPTER_ID,"");
        mClassId = bundle.getString(EXTRA_CLASS_ID,"");

        isInitAttHeight = false;
        mPage = 1;
    }



    private void initView() {
        swipeRefresh.setOnRefreshListener(this);
        // Vertical scrolling is refused while speech recording, recognition or scoring runs;
        // hasInstance is checked first so scrolling never creates the recognizer.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                if(ASRHelper.hasInstance()) {
                    ASRHelper asrHelper = ASRHelper.getInstance(getContext());
                    return !(asrHelper.isRecoding() || asrHelper.isRecognition() || asrHelper.isGettingMark());
                }else
                    return true;
            }
        });
        recyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(),10))
                .orientation(1)
                .includeEdge(true)
                .build());
        // Asks ancestors such as the swipe-refresh layout not to intercept this gesture, so the
        // attachment text scrolls instead of starting a refresh; returning false lets the scroll
        // view still handle the event.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // An empty list only clears the header; if the chapter is fetched, showHomeWorkData
        // creates the adapter later.
        if(mMultipleDataList.size() ==0){
            inflateAttLayout(null);
            return;
        }
        // A leading section without topics carries the chapter attachment: it is drawn in the
        // header and removed from the list. For sections [att, s1, s2] the adapter holds [s1, s2],
        // and position 0 is s1.
        if (ArrayListUtils.isListEmpty(mMultipleDataList.get(0).getPracticeTopicList())){
            mAttEntity = mMultipleDataList.get(0).getPracticeAttVo();
            inflateAttLayout(mAttEntity);
            mMultipleDataList.remove(0);
        }else {
            inflateAttLayout(null);
        }
        upDataRecycleMargins();
        // No load-more listener is set on this adapter, so a list passed in by the owner is shown
        // without further paging.
        mAdapter = new StuChapterAttendItemAdapter(mMultipleDataList, HomeWorkType.HomeWork.getTypeString(),
                mPracticePlanId, mPracticeId, mPracticeChapterId,mMultipleDataList.size());
        mAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once and the modal LoadingDialog shown instead;
        // resetting mPage to 1 makes showHomeWorkData replace the list rather than append to it.
        swipeRefresh.setRefreshing(false);
        showLoading();
        mPage = 1;
        loadData();
    }
    @Override
    public void onLoadMoreRequested() {
        // Reached only after showHomeWorkData has registered this listener; the page is advanced
        // before the request and onError rolls it back.
        mPage ++;
        loadData();
    }

    private void showLoading(){
        // A dialog still showing is dismissed before the field is pointed at a new one, so no
        // visible dialog is left without a reference.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.show();
    }

    private void hideLoading(){
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void showError(int flag, String message) {
        // Hides the dialog, then lets BaseFragment's disposeFlag handle the flag and message.
        hideLoading();
        disposeFlag(flag, message);
    }

    public void setCacheMap(Map<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity > cacheEntityHashMap){
        // The caller's map is held by reference, so entries added later are seen by the next load.
        mCacheEntityHashMap = cacheEntityHashMap;
    }

    private void loadData() {
        // Requests one page of the chapter; with mPageSize at 999 the first page is expected to
        // hold the whole chapter.
        mHomeWorkService.getHomeWorkDetail(UserInfoUtils.getToken(), mPracticePlanId, mPracticeId, mClassId
                , mPracticeChapterId, mPage, mPageSize)
                .map(new Function<BaseEntity<PracticeDetailEntity>, BaseEntity<PracticeDetailEntity>>() {
                    // Runs on the IO thread, because subscribeOn applies to everything upstream,
                    // so merging cached answers does not block the UI.
                    @Override
                    public BaseEntity<PracticeDetailEntity> apply(BaseEntity<PracticeDetailEntity> listBaseEntity) throws Exception {
                        //有缓存的数据需要更新
                        if(mCacheEntityHashMap == null || mCacheEntityHashMap.size() == 0)
                            return listBaseEntity;
                        PracticeDetailEntity contentEntity = listBaseEntity.getData();
                        if(contentEntity == null || contentEntity.getSectionList() == null)
                            return listBaseEntity;
                        List<PracticeDetailSectionEntity> sectionEntityList = contentEntity.getSectionList();
                        if(sectionEntityList == null)
                            return listBaseEntity;
                        // Each section keeps its answer on its first topic only, so only that
                        // topic is checked; sections without topics, such as the attachment
                        // section, are skipped.
                        for (int i = 0; i < sectionEntityList.size(); i++) {
                            PracticeDetailSectionEntity sectionEntity = sectionEntityList.get(i);
                            if(ArrayListUtils.isListEmpty(sectionEntity.getPracticeTopicList()))
                                continue;
                            ResourceTopicEntity topicEntity = sectionEntity.getPracticeTopicList().get(0);
                            // The key joins the chapter id with the topic's section-topic relation
                            // id, so the same topic in another chapter does not match.
                            String key = TopicAnswerCacheUtils.getTopicCacheKey(mPracticeChapterId, topicEntity.getPracticeSectionTopicRelId());
                            if (mCacheEntityHashMap.containsKey(key)) {
                                //有缓存
                                topicEntity.setCacheEntity(mCacheEntityHashMap.get(key));
                                if (topicEntity.getUserAnswerVo() == null)
                                    topicEntity.setUserAnswerVo(new UserAnswerEntity());
                                topicEntity.getUserAnswerVo().setAnswer(topicEntity.getCacheEntity().getAnswer());
                            }
                        }
                        return listBaseEntity;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<PracticeDetailEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<PracticeDetailEntity> listBaseEntity) {
                        // This ignores results that arrive after the fragment is detached, when
                        // views are no longer usable, or while the view is destroyed.
                        if (!isAdded() || getView() == null) return;
                        if (listBaseEntity != null) {
                            if (listBaseEntity.isSuccess()) {
                                showHomeWorkData(listBaseEntity.getData());
                            } else {
                                showError(listBaseEntity.getFlag(), listBaseEntity.getMsg());
                            }
                        } else {
                            ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                            showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isAdded()) return;
                        // A failed load-more request returns mPage to the last page that loaded
                        // and tells the adapter, so the user can retry; a failed first page leaves
                        // mPage at 1.
                        if (mPage > 1) {
                            mPage--;
                            if (mAdapter != null) mAdapter.loadMoreFail();
                        }
                        ApiException exception = ApiException.handleException(e);
                        showError(exception.getCode(), exception.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 根据是否已有数据决定是否需要拉取
     */
    public void setChapterData(Map<String, List<PracticeDetailSectionEntity>> chapterDataMap, List<PracticeDetailSectionEntity> dataList){
        // The list is copied into a new ArrayList, so removing the attachment section later never
        // alters the caller's list or the map entry; a null list marks the chapter for fetching
        // instead.
        mChapterDataMap = chapterDataMap;
        mMultipleDataList = new ArrayList<>();
        if(dataList == null){
            isNeedLoadData = true;
            return;
        }
        mMultipleDataList.addAll(dataList);
    }



    private void showHomeWorkData(PracticeDetailEntity data) {
        hideLoading();
        // A missing body only hides the dialog and leaves the current list as it was.
        if (data == null ||data.getSectionList() == null) {
            return;
        }
        mTotalSize = data.getPage().getTotalSize();
        // Page 1 replaces the list and records the raw section list in the shared map; later pages
        // append.
        if (mPage == 1) {
            mMultipleDataList.clear();
            // The map gets the server's list object itself, while mMultipleDataList is a separate
            // list, so the later remove(0) leaves the attachment section in the map entry.
            mChapterDataMap.put(mPracticeChapterId,data.getSectionList());
        }
        mMultipleDataList.addAll(data.getSectionList());
        // Only page 1 can start with the attachment section, so the header is rebuilt only then.
        if(mPage == 1) {
            if (!data.getSectionList().isEmpty()
                    && ArrayListUtils.isListEmpty(data.getSectionList().get(0).getPracticeTopicList())) {
                mAttEntity = data.getSectionList().get(0).getPracticeAttVo();
                inflateAttLayout(mAttEntity);
                mMultipleDataList.remove(0);
            } else {
                inflateAttLayout(null);
            }
        }
        // The adapter is built once around mMultipleDataList; later loads change that list and
        // notify.
        if (mAdapter == null) {
            mAdapter = new StuChapterAttendItemAdapter(mMultipleDataList, HomeWorkType.HomeWork.getTypeString(),
                    mPracticePlanId, mPracticeId, mPracticeChapterId,data.getPage().getTotalSize());
            mAdapter.setOnLoadMoreListener(this, recyclerView);
            mAdapter.setOnItemChildClickListener(this);
            recyclerView.setAdapter(mAdapter);
        }
        // loadMoreComplete keeps paging open, while loadMoreEnd stops further onLoadMoreRequested
        // calls once the server reports no next page.
        if (data.hasNextPage()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化附件
     */
    private void inflateAttLayout(ResourceAttEntity entity) {
        // Old players are removed first, so repeated calls never stack attachments.
        llAttContent.removeAllViews();

        // With no attachment, the header is hidden and the list's top margin is cleared at once,
        // without waiting for a layout pass.
        if (entity == null || TextUtils.isEmpty(entity.getType())) {
            //无附件
            llAtt.setVisibility(View.GONE);

            // The cast requires recyclerView's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            recyclerView.setLayoutParams(layoutParams);
            return;
        }

        llAtt.setVisibility(View.VISIBLE);

        // Types match without regard to case, and audio and audio-with-text share the audio
        // controller. An attachment of any other type leaves the header visible with no player.
        if (entity.getType().equalsIgnoreCase(AttachmentType.AUDIO.getTypeString())
                || entity.getType().equalsIgnoreCase(AttachmentType.AUDIOTXT.getTypeString())) {
            //音频附件
            NiceVideoPlayer audio = new NiceVideoPlayer(getContext());
            audio.setPlayerType(NiceVideoPlayer.TYPE_IJK);
            audio.setBackground(R.drawable.bg_white_shadow);
            audio.setUp(entity.getFilePath(), null);
            DoWorkAudioPlayerController controller = new DoWorkAudioPlayerController(getContext());
            audio.setController(controller);
            controller.setBackground(R.drawable.shape_audio_play_rectangle);
            llAttContent.addView(audio);

            if (!TextUtils.isEmpty(entity.getTxtEn())) {
                //显示详情内容
                tvContent.setText(entity.getTxtEn());
            }
        } else if (entity.getType().equalsIgnoreCase(AttachmentType.VIDEO.getTypeString())) {
            //视频附件
            NiceVideoPlayer video = new NiceVideoPlayer(getContext());
            video.setPlayerType(NiceVideoPlayer.TYPE_IJK);
            video.setUp(entity.getFilePath(), null);
            DoWorkVideoPlayerController controller = new DoWorkVideoPlayerController(getContext(),"PORTRAIT");
            video.setController(controller);
            llAttContent.addView(video);

            if (!TextUtils.isEmpty(entity.getTxtEn())) {
                //显示详情内容
                tvContent.setText(entity.getTxtEn());
            }
        }
        // A player is sized after its first layout, when widths are known; with no player, the
        // margin is updated straight away.
        if(llAttContent.getChildCount() != 0){
            llAttContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so sizing runs once per call.
                    llAttContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View child = llAttContent.getChildAt(0);
                    // A player taller than it is wide gets a 355:173 width-to-height box, e.g. a
                    // width of 710 px gives 710 / 355 * 173 = 346 px; otherwise it takes the
                    // container's current height.
                    if(child.getHeight() > child.getWidth()){
                        child.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(child.getWidth() / 355f * 173)));
                    }else{
                        child.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, llAttContent.getHeight()));
                    }
                    // The header's height changes with the player, so the list margin is
                    // recomputed afterwards.
                    upDataRecycleMargins();
                }
            });
        }else{
            upDataRecycleMargins();
        }
    }

    @OnClick({R.id.ll_toggle, R.id.view_shadow, R.id.tv_look_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toggle:
                // tvLookMore's visibility serves as the expanded state: visible means expanded.
                // Collapsing also closes the detail text, so reopening shows only the player and
                // the link.
                if (tvLookMore.getVisibility() == View.VISIBLE) {
                    //隐藏附件
                    tvToggle.setText("展开附件");
                    tvLookMore.setText("查看详情");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_bottom_blue);
                    viewShadow.setVisibility(View.GONE);
                    llAttContent.setVisibility(View.GONE);
                    tvContent.setVisibility(View.GONE);
                    tvLookMore.setVisibility(View.GONE);
                } else {
                    //显示附件
                    tvToggle.setText("收起附件");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_top_blue);
                    llAttContent.setVisibility(View.VISIBLE);
                    tvLookMore.setVisibility(View.VISIBLE);
                }
                // Either branch changes the header's height, so the list's top margin follows it.
                upDataRecycleMargins();
                break;
            case R.id.tv_look_more:
            case R.id.view_shadow:
                //点击查看详情，显示或收起详情内容
                if (tvContent.getVisibility() == View.VISIBLE) {
                    viewShadow.setVisibility(View.GONE);
                    tvContent.setVisibility(View.GONE);
                    tvLookMore.setText("查看详情");
                } else {
                    viewShadow.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.VISIBLE);
                    tvLookMore.setText("收起详情");
                    // The cap is measured only the first time details open; the layout params set
                    // here then stay in place.
                    if (!isInitAttHeight) {
                        llAtt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                llAtt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // The header may reach the bottom of the screen at most: for a
                                // 1920 px screen and a header top of 200 px, heights above 1720 px
                                // are cut to 1720.
                                int maxHeight = WindowUtils.getScreenSize(getContext()).y - llAtt.getTop();
                                if (llAtt.getHeight() > maxHeight) {
                                    //设置当显示详情时，附件布局的高度不能超过屏幕
                                    ViewGroup.LayoutParams layoutParams = llAtt.getLayoutParams();
                                    layoutParams.height = maxHeight;
                                    llAtt.setLayoutParams(layoutParams);
                                }
                                // After the cap is applied, the scroll view shrinks to its single
                                // child when that child is shorter, so no empty scroll area is
                                // left below short text.
                                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        //处理内容少于滚动区域高度的情况
                                        if (scrollView.getChildCount() == 1 && scrollView.getChildAt(0).getHeight() < scrollView.getHeight()) {
                                            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                                            layoutParams.height = scrollView.getChildAt(0).getHeight();
                                            scrollView.setLayoutParams(layoutParams);
                                        }
                                        isInitAttHeight = true;
                                    }
                                });
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 条目距离顶布局距离
     */
    private void upDataRecycleMargins(){
        // Waits for the header's next layout, when its height is known, then sets the list's top
        // margin to that height so the list starts just below it; the listener removes itself
        // after one run.
        llAtt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llAtt.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                layoutParams.setMargins(0, llAtt.getHeight(), 0, 0);
                recyclerView.setLayoutParams(layoutParams);
            }
        });
    }



    @Override
    public void onReLoadData() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared player when the fragment leaves the screen, so attachment audio or
        // video stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public List<AnswerSheerView> getAnswerSheerViewList() {
        // Returns null while no adapter exists, such as before the first load finishes.
        if(mAdapter instanceof StuChapterItemAdapter){
            return ((StuChapterItemAdapter)mAdapter).getAnswerViews();
        }else if(mAdapter instanceof StuChapterAttendItemAdapter){
            return ((StuChapterAttendItemAdapter)mAdapter).getAnswerViews();
        }
        return null;
    }
    //翻译或写作
    private final int REQUEST_CODE_WRITING = 1001;
    /**
     * Index into mMultipleDataList of the topic sent to WritingActivity; read back in
     * onActivityResult.
     */
    private int writingPosition;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only translation and writing topics open the editor; other topic types are ignored
            // here.
            case R.id.fl_answer:
                // position indexes mMultipleDataList directly, since that list is the adapter's
                // data after the attachment section was removed.
                PracticeDetailSectionEntity sectionInfo = mMultipleDataList.get(position);
                if(ArrayListUtils.isListEmpty(sectionInfo.getPracticeTopicList())){
                    return;
                }
                ResourceTopicEntity  item =  sectionInfo.getPracticeTopicList().get(0);
                if(item == null )return;
                if(item.getType().equals("TRANSLATE") ||item.getType().equals("WRITE"))
                {
                    writingPosition = position;
                    // An empty answer holder is created, so the editor gets the current answer and
                    // the result has an object to fill.
                    if(item.getUserAnswerVo() == null)
                        item.setUserAnswerVo(new UserAnswerEntity());
                    // Started from this fragment so the result returns to onActivityResult under
                    // REQUEST_CODE_WRITING.
                    WritingActivity.start(this,item.getUserAnswerVo().getAnswer(),item.getType(),REQUEST_CODE_WRITING,true);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled edit leaves the answer unchanged.
        if(resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode)
        {
            case REQUEST_CODE_WRITING://翻译
                // The edited text comes back under the request_content extra.
                String result = data.getStringExtra("request_content");
                // Relies on writingPosition still pointing at the same section, so the list must
                // not change while the editor is open.
                PracticeDetailSectionEntity sectionInfo = mMultipleDataList.get(writingPosition);
                if (ArrayListUtils.isListEmpty(sectionInfo.getPracticeTopicList())) {
                    return;
                }
                ResourceTopicEntity item = sectionInfo.getPracticeTopicList().get(0);
                if (item.getType().equals("TRANSLATE") || item.getType().equals("WRITE")) {
                    if (item.getUserAnswerVo() == null)
                        item.setUserAnswerVo(new UserAnswerEntity());
                    // The new text is stored on the topic and that row's answer view refreshed;
                    // the cast holds because mAdapter is only ever assigned this type here.
                    item.getUserAnswerVo().setAnswer(result);
                    ((StuChapterAttendItemAdapter) mAdapter).upDataAnswerView(writingPosition, item);
                }
                mAdapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bindings are released; mRootView is kept for reuse by onCreateView.
        unbinder.unbind();
    }
}

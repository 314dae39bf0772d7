/*
 * Shows a student's reading practice: it loads the sections through a presenter, picks one of two
 * layouts from the first page, shows an optional audio or video attachment above a list of
 * questions, and runs the submission flow. Loading starts in onCreateView with the presenter's
 * answer-cache call; its callback setInitCacheMap asks for page 1, and showReadingData fills
 * mMultipleDataList or mSingleDataList and builds the matching adapter once. Submitting is a chain
 * of presenter callbacks: refresh the answer cache, gather answers from that cache or from the
 * adapter's views, confirm in a dialog, zip any recorded audio, upload with progress, then clear
 * the cache and open the grade screen. The answer lists and the chapter mode are fields that all
 * these steps share, and initAnswerVessel empties the lists before each gather.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.google.gson.Gson;
import com.jalvolix.R;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.cusview.dialog.UnSubmitPracticeDialog;
import com.jalvolix.cusview.dialog.UpLoadDialog;
import com.jalvolix.entity.enums.AttachmentType;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.entity.newstyle.PracticeDetailSectionEntity;
import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.http.upload.UpLoadProgressListener;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment.adapter.StuChapterAttendItemAdapter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment.adapter.StuChapterItemAdapter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.GradeDetailActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.TopicAnswerCacheUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WindowUtils;
import com.jalvolix.utils.recode.pcmrecode.ASRHelper;
import com.jalvolix.videoutils.DoWorkAudioPlayerController;
import com.jalvolix.videoutils.DoWorkVideoPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StuReadingPracticeDetailFragment extends StuPracticeDetailFragment implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Passed unchanged to both list adapters as their chapter identifier string.
     */
    public static final String READING_CHAPTER_ID = "readingChapterId";
    /**
     * 该页面有两种版式：MULTIPLE 为默认版式，SINGLE 为另一种版式。
     */
    public static final String CHAPTER_MODE_MULTIPLE = "MULTIPLE";
    /**
     * Chosen on the first load when the response has more than one section; a single section
     * selects MULTIPLE.
     */
    public static final String CHAPTER_MODE_SINGLE = "SINGLE";

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_toggle)
    TextView tvToggle;
    @BindView(R.id.ll_toggle)
    LinearLayout llToggle;
    @BindView(R.id.ll_att)
    LinearLayout llAtt;
    @BindView(R.id.ll_att_content)
    LinearLayout llAttContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.view_shadow)
    View viewShadow;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Current page. onRefresh and setInitCacheMap reset it to 1, and page 1 clears both data lists
     * in showReadingData.
     */
    private int mPage;
    /**
     * With 999 items per page, one request covers up to 999 items before load-more asks for page
     * 2.
     */
    private int mPageSize = 999;
    /**
     * Taken from each response's page info. It goes to the answer gathering and is compared with
     * mEmptyIndexList's size to detect a fully blank paper.
     */
    private int mTotalSize;//保存所有习题总个数
    /**
     * The presenter fills this while gathering answers. If it is non-empty, doOnSubmit zips the
     * recordings before upload, and cleanCache empties it after success.
     */
    private List<AudioEntity> mRecodeAnswerList;//保存所有录音题的音频信息
    /**
     * Indices of unanswered questions, filled by the presenter during gathering. Its size equal to
     * mTotalSize means nothing was answered.
     */
    private List<Integer> mEmptyIndexList;
    /**
     * Collected answers. doOnSubmit turns them into the JSON sent with the upload.
     */
    private List<AnswerSheerAnswer> mAnswerSheerAnswerList;
    private String mAnswerJson;
    /**
     * Text form of the unanswered indices from onGatherAnswersFinish. Empty means every question
     * has an answer.
     */
    private String mEmptyIndexStr;
    /**
     * Path of the latest zip. It is kept so that a later submit, or a successful upload, can
     * delete the old archive. An empty value means nothing was zipped.
     */
    private String zipPath;
    private String zipName;
    private ResourceAttEntity mAttEntity;
    /**
     * Answer cache from the presenter. setInitCacheMap replaces it and setNewCacheMap refills it
     * in place. getCacheMap hands it back to the presenter.
     */
    private HashMap<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity> mCacheEntityHashMap;
    /**
     * Created once, in showReadingData, as one of two adapter types chosen by the chapter mode.
     * Later pages only notify it of changes.
     */
    private BaseQuickAdapter mAdapter;
    private UpLoadDialog upLoadDialog;
    /**
     * Empty until the first successful load. showReadingData then sets it to CHAPTER_MODE_MULTIPLE
     * or CHAPTER_MODE_SINGLE, and it keeps that value for later pages and refreshes.
     */
    private String mPracticeChapterMode;//标识Fragment的样式
    private List<ResourceTopicEntity> mMultipleDataList;
    private List<PracticeDetailSectionEntity> mSingleDataList;
    /**
     * Becomes true after the first expansion of the reading text has sized the attachment panel
     * and scroll view, so that sizing runs only once.
     */
    private boolean isInitAttHeight;
    Unbinder unbinder;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the fragment. Upload progress from the listener reaches the dialog on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (upLoadDialog != null) {
                // The progress value travels in arg1. Messages that arrive before the dialog
                // exists are ignored.
                upLoadDialog.upDataProgress(msg.arg1);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_practice_chapter, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);
        initView();
        showLoading();
        mPresenter.initAnswerCache(mPracticePlanId, mPracticeId);
        return mRootView;
    }
    /**
     * Resets the mode and answer containers. It also hooks up refresh, scroll locking and the
     * attachment-aware list margin.
     */
    private void initView() {
        mPracticeChapterMode = "";
        isInitAttHeight = false;
        mRecodeAnswerList = new ArrayList<>();
        mAnswerSheerAnswerList = new ArrayList<>();
        mEmptyIndexList = new ArrayList<>();
        mMultipleDataList = new ArrayList<>();
        mSingleDataList = new ArrayList<>();
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                if (ASRHelper.hasInstance()){
                    ASRHelper asr = ASRHelper.getInstance(StuReadingPracticeDetailFragment.this.getContext());
                    return !(asr.isRecoding() || asr.isRecognition() || asr.isGettingMark());
                }else {
                    return true;
                }
            }
        });
        recyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder().spacing(ConvertUtils.dp2px(getContext(), 10)).orientation(LinearLayoutManager.VERTICAL).includeEdge(true).build());
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Stops ancestors such as the swipe-refresh layout from taking over drags that
                // start on the attachment scroll view. Returning false lets the scroll view handle
                // the event itself.
                scrollView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // Sets the list's top margin to the attachment panel's height after the next layout pass.
        upDataRecycleMargins();
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(false);
        showLoading();
        mPage = 1;
        mPresenter.loadReadingData(UserInfoUtils.getToken(), mPracticeId, mPage, mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        mPage++;
        mPresenter.loadReadingData(UserInfoUtils.getToken(), mPracticeId, mPage, mPageSize);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cm_submit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        showLoading();
        //清理掉全部对象
        initAnswerVessel();
        getNewAnswerLocalCache();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setNewCacheMap(HashMap<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity> cacheMap) {
        if (mCacheEntityHashMap == null) {
            mCacheEntityHashMap = new HashMap<>();
        } else {
            mCacheEntityHashMap.clear();
        }

        if (cacheMap != null) {
            mCacheEntityHashMap.putAll(cacheMap);
        }
        // With no cached answers, they are read straight from the adapter's views. Otherwise they
        // come from the cache, matched against the data list of the current mode.
        if (mCacheEntityHashMap.size() == 0) {
            mPresenter.gatherAnswersFromSheerView(mAdapter, mTotalSize, mEmptyIndexList, mRecodeAnswerList, mAnswerSheerAnswerList);
            return;
        }
        if (mPracticeChapterMode.equals(CHAPTER_MODE_MULTIPLE)) {
            mPresenter.gatherMultipleAnswersFromLocalCache(mEmptyIndexList, mRecodeAnswerList, mAnswerSheerAnswerList, mMultipleDataList);
        } else {
            mPresenter.gatherSingleAnswersFromLocalCache(mEmptyIndexList, mRecodeAnswerList, mAnswerSheerAnswerList, mSingleDataList);
        }
    }

    @Override
    public void showNewCacheError(int code, String msg) {
        //清理掉全部对象
        initAnswerVessel();
        mPresenter.gatherAnswersFromSheerView(mAdapter, mTotalSize, mEmptyIndexList, mRecodeAnswerList, mAnswerSheerAnswerList);
    }

    /**
     * Must run before each gather, because the presenter appends to these lists; otherwise a
     * second submit attempt would hold duplicate answers.
     */
    private void initAnswerVessel() {
        mEmptyIndexStr = "";
        mEmptyIndexList.clear();
        mRecodeAnswerList.clear();
        mAnswerSheerAnswerList.clear();
    }

    private void getNewAnswerLocalCache() {
        mPresenter.refreshAnswerCache(mPracticePlanId, mPracticeId);
    }

    @Override
    public void onGatherCacheAnswersError() {
        hideLoading();
        ToastUtils.showShortToast(getContext(), "获取缓存答案失败");
        initAnswerVessel();
        mPresenter.gatherAnswersFromSheerView(mAdapter, mTotalSize, mEmptyIndexList, mRecodeAnswerList, mAnswerSheerAnswerList);
    }

    @Override
    public void onGatherViewAnswersError() {
        hideLoading();
        ToastUtils.showShortToast(getContext(), "获取答案失败");
    }

    @Override
    public void onGatherAnswersFinish(String mEmptyIndexStr) {
        hideLoading();
        this.mEmptyIndexStr = mEmptyIndexStr;
        if (TextUtils.isEmpty(this.mEmptyIndexStr)) {
            showSubmitDialog();
        } else {
            if (mEmptyIndexList.size() == mTotalSize) {
                showEmptyDialog();
            } else {
                List<String> indexList = new ArrayList<>();
                // The presenter's index string is passed as a single list entry, not split per
                // question.
                indexList.add(mEmptyIndexStr);
                showEmptyIndexDialog(indexList);
            }
        }
    }

    private void showEmptyDialog() {
        new AlertDialog(getContext(), "不可提交白卷", "").show();
    }

    private void showSubmitDialog() {
        AlertDialog dialog = new AlertDialog(getContext(), "答案提交后不可修改", "");
        dialog.setOnSureListener(new AlertDialog.OnSureListener() {
            @Override
            public void onSure() {
                doOnSubmit();
            }
        });
        dialog.show();
        // The button texts are set after show().
        dialog.setSureText("现在提交").setCancelText("稍后提交");
    }

    private void showEmptyIndexDialog(List<String> emptyIndexList) {
        // Confirming here submits even though some questions are still blank.
        UnSubmitPracticeDialog dialog = new UnSubmitPracticeDialog(getContext(), null, emptyIndexList, false);
        dialog.setOnSureListener(new AlertDialog.OnSureListener() {
            @Override
            public void onSure() {
                doOnSubmit();
            }
        });

        dialog.show();
    }

    /**
     * Turns the gathered answers into JSON. If there are no recordings it goes straight to upload.
     * Otherwise it zips the audio, and the presenter replies with showZipSuccess or showZipError.
     */
    private void doOnSubmit() {
        showFragmentDialogLoading(false);
        mAnswerJson = new Gson().toJson(mAnswerSheerAnswerList);
        //判断是否需要压缩文件
        if (ArrayListUtils.isListEmpty(mRecodeAnswerList)) {
            //如果没有录音题型，就不需要压缩文件。直接上传
            zipPath = "";
            showZipSuccess();
        } else {
            //如果之前已经压缩过zip 先删除掉以前的压缩包 然后重新压缩
            if (!TextUtils.isEmpty(zipPath)) {
                // Deletes an archive left by an earlier attempt before a new one is made.
                FileUtils.deleteFile(zipPath);
            }
            // The name comes from the current time in milliseconds, so each attempt writes a new
            // file in the audio zip folder.
            zipName = System.currentTimeMillis() + ".zip";
            zipPath = FileUtils.getAudioZipFolder() + "/" + zipName;
            mPresenter.zipFiles(mRecodeAnswerList, zipPath);
        }
    }

    @Override
    public void showZipSuccess() {
        hideLoading();
        upLoadDialog = new UpLoadDialog(getContext());
        upLoadDialog.setOnCancelListener(new UpLoadDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                mPresenter.cancelSubmit();
            }
        });
        upLoadDialog.show();
        mPresenter.submitAnswer(UserInfoUtils.getToken(), mPracticePlanId, mPracticeId, mClassId, zipPath, mAnswerJson, new UpLoadProgressListener() {
            @Override
            public void onProgress(long bytesWrite, long contentLength, boolean done) {
                // Progress callbacks go through the handler as messages, not to the dialog
                // directly.
                Message msg = Message.obtain();
                msg.arg1 = (bytesWrite != 0) ? (int) (((double) bytesWrite - contentLength) / bytesWrite * 100.0) : 0;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public void showZipError(int code, String msg) {
        hideLoading();
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void showSubmitSuccess() {
        hideLoading();
        if (upLoadDialog != null) {
            upLoadDialog.dismiss();
        }
        ToastUtils.showShortToast(getContext(), "作业提交成功");
        //作业提交成功之后删除掉上传的压缩包
        if (!TextUtils.isEmpty(zipPath)) {
            FileUtils.deleteFile(zipPath);
        }
        //作业提交成功之后，清理掉这份作业的缓存。
        cleanCache();
        GradeDetailActivity.start(getContext(), mPracticeId, mPracticePlanId,mClassId, HomeWorkType.Reading.getTypeString());
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private void cleanCache() {
        // Errors are only printed, so a cache that cannot be deleted does not block leaving the
        // screen. If the folder deletion throws, the recording list is not cleared.
        try {
            TopicAnswerCacheUtils.deleteCacheFolder(mPracticePlanId, mPracticeId);
            mRecodeAnswerList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSubmitError(int code, String msg) {
        hideLoading();
        if (upLoadDialog != null) {
            upLoadDialog.dismiss();
        }
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public HashMap<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity> getCacheMap() {
        return mCacheEntityHashMap;
    }

    @Override
    public void setInitCacheMap(HashMap<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity> cacheMap) {
        mCacheEntityHashMap = cacheMap;
        mPage = 1;
        mPresenter.loadReadingData(UserInfoUtils.getToken(), mPracticeId, mPage, mPageSize);
    }

    @Override
    public void showReadingData(PracticeDetailEntity entity) {
        hideLoading();
        if (isFragmentFistLoad()) {
            setFragmentFirstLoad(false);
        }
        if (entity == null || ArrayListUtils.isListEmpty(entity.getSectionList())) {
            return;
        }
        mTotalSize = entity.getPage().getTotalSize();
        if (mPage == 1) {
            mMultipleDataList.clear();
            mSingleDataList.clear();
        }
        if (mPracticeChapterMode.equals(CHAPTER_MODE_MULTIPLE)) {
            if (mPage == 1) {
                // In MULTIPLE mode only the first section is used: its attachment fills the header
                // on page 1, and its topic list is appended on every page.
                mAttEntity = entity.getSectionList().get(0).getPracticeAttVo();
                inflateAttLayout(mAttEntity);
            }
            mMultipleDataList.addAll(entity.getSectionList().get(0).getPracticeTopicList());
        } else if (mPracticeChapterMode.equals(CHAPTER_MODE_SINGLE)) {
            mSingleDataList.addAll(entity.getSectionList());
            // SINGLE mode lists whole sections, so the attachment panel is hidden and the list's
            // top margin drops to zero.
            llAtt.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            recyclerView.setLayoutParams(layoutParams);
        } else {
            // Mode is decided only while it is empty: exactly one section selects MULTIPLE, and
            // two or more select SINGLE. For example, a first page with 3 sections switches to
            // SINGLE.
            if (entity.getSectionList().size() == 1) {//如果只有一条数据，就按照默认版式加载。
                mPracticeChapterMode = CHAPTER_MODE_MULTIPLE;
                mMultipleDataList.addAll(entity.getSectionList().get(0).getPracticeTopicList());
                if (mPage == 1) {
                    // 要填充附件信息
                    mAttEntity = entity.getSectionList().get(0).getPracticeAttVo();
                    inflateAttLayout(mAttEntity);
                }

            } else {
                mPracticeChapterMode = CHAPTER_MODE_SINGLE;
                mSingleDataList.addAll(entity.getSectionList());
                llAtt.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                recyclerView.setLayoutParams(layoutParams);
            }
        }
        // The adapter type is fixed by the mode at the first load. Later pages and refreshes reuse
        // the same adapter, which holds the same list objects that are cleared and refilled.
        if (mAdapter == null) {
            if (mPracticeChapterMode.equals(CHAPTER_MODE_MULTIPLE)) {
                mAdapter = new StuChapterItemAdapter(mMultipleDataList, HomeWorkType.Reading.getTypeString(),
                        mPracticePlanId, mPracticeId,READING_CHAPTER_ID, entity.getPage().getTotalSize());
            } else {
                mAdapter = new StuChapterAttendItemAdapter(mSingleDataList, HomeWorkType.Reading.getTypeString(),
                        mPracticePlanId, mPracticeId,READING_CHAPTER_ID, entity.getPage().getTotalSize());
            }
            mAdapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(mAdapter);
        }
        // Tells the adapter whether more pages may follow, so that load-more either stays on or
        // shows its end state.
        if (entity.hasNextPage()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * These presenter callbacks take no action here. Reading data arrives only through
     * showReadingData.
     */
    @Override
    public void setLoadHomeWorkChapterData(PracticeDetailEntity data) {

    }

    @Override
    public void showHomeWorkData(PracticeDetailEntity data) {

    }

    @Override
    public void showLoadHomeWorkChapterError(int code, String msg) {

    }

    @Override
    public void setSubmitLoadChapterDataError(int code, String msg) {

    }

    @Override
    public void setSubmitLoadChapterDataSuccess(PracticeDetailEntity data) {

    }


    /**
     * 填充附件布局
     */
    private void inflateAttLayout(ResourceAttEntity attEntity) {
        // Clears any earlier player. A missing attachment, or one without a type, hides the panel
        // and removes the list's top offset.
        llAttContent.removeAllViews();
        if (attEntity == null || TextUtils.isEmpty(attEntity.getType())) {
            llAtt.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            recyclerView.setLayoutParams(layoutParams);
            return;
        }
        llAtt.setVisibility(View.VISIBLE);
        // AUDIO and AUDIOTXT share one audio player, and VIDEO gets a portrait video controller.
        // The English text, if any, goes into tvContent. Any other type leaves the panel visible
        // with no player.
        if (attEntity.getType().equalsIgnoreCase(AttachmentType.AUDIO.getTypeString())
                || attEntity.getType().equalsIgnoreCase(AttachmentType.AUDIOTXT.getTypeString())) {
            NiceVideoPlayer audioPlayer = new NiceVideoPlayer(getContext());
            audioPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
            audioPlayer.setBackground(R.drawable.bg_white_shadow);
            audioPlayer.setUp(attEntity.getFilePath(), null);
            DoWorkAudioPlayerController doWorkAudioPlayerController = new DoWorkAudioPlayerController(getContext());
            audioPlayer.setController(doWorkAudioPlayerController);
            doWorkAudioPlayerController.setBackground(R.drawable.shape_audio_play_rectangle);
            llAttContent.addView(audioPlayer);
            if (!TextUtils.isEmpty(attEntity.getTxtEn())) {
                tvContent.setText(attEntity.getTxtEn());
            }
        } else if (attEntity.getType().equalsIgnoreCase(AttachmentType.VIDEO.getTypeString())) {
            NiceVideoPlayer videoPlayer = new NiceVideoPlayer(getContext());
            videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
            videoPlayer.setUp(attEntity.getFilePath(), null);
            videoPlayer.setController(new DoWorkVideoPlayerController(getContext(), "PORTRAIT"));
            llAttContent.addView(videoPlayer);
            if (!TextUtils.isEmpty(attEntity.getTxtEn())) {
                tvContent.setText(attEntity.getTxtEn());
            }
        }
        if (llAttContent.getChildCount() != 0) {
            // Sizes the player once, after its first layout. A child taller than it is wide gets
            // the full width and a height of width/355*173; for example, a width of 710 px gives a
            // height of 346 px. Otherwise it takes the container's height. The list margin is then
            // recomputed.
            llAttContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    llAttContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View view = llAttContent.getChildAt(0);
                    //设置视频播放控件的宽高
                    LinearLayout.LayoutParams surfaceParams = view.getHeight() > view.getWidth() ? new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, (int) ((float) view.getWidth() / 355 * 173))
                            : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, llAttContent.getHeight());
                    view.setLayoutParams(surfaceParams);
                    upDataRecycleMargins();
                }
            });
        } else {
            upDataRecycleMargins();
        }

    }

    @OnClick({R.id.ll_toggle, R.id.tv_look_more, R.id.view_shadow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tvLookMore's visibility serves as the expanded/collapsed state of the panel.
            // Collapsing hides the player, text, shadow and "look more", and releases the player.
            // Expanding shows only the player and "look more", and leaves the text hidden.
            case R.id.ll_toggle://收起或展开附件
                if (tvLookMore.getVisibility() == View.VISIBLE) {
                    tvToggle.setText("展开附件");
                    tvLookMore.setText("查看详情");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_bottom_blue);
                    viewShadow.setVisibility(View.GONE);
                    llAttContent.setVisibility(View.GONE);
                    tvContent.setVisibility(View.GONE);
                    tvLookMore.setVisibility(View.GONE);
                    //在这里处理音视频控件资源释放
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                } else {
                    tvToggle.setText("收起附件");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_top_blue);
                    llAttContent.setVisibility(View.VISIBLE);
                    tvLookMore.setVisibility(View.VISIBLE);
                }
                // The panel's height changed, so the list's top margin must follow it.
                upDataRecycleMargins();
                break;
            case R.id.tv_look_more:
            case R.id.view_shadow://查看详情或阴影
                // tvContent's visibility decides whether this click hides or shows the reading
                // text together with its shadow.
                if (tvContent.getVisibility() == View.VISIBLE) {
                    // 收起阅读文本.
                    viewShadow.setVisibility(View.GONE);
                    tvContent.setVisibility(View.GONE);
                    tvLookMore.setText("查看详情");
                } else {
                    //展开阅读文本
                    viewShadow.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.VISIBLE);
                    tvLookMore.setText("收起详情");
                    if (!isInitAttHeight) { // 只要展开过附件阅读文本，就无需再设置附件高度和ScrollView的高度。
                        //附件区域不超出屏幕，内容较少时ScrollView只占所需高度
                        llAtt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                llAtt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // The panel may extend at most from its top to the bottom of the
                                // screen. For example, with a 1920 px screen and a top of 300 px,
                                // its height is capped at 1620 px.
                                int maxLlAttHeight = WindowUtils.getScreenSize(getContext()).y - llAtt.getTop();
                                if (llAtt.getHeight() > maxLlAttHeight) {
                                    ViewGroup.LayoutParams layoutParams = llAtt.getLayoutParams();
                                    layoutParams.height = maxLlAttHeight;
                                    llAtt.setLayoutParams(layoutParams);
                                }
                                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        // If the scroll view's single child is shorter than the
                                        // scroll view, the scroll view shrinks to the child's
                                        // height, so a short text leaves no empty space.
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
        }
    }

    private void upDataRecycleMargins() {
        // Waits for the panel's next layout so its real height is known, then uses that height as
        // the list's top margin in the RelativeLayout. The listener removes itself, so each call
        // applies the margin once.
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
    public void onStop() {
        // Releases any attachment player so that playback does not continue while the screen is
        // not visible.
        super.onStop();
        //停止时释放音视频资源
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings made in onCreateView.
        super.onDestroyView();
        unbinder.unbind();
    }
}

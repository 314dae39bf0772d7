/*
 * Shows the sections of one practice chapter in a refreshable list, with an optional attachment
 * panel above it. The arguments decide where the data comes from. With an empty plan id, a single
 * unpaged request fetches the chapter's practice detail, and its raw sections are rebuilt into
 * display sections. Otherwise homework detail is fetched page by page through load-more. When the
 * first section of page one has no topics, its attachment is played in an audio or video player
 * inside a collapsible panel. The list's top margin is re-measured to equal the panel's height
 * after each change to the panel.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.childFragment;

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
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.cusview.dialog.LoadingDialog;
import com.jalvolix.entity.enums.AttachmentType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChapterEntity;
import com.jalvolix.entity.newstyle.ChapterSectionEntity;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.entity.newstyle.PracticeDetailSectionEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.childFragment.adapter.ChapterItemAttAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WindowUtils;
import com.jalvolix.videoutils.DoWorkAudioPlayerController;
import com.jalvolix.videoutils.DoWorkVideoPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChildChapterFragment extends BaseFragment implements SwipeRefreshLayout
    .OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public static final String EXTRA_SHOW_TYPE = "extra_show_type";
    public static final String EXTRA_PRACTICE_ID = "extra_practice_id";
    public static final String EXTRA_PRACTICE_PLAN_ID = "extra_practice_plan_id";
    public static final String EXTRA_PRACTICE_CHAPTER_ID = "extra_practice_chapter_id";
    public static final String EXTRA_PRACTICE_CHAPTER_MODEL = "extra_practice_chapter_model";
    private static final String CHAPTER_MODE_SINGLE = "SINGLE";
    private static final String CHAPTER_MODE_MULTIPLE = "MULTIPLE";
    public static final String EXTRA_CLASS_ID = "extra_class_id";
    public static final String EXTRA_PRACTICE_FOLDER_ID = "extra_practice_folder_id";
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, and only initData
     * assigns it, so the adapter keeps seeing the same instance.
     */
    private List<PracticeDetailSectionEntity> mMultipleDataList;
    private LoadingDialog mLoadingDialog;

    private String mShowType;
    private String mPracticeId;
    private String mPracticePlanId;
    private String mPracticeChapterId;
    private String mClassId;
    private String mPracticeFolderId;
    /**
     * Page number sent with the homework request. It starts at 1, rises on load-more and is
     * stepped back by showError when that request fails.
     */
    private int mPage;
    private int mPageSize = 10;
    /**
     * Incremented on each refresh. Homework callbacks compare it with the value captured when
     * their request was sent and ignore the reply if it has changed, so an older refresh's reply
     * can't mix into the new list.
     */
    private int mRefreshSeq;
    private HomeWorkService mHomeWorkService;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;
    @BindView(R.id.ll_toggle)
    LinearLayout llToggle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_toggle)
    TextView tvToggle;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_shadow)
    View viewShadow;
    @BindView(R.id.ll_att)
    LinearLayout llAtt;
    @BindView(R.id.ll_att_content)
    LinearLayout llAttContent;

    /**
     * Attachment of the first section, set only from page-one results whose first section has no
     * topics.
     */
    private ResourceAttEntity mAttEntity;
    /**
     * Becomes true once the details panel has been height-limited on its first expansion; initData
     * resets it, so that measuring happens once per inflated view.
     */
    private boolean isInitAttHeight;
    /**
     * Kept across view re-creation, so onCreateView reuses the inflated layout, the loaded rows
     * and any player instead of inflating and loading again.
     */
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
        Bundle savedInstanceState) {
        // On first creation, initData must run before initView, because the adapter is built from
        // mShowType and mMultipleDataList. initView must run before onRefresh, because loading
        // touches swipeRefresh and mAdapter.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fm_practice_chapter, container,
                false);
            unbinder = ButterKnife.bind(this, mRootView);
            mHomeWorkService = ZKYJApplication.mApp.getAppComponent().getHomeWorkService();
            initData();
            initView();
            onRefresh();
        } else {
            // A reused root may still hang on its old container, and adding a view that already
            // has a parent fails, so it is detached first. It is bound again because onDestroyView
            // unbinds.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            unbinder = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    private void initData() {
        isInitAttHeight = false;
        // Reads the arguments the pager set; any missing key falls back to an empty string, and an
        // empty plan id selects the unpaged publish-detail path in loadData.
        Bundle args = getArguments();
        mShowType = args.getString(EXTRA_SHOW_TYPE, "");
        mPracticeId = args.getString(EXTRA_PRACTICE_ID, "");
        mPracticePlanId = args.getString(EXTRA_PRACTICE_PLAN_ID, "");
        mPracticeChapterId = args.getString(EXTRA_PRACTICE_CHAPTER_ID, "");
        mClassId = args.getString(EXTRA_CLASS_ID, "");
        mPracticeFolderId = args.getString(EXTRA_PRACTICE_FOLDER_ID, "");

        mPage = 1;
        mMultipleDataList = new ArrayList<>();


    }

    private void initView() {

        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
            .spacing(ConvertUtils.dp2px(getContext(), 10))
            .orientation(1)
            .includeEdge(true).build());
        mAdapter = new ChapterItemAttAdapter(mMultipleDataList, mShowType);
        // Load-more is hooked up only for the homework path, since the publish-detail request
        // carries no page number.
        if (!TextUtils.isEmpty(mPracticePlanId)) {
            mAdapter.setOnLoadMoreListener(this, recyclerView);
        }

        recyclerView.setAdapter(mAdapter);

        // 解决嵌套滑动冲突
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Asking the parent not to intercept keeps the gesture with the attachment text's
                // scroll view rather than an outer container. Returning false still lets the
                // scroll view handle the event normally.
                scrollView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Sets the list's first top margin from the panel's height once the panel has been laid
        // out.
        upDataRecycleMargins();
    }

    @Override
    public void onReLoadData() {

    }


    @Override
    public void onRefresh() {

        // The swipe spinner is stopped at once, because the loading dialog shows progress instead.
        swipeRefresh.setRefreshing(false);
        showLoading();
        mPage = 1;
        // Bumping the sequence makes any homework reply still pending from before this refresh be
        // ignored when it arrives.
        ++mRefreshSeq;
        loadData();

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. If it fails, showError steps it back, so the
        // next load-more asks for the same page again.
        ++mPage;
        loadData();
    }

    private void showLoading() {
        // A dialog still showing is dismissed before a new one is made, so overlapping loads leave
        // only one dialog on screen.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.show();
    }

    private void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void showError(int code, String msg) {
        hideLoading();
        // Only a failed load-more (page above 1) rolls the page back and marks the adapter's
        // load-more as failed; a failed first page just hides the dialog before disposeFlag
        // handles the code.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
        disposeFlag(code, msg);
    }

    private void loadData() {
        // Both requests run on the io scheduler and deliver to the main thread, so the callbacks
        // may touch views directly.
        if (TextUtils.isEmpty(mPracticePlanId)) {
            mHomeWorkService.getPracticeDetail(UserInfoUtils.getToken(), "TEACHER1",
                mPracticeFolderId, mPracticeId, mPracticeChapterId, "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<PracticeEntity>>() {
                    @Override
                    public void onNext(BaseEntity<PracticeEntity> entity) {
                        // isAdded keeps a late reply from touching views after the fragment has
                        // left its activity. A null body is mapped to an unknown-request error, so
                        // it goes down the same error path as a failed response.
                        if (isAdded()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    showPublishData(entity.getData().getPracticeChapterVo());
                                } else {
                                    showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                showError(exception.getCode(), exception.getMessage());
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (isAdded()) {
                            ApiException exception = ApiException.handleException(e);
                            showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        }else {
            // Captured at send time, so the callbacks can tell whether a newer refresh started
            // while this request was pending.
            final int refreshSeq = mRefreshSeq;
            mHomeWorkService.getHomeWorkDetail(UserInfoUtils.getToken(), mPracticePlanId,
                mPracticeId, mClassId, mPracticeChapterId, mPage, mPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<PracticeDetailEntity>>() {
                    @Override
                    public void onNext(BaseEntity<PracticeDetailEntity> entity) {
                        if (isAdded() && refreshSeq == mRefreshSeq) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    showHomeWorkData(entity.getData());
                                } else {
                                    showError(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                showError(exception.getCode(), exception.getMessage());
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (isAdded() && refreshSeq == mRefreshSeq) {
                            ApiException exception = ApiException.handleException(e);
                            showError(exception.getCode(), exception.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
        }
    }

    private void showPublishData(ChapterEntity data) {
        hideLoading();
        // An empty chapter only hides the dialog, and the list and attachment panel keep what they
        // showed before.
        if (data == null || ArrayListUtils.isListEmpty(data.getSubList())) {
            return;
        }
        if (mPage == 1) {
            mMultipleDataList.clear();
        }
        for (int i = 0; i < data.getSubList().size(); i++) {
            ChapterSectionEntity entity = data.getSubList().get(i);
            // Each raw section becomes a display section that holds its first attachment only,
            // together with its topic list.
            PracticeDetailSectionEntity section = new PracticeDetailSectionEntity();
            if (!ArrayListUtils.isListEmpty(entity.getPracticeAttList())) {
                section.setPracticeAttVo(entity.getPracticeAttList().get(0));
            }
            section.setPracticeTopicList(entity.getPracticeTopicList());
            mMultipleDataList.add(section);
        }
        // 当页面第一页有单独附件并且没有题目时，显示该附件信息
        if (mPage == 1) {
            // get(0) exists here, because page one cleared the list and then added one entry per
            // item of a non-empty subList.
            if (ArrayListUtils.isListEmpty(mMultipleDataList.get(0).getPracticeTopicList())) {
                mAttEntity = mMultipleDataList.get(0).getPracticeAttVo();
                inflateAttLayout(mAttEntity);
            } else {
                inflateAttLayout(null);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showHomeWorkData(PracticeDetailEntity data) {
        hideLoading();
        // A missing or empty section list ends load-more; on page one the rows from before stay in
        // place.
        if (data == null || ArrayListUtils.isListEmpty(data.getSectionList())) {
            mAdapter.loadMoreEnd();
            return;
        }
        if (mPage == 1) {
            mMultipleDataList.clear();
        }

        if (mPage == 1) {
            mMultipleDataList.clear();
        }
        // Later pages append after the rows already shown, and page one replaces them because of
        // the clear above.
        mMultipleDataList.addAll(data.getSectionList());
        //当页面第一页有单独附件并且没有题目时，显示该附件信息
        if (mPage == 1) {
            if (ArrayListUtils.isListEmpty(data.getSectionList().get(0).getPracticeTopicList())) {
                mAttEntity = data.getSectionList().get(0).getPracticeAttVo();
                inflateAttLayout(mAttEntity);
            } else {
                inflateAttLayout(null);
            }
        }
        // hasNextPage decides whether the adapter keeps offering load-more or shows its end state;
        // notifyDataSetChanged then redraws every row.
        if (data.hasNextPage()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void inflateAttLayout(ResourceAttEntity entity) {
        // Any earlier player is removed first, so a refresh leaves at most one player in the
        // panel.
        llAttContent.removeAllViews();
        // With no attachment or no type, the panel is hidden and the list's margin is cleared
        // directly, since no panel height is left to measure.
        if (entity == null ||TextUtils.isEmpty(entity.getType())) {
            llAtt.setVisibility(View.GONE);
            // 附件区隐藏时去掉recyclerView的上边距
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView
                .getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            recyclerView.setLayoutParams(layoutParams);
            return;
        }
        llAtt.setVisibility(View.VISIBLE);
        // Audio and audio-with-text share an audio controller, and video gets a portrait video
        // controller. Any other type adds no player but leaves the panel visible.
        if (entity.getType().equalsIgnoreCase(AttachmentType.AUDIO.getTypeString()) || entity
            .getType().equalsIgnoreCase(AttachmentType.AUDIOTXT.getTypeString())) {
            NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(getContext());
            niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
            niceVideoPlayer.setBackground(R.drawable.bg_white_shadow);
            niceVideoPlayer.setUp(entity.getFilePath(), null);
            DoWorkAudioPlayerController controller = new
                DoWorkAudioPlayerController(getContext());
            niceVideoPlayer.setController(controller);
            controller.setBackground(R.drawable.shape_audio_play_rectangle);
            llAttContent.addView(niceVideoPlayer);
            // The details text is set only when non-empty; otherwise tvContent keeps whatever it
            // last held.
            if (!TextUtils.isEmpty(entity.getTxtEn())) {
                tvContent.setText(entity.getTxtEn());
            }
        } else if (entity.getType().equalsIgnoreCase(AttachmentType.VIDEO.getTypeString())) {
            NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(getContext());
            niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
            niceVideoPlayer.setUp(entity.getFilePath(), null);
            DoWorkVideoPlayerController videoController = new
                DoWorkVideoPlayerController(getContext(), "PORTRAIT");
            niceVideoPlayer.setController(videoController);
            llAttContent.addView(niceVideoPlayer);
            if (!TextUtils.isEmpty(entity.getTxtEn())) {
                tvContent.setText(entity.getTxtEn());
            }
        }
        // The player's size is known only after layout, so its height is fixed in a one-shot
        // listener, and the list margin is updated after that.
        if (llAttContent.getChildCount() != 0) {
            llAttContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener
                () {
                @Override
                public void onGlobalLayout() {
                    llAttContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View vd = llAttContent.getChildAt(0);
                    int height;
                    // A player taller than it is wide is reset to a 355-by-173 width-to-height
                    // box. For example, a width of 710 px gives 710 / 355 * 173 = 346 px.
                    // Otherwise it takes the container's current height.
                    if (vd.getHeight() > vd.getWidth()) {
                        height = (int) (vd.getWidth() / 355f
                            * 173f);
                    } else {
                        height = llAttContent.getHeight();
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams
                        .MATCH_PARENT, height);
                    vd.setLayoutParams(params);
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
            case R.id.ll_toggle:
                // tvLookMore being visible marks the panel as expanded, so this branch collapses
                // it: it hides the player, text, shadow and link, and resets the labels and arrow.
                if (tvLookMore.getVisibility() == View.VISIBLE) {
                    tvToggle.setText("展开附件");
                    tvLookMore.setText("查看详情");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_bottom_blue);
                    viewShadow.setVisibility(View.GONE);
                    llAttContent.setVisibility(View.GONE);
                    tvContent.setVisibility(View.GONE);
                    tvLookMore.setVisibility(View.GONE);
                } else {
                    // Expanding shows the player and the link again but leaves the text and shadow
                    // hidden until the link or shadow is tapped.
                    tvToggle.setText("收起附件");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_top_blue);
                    llAttContent.setVisibility(View.VISIBLE);
                    tvLookMore.setVisibility(View.VISIBLE);
                }
                // The panel's height changes either way, so the list margin is measured again.
                upDataRecycleMargins();
                break;
            case R.id.view_shadow:
            case R.id.tv_look_more:
                // The shadow and the link both toggle the same details text, and the text's
                // visibility marks which state it is in.
                if (tvContent.getVisibility() == View.VISIBLE) {
                    viewShadow.setVisibility(View.GONE);
                    tvContent.setVisibility(View.GONE);
                    tvLookMore.setText("查看详情");
                } else {
                    viewShadow.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.VISIBLE);
                    tvLookMore.setText("收起详情");
                    // The limit is applied only on the first expansion after the view is created;
                    // the layout params set then stay in place for later toggles.
                    if (!isInitAttHeight) {
                        llAtt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                            .OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                llAtt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                //ll_att可用高度：屏幕高度减去ll_att的top值
                                int attLayoutHeight = WindowUtils.getScreenSize(getContext()).y -
                                    llAtt.getTop();
                                //超出可用高度时限制ll_att的高度
                                if (llAtt.getHeight() > attLayoutHeight) {
                                    // For example, on a 1920 px screen with the panel's top at 400
                                    // px, a panel taller than 1520 px is capped at 1520 px.
                                    ViewGroup.LayoutParams params = llAtt.getLayoutParams();
                                    params.height = attLayoutHeight;
                                    llAtt.setLayoutParams(params);
                                }
                                //内容比scrollView矮时，将scrollView高度缩为内容高度
                                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new
                                    ViewTreeObserver
                                    .OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        scrollView.getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                        if (scrollView.getChildCount() == 1 && scrollView
                                            .getChildAt(0).getHeight() < scrollView.getHeight()) {
                                            ViewGroup.LayoutParams params2 = scrollView
                                                .getLayoutParams();
                                            params2.height = scrollView.getChildAt(0).getHeight();
                                            scrollView.setLayoutParams(params2);
                                        }
                                        // The flag is set only after both nested layout passes
                                        // have run.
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

    /**
     * 根据ll_att的高度设置recyclerView的上边距
     */
    private void upDataRecycleMargins() {
        // The panel's height is valid only after layout, so it is read in a listener that removes
        // itself and runs once for each call.
        llAtt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
            .OnGlobalLayoutListener
            () {
            @Override
            public void onGlobalLayout() {
                llAtt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    recyclerView
                        .getLayoutParams();
                // The cast relies on the list's parent being a RelativeLayout. Setting the top
                // margin to the panel's height starts the list just below the panel; for example,
                // a 400 px panel gives a 400 px margin.
                layoutParams.setMargins(0, llAtt.getHeight(), 0, 0);
                recyclerView.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // 释放播放器
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is closed before unbinding so that it does not outlive the view. mRootView is
        // kept, so the next onCreateView re-binds it rather than inflating again.
        hideLoading();
        unbinder.unbind();
    }
}

/*
 * Shows one student's submitted practice answers as a paged list, with an optional audio or video
 * attachment panel above the list. onCreateView binds the views and builds the list, then calls
 * onRefresh, which asks the presenter for page 1 of either reading answers or work answers,
 * depending on the show type. The presenter replies through showPracticeReadAnswer or
 * showPracticeWorkAnswer; these fill one of two backing lists and set the adapter's load-more
 * state. onLoadMoreRequested advances the page and repeats the request, and showError rolls the
 * page back. setInitData and setPresenter must run before onCreateView, because initView and
 * onRefresh read the show type and the presenter.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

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
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.enums.AttachmentType;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.entity.newstyle.PracticeDetailSectionEntity;
import com.jalvolix.entity.newstyle.UserAnswerEntity;
import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail.adapter.PracticeAnswerAttendAdapter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail.adapter.PracticeAnswerItemAdapter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.writing.WritingActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WindowUtils;
import com.jalvolix.videoutils.DoWorkAudioPlayerController;
import com.jalvolix.videoutils.DoWorkVideoPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class PracticeAnswerDetailFragment extends BaseFragment implements PracticeAnswerDetailContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The mode names map to the lists in a crossed way: MULTIPLE fills mSingleDataList with the
     * topics of one section, and SINGLE fills mMultipleDataList with whole sections.
     */
    private static final String CHAPTER_MODE_SINGLE = "SINGLE";
    private static final String CHAPTER_MODE_MULTIPLE = "MULTIPLE";
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_att_content)
    LinearLayout llAttContent;
    @BindView(R.id.ll_toggle)
    LinearLayout llToggle;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_att)
    LinearLayout llAtt;
    @BindView(R.id.tv_toggle)
    TextView tvToggle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.view_shadow)
    View viewShadow;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    Unbinder unbinder;

    private PracticeAnswerDetailContract.Presenter mPresenter;
    private String mPracticeChapterId;//练习章节ID
    private String mPracticeId; //练习ID
    private String mPracticePlanId;//练习计划ID
    private String mClassId;//班级ID
    private String mMemberId;//查看成员ID
    private String mShowType;//区分 听读是否批改查看  写作批改查看
    /**
     * Each adapter is built on one of these same list objects, so the lists are only cleared and
     * refilled, never reassigned, or the adapter would stop seeing updates.
     */
    private List<ResourceTopicEntity> mSingleDataList;
    private List<PracticeDetailSectionEntity> mMultipleDataList;
    /**
     * Stays null until the first reading response arrives, except for the HomeWork show type,
     * which creates it in initView.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * One-based number of the page most recently requested; it is incremented before a load-more
     * request and decremented again when that request fails.
     */
    private int mPage;
    private int mPageSize = 10;
    private ResourceAttEntity mAttEntity;
    /**
     * Empty until the first reading response picks a mode; after that it persists across pages and
     * refreshes, because only initView resets it.
     */
    private String mPracticeChapterMode;
    private boolean isInitAttHeight;//是否已初始化附件高度

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_practice_chapter, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        // The first load starts as soon as the view is created, so the presenter and the init data
        // must already be set.
        onRefresh();
        return mRootView;
    }

    private void initView() {
        // Reset so that a newly created view detects the chapter mode again from its own first
        // response.
        mPracticeChapterMode = "";
        isInitAttHeight = false;
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(), 10f))
                .orientation(1)
                .includeEdge(true)
                .build());
        mSingleDataList = new ArrayList<>();
        mMultipleDataList = new ArrayList<>();
        // showPracticeWorkAnswer calls mAdapter directly and never creates one, so for the
        // HomeWork type the attend adapter is created here, before any data arrives.
        if (mShowType.equalsIgnoreCase(HomeWorkType.HomeWork.getTypeString())) {
            mAdapter = new PracticeAnswerAttendAdapter(mMultipleDataList, HomeWorkType.Reading.getTypeString());
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(mAdapter);
        }

        // Asks the parent not to intercept the gesture, so the attachment panel scrolls instead of
        // the refresh layout taking it; returning false still lets the scroll view handle the
        // event itself.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // The swipe indicator is hidden straight away, and progress is shown through showLoading
        // instead.
        swipeRefresh.setRefreshing(false);
        showLoading();
        // Starting again at page 1 makes the response handlers clear the lists before they append.
        mPage = 1;
        if (mShowType.equalsIgnoreCase(HomeWorkType.Reading.getTypeString())) {
            mPresenter.loadPracticeReadAnswer(UserInfoUtils.getToken(), mPracticeId, mPracticePlanId, mClassId, mMemberId, mPage, mPageSize);
        } else {
            mPresenter.loadPracticeWorkAnswer(UserInfoUtils.getToken(), mPracticeId, mPracticePlanId, mPracticeChapterId, mClassId, mMemberId, mPage, mPageSize);
        }
    }

    @Override
    public void showPracticeReadAnswer(PracticeDetailEntity entity) {
        hideLoading();
        // Clearing the first-load flag after the first response makes later calls to showLoading
        // use the dialog instead of the full-fragment loader.
        if (isFragmentFistLoad()) {
            setFragmentFirstLoad(false);
        }
        // A null response returns without touching the adapter's load-more state.
        if (entity == null) return;
        setTitle(entity.getPracticeName());
        // An empty section list means there is nothing more to load, so load-more is ended (if an
        // adapter exists yet) and the lists are kept as they are.
        if (ArrayListUtils.isListEmpty(entity.getSectionList())) {
            if (mAdapter != null) {
                mAdapter.loadMoreEnd();
            }
            return;
        } else {
            if (mPage == 1) {
                mSingleDataList.clear();
                mMultipleDataList.clear();
            }
            // The mode was already fixed by an earlier page; in MULTIPLE mode only the topics of
            // the first section are appended.
            if (mPracticeChapterMode.equals(CHAPTER_MODE_MULTIPLE)) {
                if (mPage == 1) {
                    mAttEntity = entity.getSectionList().get(0).getPracticeAttVo();
                    inflateAttLayout(mAttEntity);
                }
                mSingleDataList.addAll(entity.getSectionList().get(0).getPracticeTopicList());
            } else if (mPracticeChapterMode.equals(CHAPTER_MODE_SINGLE)) {
                // In SINGLE mode whole sections are appended, the attachment panel is hidden and
                // the list's top margin is cleared, so the list fills the space.
                mMultipleDataList.addAll(entity.getSectionList());
                llAtt.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                recyclerView.setLayoutParams(params);
            } else {
                // The first response chooses the mode: exactly one section gives MULTIPLE, which
                // lists its topics and shows its attachment; a page with, for example, 3 sections
                // gives SINGLE.
                if (entity.getSectionList().size() == 1) {
                    mPracticeChapterMode = CHAPTER_MODE_MULTIPLE;
                    mSingleDataList.addAll(entity.getSectionList().get(0).getPracticeTopicList());
                    if (mPage == 1) {
                        mAttEntity = entity.getSectionList().get(0).getPracticeAttVo();
                        inflateAttLayout(mAttEntity);
                    }
                } else {
                    mPracticeChapterMode = CHAPTER_MODE_SINGLE;
                    mMultipleDataList.addAll(entity.getSectionList());
                    llAtt.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    recyclerView.setLayoutParams(params);
                }
            }

            // The adapter is created once, and its type follows the mode chosen above; later pages
            // only refill the lists.
            if (mAdapter == null) {
                if (mPracticeChapterMode.equals(CHAPTER_MODE_MULTIPLE)) {
                    mAdapter = new PracticeAnswerItemAdapter(mSingleDataList, HomeWorkType.Reading.getTypeString());
                } else {
                    mAdapter = new PracticeAnswerAttendAdapter(mMultipleDataList, HomeWorkType.Reading.getTypeString());
                }
                mAdapter.setOnItemChildClickListener(this);
                mAdapter.setOnLoadMoreListener(this, recyclerView);
                recyclerView.setAdapter(mAdapter);
            }

            // The response's hasNextPage flag decides whether load-more stays enabled or shows its
            // end state.
            if (entity.hasNextPage()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }

            // The lists were changed in place, so the whole adapter is told to redraw.
            mAdapter.notifyDataSetChanged();


        }

    }


    @Override
    public void showPracticeWorkAnswer(PracticeDetailEntity entity) {
        hideLoading();
        if (isFragmentFistLoad()) {
            setFragmentFirstLoad(false);
        }
        // A null response and an empty section list are treated alike: load-more is ended and
        // nothing is shown.
        if (entity == null || ArrayListUtils.isListEmpty(entity.getSectionList())) {
            if (mAdapter != null) {
                mAdapter.loadMoreEnd();
            }
            return;
        } else {
            // This path only ever uses mMultipleDataList, so only that list is cleared on page 1.
            if (mPage == 1) {
                mMultipleDataList.clear();
            }
            // The title comes from the chapter whose ID matches mPracticeChapterId; if no chapter
            // matches, the title stays unchanged.
            if (!ArrayListUtils.isListEmpty(entity.getPracticeChapterList())) {
                for(int i=0;i< entity.getPracticeChapterList().size(); i++){
                    ResourceChapterEntity  resourceChapterEntity = entity.getPracticeChapterList().get(i);
                    if(resourceChapterEntity.getPracticeChapterId().equals(mPracticeChapterId)){
                        setTitle(resourceChapterEntity.getPracticeChapterName());
                        break;
                    }
                }
            }
            mMultipleDataList.addAll(entity.getSectionList());
            // On the first page, the attachment panel is filled only when the first section has no
            // topics; otherwise passing null hides the panel and clears the list margin.
            if (mPage == 1) {
                if (ArrayListUtils.isListEmpty(entity.getSectionList().get(0).getPracticeTopicList())) {
                    mAttEntity = entity.getSectionList().get(0).getPracticeAttVo();
                    inflateAttLayout(mAttEntity);
                } else {
                    inflateAttLayout(null);
                }
            }
            if (entity.hasNextPage()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }

            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Casts the host activity, and any exception is swallowed, so a missing or different host
     * simply leaves the title unset.
     */
    private void setTitle(String title) {
        try {
            ((PracticeAnswerDetailActivity) getActivity()).setToolbarTitle(title);
        } catch (Exception e) {

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request is made; showError undoes this if the request
        // fails.
        mPage++;
        if (mShowType.equalsIgnoreCase(HomeWorkType.Reading.getTypeString())) {
            mPresenter.loadPracticeReadAnswer(UserInfoUtils.getToken(), mPracticeId, mPracticePlanId, mClassId, mMemberId, mPage, mPageSize);
        } else {
            mPresenter.loadPracticeWorkAnswer(UserInfoUtils.getToken(), mPracticeId, mPracticePlanId, mPracticeChapterId, mClassId, mMemberId, mPage, mPageSize);
        }
    }

    @Override
    public void setPresenter(PracticeAnswerDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setInitData(String practiceId, String practicePlanId, String practiceChapterId, String classId, String memberId, String showType) {
        mPracticeId = practiceId;
        mPracticePlanId = practicePlanId;
        mPracticeChapterId = practiceChapterId;
        mClassId = classId;
        mMemberId = memberId;
        mShowType = showType;
    }

    @Override
    public boolean isActive() {
        // The presenter can use this to check that the fragment is still attached before it
        // delivers results.
        return isAdded();
    }

    @Override
    public void showLoading() {
        // The full-fragment loader is shown until the first response arrives, and a dialog loader
        // after that.
        if (isFragmentFistLoad()) {
            showFragmentLoading();
        } else {
            showFragmentDialogLoading(false);
        }
    }

    @Override
    public void hideLoading() {
        if (isFragmentFistLoad()) {
            hideFragmentLoading();
        } else {
            hideFragmentDialogLoading();
        }
    }

    @Override
    public void showError(int type, String msg) {
        hideLoading();
        // Only pages after the first are rolled back: if the request for page 3 fails, mPage
        // returns to 2, so the next load-more asks for page 3 again.
        if (mPage > 1) {
            mPage--;
            if (mAdapter != null) {
                mAdapter.loadMoreFail();
            }
        }
        // The full-fragment error view appears only before any response has arrived; later errors
        // leave the loaded list on screen.
        if (isFragmentFistLoad()) {
            showFragmentError(type, msg);
        }
        disposeFlag(type, msg);
    }

    @Override
    public void onReLoadData() {
        // Retrying from the error view reloads from page 1.
        onRefresh();
    }

    @Override
    public void hideError() {

    }

    /**
     * 填充附件布局
     *
     * @param attEntity
     */
    private void inflateAttLayout(ResourceAttEntity attEntity) {
        // Removing the old player views stops repeated page-1 loads from stacking players in the
        // panel.
        llAttContent.removeAllViews();
        // A null attachment, or one with no type, hides the panel and sets the list margin to
        // zero.
        if (attEntity == null || TextUtils.isEmpty(attEntity.getType())) {
            llAtt.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            recyclerView.setLayoutParams(params);
            return;
        }
        llAtt.setVisibility(View.VISIBLE);
        // Audio and audio-with-text attachments share the audio controller and the white shadow
        // background; the English text, when present, goes into tvContent.
        if (attEntity.getType().equalsIgnoreCase(AttachmentType.AUDIO.getTypeString()) ||
                attEntity.getType().equalsIgnoreCase(AttachmentType.AUDIOTXT.getTypeString())) {
            NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(getContext());
            niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
            niceVideoPlayer.setBackground(R.drawable.bg_white_shadow);
            niceVideoPlayer.setUp(attEntity.getFilePath(), null);
            DoWorkAudioPlayerController controller = new DoWorkAudioPlayerController(getContext());
            niceVideoPlayer.setController(controller);
            controller.setBackground(R.drawable.shape_audio_play_rectangle);
            llAttContent.addView(niceVideoPlayer);
            if (!TextUtils.isEmpty(attEntity.getTxtEn())) {
                tvContent.setText(attEntity.getTxtEn());
            }
        } else if (attEntity.getType().equalsIgnoreCase(AttachmentType.VIDEO.getTypeString())) {
            NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(getContext());
            niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
            niceVideoPlayer.setUp(attEntity.getFilePath(), null);
            niceVideoPlayer.setController(new DoWorkVideoPlayerController(getContext(), "PORTRAIT"));
            llAttContent.addView(niceVideoPlayer);
            if (!TextUtils.isEmpty(attEntity.getTxtEn())) {
                tvContent.setText(attEntity.getTxtEn());
            }
        }

        // Types other than audio and video add no child, so the list margin is updated at once
        // without waiting for a layout.
        if (llAttContent.getChildCount() != 0) {
            // The player's size is known only after layout, so this one-shot listener removes
            // itself and then adjusts the player.
            llAttContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    llAttContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //根据W、H设置播放器窗口的H
                    View view = llAttContent.getChildAt(0);
                    // A player taller than it is wide gets a height of width × 173 / 355, so 710
                    // px wide gives 346 px; any other player is given the container's current
                    // height.
                    if (view.getHeight() > view.getWidth()) { //说明是竖屏视频
                        view.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, (int) ((view.getWidth() / 355f) * 173f)));
                    } else {
                        view.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, llAttContent.getHeight()));
                    }
                    // The list margin is recomputed after the player is resized, because the panel
                    // height may have changed.
                    upDataRecycleMargins();
                }
            });
        } else {
            upDataRecycleMargins();
        }
    }

    /**
     * Both the "look more" text and the shadow toggle the attachment's text details; ll_toggle
     * collapses or expands the whole attachment panel.
     */
    @OnClick({R.id.ll_toggle, R.id.view_shadow, R.id.tv_look_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_more: //附件内容查看详情
            case R.id.view_shadow:
                if (tvContent.getVisibility() == View.VISIBLE) { //收起详情
                    viewShadow.setVisibility(View.GONE);
                    tvContent.setVisibility(View.GONE);
                    tvLookMore.setText("查看详情");
                } else { //展开详情
                    viewShadow.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.VISIBLE);
                    tvLookMore.setText("收起详情");
                    // Runs only on the first expansion: after layout, the panel height is capped
                    // at screen height minus the panel's top (1920 − 300 gives 1620), and then the
                    // scroll view is shrunk to fit a shorter child.
                    if (!isInitAttHeight) {
                        llAtt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                llAtt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                int maxHeight = WindowUtils.getScreenSize(getContext()).y - llAtt.getTop();
                                if (llAtt.getHeight() > maxHeight) {
                                    ViewGroup.LayoutParams layoutParams = llAtt.getLayoutParams();
                                    layoutParams.height = maxHeight;
                                    llAtt.setLayoutParams(layoutParams);
                                }
                                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        if (scrollView.getChildCount() == 1 && scrollView.getChildAt(0).getHeight() < scrollView.getHeight()) {
                                            ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
                                            lp.height = scrollView.getChildAt(0).getHeight();
                                            scrollView.setLayoutParams(lp);
                                        }

                                        // Setting the flag inside the last callback means the
                                        // sizing runs once for each view; initView clears the flag
                                        // again.
                                        isInitAttHeight = true;

                                    }
                                });
                            }
                        });
                    }
                }
                break;

            case R.id.ll_toggle: //展开附件
                // The visibility of tvLookMore serves as the panel's state: when it is visible the
                // panel is open, so a click collapses it.
                if (tvLookMore.getVisibility() == View.VISIBLE) {//收起附件
                    tvToggle.setText("展开附件");
                    tvLookMore.setText("查看详情");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_bottom_blue);
                    viewShadow.setVisibility(View.GONE);
                    llAttContent.setVisibility(View.GONE);
                    tvContent.setVisibility(View.GONE);
                    tvLookMore.setVisibility(View.GONE);
                } else {
                    //展开附件
                    tvToggle.setText("收起附件");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_top_blue);
                    llAttContent.setVisibility(View.VISIBLE);
                    tvLookMore.setVisibility(View.VISIBLE);
                }
                // Both toggle branches change the panel height, so the list's top margin is
                // recomputed on the next layout.
                upDataRecycleMargins();

                break;
        }
    }

    /**
     * On the next layout of the panel, sets the list's top margin to the panel height, so the list
     * starts below the panel instead of sitting under it; the cast requires a RelativeLayout
     * parent.
     */
    private void upDataRecycleMargins() {
        llAtt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llAtt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                params.setMargins(0, llAtt.getHeight(), 0, 0);
                recyclerView.setLayoutParams(params);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the answer area are handled here.
        if (view.getId() == R.id.fl_answer) {
            ResourceTopicEntity questionEntity = null;
            // The position indexes whichever list backs the current adapter; for the attend
            // adapter the first topic of the clicked section is used, and a section with no topics
            // is ignored.
            if (mAdapter instanceof PracticeAnswerItemAdapter) {
                questionEntity = mSingleDataList.get(position);
            } else if (mAdapter instanceof PracticeAnswerAttendAdapter) {
                PracticeDetailSectionEntity sectionEntity = mMultipleDataList.get(position);
                if (ArrayListUtils.isListEmpty(sectionEntity.getPracticeTopicList())) {
                    return;
                }
                questionEntity = sectionEntity.getPracticeTopicList().get(0);

            }
            // Only translation and writing topics open WritingActivity.
            if (questionEntity != null && (questionEntity.getType().equals("TRANSLATE") ||
                    questionEntity.getType().equals("WRITE"))) { //翻译题 || 写作题
                // A missing answer is replaced by an empty UserAnswerEntity that is stored on the
                // topic, so getAnswer always has an object to read.
                if (questionEntity.getUserAnswerVo() == null) {
                    questionEntity.setUserAnswerVo(new UserAnswerEntity());
                }
                WritingActivity.start(this, questionEntity.getUserAnswerVo().getAnswer(), questionEntity.getType(), 0, false);
            }

        }
    }
}

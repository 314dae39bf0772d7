/*
 * Shows a reading practice's details, loaded page by page through mPresenter, either as one
 * section's topic list or as a list of sections, with an optional audio or video attachment panel
 * above the list. onCreateView binds the views, initView prepares the list and state, and
 * onRefresh asks for page 1; results come back through showReadingData, which picks the mode,
 * fills the matching list and builds the adapter once, while showError rolls back a failed page.
 * The list is kept below the attachment panel by a top margin equal to the panel's measured
 * height, so each change to the panel's content, visibility or size is followed by
 * upDataRecycleMargins. mPage is shared by refresh, load-more and error handling.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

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
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.enums.AttachmentType;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.entity.newstyle.PracticeDetailSectionEntity;
import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.childFragment.adapter.ChapterItemAdapter;
import com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.childFragment.adapter.ChapterItemAttAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WindowUtils;
import com.jalvolix.videoutils.DoWorkAudioPlayerController;
import com.jalvolix.videoutils.DoWorkVideoPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * mRootView, mPresenter, mPracticeId, showLoading and the first-load flag are not declared here
 * and come from the superclass. The class also serves as the swipe-refresh listener and the
 * adapter's load-more listener.
 */
public class TecReadingPracticeDetailFragment extends TecPracticeDetailFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * These views are assigned by ButterKnife.bind in onCreateView and set back to null by unbind
     * in onDestroyView.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_shadow)
    View viewShadow;
    @BindView(R.id.tv_toggle)
    TextView tvToggle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_toggle)
    LinearLayout llToggle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_att_content)
    LinearLayout llAttContent;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.ll_att)
    LinearLayout llAtt;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    private static final String CHAPTER_MODE_SINGLE = "SINGLE";
    private static final String CHAPTER_MODE_MULTIPLE = "MULTIPLE";
    /**
     * Stays null until the first non-empty response, then holds one of the two mode strings.
     */
    private String mPracticeChapterMode;

    /**
     * Multiple mode lists whole sections, while single mode lists only the topics of one section.
     * Both lists are created in initView, cleared on page 1 and appended to on later pages.
     */
    private List<PracticeDetailSectionEntity> mMultipleDataList;
    private List<ResourceTopicEntity> mSingleDataList;

    /**
     * Built on the first non-empty response and not rebuilt by later refreshes, so its type
     * follows the mode of that first response.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * One-based page. It is raised before a load-more request and lowered again in showError if
     * that request fails.
     */
    private int mPage;
    private int mPageSize = 10;

    Unbinder unbinder;

    /**
     * Attachment of the first section on page 1 in single mode, read again nowhere but
     * inflateAttLayout.
     */
    private ResourceAttEntity mAttEntity;
    /**
     * Becomes true once the first opening of the details text has clamped the panel height, so
     * that clamp runs once per created view.
     */
    private boolean isInitAttHeight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fm_practice_chapter,container,false);
        this.unbinder = ButterKnife.bind(this,mRootView);
        initView();
        // Loading starts at once, with no wait for a user action.
        onRefresh();
        return mRootView;
    }

    private void initView() {
        // The same fragment instance can create its view again after onDestroyView, so the flag,
        // lists and adapter are reset to avoid holding onto the old view's adapter.
        isInitAttHeight = false;
        mSingleDataList = new ArrayList<>();
        mMultipleDataList = new ArrayList<>();
        mAdapter = null;
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Spacing is 10 dp converted to pixels; 1 is the value of RecyclerView.VERTICAL, matching
        // the layout manager above.
        recyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(),10))
                .orientation(1)
                .includeEdge(true)
                .build());
        // keep touches inside the scroll view from being intercepted by the parent
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TecReadingPracticeDetailFragment.this.scrollView.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event to the scroll view's own handling.
                return false;
            }
        });
        // Sets the first top margin once the panel has been laid out.
        upDataRecycleMargins();
    }


    @Override
    public void onRefresh() {
        // The swipe spinner is hidden right away; showLoading gives the progress feedback instead.
        swipeRefresh.setRefreshing(false);
        showLoading();
        // Old rows are not cleared here; showReadingData clears them only when the page-1 response
        // arrives.
        mPage = 1;
        mPresenter.loadReadingData(UserInfoUtils.getToken(),mPracticeId,mPage,mPageSize);

    }

    @Override
    public void onLoadMoreRequested() {
        // The page moves forward before the request is sent.
        mPage++;
        mPresenter.loadReadingData(UserInfoUtils.getToken(),mPracticeId,mPage,mPageSize);
    }

    @Override
    public void showReadingData(PracticeDetailEntity entity) {
        hideLoading();
        if(isFragmentFistLoad()){
            setFragmentFirstLoad(false);
        }
        // A null or empty response returns here. Lists and adapter keep their previous contents,
        // even on page 1, and load-more ends.
        if(entity == null || ArrayListUtils.isListEmpty(entity.getSectionList())){
            if(mAdapter != null){
                mAdapter.loadMoreEnd();
            }
            return;
        }
        // A non-empty page 1 replaces what was shown before.
        if(mPage == 1){
            mSingleDataList.clear();
            mMultipleDataList.clear();
        }
        // The mode is picked on page 1: more than one section means multiple. Later pages keep
        // multiple mode.
        if(entity.getSectionList().size() > 1 || (mPage > 1 && CHAPTER_MODE_MULTIPLE.equals(mPracticeChapterMode))){
            mPracticeChapterMode = CHAPTER_MODE_MULTIPLE;
            mMultipleDataList.addAll(entity.getSectionList());
            // Multiple mode hides the attachment panel and drops the list's top margin directly,
            // with no layout pass needed.
            llAtt.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            recyclerView.setLayoutParams(params);
        }else {
            mPracticeChapterMode = CHAPTER_MODE_SINGLE;
            // Single mode lists only the first section's topics. Example: page 1 returns one
            // section with 10 topics and hasNextPage true, then page 2 returns one section with 5
            // topics, so the list holds 15.
            mSingleDataList.addAll(entity.getSectionList().get(0).getPracticeTopicList());
            // The attachment is taken from page 1 only; later pages leave the panel as it is.
            if(mPage == 1){
                mAttEntity = entity.getSectionList().get(0).getPracticeAttVo();
                inflateAttLayout(mAttEntity);
            }
        }
        if(mAdapter == null){
            if (mPracticeChapterMode.equals(CHAPTER_MODE_SINGLE)){
                mAdapter = new ChapterItemAdapter(mSingleDataList, HomeWorkType.Reading.getTypeString());
            }else {
                mAdapter = new ChapterItemAttAdapter(mMultipleDataList, HomeWorkType.Reading.getTypeString());
            }
            // Load-more is tied to recyclerView, which calls back onLoadMoreRequested when the
            // list end is reached.
            mAdapter.setOnLoadMoreListener(this,recyclerView);
            recyclerView.setAdapter(mAdapter);
        }


        // hasNextPage decides whether load-more stays active or shows that the end was reached.
        if(entity.hasNextPage()){
            mAdapter.loadMoreComplete();
        }else{
            mAdapter.loadMoreEnd();
        }

        // The lists were changed directly, so the whole adapter is told to redraw.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter carries the same value as the field it shadows. Old player views are removed
     * first so that a second refresh does not stack players.
     */
    private void inflateAttLayout(ResourceAttEntity mAttEntity) {
        llAttContent.removeAllViews();
        // With no attachment or an empty type, the panel is hidden and the list goes to the top
        // without waiting for layout.
        if (mAttEntity == null || TextUtils.isEmpty(mAttEntity.getType())){
            llAtt.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            recyclerView.setLayoutParams(params);
            return;
        }
        llAtt.setVisibility(View.VISIBLE);
        // Types are compared without regard to case; audio and audio-with-text both get the audio
        // controller and the rounded background.
        if (mAttEntity.getType().equalsIgnoreCase(AttachmentType.AUDIO.getTypeString())||
                mAttEntity.getType().equalsIgnoreCase(AttachmentType.AUDIOTXT.getTypeString())) {
            NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(getContext());
            niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
            niceVideoPlayer.setBackground(R.drawable.shape_audio_play_rectangle);
            niceVideoPlayer.setUp(mAttEntity.getFilePath(), null);
            DoWorkAudioPlayerController controller = new DoWorkAudioPlayerController(getContext());
            niceVideoPlayer.setController(controller);
            controller.setBackground(R.drawable.shape_audio_play_rectangle);
            llAttContent.addView(niceVideoPlayer);
            // The text is set only when present, so otherwise tvContent keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(mAttEntity.getTxtEn())){
                tvContent.setText(mAttEntity.getTxtEn());
            }
        } else if (mAttEntity.getType().equalsIgnoreCase(AttachmentType.VIDEO.getTypeString())) {
            NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(getContext());
            niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
            niceVideoPlayer.setUp(mAttEntity.getFilePath(), null);
            DoWorkVideoPlayerController mController = new DoWorkVideoPlayerController(getContext(), "PORTRAIT");
            niceVideoPlayer.setController(mController);
            llAttContent.addView(niceVideoPlayer);
            if (!TextUtils.isEmpty(mAttEntity.getTxtEn())){
                tvContent.setText(mAttEntity.getTxtEn());
            }
        }
        if (llAttContent.getChildCount() != 0){
            // The player size is only known after layout, so the resize waits for the next layout
            // pass and the listener removes itself on its first run.
            llAttContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    llAttContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View child = llAttContent.getChildAt(0);
                    LinearLayout.LayoutParams llp;
                    if (child.getHeight() > child.getWidth()){
                        // taller than wide: use a 355:173 aspect ratio
                        int windowWidth = child.getWidth();
                        // Example: width 355 px gives height 173 px; width 720 px gives
                        // 720/355*173 = 350.87, cast down to 350.
                        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                (int) (windowWidth/355.0f*173.0f));
                    } else {
                        // A player no taller than wide takes the container's current height.
                        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,llAttContent.getHeight());
                    }
                    child.setLayoutParams(llp);
                    // The player was resized, so the list margin is measured again.
                    upDataRecycleMargins();
                }
            });
        }else {
            upDataRecycleMargins();
        }
    }





    /**
     * Called through the debounced click listeners that the binding class sets on both views.
     */
    @OnClick({R.id.ll_toggle, R.id.tv_look_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toggle:
                // A visible details button marks the panel as expanded. Collapsing hides the
                // player area, text, shadow and button together and resets the details label, so
                // the next expansion starts with the details closed.
                if (tvLookMore.getVisibility() == View.VISIBLE){
                    tvToggle.setText("展开附件");
                    tvLookMore.setText("查看详情");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_bottom_blue);
                    viewShadow.setVisibility(View.GONE);
                    llAttContent.setVisibility(View.GONE);
                    tvContent.setVisibility(View.GONE);
                    tvLookMore.setVisibility(View.GONE);
                }else {
                    tvToggle.setText("收起附件");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_top_blue);
                    llAttContent.setVisibility(View.VISIBLE);
                    tvLookMore.setVisibility(View.VISIBLE);
                }
                // The panel height has changed, so the list margin is measured again.
                upDataRecycleMargins();
                break;
            case R.id.tv_look_more:
                // Visibility of tvContent is the open or closed state of the details text.
                if (tvContent.getVisibility() == View.VISIBLE){
                    viewShadow.setVisibility(View.GONE);
                    tvContent.setVisibility(View.GONE);
                    tvLookMore.setText("查看详情");

                }else {
                    viewShadow.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.VISIBLE);
                    tvLookMore.setText("收起详情");
                    // Only the first opening measures and clamps the sizes; later openings reuse
                    // the sizes set then.
                    if (!isInitAttHeight){
                        llAtt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                llAtt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // Room left is the y value of WindowUtils.getScreenSize minus the
                                // panel's top. Example: 1920 - 200 = 1720, so a 2000 px panel is
                                // cut to 1720 px.
                                int maxHeight = WindowUtils.getScreenSize(getContext()).y - llAtt.getTop() ;
                                if (llAtt.getHeight() > maxHeight){
                                    ViewGroup.LayoutParams params = llAtt.getLayoutParams();
                                    params.height = maxHeight;
                                    llAtt.setLayoutParams(params);
                                }
                                // After the panel is clamped, a second layout pass checks the
                                // scroll view.
                                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        // A NestedScrollView holds at most one direct child. If
                                        // that child is shorter than the scroll view, the scroll
                                        // view is shrunk to the child's height.
                                        if (scrollView.getChildCount() == 1){
                                          if (scrollView.getChildAt(0).getHeight() < scrollView.getHeight()){
                                              ViewGroup.LayoutParams params;
                                              params = scrollView.getLayoutParams();
                                              params.height = scrollView.getChildAt(0).getHeight();
                                              scrollView.setLayoutParams(params);
                                          }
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

    /**
     * Puts the list below the panel after the next layout of llAtt, when its height is measured.
     * Each call adds its own one-shot listener.
     */
    private void upDataRecycleMargins() {

        llAtt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llAtt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                // Example: a 480 px panel gives the list a 480 px top margin inside the
                // RelativeLayout.
                params.setMargins(0, llAtt.getHeight(), 0, 0);
                recyclerView.setLayoutParams(params);
            }
        });

    }

    @Override
    public void showError(int code, String msg) {
        // A failed load-more steps its page back and lets the user retry.
        if(mPage > 1 && mAdapter != null){
            mPage--;
            mAdapter.loadMoreFail();
        }
        // The base class handles showing the error itself.
        super.showError(code, msg);
    }

    @Override
    public void showHomeWorkData(PracticeDetailEntity entity) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Asks the NiceVideoPlayerManager singleton to release its current player whenever the
        // fragment stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the bound views are null, so nothing may touch them until onCreateView
        // binds again.
        this.unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        // A retry goes back to page 1 through the normal refresh path.
        onRefresh();
    }
}

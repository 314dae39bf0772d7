/*
 * Shows a reading practice's grade table as a paged list for one member at a time. Each page
 * arrives through showReadingGrade, which decides the display mode once from the first response,
 * appends rows to a backing list and merges them into a per-member cached PracticeDetailEntity.
 * onLoadMoreRequested asks mPresenter for the page after mCurrentPageEntity, and showError marks a
 * pending load-more as failed. onStuItemClick switches members by restoring the cache or reloading
 * page 1. showGuideView overlays a one-time guide image after data shows.
 */
package com.jalvolix.ui.module.gradetable;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.cusview.CusLoadMoreView;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.newstyle.GradeTableAnswerListEntity;
import com.jalvolix.entity.newstyle.MemberEntity;
import com.jalvolix.entity.newstyle.PageEntity;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.entity.newstyle.PracticeDetailSectionEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.ui.module.gradetable.adapter.GradeTableReadingAdapter;
import com.jalvolix.ui.module.gradetable.adapter.GradeTableReadingAttAdapter;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 阅读的成绩单页面
 */

public class GradeTableReadingFragment extends GradeTableFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    //学生模式有用
    private HashMap<String,PracticeDetailEntity> mReadingMap;
    /**
     * Cached detail for the member on screen; the same object is stored in mReadingMap, so pages
     * merged into it also update the map entry.
     */
    private PracticeDetailEntity mPracticeDetailEntity;
    //当前的页数
    private PageEntity mCurrentPageEntity;

    /**
     * Backing list of GradeTableReadingAdapter in MULTIPLE mode, holding the topics of the only
     * section.
     */
    private List<ResourceTopicEntity> mReadingMultipleList;
    /**
     * Backing list of GradeTableReadingAttAdapter in SINGLE mode, holding whole sections.
     */
    private List<PracticeDetailSectionEntity> mReadingSingleList;

    /**
     * Created on the first response and never replaced, so its type follows the mode chosen then.
     */
    private BaseQuickAdapter mAdapter;
    private boolean isFirstLoad;
    //章节模式
    private String mPracticeChapterMode;


    @Override
    protected void initView() {
        super.initView();
        mPracticeListView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearSpacingItemDecoration mLinearSpacingItemDecoration = LinearSpacingItemDecoration.newBuilder().spacing(ConvertUtils.dp2px(getContext(), 10)).orientation(1)
                .includeEdge(true).build();
        mPracticeListView.addItemDecoration(mLinearSpacingItemDecoration);
        mReadingMap = new HashMap<>();
        mReadingMultipleList = new ArrayList<>();
        mReadingSingleList = new ArrayList<>();
    }

    @Override
    public void showHomeWorkFromStu(GradeTableAnswerListEntity homeWorkFromStuEntity) {

    }

    @Override
    public void showHomeWorkFromTec(GradeTableAnswerListEntity homeWorkFromTecEntity) {

    }

    @Override
    public void showReadingGrade(PracticeDetailEntity practiceDetailEntity) {
        hideLoading();
        if (practiceDetailEntity == null) {
            return;
        }
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        mCurrentPageEntity = practiceDetailEntity.getPage();
        // A first page replaces the rows instead of appending, e.g. after a reload for another
        // member.
        if (mCurrentPageEntity.getCurrentPage()==1) {
            mReadingMultipleList.clear();
            mReadingSingleList.clear();
        }
        // The mode is fixed by the first response and then reused for every later page and member:
        // one section gives MULTIPLE (a section with 5 topics shows 5 rows), two sections give
        // SINGLE (2 rows).
        if (TextUtils.isEmpty(mPracticeChapterMode)) {
            if (practiceDetailEntity.getSectionList().size() == 1) {
                mPracticeChapterMode = "MULTIPLE";
            }else {
                mPracticeChapterMode = "SINGLE";
            }
        }

        //只有一个章节时展开其题目列表
        if (mPracticeChapterMode.equals("MULTIPLE")) {
            mReadingMultipleList.addAll(practiceDetailEntity.getSectionList().get(0).getPracticeTopicList());
        }else {
            mReadingSingleList.addAll(practiceDetailEntity.getSectionList());
        }
        // The first response becomes the cache for the current member; each later page is merged
        // into it, topics into section 0 in MULTIPLE mode or sections in SINGLE mode, and its page
        // info is updated so a restored member resumes at the right page.
        if (mPracticeDetailEntity==null) {
            mPracticeDetailEntity = practiceDetailEntity;
            mReadingMap.put(mCurrentMemberEntity.getMemberId(),mPracticeDetailEntity);
        }else {
            if (mPracticeChapterMode.equals("MULTIPLE")) {
                mPracticeDetailEntity.getSectionList().get(0).getPracticeTopicList().addAll(practiceDetailEntity.getSectionList().get(0).getPracticeTopicList());
            }else {
                mPracticeDetailEntity.getSectionList().addAll(practiceDetailEntity.getSectionList());
            }
            mPracticeDetailEntity.setPage(mCurrentPageEntity);
        }
        // Both lists are the adapters' own backing lists, so later clear/addAll plus
        // notifyDataSetChanged is enough to refresh the view.
        if (mAdapter==null) {
            if (mPracticeChapterMode.equals("MULTIPLE")) {
                mAdapter = new GradeTableReadingAdapter(mReadingMultipleList,mShowType);
            }else {
                mAdapter = new GradeTableReadingAttAdapter(mReadingSingleList,mShowType);
            }
            CusLoadMoreView cusLoadMoreView = new CusLoadMoreView();
            // Pads the load-more footer by llSort's height at this moment, which is 0 if llSort
            // has not been laid out yet.
            cusLoadMoreView.setPaddingBottom(llSort.getHeight());
            mAdapter.setLoadMoreView(cusLoadMoreView);
            mAdapter.setOnLoadMoreListener(this, mPracticeListView);
            mPracticeListView.setAdapter(mAdapter);

        }

        // hasNextPage decides whether the adapter keeps offering load-more (loadMoreComplete) or
        // shows its end state and stops requesting (loadMoreEnd).
        if (mCurrentPageEntity.hasNextPage()) {
            mAdapter.loadMoreComplete();
        }else {
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();


        showGuideView();

    }

    /**
     * Shows a full-screen guide image once per role, keyed by "guide_key_tec" or "guide_key_stu"
     * in SPUtils.
     */
    private void showGuideView(){
        try {
            boolean isHasGuide;
            if (UserInfoUtils.isTeacher()) {
                isHasGuide = SPUtils.getInstance().getBoolean("guide_key_tec",false);
            }else {
                isHasGuide = SPUtils.getInstance().getBoolean("guide_key_stu",false);
            }
            if (isHasGuide) {
                return;
            }
            // The image goes onto the window's decor view so it covers the whole activity, not
            // only this fragment.
            FrameLayout mDecorView = (FrameLayout) getActivity().getWindow().getDecorView();
            int mBottomNavMarginHeight = 0;
            //获取是否存在NavigationBar
            if (BaseActivity.isHaveNavigationBar(getContext())) {
                BaseActivity activity = (BaseActivity)getActivity();
                mBottomNavMarginHeight=activity.getNavigationBarHeight(getActivity());
            }
            FrameLayout.LayoutParams mFrameLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            // A bottom margin equal to the navigation bar height keeps the image above that bar;
            // it stays 0 when there is none.
            mFrameLayout.setMargins(0,0,0,mBottomNavMarginHeight);
            ImageView mGuideView = new ImageView(getContext());
            mGuideView.setLayoutParams(mFrameLayout);
            mGuideView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (UserInfoUtils.isTeacher()) {
                mGuideView.setImageResource(R.mipmap.guide_tec_grade_table);
            }else {
                mGuideView.setImageResource(R.mipmap.guide_stu_grade_table);
            }

            mDecorView.addView(mGuideView);
            // Tapping the image removes it from whichever parent holds it.
            mGuideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                }
            });
            // The flag is written right after the image is added, so the guide is not shown again
            // even if it is never tapped; any exception skips the guide without affecting the
            // grade list.
            if (UserInfoUtils.isTeacher()) {
                SPUtils.getInstance().put("guide_key_tec",true);
            }else {
                SPUtils.getInstance().put("guide_key_stu",true);
            }


        }catch (Exception e){}
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page after mCurrentPageEntity for the current member, so it relies on
        // showReadingGrade having set that page first.
        mPresenter.loadReadingGrade(UserInfoUtils.getToken(),mPracticeId,mPracticePlanId,mClassId,mCurrentMemberEntity.getMemberId(),mCurrentPageEntity.getCurrentPage()+1,mPageSize);

    }

    @Override
    public void showError(int tag, String msg) {
        super.showError(tag, msg);
        if (mAdapter != null) {
            // Only a load-more in progress is marked failed, leaving the footer alone for errors
            // from other requests.
            if (mAdapter.isLoading()) {
                mAdapter.loadMoreFail();
            }
        }
    }

    private void onHomeWorkClick(View view, int position) {
    }

    @Override
    void onStuItemClick(MemberEntity memberEntity) {
        // Restores the clicked member's cached detail, or null if that member was never loaded.
        mPracticeDetailEntity = mReadingMap.get(memberEntity.getMemberId());
        mReadingMultipleList.clear();
        mReadingSingleList.clear();

        // Each adapter's answer-view cache is cleared so rows built for the previous member are
        // not reused.
        if (mAdapter instanceof GradeTableReadingAdapter) {
            ((GradeTableReadingAdapter) mAdapter).cleanAnswerViewCache();
        }else if (mAdapter instanceof GradeTableReadingAttAdapter) {
            ((GradeTableReadingAttAdapter) mAdapter).cleanAnswerViewCache();
        }
        if (mPracticeDetailEntity==null) {

            // With no cache, the list stays empty while page 1 loads, and load-more is turned back
            // on in case the previous member had reached the end.
            showLoading();
            mPresenter.loadReadingGrade(UserInfoUtils.getToken(), mPracticeId, mPracticePlanId, mClassId, memberEntity.getMemberId(), 1, mPageSize);
            if (mAdapter!=null) {
                if (!mAdapter.isLoadMoreEnable()) {
                    mAdapter.setEnableLoadMore(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        }else {
            // With a cache, its page info and rows are restored; the adapter exists here because a
            // cache entry is only stored by showReadingGrade, which also creates the adapter.
            mCurrentPageEntity = mPracticeDetailEntity.getPage();
            if (mPracticeChapterMode.equals("MULTIPLE")) {
                mReadingMultipleList.addAll(mPracticeDetailEntity.getSectionList().get(0).getPracticeTopicList());
            }else {
                mReadingSingleList.addAll(mPracticeDetailEntity.getSectionList());
            }
            if (mCurrentPageEntity.hasNextPage()) {
                if (!mAdapter.isLoadMoreEnable()) {
                    mAdapter.setEnableLoadMore(true);
                }
                mAdapter.loadMoreComplete();
            }else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}

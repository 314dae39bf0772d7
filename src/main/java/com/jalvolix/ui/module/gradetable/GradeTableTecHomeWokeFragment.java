/*
 * Shows a teacher's paged list of one selected member's homework answers, grouped under floating
 * chapter headers. Selecting a member in onStuItemClick clears the list and the header map, then
 * either rebuilds both from that member's cached pages or asks the presenter for page 1. Each page
 * the presenter returns arrives in showHomeWorkFromTec, which adds it to the per-member cache,
 * appends it to the adapter's list, extends the position-to-chapter map and sets the load-more
 * footer state. onLoadMoreRequested asks for the page after mCurrentPageEntity, so a first page
 * must have arrived before it can run.
 */
package com.jalvolix.ui.module.gradetable;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.newstyle.GradeTableAnswerEntity;
import com.jalvolix.entity.newstyle.GradeTableAnswerListEntity;
import com.jalvolix.entity.newstyle.MemberEntity;
import com.jalvolix.entity.newstyle.PageEntity;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.ui.module.gradetable.adapter.GradeTableTecHomeWorkAdapter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.writing.WritingActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.FloatingBarItemDecoration;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class GradeTableTecHomeWokeFragment extends GradeTableFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private GradeTableTecHomeWorkAdapter mAdapter;
    /**
     * Data list handed to the adapter; it is only cleared or appended in place and followed by
     * notifyDataSetChanged, so adapter positions index it directly.
     */
    private List<GradeTableAnswerEntity> mTecAdapterHomeWorkList;
    /**
     * Member id to every page loaded so far for that member, merged into the first response object
     * received.
     */
    private HashMap<String, GradeTableAnswerListEntity> mTecHomeWorkMap;
    /**
     * Adapter position to chapter name, with one entry at each position where the chapter id
     * differs from the item before. Entries are added in ascending position order.
     */
    private LinkedHashMap<Integer, String> mInitialMap;
    /**
     * Paging info of the most recent page loaded or restored for the selected member.
     */
    private PageEntity mCurrentPageEntity;

    private boolean isFirstLoad;

    @Override
    protected void initView() {
        super.initView();
        mInitialMap = new LinkedHashMap<>();

        mPracticeListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The header map is passed in here and afterwards only cleared and refilled, never
        // replaced, so it must be created before this call.
        FloatingBarItemDecoration floatingBarItemDecoration =
                new FloatingBarItemDecoration(getContext(), mInitialMap,
                        UIUtils.dip2px(getContext(), 30),
                        getResources().getColor(R.color.color_Background),
                        getResources().getColor(R.color.color_main_blue),
                        0);
        floatingBarItemDecoration.setTitleSize(30);
        mPracticeListView.addItemDecoration(floatingBarItemDecoration);

        mTecHomeWorkMap = new HashMap<>();
        mTecAdapterHomeWorkList = new ArrayList<>();
        mAdapter = new GradeTableTecHomeWorkAdapter(mTecAdapterHomeWorkList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, mPracticeListView);
        mPracticeListView.setAdapter(mAdapter);
    }

    @Override
    public void showReadingGrade(PracticeDetailEntity gradeEntity) {

    }

    @Override
    public void showHomeWorkFromTec(GradeTableAnswerListEntity gradeTableAnswerListEntities) {
        hideLoading();
        // Empty or null responses are dropped here. As a result, no empty list is ever cached, and
        // a pending load-more footer is set to its end state.
        if (gradeTableAnswerListEntities == null ||
                ArrayListUtils.isListEmpty(gradeTableAnswerListEntities.getUserAnswerList())){
            if (mAdapter != null && mAdapter.isLoading()) {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        if (isFirstLoad){
            isFirstLoad = false;
        }
        mCurrentPageEntity = gradeTableAnswerListEntities.getPage();



        // The response is stored under whichever member is selected when it arrives. A later page
        // is merged into the cached entity so that switching members and back restores every
        // loaded page.
        GradeTableAnswerListEntity gradeTableAnswerListEntity = mTecHomeWorkMap.get(mCurrentMemberEntity.getMemberId());
        if (gradeTableAnswerListEntity == null) {
            mTecHomeWorkMap.put(mCurrentMemberEntity.getMemberId(), gradeTableAnswerListEntities);
        } else {
            gradeTableAnswerListEntity.setPage(mCurrentPageEntity);
            gradeTableAnswerListEntity.getUserAnswerList().addAll(gradeTableAnswerListEntities.getUserAnswerList());
        }


        mTecAdapterHomeWorkList.addAll(gradeTableAnswerListEntities.getUserAnswerList());

        // An empty header map means this is the first page shown since the member was selected, so
        // headers are computed from index 0. Otherwise only the new page is scanned.
        if (mInitialMap.size() == 0) {
            String practiceChapterId = mTecAdapterHomeWorkList.get(0).getPracticeChapterId();
            mInitialMap.put(0, mTecAdapterHomeWorkList.get(0).getPracticeChapterName());
            for (int i = 1; i < mTecAdapterHomeWorkList.size(); i++) {
                if (!practiceChapterId.equals(mTecAdapterHomeWorkList.get(i).getPracticeChapterId())) {
                    practiceChapterId = mTecAdapterHomeWorkList.get(i).getPracticeChapterId();
                    mInitialMap.put(i, mTecAdapterHomeWorkList.get(i).getPracticeChapterName());
                }
            }
        } else {
            // start of the newly appended page
            int size = mTecAdapterHomeWorkList.size() - gradeTableAnswerListEntities.getUserAnswerList().size();
            // The scan starts from the chapter of the last item that was already shown, so a page
            // that continues the same chapter adds no header. Example: 10 items shown and a page
            // of 10 received gives size 10. Item 9's chapter is compared with item 10, and a
            // header is added at 10 only if they differ.
            String practiceChapterId = mTecAdapterHomeWorkList.get(size - 1).getPracticeChapterId();
            for (int i = size; i < mTecAdapterHomeWorkList.size(); i++) {
                if (!practiceChapterId.equals(mTecAdapterHomeWorkList.get(i).getPracticeChapterId())) {
                    practiceChapterId = mTecAdapterHomeWorkList.get(i).getPracticeChapterId();
                    mInitialMap.put(i, mTecAdapterHomeWorkList.get(i).getPracticeChapterName());
                }
            }
        }

        // loadMoreComplete lets the footer fire onLoadMoreRequested again, while loadMoreEnd stops
        // further requests for this member.
        if (mCurrentPageEntity.hasNextPage()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();

        showGuideView();


    }

    /**
     * Adds a full-screen tutorial image over the window's decor view, once per install, as stored
     * under the preference flag. The bottom margin keeps it above a navigation bar when one
     * exists. Tapping the image removes it.
     */
    private void showGuideView() {
        try {
            boolean isShow = SPUtils.getInstance().getBoolean("guide_key_tec", false);
            if (isShow){
                return;
            }
            FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
            int navigationBarHeight = 0;
            if (BaseActivity.isHaveNavigationBar(getContext())){
                navigationBarHeight = ((BaseActivity) getActivity()).getNavigationBarHeight(getActivity());
            }
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, navigationBarHeight);
            ImageView guideView = new ImageView(getContext());
            guideView.setLayoutParams(layoutParams);
            guideView.setScaleType(ImageView.ScaleType.FIT_XY);
            guideView.setImageResource(R.mipmap.guide_tec_grade_table);
            decorView.addView(guideView);
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getParent() != null){
                        ((ViewGroup)v.getParent()).removeView(v);
                    }
                }
            });
            SPUtils.getInstance().put("guide_key_tec", true);
        }catch ( Exception e){

        }
    }

    @Override
    public void showHomeWorkFromStu(GradeTableAnswerListEntity gradeTableAnswerListEntities) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the current one for the selected member. For example,
        // currentPage 2 requests page 3.
        mPresenter.loadHomeWorkListByTec(UserInfoUtils.getToken(),
                mPracticeId,
                mPracticePlanId,
                mClassId,
                mCurrentMemberEntity.getMemberId(),
                mCurrentPageEntity.getCurrentPage() + 1,
                mPageSize);
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
        // Marks only a pending load-more request as failed, so the footer leaves its loading
        // state.
        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        if (adapter == mAdapter) {
            onHomeWorkClick(view, position);
        }
    }

    private void onHomeWorkClick(View view, int position) {
        // Clicks on TRANSLATE and WRITE answers open WritingActivity with the stored answer.
        // Clicks on other types do nothing.
        GradeTableAnswerEntity gradeTableAnswerEntity = mTecAdapterHomeWorkList.get(position);
        if (gradeTableAnswerEntity == null){
            return;
        }
        if (gradeTableAnswerEntity.getType().equals("TRANSLATE")
                || gradeTableAnswerEntity.getType().equals("WRITE")) {
            //start跳转
            WritingActivity.start(this,
                    gradeTableAnswerEntity.getUserAnswer(),
                    gradeTableAnswerEntity.getType(),
                    0,
                    false);
        }
    }

    @Override
    void onStuItemClick(MemberEntity memberEntity) {

        GradeTableAnswerListEntity gradeTableAnswerListEntity = mTecHomeWorkMap.get(memberEntity.getMemberId());

        // The old member's rows, headers and cached answer views are dropped first, so views built
        // for the old positions are not reused for the new member's items.
        mTecAdapterHomeWorkList.clear();
        mInitialMap.clear();
        mAdapter.cleanAnswerViewCache();
        //第一次进入加载数据
        if (gradeTableAnswerListEntity == null){
            // Load-more may have been ended for the previous member, so it is enabled again. The
            // notify shows the now-empty list while page 1 loads.
            showLoading();
            mPresenter.loadHomeWorkListByTec(UserInfoUtils.getToken(),
                    mPracticeId,
                    mPracticePlanId,
                    mClassId,
                    memberEntity.getMemberId(),
                    1,
                    mPageSize);

            if (mAdapter != null){
                if (!mAdapter.isLoadMoreEnable()){
                    mAdapter.setEnableLoadMore(true);
                }
                mAdapter.notifyDataSetChanged();
            }
            return;
        }

        // Restores the member from cache without a request. get(0) holds because only non-empty
        // responses are ever cached.
        mCurrentPageEntity = gradeTableAnswerListEntity.getPage();
        mTecAdapterHomeWorkList.addAll(gradeTableAnswerListEntity.getUserAnswerList());
        String practiceChapterId = mTecAdapterHomeWorkList.get(0).getPracticeChapterId();
        mInitialMap.put(0, mTecAdapterHomeWorkList.get(0).getPracticeChapterName());
        for (int i = 1; i < mTecAdapterHomeWorkList.size(); i++) {
            if (!practiceChapterId.equals(mTecAdapterHomeWorkList.get(i).getPracticeChapterId())) {
                practiceChapterId = mTecAdapterHomeWorkList.get(i).getPracticeChapterId();
                mInitialMap.put(i, mTecAdapterHomeWorkList.get(i).getPracticeChapterName());
            }
        }
        if (mCurrentPageEntity.hasNextPage()) {
            if (!mAdapter.isLoadMoreEnable()){
                mAdapter.setEnableLoadMore(true);
            }
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
    }
}

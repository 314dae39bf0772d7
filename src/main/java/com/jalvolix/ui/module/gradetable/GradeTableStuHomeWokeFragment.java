/*
 * Shows a student's homework grade table, one row per practice chapter, under a header that holds
 * tvRightWrongCount. showHomeWorkFromStu replaces the rows with each response, keeps the first
 * response per member in mStuHomeWorkMap, adds a bottom spacer once and may show a one-time guide.
 * Tapping a row opens PracticeAnswerDetailActivity only when mIsSubmit is set; otherwise a dialog
 * offers to return to the homework. onStuItemClick restores cached chapters or asks mPresenter to
 * load them, and no paging is done.
 */
package com.jalvolix.ui.module.gradetable;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.entity.newstyle.GradeTableAnswerListEntity;
import com.jalvolix.entity.newstyle.MemberEntity;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.ui.module.gradetable.adapter.GradeTableStuHomeWorkAdapter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail.PracticeAnswerDetailActivity;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 作业成绩单页面Fragment
 */

public class GradeTableStuHomeWokeFragment extends GradeTableFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    //学生模式有用
    private HashMap<String, GradeTableAnswerListEntity> mStuHomeWorkMap;

    /**
     * Backing list of mAdapter; it is cleared and refilled in place so the adapter sees each
     * change.
     */
    private List<ResourceChapterEntity> mStuAdapterHomeWorkList;

    private GradeTableStuHomeWorkAdapter mAdapter;
    private boolean isFirstLoad;

    private final int REQUEST_CODE_SUBMIT = 1001;

    @Override
    protected void initView() {
        super.initView();
        mPracticeListView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearSpacingItemDecoration mLinearSpacingItemDecoration = LinearSpacingItemDecoration.newBuilder().spacing(ConvertUtils.dp2px(getContext(), 10)).orientation(1)
                .includeEdge(true).build();
        mPracticeListView.addItemDecoration(mLinearSpacingItemDecoration);
        mStuHomeWorkMap = new HashMap<>();
        mStuAdapterHomeWorkList = new ArrayList<>();
        // The adapter is built once here with an empty list and filled later by
        // showHomeWorkFromStu or onStuItemClick.
        mAdapter = new GradeTableStuHomeWorkAdapter(mStuAdapterHomeWorkList);
        mAdapter.setOnItemClickListener(this);

        //正确错误次数
        LinearLayout mLinearLayout = new LinearLayout(getContext());
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        int padding = UIUtils.dip2px(getContext(),10);
        mLinearLayout.setPadding(padding,padding,padding,padding);
        LinearLayout.LayoutParams mLinearParams = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(),3),UIUtils.dip2px(getContext(),17));
        mLinearParams.setMargins(0,0,padding,0);

        // A 3dp by 17dp blue bar is placed left of the count text, with 10dp between them.
        View mView = new View(getContext());
        mView.setLayoutParams(mLinearParams);
        mView.setBackgroundResource(R.drawable.shape_bg_main_blue_r_10dp);
        // Assigns the inherited tvRightWrongCount field; this class never sets its text.
        tvRightWrongCount = new TextView(getContext());
        tvRightWrongCount.setTextColor(getResources().getColor(R.color.color_text));

        mLinearLayout.addView(mView);
        mLinearLayout.addView(tvRightWrongCount);
        mAdapter.addHeaderView(mLinearLayout);
        mPracticeListView.setAdapter(mAdapter);
    }

    @Override
    public void showHomeWorkFromStu(GradeTableAnswerListEntity homeWorkFromStuEntity) {
        hideLoading();
        if (homeWorkFromStuEntity == null) {
            return;
        }
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        // Only the first response per member is cached; later responses for the same member
        // refresh the rows but leave the cache unchanged.
        if (!mStuHomeWorkMap.containsKey(mCurrentMemberEntity.getMemberId())) {
            mStuHomeWorkMap.put(mCurrentMemberEntity.getMemberId(), homeWorkFromStuEntity);
        }

        mStuAdapterHomeWorkList.clear();
        mStuAdapterHomeWorkList.addAll(homeWorkFromStuEntity.getPracticeChapterList());
        mAdapter.notifyDataSetChanged();
        // The spacer footer is added only once and is as tall as llSort at that moment (0 if it is
        // not laid out yet).
        if (mAdapter.getFooterLayoutCount() == 0) {
            View mView = new View(getContext());
            mView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,llSort.getHeight()));
            mAdapter.addFooterView(mView);
        }

        showGuideView();

    }

    private void showGuideView(){
        try {
           // Uses the same "guide_key_stu" flag as the reading grade table, so a student who has
           // seen either guide won't see this one.
           boolean isShowGuide = SPUtils.getInstance().getBoolean("guide_key_stu", false);
            if (isShowGuide) {
                return;
            }
            FrameLayout mDecorView = (FrameLayout) getActivity().getWindow().getDecorView();
            int mBottomNavMarginHeight = 0;
            //获取是否存在NavigationBar
            if (BaseActivity.isHaveNavigationBar(getContext())) {
                BaseActivity activity = (BaseActivity)getActivity();
                mBottomNavMarginHeight=activity.getNavigationBarHeight(getActivity());
            }
            FrameLayout.LayoutParams mFrameLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            mFrameLayout.setMargins(0,0,0,mBottomNavMarginHeight);
            ImageView mGuideView = new ImageView(getContext());
            mGuideView.setLayoutParams(mFrameLayout);
            mGuideView.setScaleType(ImageView.ScaleType.FIT_XY);
            mGuideView.setImageResource(R.mipmap.guide_stu_grade_table);
            // The overlay is laid out and dismissed the same way as the reading fragment's guide,
            // and the flag is set right after adding it; any exception simply skips the guide.
            mDecorView.addView(mGuideView);
            mGuideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                }
            });
            SPUtils.getInstance().put("guide_key_stu",true);
        }catch (Exception e){}
    }

    @Override
    public void showError(int tag, String msg) {
        super.showError(tag, msg);
        if (mAdapter != null) {
            if (mAdapter.isLoading()) {
                mAdapter.loadMoreFail();
            }
        }

    }

    @Override
    public void showHomeWorkFromTec(GradeTableAnswerListEntity homeWorkFromTecEntity) {

    }

    @Override
    public void showReadingGrade(PracticeDetailEntity practiceDetailEntity) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Clicks from adapters other than this fragment's chapter list are left to the superclass.
        if (adapter == mAdapter) {
            onHomeWorkClick(view, position);
        }


    }

    private void onHomeWorkClick(View view, int position) {
        // Before submitting, a student cannot open anyone's answers; the dialog's cancel button
        // ("去做题") returns RESULT_OK and finishes the activity to go back to the homework.
        if (!mIsSubmit) {
            AlertDialog mAlertDialog = new AlertDialog(getContext());
            mAlertDialog.show();
            mAlertDialog.setTitle("你的作业未提交"+"\n"+"不可查看他人答案");
            mAlertDialog.setSureText("明白了");
            mAlertDialog.setCancelText("去做题");
            mAlertDialog.setOnCancelListener(new AlertDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    //返回作业页面
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            });
            return;
        }
        // position indexes mStuAdapterHomeWorkList and selects the chapter whose answer details
        // open for the current member.
        PracticeAnswerDetailActivity.start(getContext(), mPracticeId, mPracticePlanId, mStuAdapterHomeWorkList.get(position).getPracticeChapterId(), mClassId, mCurrentMemberEntity.getMemberId(),mShowType);

    }

    @Override
    void onStuItemClick(MemberEntity memberEntity) {
        // The cache is looked up under mCurrentMemberEntity's id, while a miss reloads chapters
        // for the clicked memberEntity.
        GradeTableAnswerListEntity mStuHomeWorkEntity = mStuHomeWorkMap.get(mCurrentMemberEntity.getMemberId());
        mStuAdapterHomeWorkList.clear();
        // On a miss, the list is shown empty while the request runs, and showHomeWorkFromStu fills
        // it when the response arrives.
        if (mStuHomeWorkEntity == null) {
            showLoading();
            mPresenter.loadHomeWorkListByStu(UserInfoUtils.getToken(), mPracticeId, mPracticePlanId, mClassId, memberEntity.getMemberId());

        }else {
            mStuAdapterHomeWorkList.addAll(mStuHomeWorkEntity.getPracticeChapterList());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {
    }
}

/*
 * Shows a student's learning history for one homework type as a pull-to-refresh, paged list of
 * classes, topped by two header views: today's materials and the first group of unsubmitted
 * materials. setShowType and setPresenter must both be called before onCreateView, because
 * initView reads mShowType and onRefresh calls the presenter straight away. The presenter answers
 * page 1 through showLearningData and later pages through showMoreLearningData. mPage goes back to
 * 1 on refresh and after an OK return from the unsubmitted-detail screen, and goes up by one on
 * each load-more. Unsubmitted practices are opened for a result, so that the list reloads when the
 * practice comes back completed.
 */
package com.jalvolix.ui.modulestu.learninghistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.StuHomeWorkHistoryEntity;
import com.jalvolix.entity.newstyle.SubmitEntity;
import com.jalvolix.ui.module.practicedetail.PracticeDetailActivity;
import com.jalvolix.ui.modulestu.learninghistory.adapter.LearningHistoryAdapter;
import com.jalvolix.ui.modulestu.learninghistory.materialofclass.MaterialOfClassActivity;
import com.jalvolix.ui.modulestu.learninghistory.unfinish.UnFinishListActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.TimeUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class LearningHistoryFragment extends BaseFragment implements LearningHistoryContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Released in onDestroyView so the bound views are not held after the view is gone.
     */
    Unbinder unbinder;
    /**
     * Compared against the HomeWorkType type strings and passed to every presenter call and detail
     * screen; it must be non-null before initView runs, or equals throws.
     */
    private String mShowType;
    private LearningHistoryAdapter mAdapter;
    /**
     * The same list instance is given to the adapter, so it is only cleared and refilled, never
     * reassigned; otherwise notifyDataSetChanged would not see the new rows.
     */
    private List<ClassEntity> mClassList;
    private List<PracticeEntity> mPracticeList;
    private List<SubmitEntity> mNoSubmitList;
    private LearningHistoryContract.Presenter mPresenter;

    private int mPageSize = 15;
    /**
     * 1-based page index sent with pageSize 15 to the presenter.
     */
    private int mPage;

    /**
     * Header widgets kept as fields because each data load refills them.
     */
    TextView mTvDate;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llMaterialList;
    TextView tvUnFinish;
    TextView tvHistory1;
    TextView tvHistory2;
    TextView tvMore;
    TextView tvUnFinishDate;
    private final int REQUEST_CODE_UN_SUBMIT = 1001;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView(inflater);
        // The dialog opened here is closed by hideLoading, which runs on both the success path and
        // the error path.
        showLoading();
        onRefresh();
        return mRootView;
    }

    private void initView(LayoutInflater inflater) {
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(), 14.0F)).orientation(1)
                .includeEdge(true).build());
        mClassList = new ArrayList<>();
        mAdapter = new LearningHistoryAdapter(R.layout.holder_learning_history_class, mClassList);
        mAdapter.setOnItemClickListener(this);
        // Attaching the listener to recyclerView makes the adapter call onLoadMoreRequested when
        // the user scrolls near the end.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        View llTd = inflater.inflate(R.layout.layout_learning_history_today, null);
        mTvDate = llTd.findViewById(R.id.tv_date);
        ivEmpty = llTd.findViewById(R.id.iv_empty);
        tvEmpty = llTd.findViewById(R.id.tv_empty);
        llMaterialList = llTd.findViewById(R.id.ll_material);
        View llUn = inflater.inflate(R.layout.layout_learning_history_un_submit, null);
        tvUnFinish = llUn.findViewById(R.id.tv_un_finish);
        tvUnFinishDate = llUn.findViewById(R.id.tv_un_finish_date);
        tvHistory1 = llUn.findViewById(R.id.tv_history1);
        tvHistory2 = llUn.findViewById(R.id.tv_history2);
        tvMore = llUn.findViewById(R.id.tv_more);

        StringBuilder dateString = new StringBuilder();
        // Produces text such as "2024.05.06 Monday" followed by the literal suffix on the next
        // line.
        dateString.append(TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy.MM.dd EEEE"));
        dateString.append("(今天)");

        mTvDate.setText(dateString.toString());
        // If mShowType matches neither type, the empty image and texts from the layout stay as
        // they are.
        if (mShowType.equals(HomeWorkType.Reading.getTypeString())) {
            ivEmpty.setImageResource(R.mipmap.ic_have_not_reading);
            tvEmpty.setText(R.string.morning_reading_empty_stu);
            tvUnFinish.setText(R.string.morning_reading_un_finish);
        } else if (mShowType.equals(HomeWorkType.HomeWork.getTypeString())) {
            ivEmpty.setImageResource(R.mipmap.ic_have_not_home_work);
            tvEmpty.setText(R.string.home_work_empty_stu);
            tvUnFinish.setText(R.string.home_work_un_finish);
        }
        // All three header rows share this fragment's onClick, which tells them apart by view id.
        tvHistory1.setOnClickListener(this);
        tvHistory2.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        // Header order follows the add order, so today's block sits above the unsubmitted block.
        mAdapter.addHeaderView(llTd);
        mAdapter.addHeaderView(llUn);
        mAdapter.setmShowType(mShowType);
    }


    @Override
    public void onRefresh() {
        // A refresh always starts from page 1, whatever was loaded before.
        mPage = 1;
        mPresenter.loadLearningData(UserInfoUtils.getToken(), mShowType, mPage, mPageSize);
    }

    @Override
    public void setPresenter(LearningHistoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        // Stops the swipe spinner as well as the dialog, so a pull-refresh and the first load both
        // end here.
        swipeRefresh.setRefreshing(false);
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int flag, String msg) {
        hideLoading();
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void setShowType(String showType) {
        mShowType = showType;
    }

    @Override
    public void showLearningData(StuHomeWorkHistoryEntity data) {
        hideLoading();
        // A null result changes nothing on screen, but loading has already been hidden above.
        if (data != null) {
            mPracticeList = data.getPracticeList();
            //填充今日材料的列表
            inflateMaterialOfToday();

            mNoSubmitList = data.getNoSubmitList();
            //填充未完成的列表
            inflateMaterialOfNoSubmit();

            if (!ArrayListUtils.isListEmpty(data.getClassList())) {
                mClassList.clear();
                mClassList.addAll(data.getClassList());
                // loadMoreComplete keeps load-more armed for the next page; loadMoreEnd turns it
                // off.
                if (data.hasNextPage()) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 填充今日材料列表，显示提交状态，点击进入材料详情
     */
    private void inflateMaterialOfToday() {
        // Builds one row per practice, replacing the rows from the previous load.
        if (!ArrayListUtils.isListEmpty(mPracticeList)) {
            llMaterialList.removeAllViews();
            for (int i = 0; i < mPracticeList.size(); i++) {
                final PracticeEntity entity = mPracticeList.get(i);
                View item = View.inflate(getContext(), R.layout.holder_learning_history_item, null);
                TextView title = item.findViewById(R.id.tv_title);
                title.setText(entity.getPracticeName());
                // A value of "Y" marks the practice as submitted and shows the state badge; it
                // also decides which detail screen the click opens.
                if (entity.getIsSubmit().equals("Y")) {
                    ((View) item.findViewById(R.id.tv_submit_state)).setVisibility(View.VISIBLE);
                } else {
                    ((View) item.findViewById(R.id.tv_submit_state)).setVisibility(View.GONE);
                }
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (entity.getIsSubmit().equals("Y")) {
                            PracticeDetailActivity.startFromSubmit(getContext(), mShowType, entity.getPracticeId(), entity.getPracticePlanId(), entity.getClassId());
                        } else {
                            // Started from the fragment rather than the context, so the result is
                            // delivered to this fragment's onActivityResult.
                            PracticeDetailActivity.startFromUnSubmit(LearningHistoryFragment.this, mShowType, entity.getPracticeId(), entity.getPracticePlanId(), entity.getClassId(), REQUEST_CODE_UN_SUBMIT);
                        }
                    }
                });
                llMaterialList.addView(item);
            }
        }
    }

    /**
     * 填充未完成材料列表
     * 取第一组的日期和其中前两条材料展示，还有更多时显示more入口跳转至未完成列表
     * 点击材料跳转至材料详情
     */
    private void inflateMaterialOfNoSubmit() {
        // Text and tags are cleared first, so a row left over from an earlier load cannot open a
        // stale practice; onClick skips rows whose tag is null.
        tvUnFinishDate.setText("");
        tvHistory1.setText("");
        tvHistory1.setTag(null);
        tvHistory2.setText("");
        tvHistory2.setTag(null);
        if (ArrayListUtils.isListEmpty(mNoSubmitList)) {
            tvMore.setVisibility(View.GONE);
        } else {
            // Only the first group is shown here, with its start date and at most its first two
            // practices.
            SubmitEntity submitEntity = mNoSubmitList.get(0);
            String dateTimeString = TimeUtils.getDateTimeString(submitEntity.getStartTimestamp(), "yyyy.MM.dd EEEE");
            tvUnFinishDate.setText(dateTimeString + "");
            List<PracticeEntity> practiceList = submitEntity.getSubList();
            if (ArrayListUtils.isListEmpty(practiceList)) {
                tvMore.setVisibility(View.GONE);
            } else {
                PracticeEntity practiceEntity = practiceList.get(0);
                // The group's plan id and class id are written onto each shown entry, because
                // onClick reads them from the tag to open the detail screen.
                practiceEntity.setPracticePlanId(submitEntity.getPracticePlanId());
                practiceEntity.setClassId(submitEntity.getClassId());
                tvHistory1.setText(practiceEntity.getPracticeName());
                tvHistory1.setTag(practiceEntity);
                if (practiceList.size() > 1) {
                    PracticeEntity practiceEntity1 = practiceList.get(1);
                    practiceEntity1.setPracticePlanId(submitEntity.getPracticePlanId());
                    practiceEntity1.setClassId(submitEntity.getClassId());
                    tvHistory2.setText(practiceEntity1.getPracticeName());
                    tvHistory2.setTag(practiceEntity1);
                    tvHistory2.setVisibility(View.VISIBLE);
                } else {
                    tvHistory2.setVisibility(View.GONE);
                }
                // The more entry appears when there are further groups or further practices in the
                // first group. For example, one group with three practices shows it, one group
                // with two hides it, and two groups with one practice each show it.
                if (mNoSubmitList.size() > 1) {
                    tvMore.setVisibility(View.VISIBLE);
                } else {
                    if (practiceList.size() > 2) {
                        tvMore.setVisibility(View.VISIBLE);
                    } else {
                        tvMore.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so showMoreLearningData sees the page that was
        // just asked for.
        mPage++;
        mPresenter.loadMore(UserInfoUtils.getToken(), mShowType, mPage, mPageSize);
    }

    @Override
    public void showMoreLearningData(StuHomeWorkHistoryEntity data) {
        if (data != null) {
            // Page 1 replaces the list; any later page is appended to it.
            if (mPage == 1) {
                mClassList.clear();
            }
            if (!ArrayListUtils.isListEmpty(data.getClassList())) {
                mClassList.addAll(data.getClassList());
                if (data.hasNextPage()) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mClassList, the adapter's data list, and the class name and id from
        // that entry are passed on.
        ClassEntity classEntity = mClassList.get(position);
        MaterialOfClassActivity.start(getContext(), classEntity.getClassName(), mShowType, classEntity.getClassId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the unsubmitted detail screen reloads page 1; other results leave
        // the list as it is.
        if ((Activity.RESULT_OK == resultCode) && REQUEST_CODE_UN_SUBMIT == requestCode) {
            showLoading();
            mPage = 1;
            mPresenter.loadLearningData(UserInfoUtils.getToken(), mShowType, mPage, mPageSize);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                UnFinishListActivity.start(getContext(), mShowType);
                break;
            case R.id.tv_history1:
            case R.id.tv_history2:
                // The tag was set in inflateMaterialOfNoSubmit, or it is null when the row was
                // cleared.
                PracticeEntity tag = (PracticeEntity) v.getTag();
                if (tag != null) {
                    if (tag.getIsSubmit().equals("Y")) {
                        PracticeDetailActivity.startFromSubmit(getContext(), mShowType, tag.getPracticeId(), tag.getPracticePlanId(), tag.getClassId());
                    } else {
                        PracticeDetailActivity.startFromUnSubmit(LearningHistoryFragment.this, mShowType, tag.getPracticeId(), tag.getPracticePlanId(), tag.getClassId(), REQUEST_CODE_UN_SUBMIT);
                    }
                }
                break;
        }
    }
}

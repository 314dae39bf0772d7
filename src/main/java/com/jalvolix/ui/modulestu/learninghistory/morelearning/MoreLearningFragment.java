/*
 * Shows a paged, pull-to-refresh list of a student's practices for one show type. setPresenter and
 * setInitView must run before the view is created, because onCreateView immediately calls
 * onRefresh, which uses mPresenter and mShowType. onRefresh and onLoadMoreRequested set or advance
 * mPage and request that page. showMaterialList and showError then update mDataList, the adapter's
 * load-more state and the loading indicator, and a failed later page rolls mPage back. Row child
 * taps open a detail screen or a grade screen.
 */
package com.jalvolix.ui.modulestu.learninghistory.morelearning;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.ui.module.gradetable.GradeTableActivity;
import com.jalvolix.ui.modulestu.learninghistory.morelearning.adapter.MoreLearningAdapter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.StuPracticeDetailActivity;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.GradeDetailActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreLearningFragment extends BaseFragment implements MoreLearningContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private MoreLearningAdapter mAdapter;
    private MoreLearningContract.Presenter mPresenter;

    /**
     * mPage starts at 1: onRefresh resets it to 1, and each load-more adds one before sending the
     * request.
     */
    private int mPage;
    private int mPageSize = 10;

    private List<PracticeEntity> mDataList;

    private String mShowType;

    private final int REQUEST_CODE_SUBMIT = 1001;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView(inflater);
        onRefresh();
        return mRootView;
    }

    private void initView(LayoutInflater inflater) {
        swipeRefresh.setOnRefreshListener(this);
        // This list is handed to the adapter. Later code mutates it and calls notifyDataSetChanged
        // instead of replacing it, and onItemChildClick indexes it by adapter position.
        mDataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MoreLearningAdapter(mDataList);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(inflater.inflate(R.layout.layout_base_recycle_empty, null));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(), 15f))
                .orientation(1)
                .includeEdge(true)
                .build());
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once. Progress shows through showLoading instead:
        // full-screen on the first load and as a dialog afterwards.
        swipeRefresh.setRefreshing(false);
        showLoading();
        mPage = 1;
        // mShowType is sent as the entrance argument and the fixed "SUBMIT" as the type argument.
        mPresenter.loadSubmitList(UserInfoUtils.getToken(), mShowType, "SUBMIT", mPage, mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        mPage ++;
        mPresenter.loadSubmitList(UserInfoUtils.getToken(), mShowType, "SUBMIT", mPage, mPageSize);
    }

    @Override
    public void showMaterialList(ReadingCentreEntity data) {
        hideLoading();
        if (isFragmentFistLoad()) setFragmentFirstLoad(false);
        // A null payload leaves the list and load-more state unchanged. Loading is still hidden
        // and the first-load flag cleared above.
        if (data == null) return;
        // Example: a refresh sets mPage to 1, so old rows are dropped before the new page is
        // added. On page 2 the new rows are appended to the existing ones.
        if (mPage == 1) {
            mDataList.clear();
        }
        boolean isEmpty = ArrayListUtils.isListEmpty(data.getPracticeList());
        // An empty page ends paging. On page 1 this also leaves the cleared list empty, so the
        // adapter's empty view appears.
        if (isEmpty) {
            mAdapter.loadMoreEnd();
            mAdapter.notifyDataSetChanged();
            return;
        }
        mDataList.addAll(data.getPracticeList());
        // hasNextPage decides whether the adapter may ask for another page when the user scrolls
        // to the end.
        if (data.hasNextPage()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setInitView(String showType) {
        this.mShowType = showType;
    }

    @Override
    public void setPresenter(MoreLearningContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        // The first-load flag chooses the style: a full-fragment loader before any result has
        // arrived, and a dialog for refreshes and later pages.
        if (isFragmentFistLoad()) {
            showFragmentLoading();
        }else{
            showFragmentDialogLoading(false);
        }
    }

    @Override
    public void hideLoading() {
        if (isFragmentFistLoad()) {
            hideFragmentLoading();
        }else{
            hideFragmentDialogLoading();
        }
    }

    @Override
    public void hideError() {

    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        hideLoading();
        // Only a failure during the first load switches to the full error view; later failures
        // leave the current list visible.
        if (isFragmentFistLoad()) {
            showFragmentError(errorCode, errorMsg);
        }
        // A failed load-more undoes the increment from onLoadMoreRequested. For example, if page 3
        // fails mPage drops back to 2, and the retry raises it to 3 again. A failed refresh keeps
        // mPage at 1.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
        disposeFlag(errorCode, errorMsg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PracticeEntity item = mDataList.get(position);
        switch (view.getId()) {
            case R.id.rl_practice:
                // The check ignores case. Submitted practices open the grade detail; others open
                // the practice detail, passing this fragment and REQUEST_CODE_SUBMIT.
                if (item.getIsSubmit().equalsIgnoreCase(BooleanType.IS_TRUE.getTypeString())) {
                    GradeDetailActivity.start(getContext(), item.getPracticeId(), item.getPracticePlanId(), item.getClassId(), mShowType);
                }else {
                    StuPracticeDetailActivity.start(this, item.getPracticeName(), mShowType, item.getPracticePlanId(), item.getPracticeId(), item.getClassId(), REQUEST_CODE_SUBMIT);
                }
                break;
            case R.id.tv_grade_table:
                // The Reading type opens the grade table with start; every other show type uses
                // startForHomeWork and also passes whether the practice is submitted.
                if (mShowType.equals(HomeWorkType.Reading.getTypeString())) {
                    GradeTableActivity.start(getContext(), item.getPracticeId(), item.getPracticePlanId(), item.getClassId());
                }else {
                    GradeTableActivity.startForHomeWork(getContext(), item.getPracticeId(), item.getPracticePlanId(), item.getClassId(), item.getIsSubmit().equalsIgnoreCase(BooleanType.IS_TRUE.getTypeString()));
                }
                break;
        }
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }
}

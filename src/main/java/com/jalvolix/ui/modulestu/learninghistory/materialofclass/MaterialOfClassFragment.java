/*
 * Shows a paged, pull-to-refresh list of a class's practice entries. onRefresh resets to page 1
 * and asks the presenter for data, onLoadMoreRequested asks for the next page, and showList
 * appends each result to mDataList, which the adapter displays. The presenter, class id and show
 * type arrive through setPresenter and setInitData and must be set before initView triggers the
 * first load. Tapping a practice opens its detail, and a successful return from an unsubmitted one
 * reloads the list.
 */
package com.jalvolix.ui.modulestu.learninghistory.materialofclass;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.newstyle.ClassHomeWorkListEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.SubmitEntity;
import com.jalvolix.ui.module.practicedetail.PracticeDetailActivity;
import com.jalvolix.ui.modulestu.learninghistory.materialofclass.adapter.MaterialOfClassAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialOfClassFragment extends BaseFragment implements MaterialOfClassContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        MaterialOfClassAdapter.OnPracticeClickListener{

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private MaterialOfClassContract.Presenter mPresenter;

    private MaterialOfClassAdapter mAdapter;
    private List<SubmitEntity> mDataList;
    /**
     * Last page requested: 1 after a refresh, raised by one on each load-more request.
     */
    private int mPage;
    private int mPageSize = 10;
    private String mShowType;
    private String mClassId;

    /**
     * Lets onActivityResult recognise the result of an unsubmitted practice opened from
     * onPracticeClick.
     */
    private int REQUEST_CODE_UN_SUBMIT = 1001;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView() {
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(), 14.0F))
                .orientation(1)
                .includeEdge(true)
                .build());
        mDataList = new ArrayList<>();
        // The adapter is given mDataList itself, so changes to that list appear after
        // notifyDataSetChanged.
        mAdapter = new MaterialOfClassAdapter(R.layout.holder_material_list, mDataList);
        mAdapter.setOnPracticeClickListener(this);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        // The first load shows the dialog spinner as well as the swipe indicator; the presenter
        // hides the dialog when the response arrives.
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // Clearing rows before the request keeps stale entries off screen while page 1 loads.
        if (mAdapter != null && !ArrayListUtils.isListEmpty(mAdapter.getData())) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        mPage = 1;
        mPresenter.loadList(UserInfoUtils.getToken(), mShowType, mClassId, mPage, mPageSize);
    }

    @Override
    public void showList(ClassHomeWorkListEntity data) {
        swipeRefresh.setRefreshing(false);
        // Null data or an empty page stops the spinner, ends this load-more round and leaves the
        // list as it is.
        if (data == null || ArrayListUtils.isListEmpty(data.getDateList())) {
            mAdapter.loadMoreComplete();
            return;
        }
        // Page 1 replaces the list, so a refresh never stacks onto old rows.
        if (mPage == 1) {
            mDataList.clear();
        }
        mDataList.addAll(data.getDateList());
        // loadMoreComplete keeps load-more armed for another page; loadMoreEnd stops further
        // requests once the server reports no next page.
        if (data.hasNextPage()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: after page 1 the next request asks for page 2, with the same page size of
        // 10.
        mPresenter.loadList(UserInfoUtils.getToken(), mShowType, mClassId, ++mPage, mPageSize);
    }

    @Override
    public void setPresenter(MaterialOfClassContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before touching the view, so responses that arrive after the
        // fragment is detached are dropped.
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int flag, String msg) {
        // Stops both spinners and shows only msg; flag is not used.
        hideLoading();
        swipeRefresh.setRefreshing(false);
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void setInitData(String classId, String showType) {
        mClassId = classId;
        mShowType = showType;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPracticeClick(PracticeEntity practiceEntity) {
        // A submitted practice ("Y") opens its detail from the context; any other value starts the
        // detail from this fragment with a request code, so its result comes back to
        // onActivityResult.
        if (practiceEntity.getIsSubmit().equals("Y")) {
            PracticeDetailActivity.startFromSubmit(getContext(), mShowType,
                    practiceEntity.getPracticeId(), practiceEntity.getPracticePlanId(), mClassId);
        } else {
            PracticeDetailActivity.startFromUnSubmit(this, mShowType,
                    practiceEntity.getPracticeId(), practiceEntity.getPracticePlanId(), mClassId,
                    REQUEST_CODE_UN_SUBMIT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for the unsubmitted request reloads, and the loading dialog is shown
        // again.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CODE_UN_SUBMIT) {
            showLoading();
            onRefresh();
        }
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }
}

/*
 * Fragment that lists a class's members in a six-column grid and returns the chosen member id to
 * its activity. initView reads the class id from the activity intent, sets up the adapter and
 * requests data, so setPresenter must have run before onCreateView. Results arrive through
 * showData or showError, and both stop the refresh spinner. Pull to refresh and onReLoadData empty
 * the grid and request again. Tapping a member sets result code 100 with a "memberid" extra and
 * finishes the activity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush.courseclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.jalvolix.oldzkjs.entity.CourseManageEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseClassManFragment extends BaseFragment
        implements CourseClassManContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener{

    private CourseClassManContract.Presenter mPresenter;
    private Unbinder unbinder;
    @BindView(R.id.ac_classman_cyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ac_classman_swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private GridLayoutManager mLayoutManager;
    private CourseClassManAdapter mCourseClassManAdapter;
    /**
     * Holds the list last delivered by showData; item clicks index into it, so it must match the
     * rows the adapter shows.
     */
    private List<CourseManageEntity> mMemberList;

    private String mOnClassingId;// 班级id
    private String mToken;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ac_classman_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    /**
     * Runs from onCreateView, after ButterKnife has bound mRecyclerView and mSwipeRefreshLayout,
     * which are used below.
     */
    protected void initView() {
        if (getActivity().getIntent() != null) {
            // When the "classing_id" extra is missing, mOnClassingId stays null and that null is
            // sent with the request.
            mOnClassingId = getActivity().getIntent().getStringExtra("classing_id");
        }
        mCourseClassManAdapter = new CourseClassManAdapter();
        // A span count of 6 puts six members on each grid row; for example, 14 members fill three
        // rows.
        mLayoutManager = new GridLayoutManager(getActivity(),6);
        mMemberList = new ArrayList<>();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mCourseClassManAdapter);

        mCourseClassManAdapter.setOnItemChildClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter.requestData(UserInfoUtils.getToken(),mOnClassingId);
    }

    @Override
    public void showData(CourseManageEntity entity) {
        // The spinner stops before the null check, so it also stops when the entity is null.
        mSwipeRefreshLayout.setRefreshing(false);
        if (entity != null) {
            if (mMemberList != null && ArrayListUtils.isListEmpty(mMemberList)) {
                mMemberList.clear();
            }
            // mMemberList now references the entity's list, the same list handed to the adapter
            // below, so click positions line up with it.
            mMemberList = entity.getMemberList();
            // With members, the adapter takes the list and the refresh layout is shown; with a
            // null or empty list, for example 0 members, the whole refresh layout is set to GONE.
            if (mMemberList != null && !ArrayListUtils.isListEmpty(mMemberList)) {
                mCourseClassManAdapter.setNewData(mMemberList);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            }else {
                mSwipeRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the adapter data and notifying empties the grid at once while the new request
        // is pending.
        mSwipeRefreshLayout.setRefreshing(true);
        if (mCourseClassManAdapter != null && !ArrayListUtils.isListEmpty(mCourseClassManAdapter.getData())){
            mCourseClassManAdapter.getData().clear();
            mCourseClassManAdapter.notifyDataSetChanged();
        }
        mPresenter.requestData(UserInfoUtils.getToken(),mOnClassingId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the adapter row, used as an index into mMemberList to find the tapped
        // member's id.
        String memberIds = mMemberList.get(position).getMemberId();
        Intent intent = new Intent();
        intent.putExtra("memberid",memberIds);
        // The caller reads result code 100 and the "memberid" extra; finishing right after returns
        // control to it.
        getActivity().setResult(100,intent);
        getActivity().finish();

    }

    @Override
    public void setPresenter(CourseClassManContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading() {}
    @Override
    public void hideLoading() {}
    @Override
    public void showError(int flag, String msg) {
        // Errors only stop the spinner; the flag and message are not shown.
        mSwipeRefreshLayout.setRefreshing(false);
    }
    @Override
    public boolean isActive() {
        // True only while the fragment is added to an activity; the presenter checks this before
        // every view call.
        return isAdded();
    }
    @Override
    public void hideError() {}

    @Override
    public void onReLoadData() {
        onRefresh();
    }
}

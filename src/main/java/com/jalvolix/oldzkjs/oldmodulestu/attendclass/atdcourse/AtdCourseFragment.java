/*
 * Shows the pushed-course list for one class session. onCreateView binds views, builds a presenter
 * on itself, registers for EventBus and runs initView, which sets up the list and sends the first
 * request; the presenter answers through showData. Pull-to-refresh, a "course" event and
 * onReLoadData all go through onRefresh, which empties the list and requests again. Tapping a row
 * opens PushCourseActivity for that course, and onDestroyView undoes the registration and binding.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdcourse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent;
import com.jalvolix.oldzkjs.entity.CoursePushEntity;
import com.jalvolix.oldzkjs.oldmodulestu.pushcourse.PushCourseActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推送课程
 */

public class AtdCourseFragment extends BaseFragment implements AtdCourseContract.View ,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemChildClickListener{

    private Unbinder unbinder;
    @BindView(R.id.attend_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.attend_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.atten_noview)
    TextView mNoDataView;

    private AtdCourseContract.Presenter mPresenter;
    private AtdCourseAdapter mAttendClassAdapter;
    /**
     * Read from the host activity's "classing_id" extra; it stays null when the intent has no
     * extras, and is then sent as null in every request.
     */
    private String mClassingId;
    private String mCourseId;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_attend,container,false);
        unbinder = ButterKnife.bind(this,view);
        mPresenter = new AtdCoursePresenter(this);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    protected void initView() {
        // Any exception here is printed and swallowed, so setup stops at the failing step and
        // nothing retries it.
        try {
            if (getActivity().getIntent().getExtras()!=null){
                mClassingId = getActivity().getIntent().getStringExtra("classing_id");
            }
            mAttendClassAdapter = new AtdCourseAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAttendClassAdapter);
            mAttendClassAdapter.setOnItemChildClickListener(this);
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mPresenter.requestData(UserInfoUtils.getToken(), mClassingId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void setPresenter(AtdCourseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int flag, String errMsg) {

    }

    @Override
    public void hideError() {

    }

    @Override
    public boolean isActive() {
        // The pager can destroy this page's view while the fragment stays added, and the unbound
        // views are then null.
        return this.isAdded() && mSwipeRefreshLayout != null;
    }

    @Override
    public void showData(CoursePushEntity baseEntity) {
        // The spinner is stopped first so it ends on every delivered result; a null entity leaves
        // the current list and no-data view as they are.
        mSwipeRefreshLayout.setRefreshing(false);
        if (baseEntity!=null){
            // A non-empty list replaces the adapter data and hides the no-data text; an empty one
            // hides the list and shows warn_course_nodata instead.
            if (!ArrayListUtils.isListEmpty(baseEntity.getCoursePushList())){
                mAttendClassAdapter.setNewData(baseEntity.getCoursePushList());
                mNoDataView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }else {
                mNoDataView.setVisibility(View.VISIBLE);
                mNoDataView.setText(getString(R.string.warn_course_nodata));
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // The adapter's list is cleared in place and redrawn so old rows vanish while the new
        // request runs; showData later swaps in the fresh list.
        if (mAttendClassAdapter.getData()!=null){
            mAttendClassAdapter.getData().clear();
            mAttendClassAdapter.notifyDataSetChanged();
        }
        mPresenter.requestData(UserInfoUtils.getToken(),mClassingId);
    }
    /**
     * 消息接受
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void evenBusMsg(MessageEvent messageEvent){
        // Runs on the main thread with priority 1; only the "course" message triggers a reload,
        // and any other text is ignored.
        if (messageEvent==null||messageEvent.isEmpty())return;
        switch (messageEvent.getMessage()){
            case "course":
                onRefresh();
                mAttendClassAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so the tapped row maps to the entity bound
        // there; its courseAttRelId and topic flag are passed to PushCourseActivity.
        CoursePushEntity coursePushEntity = (CoursePushEntity) adapter.getData().get(position);
        //跳转到推送课程列表
        Intent intent = new Intent(getActivity(), PushCourseActivity.class);
        intent.putExtra("courseAttRelId", coursePushEntity.getCourseAttRelId());
        intent.putExtra("course_containTopic", coursePushEntity.getIsContainTopic());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in onCreateView, so a recreated view can
        // register again; unbinding nulls the views, which makes isActive false for late presenter
        // callbacks.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        // Reload requests reuse the pull-to-refresh path.
        onRefresh();
    }
}

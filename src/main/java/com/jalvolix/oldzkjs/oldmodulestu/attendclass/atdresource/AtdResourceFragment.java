/*
 * Shows the teaching resources for one class as a paged list with pull-to-refresh and load-more.
 * The class id comes from the host activity's intent, and each request goes through the presenter,
 * which calls back showData on the main thread. mCurrentPage and mTotalPage hold the paging state
 * that refresh, load-more and showData share. The fragment also refreshes when a "resource" event
 * arrives on the event bus, and a tapped row opens the resource content screen.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdresource;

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
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;
import com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent.ResContentActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 教学资源
 */
public class AtdResourceFragment extends BaseFragment implements AtdResourceContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set here from onCreateView, or replaced through setPresenter.
     */
    private AtdResourceContract.Presenter mPresenter;

    private AtdResourceAdapter mAtdResourceAdapter;

    private List<TeaResourseEntity> mResourceList;

    /**
     * 1-based page number of the latest request; onRefresh resets it to 1 and onLoadMoreRequested
     * raises it by one.
     */
    private int mCurrentPage = 1;

    private int mPageSize = 20;

    /**
     * Page count reported by the server; until a response carries page info it stays 1, so
     * load-more ends at once.
     */
    private int mTotalPage = 1;

    /**
     * Stays null when the host activity's intent has no extras.
     */
    private String mClassingId;

    @BindView(R.id.attend_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.attend_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.atten_noview)
    TextView mNoDataView;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_attend, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The presenter is built here directly with this fragment as its view.
        mPresenter = new AtdResourcePresenter(this);
        // Registration happens on every view creation and is undone in onDestroyView, so the two
        // calls stay paired.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    protected void initView() {
        // Any exception during setup is only printed, which leaves the list empty and no first
        // request made.
        try {
            if (getActivity().getIntent().getExtras() != null) {
                mClassingId = getActivity().getIntent().getStringExtra("classing_id");
            }
            mResourceList = new ArrayList<>();

            mAtdResourceAdapter = new AtdResourceAdapter();

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAtdResourceAdapter);
            mAtdResourceAdapter.setOnItemChildClickListener(this);
            // Load-more is tied to mRecyclerView, so scrolling to the end calls
            // onLoadMoreRequested.
            mAtdResourceAdapter.setOnLoadMoreListener(this, mRecyclerView);

            mSwipeRefreshLayout.setOnRefreshListener(this);
            // The first load asks for page 1 with 20 items.
            mPresenter.requestData(UserInfoUtils.getToken(), mClassingId, mCurrentPage, mPageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(AtdResourceContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * The presenter checks this before calling back and drops any result that arrives after the
     * fragment has been detached.
     */
    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Server failure flags and mapped network error codes arrive here, and nothing is shown for
     * them.
     */
    @Override
    public void showError(int msg, String content) {

    }

    @Override
    public void hideError() {

    }

    /**
     * Page 1 replaces the shown list and later pages are appended to it. mResourceList is pointed
     * at the same list the adapter shows, so click positions match rows. The total page count is
     * kept for onLoadMoreRequested.
     */
    @Override
    public void showData(TeaResourseEntity baseEntity) {
        // The refresh spinner stops on every successful response, even one with no rows.
        mSwipeRefreshLayout.setRefreshing(false);
            if (baseEntity != null){
                if (baseEntity.getPage() != null) {
                    // A response without page info keeps the previous total.
                    mTotalPage = baseEntity.getPage().getTotalPage();
                }
                if (!ArrayListUtils.isListEmpty(baseEntity.getResourceList())){
                    // mCurrentPage was already raised by onLoadMoreRequested, so a value above 1
                    // means this response is a further page.
                    if (mCurrentPage > 1) {
                        mAtdResourceAdapter.addData(baseEntity.getResourceList());
                    } else {
                        mResourceList = baseEntity.getResourceList();
                        mAtdResourceAdapter.setNewData(baseEntity.getResourceList());
                    }
                    mNoDataView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAtdResourceAdapter.loadMoreEnd(false);
                    mAtdResourceAdapter.loadMoreComplete();
                }else {
                    // An empty or missing resource list shows the no-data text instead of the
                    // list.
                    mNoDataView.setVisibility(View.VISIBLE);
                    mNoDataView.setText(getString(R.string.warn_course_nodata));
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
    }

    @Override
    public void onRefresh() {
        // The spinner is also turned on here because onRefresh can be called from the event bus or
        // onReLoadData, not only from a swipe.
        mSwipeRefreshLayout.setRefreshing(true);
        if (mAtdResourceAdapter.getData() != null) {
            // Clearing the adapter's own list empties the screen before page 1 arrives.
            mAtdResourceAdapter.getData().clear();
            mAtdResourceAdapter.notifyDataSetChanged();
        }
        // Resetting to 1 makes showData treat the response as a replacement rather than an append.
        mCurrentPage = 1;
        mPresenter.requestData(UserInfoUtils.getToken(), mClassingId, mCurrentPage, mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with mTotalPage 3 and mCurrentPage 3, load-more is ended; with mCurrentPage 2,
        // it becomes 3 and page 3 is requested.
        if (mCurrentPage >= mTotalPage) {
            mAtdResourceAdapter.loadMoreEnd();
        } else {
            mCurrentPage++;
            mPresenter.requestData(UserInfoUtils.getToken(), mClassingId, mCurrentPage, mPageSize);
        }
    }

    /**
     * Delivered on the main thread, so the list can be refreshed directly inside the handler.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void evenBusMsg(MessageEvent messageEvent) {
        if (messageEvent != null && !messageEvent.isEmpty()) {
            switch (messageEvent.getMessage()) {
                // Only the "resource" message triggers a reload; all other messages are ignored.
                case "resource":
                    onRefresh();
                    mAtdResourceAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes into mResourceList, which must hold the same rows the adapter shows.
        TeaResourseEntity entity = mResourceList.get(position);
        String resourcesId = mResourceList.get(position).getResourceId();
        String name = mResourceList.get(position).getName();
        Intent intent = new Intent(getContext(),ResContentActivity.class);
        intent.putExtra(Constant.RESOURSE_ID,resourcesId);
        intent.putExtra(Constant.RESOURSE_NAME,name);
        // The whole entity is passed as an extra alongside its id and name.
        intent.putExtra(Constant.RESOURSE_VO,entity);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in onCreateView, so a later view creation
        // can register again.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }
}

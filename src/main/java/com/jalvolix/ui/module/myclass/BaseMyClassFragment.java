/*
 * Base fragment for a pull-to-refresh, load-more list of classes, shared by the student and
 * teacher class screens. onCreateView inflates the layout, binds views, builds the adapter over
 * mClassData, shows a loading dialog and calls the subclass's onRefresh to fetch the first page.
 * Subclasses ask the presenter for pages and turn each response into groups of class rows that
 * fill mClassData. The presenter must be set through setPresenter before the view is created,
 * because the first onRefresh already uses it. The fragment also handles the spinner, errors and
 * re-login.
 */
package com.jalvolix.ui.module.myclass;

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
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.ui.moduletec.myclasses.adapter.MyClassOfTecAdapter;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply refresh, load-more, item-click and child-click handling and the presenter
 * callbacks for their role.
 */
public abstract class BaseMyClassFragment extends BaseFragment implements MyClassContract.View,
        SwipeRefreshLayout.OnRefreshListener, MyClassOfTecAdapter.ClassClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    protected MyClassOfTecAdapter mAdapter;
    /**
     * Each inner list holds consecutive rows that share one class id, so one adapter item is one
     * class. The same outer list is handed to the adapter, and it is refilled in place before
     * notifyDataSetChanged.
     */
    protected ArrayList<List<ClassEntity>> mClassData;
    /**
     * Assigned from outside through setPresenter, and needed by the first onRefresh in
     * onCreateView.
     */
    protected MyClassContract.Presenter mPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    protected int mPage;  //当前请求的页数
    protected int mPageSize=10;  //每页的个数

    /**
     * Released in onDestroyView so bound views are not held after the view is gone.
     */
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.mRootView = inflater.inflate(R.layout.fm_base_refresh_list, container,false);
        unbinder = ButterKnife.bind(this,mRootView);
        // Lets subclasses add their own toolbar items in onCreateOptionsMenu.
        setHasOptionsMenu(true);
        initView();
        showLoading();
        // onRefresh runs after initView because subclasses clear mAdapter's data and use the swipe
        // layout, both of which initView sets up.
        onRefresh();
        return mRootView;
    }

    protected void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mClassData = new ArrayList<>();
        mAdapter = new MyClassOfTecAdapter(R.layout.holder_my_class,mClassData);
        mAdapter.setClassClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts 14dp of vertical spacing between items, and the edge flag also applies it before
        // the first item and after the last.
        mRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(),14.0F))
                .orientation(LinearLayoutManager.VERTICAL)
                .includeEdge(true).build()
        );
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setPresenter(MyClassContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The view counts as active only while the fragment is attached to its activity.
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentDialogLoading();

    }

    @Override
    public void hideLoading() {
        // Stops both loading indicators, the swipe spinner and the dialog, whichever one was
        // shown.
        mSwipeRefresh.setRefreshing(false);
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int errorCode, String msg) {
        hideLoading();
        ToastUtils.showShortToast(getContext(),msg);
        // For error codes that isOffLine treats as a lost session, the user is sent back to log in
        // after the toast.
        if(isOffLine(errorCode)){
            reLogin();
        }
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public abstract void clickClassData(String classId,String termId);

    @Override
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public abstract void onLoadMoreRequested();

    @Override
    public abstract void onRefresh();

}

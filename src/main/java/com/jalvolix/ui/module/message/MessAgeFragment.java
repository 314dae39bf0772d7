/*
 * Shows the user's messages as a paged list with pull-to-refresh and acts as the view for
 * MessAgePresenter. A refresh resets mPage to 1 and each load-more request advances it; both fetch
 * mPageSize items with the stored token. The presenter then calls showData or showError on the
 * main thread. mClassData is the list the adapter renders, so results are applied by changing it
 * in place and notifying the adapter. On failure the page counter steps back, so the next
 * load-more asks for the same page again.
 */
package com.jalvolix.ui.module.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.cusview.errorlayout.ErrorLayout;
import com.jalvolix.entity.oldstyle.OldMessageEntity;
import com.jalvolix.ui.module.message.adapter.MessAgeAdapter;
import com.jalvolix.ui.moduletec.myclasses.createclass.CreateClassActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;

public class MessAgeFragment extends BaseFragment implements
        MessAgeContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    private MessAgeAdapter mAdapter;
    @BindView(R.id.main_error_view)
    ErrorLayout mErrorLayout;
    private int mPageSize = 10;
    /**
     * The page number of the last request, starting at 1; it stays 0 until the first refresh.
     */
    private int mPage;
    private MessAgeContract.Presenter mPresenter;
    private Unbinder unbinder ;
    private ArrayList<OldMessageEntity> mClassData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fm_message, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The error layout starts in its empty state before any data arrives.
        mErrorLayout.showErrorView(ErrorLayout.EMPTY);
        return rootView;
    }


    public void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mClassData = new ArrayList<>();
        // The adapter is given mClassData itself, which is why later code changes this list in
        // place instead of replacing it.
        mAdapter = new MessAgeAdapter(R.layout.holder_message, mClassData);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(),14))
                .orientation(OrientationHelper.VERTICAL)
                .includeEdge(true)
                .build());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.loadMoreEnd(false);
        mAdapter.loadMoreComplete();
        // The list was created just above and is still empty, so the first page-1 request starts
        // here.
        if(ArrayListUtils.isListEmpty(mClassData)){
            showLoading();
            onRefresh();
        }
    }

    @Override
    public void setPresenter(MessAgeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The view reports itself active only while the fragment is attached to an activity.
        return isAdded();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int code, String errorMsg) {
        //判断用户是否登陆过期
        if(isOffLine(code)){
            // Reached only for codes isOffLine accepts; any other error code ends the loading states below.
            reLogin();
        }else{
            mSwipeRefresh.setRefreshing(false);
            // Undoes the increment made in onLoadMoreRequested so a retry asks for the same page.
            // For example, a failed page 3 leaves mPage at 2, and the next load-more requests page
            // 3 again. mPage is never stepped below 1 here.
            if(mPage>1){
                mPage -= 1;
            }
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void hideError() {
    }

    //请求成功处理事件
    @Override
    public void showData(OldMessageEntity messages) {
        //////取消加载的效果
        hideLoading();
        mSwipeRefresh.setRefreshing(false);
        // An empty or null page ends load-more, and on a refresh also clears the list.
        if(messages!=null && !ArrayListUtils.isListEmpty(messages.getMessageList())){
            //当当前的页面变成第一页时删除原有的数据,重新开始加载
            if(mPage==1){
                mClassData.clear();
            }
            mClassData.addAll(messages.getMessageList());
            //根据是否有下一页显示加在更多
            if(messages.hasNextPage()){
                // Keeps load-more enabled, so reaching the end of the list calls
                // onLoadMoreRequested for the next page.
                mAdapter.loadMoreComplete();
            }else{
                // There are no further pages, so the adapter stops asking for more.
                mAdapter.loadMoreEnd();
            }
            mAdapter.notifyDataSetChanged();
        }else{
            // Only a refresh clears the list; an empty later page keeps the rows already shown.
            if(mPage==1){
                mClassData.clear();
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showDelete(OldMessageEntity entity) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tec_my_class, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Every menu item, whatever its id, opens the create screen and then falls through to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //跳转创建班级页面
        CreateClassActivity.startToEditOrCreate(getContext(), "class_create");
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    }
    //用户下拉刷新事件
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes showData replace the list instead of appending to it.
        mPage = 1;
        mPresenter.requestMsg(UserInfoUtils.getToken(),mPage,mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request is sent; showError steps it back if the request fails.
        mPage += 1;
        mPresenter.requestMsg(UserInfoUtils.getToken(),mPage,mPageSize);
    }

    @Override
    public void onReLoadData() {
        // Retrying from the error layout restarts at page 1.
        onRefresh();
    }
}

/*
 * Shows paged sign-in history in a four-column grid with pull-to-refresh and load-more. A refresh
 * resets the page to 1 and asks the presenter for it, and load-more asks for the next page.
 * showSignData replaces the list on page 1 and appends on later pages, while showError rolls back
 * a failed load-more page. setPresenter and setInitData must be called before the view is created,
 * because onCreateView refreshes at once.
 */
package com.jalvolix.ui.module.signIndetail.signhistory;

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
import com.chad.library.adapter.base.entity.SectionEntity;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.newstyle.SignInHistoryEntity;
import com.jalvolix.ui.module.signIndetail.signhistory.adapter.SignHistoryAdapter;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 历史签到
 */
public class SignHistoryFragment extends BaseFragment implements SignHistoryContract.View
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    SignHistoryContract.Presenter mPresenter;
    Unbinder unbinder;

    private String mAttendId;
    private String mClassId;
    private SignHistoryAdapter mAdapter;
    /**
     * The same list instance is given to the adapter and then changed in place, so every clear or
     * add must be followed by notifyDataSetChanged.
     */
    private List<SectionEntity> mHistoryList;
    private int mCurrentPage = 1;//从第一页开始
    private int mPageSize = 10;//默认10条条数据

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        onRefresh();
        return mRootView;
    }

    public void initView() {
        swipeRefresh.setOnRefreshListener(this);
        mHistoryList=new ArrayList<>();
        mAdapter=new SignHistoryAdapter(R.layout.holder_signin_detailview
                ,R.layout.holder_sign_history_title,mHistoryList);
        mAdapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setPresenter(SignHistoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setInitData(String attendId, String classId) {
        this.mAttendId = attendId;
        this.mClassId = classId;
    }

    @Override
    public void onRefresh() {
        showLoading();
        mCurrentPage = 1;//从第一页开始
        mPresenter.attendTeacher(UserInfoUtils.getToken(), mAttendId, mClassId,mCurrentPage, mPageSize);
    }

    @Override
    public void showSignData(SignInHistoryEntity historyEntity) {
        hideLoading();
        if (historyEntity == null) {
            return;
        }
        // Only the first page clears the list; later pages append. Example: a refresh yields 10
        // entries, and one load-more then adds 6 more, for 16 shown.
        if (mCurrentPage == 1) {
            mHistoryList.clear();
        }
        mHistoryList.addAll(historyEntity.getSectionEntityList());
        // hasNextPage decides whether load-more stays armed or shows its end state, so a last page
        // stops further onLoadMoreRequested calls.
        if (historyEntity.hasNextPage()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request so that showSignData sees a page above 1 and
        // appends; showError undoes this step on failure.
        mCurrentPage++;
        mPresenter.attendTeacher(UserInfoUtils.getToken(), mAttendId, mClassId,mCurrentPage, mPageSize);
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
        swipeRefresh.setRefreshing(false);
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int flag, String msg) {
        hideLoading();
        // Rolling back lets a retry ask for the same page. Example: a failed request for page 3
        // returns the counter to 2, and the next load-more asks for 3 again. A failed refresh at
        // page 1 only hides the loading state.
        if (mCurrentPage > 1) {
            mCurrentPage--;
            mAdapter.loadMoreFail();
        }
        disposeFlag(flag, msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

/*
 * Shows the teacher's classes in a pull-to-refresh list with paged load-more, and lets the user
 * toggle a check mark on each row. Pages are requested through the presenter starting at page 1.
 * Results are merged into one list that the adapter shares by reference, and check states from the
 * earlier selection are copied onto items with matching class IDs. The confirm menu appears only
 * after the first successful load, and it returns the list to the activity as its result.
 */
package com.jalvolix.ui.moduletec.selectclasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.ui.moduletec.selectclasses.adapter.SelectClassesAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;

public class SelectClassesFragment extends BaseFragment implements SelectClassesContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;
    private SelectClassesContract.Presenter mPresenter;
    /**
     * The page last requested: reset to 1 on refresh, incremented on each load-more, and rolled
     * back when a later page fails.
     */
    private int mPage;
    private int mPageSize = 20;
    private SelectClassesAdapter mAdapter;
    /**
     * Shared with the adapter, so clearing or adding here changes what the list shows after
     * notifyDataSetChanged.
     */
    private ArrayList<ClassEntity> mClasses;
    /**
     * The same list object the module provides. It is not null when set by the presenter, since
     * the module replaces a missing selection with an empty list.
     */
    private ArrayList<ClassEntity> mLastSelectClasses;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);
        mPage = 1;
        initView();
        // Loads page 1 right away, so the presenter must already have been set through
        // setPresenter by this point.
        onRefresh();
        return mRootView;
    }

    private void initView() {
        swipeRefresh.setColorSchemeColors(getContext().getResources().getColor(R.color.color_main_blue));
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mClasses = new ArrayList<ClassEntity>();
        mAdapter = new SelectClassesAdapter(R.layout.holder_select_classes, mClasses);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: once page 2 has loaded, the next scroll to the end requests page 3.
                mPage++;
                mPresenter.getClassesList(UserInfoUtils.getToken(), mPage, mPageSize);
            }
        }, recyclerView);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once and replaced by the fragment's own loading view or
        // dialog.
        swipeRefresh.setRefreshing(false);
        showLoading();
        mPage = 1;
        mPresenter.getClassesList(UserInfoUtils.getToken(), mPage, mPageSize);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // No menu is shown before the first list arrives. showClassesList invalidates the menu
        // after the first load, so this runs again and adds the confirm item.
        if (isFragmentFistLoad()) {
            return;
        }
        inflater.inflate(R.menu.cm_sure, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent();
        // Returns every loaded class with its check flag, not only the checked ones; the caller
        // reads the list under RESULT_EXTRA.
        intent.putExtra(SelectClassesActivity.RESULT_EXTRA, mClasses);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        return false;
    }

    @Override
    public void setPresenter(SelectClassesContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {

        // The first load uses the full-page loading view; later loads use a dialog so the current
        // list stays visible.
        if (isFragmentFistLoad()) {
            showFragmentLoading();
        } else {
            showFragmentDialogLoading(false);
        }
    }

    @Override
    public void hideLoading() {

        if (isFragmentFistLoad()) {
            hideFragmentLoading();
        } else {
            hideFragmentDialogLoading();
        }
    }

    @Override
    public void showError(int flag, String msg) {
        hideLoading();
        if (isFragmentFistLoad()) {
            showFragmentError(flag, msg);
        }
        // A failed load-more undoes its page increment, so the next attempt asks for the same
        // page. Example: a failure on page 3 resets the counter to 2, and the next load-more asks
        // for page 3 again.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
        disposeFlag(flag, msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showClassesList(MyClassesListEntity myClassesListEntity) {
        hideLoading();
        if (isFragmentFistLoad()) {
            setFragmentFirstLoad(false);
            // 加载菜单条目
            getActivity().supportInvalidateOptionsMenu();
        }
        // A null or empty result keeps the old list on screen and ends load-more.
        if (myClassesListEntity != null && !ArrayListUtils.isListEmpty(myClassesListEntity.getClassList())) {
            // Page 1 replaces the list; later pages append to it.
            if (mPage == 1) {
                mClasses.clear();
            }
            mClasses.addAll(myClassesListEntity.getClassList());
            for (int i = 0; i < myClassesListEntity.getClassList().size(); i++) {
                ClassEntity classEntity = myClassesListEntity.getClassList().get(i);
                // Copies the earlier check state by class ID onto the new items. Example: if a
                // class was checked in the earlier selection, the same class on this page starts
                // checked. The work grows with page size times selection size.
                for (int j = 0; j < mLastSelectClasses.size(); j++) {
                    ClassEntity lastSelectClass = mLastSelectClasses.get(j);
                    if (lastSelectClass.getClassId().equals(classEntity.getClassId())) {
                        classEntity.setCheck(lastSelectClass.isCheck());
                    }
                }
            }
            // hasNextPage decides whether load-more stays armed or shows the end of the list.
            if (myClassesListEntity.hasNextPage()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.loadMoreEnd();
        }
    }


    @Override
    public void setSelected(ArrayList<ClassEntity> lastSelectClasses) {
        mLastSelectClasses = lastSelectClasses;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles the flag directly on the shared list item, so the result sent back reflects the
        // change.
        ClassEntity entity = mClasses.get(position);
        if (entity.isCheck()) {
            entity.setCheck(false);
        } else {
            entity.setCheck(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }
}

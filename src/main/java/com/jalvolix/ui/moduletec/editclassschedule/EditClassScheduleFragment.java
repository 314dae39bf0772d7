/*
 * Shows a list of class schedule entries and lets the user delete one after confirming in a
 * dialog. onCreateView inflates the layout, binds views with ButterKnife and calls initView, which
 * sets up the adapter, the layout manager, the spacing and five sample entries, then ends
 * load-more. A tap on an entry's icon records its position and opens the dialog, and sureEvent
 * removes the entry at the recorded position. The presenter arrives through setPresenter, and the
 * view binding is released in onDestroyView.
 */
package com.jalvolix.ui.moduletec.editclassschedule;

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
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.cusview.dialog.UserRoleSetDialog;
import com.jalvolix.entity.newstyle.ClassScheduleEntity;
import com.jalvolix.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class EditClassScheduleFragment extends BaseFragment implements EditClassScheduleContract.View, SwipeRefreshLayout.OnRefreshListener, UserRoleSetDialog.OnBaseDialogLister, BaseQuickAdapter.OnItemChildClickListener {

    Unbinder unbinder;
    @BindView(R.id.edit_class_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_class_swipeview)
    SwipeRefreshLayout mSwipeRefresh;
    private EditClassScheduleContract.Presenter mPresenter;
    private List<ClassScheduleEntity> mClassListData;
    EditClassScheduleAdapter mClassScheduleAdapter;

    /**
     * Position of the entry waiting for confirmation. onItemChildClick writes it and sureEvent
     * reads it, and each new tap overwrites it.
     */
    private int mPosition =0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_edit_class_schedule, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Without this call, onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true);
        initView();
        return mRootView;

    }

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mClassListData = new ArrayList<>();
        mClassScheduleAdapter = new EditClassScheduleAdapter();
        mClassScheduleAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 17dp spacing is converted to pixels for the device density, and includeEdge also
        // puts space before the first row and after the last.
        mRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(), 17f))
                .orientation(1)
                .includeEdge(true)
                .build());
        mRecyclerView.setAdapter(mClassScheduleAdapter);


        // Adds five sample entries, each with its index appended to the name and all with the same
        // start timestamp.
        for (int i = 0; i < 5; i++) {
            ClassScheduleEntity enitity =new ClassScheduleEntity();
            enitity.setClassName("三叶"+i);
            enitity.setStartTimeStamp(1025454L);
            mClassListData.add(enitity);
        }

        mClassScheduleAdapter.setNewData(mClassListData);

        // Marks loading-more as finished, so the adapter does not ask for another page.
        mClassScheduleAdapter.loadMoreEnd(false);
        mClassScheduleAdapter.loadMoreComplete();


    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_class_schedule, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(EditClassScheduleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The view counts as active only while the fragment is added, which is what presenters
        // check before touching the UI.
        return isAdded();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        mPosition =position;
        // Each tap creates a new dialog, and this fragment becomes its listener, so confirm and
        // cancel come back to sureEvent and cancleEvent.
        UserRoleSetDialog setDialog =new UserRoleSetDialog();
        setDialog.show(getFragmentManager(),"editschule");
        setDialog.setBaseTitle("确认删除","18市场营销3班");
        setDialog.setOnBaseDialogLister(this);
    }

    @Override
    public void sureEvent() {
        // Removes the item at the recorded position; for example, tapping the third row sets
        // mPosition to 2, and confirming removes index 2. notifyDataSetChanged then redraws the
        // whole list.
        mClassScheduleAdapter.remove(mPosition);
        mClassScheduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancleEvent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the destroyed views are no longer referenced.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }
}

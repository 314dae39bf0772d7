/*
 * Shows the teacher's classes in a pull-to-refresh RecyclerView, page by page, with consecutive
 * rows that share a class id merged into one group entry. A refresh resets mPage to 1 and clears
 * the list, and load-more raises mPage; both then call getTecClassesList on the presenter. The
 * presenter answers on the main thread through showTecClassesList or showError. mClassData1 is the
 * list given to the adapter, so groups appended to it are drawn after notifyDataSetChanged. The
 * presenter must be set through setPresenter before onCreateView, because initView starts the
 * first request at once.
 */
package com.jalvolix.ui.moduletec.myclasses;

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
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.ui.moduletec.myclasses.adapter.MyClassOfTecAdapter;
import com.jalvolix.ui.moduletec.myclasses.createclass.CreateClassActivity;
import com.jalvolix.ui.moduletec.myclasses.studentofclass.StudentOfClassActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyClassOfTecFragment extends BaseFragment implements
        MyClassOfTecContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        MyClassOfTecAdapter.ClassClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Each element is one class group: a run of consecutive response entries that share a class
     * id, kept in response order.
     */
    private List<List<ClassEntity>> mClassData1;
    private MyClassOfTecAdapter mAdapter;
    private MyClassOfTecContract.Presenter mPresenter;

    /**
     * Page size sent with every list request.
     */
    private int mPageSize = 10;
    /**
     * Page last requested. It stays 0 until the first onRefresh sets it to 1, goes up on each
     * load-more, and goes down again when a load-more fails.
     */
    private int mPage;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list,container,false);
        unbinder = ButterKnife.bind(this,mRootView);
        // Without this, onCreateOptionsMenu is not called and the create-class menu never appears.
        setHasOptionsMenu(true);
        initView();
        return mRootView;
    }


    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);

        mClassData1 = new ArrayList<>();

        mAdapter = new MyClassOfTecAdapter(R.layout.holder_my_class, mClassData1);
        mAdapter.setClassClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Passing the RecyclerView lets the adapter ask for the next page through
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Spacing of 14 dp between items and, because includeEdge is set, at the list edges as
        // well.
        mRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(), 14))
                .orientation(1)
                .includeEdge(true)
                .build());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.loadMoreEnd(false);
        mAdapter.loadMoreComplete();

        // The list was created empty just above, so this branch always runs and the first page is
        // fetched as soon as the view is built.
        if (ArrayListUtils.isListEmpty(mClassData1)) {
            showLoading();
            onRefresh();
        }
    }

    @Override
    public void setPresenter(MyClassOfTecContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before every callback, so answers that arrive after the
        // fragment is detached are dropped.
        return isAdded();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(int flag, String errorMsg) {
        // Stops the swipe spinner. A failed page steps its page number back, and the load-more row
        // offers to ask again.
        mSwipeRefresh.setRefreshing(false);
        if (mPage > 1 && mAdapter.isLoading()) {
            mPage--;
            mAdapter.loadMoreFail();
        }
        ToastUtils.showLongToast(getActivity(), errorMsg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void showTecClassesList(MyClassesListEntity data) {
        hideLoading();
        mSwipeRefresh.setRefreshing(false);
        // A null response, or one with no classes, only stops the spinner; the list and its groups
        // stay as they were.
        if(data != null && !ArrayListUtils.isListEmpty(data.getClassList())){
            // Page 1 replaces the whole list; later pages append their groups after the existing
            // ones.
            if (mPage == 1) {
                mClassData1.clear();
            }
            //给数据分组
            if(data != null && !ArrayListUtils.isListEmpty(data.getClassList())) {
                List<ClassEntity> itemList = null;
                // Id of the group being filled. It is local to this call, so a class whose entries
                // straddle a page boundary ends up as two groups.
                String mClassID = null;
                for (int i = 0; i < data.getClassList().size(); i++) {
                    ClassEntity classEntity = data.getClassList().get(i);
                    // Entries with an empty class id are skipped and do not close the current
                    // group.
                    if (!StringUtils.isEmpty(classEntity.getClassId())) {
                        // Only an unbroken run of equal ids joins one group; an id that comes back
                        // after a different id starts a new group.
                        if (!StringUtils.isEmpty(mClassID) && mClassID.equals(classEntity.getClassId())) {
                            // An entry is checked when its isCurrentTerm is "Y". A later entry is
                            // also checked when its value matches the group's first entry.
                            // Example: A:"Y", A:"N", B:"N", B:"N" gives A [checked, unchecked] and
                            // B [unchecked, checked].
                            if (classEntity.getIsCurrentTerm().equals("Y")) {
                                classEntity.setCheck(true);
                            } else {
                                if (classEntity.getIsCurrentTerm().equals(itemList.get(0).getIsCurrentTerm())) {
                                    classEntity.setCheck(true);
                                } else {
                                    classEntity.setCheck(false);
                                }
                            }
                            itemList.add(classEntity);
                        } else {
                            mClassID = classEntity.getClassId();
                            itemList = new ArrayList<>();
                            if (classEntity.getIsCurrentTerm().equals("Y")) {
                                classEntity.setCheck(true);
                            } else {
                                classEntity.setCheck(false);
                            }
                            itemList.add(classEntity);
                            // Each group goes into mClassData1 once, at its first entry; the later
                            // entries are added to the same itemList.
                            mClassData1.add(itemList);
                        }
                    }
                }
            }
            // hasNextPage decides whether the adapter keeps offering load-more or marks the end of
            // the list.
            if (data.hasNextPage()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showStuClassesList(MyClassesListEntity data) {

    }

    @Override
    public void showJoinClass(BaseEntity data) {

    }

    @Override
    public void showExitClass(BaseEntity data) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tec_my_class, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Every selected menu item, whatever its id, opens the class creation screen in "class_create"
     * mode before the default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //添加班级
        CreateClassActivity.startToEditOrCreate(getContext(),
                "class_create");
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // The adapter's rows are cleared before the request is sent, so the list stays empty until
        // page 1 arrives.
        mSwipeRefresh.setRefreshing(true);
        if(mAdapter.getData() != null){
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        // Page 1 also makes showTecClassesList clear mClassData1 and keeps showError from stepping
        // the page back.
        mPage = 1;
        mPresenter.getTecClassesList(UserInfoUtils.getToken(),mPage,mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; showError steps it back if the call fails.
        mPage++;
        mPresenter.getTecClassesList(UserInfoUtils.getToken(),mPage,mPageSize);
    }

    /**
     * Called by the adapter when a class entry is tapped; it opens the student list with the class
     * and term ids as extras "classid" and "termid".
     */
    @Override
    public void clickClassData(String classid, String termId) {
        //教师端点击班级跳转到班级学生界面
        Intent intent = new Intent(getContext(),StudentOfClassActivity.class);
        intent.putExtra("classid", classid);
        intent.putExtra("termid",termId);
        startActivity(intent);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the edit mark is handled; a click on any other child view does nothing here.
        switch (view.getId()){
            case R.id.tv_classmark_edit:
                //编辑班级，跳转到编辑界面
                Intent intent = new Intent(getContext(),CreateClassActivity.class);
                // Opens the same screen as the menu, but with class_state set to class_edit.
                intent.putExtra("class_state","class_edit");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound views must not be used
        // after this.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        // Reloading reruns a full refresh from page 1.
        onRefresh();
    }
}

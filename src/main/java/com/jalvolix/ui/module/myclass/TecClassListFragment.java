/*
 * Lists a teacher's classes for current and finished terms in one RecyclerView, loading each list
 * a page at a time through the presenter. Refresh and load-more set the page counter and mTermType
 * for the attached list before calling getClassList. Results come back through showTermList, and
 * failures through showError, which uses mTermType to roll back a page. The menu and the edit icon
 * open CreateClassActivity, and an OK result from it reloads the attached list. Tapping a row
 * opens StudentOfClassActivity for whichever term that row's toggle currently shows.
 */
package com.jalvolix.ui.module.myclass;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.ClassTermEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.ui.module.myclass.adapter.ClassListAdapter;
import com.jalvolix.ui.module.myclass.studentofclass.StudentOfClassActivity;
import com.jalvolix.ui.moduletec.createclass.CreateClassActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Teacher view of the class list. It keeps two pages lists, current and finished terms, each with
 * its own adapter, and swaps which adapter the RecyclerView shows. The attached adapter decides
 * which list a request belongs to, and the requested term type routes the response.
 */
public class TecClassListFragment extends BaseClassListFragment
        implements ClassListAdapter.CheckChangeListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Backing list of mCurrentListAdapter; the adapter renders this same list, so adding or
     * clearing it and then notifying updates the screen.
     */
    private List<ClassTermEntity> mCurrentList;

    /**
     * Backing list of mFinishListAdapter, filled only from "END" responses.
     */
    private List<ClassTermEntity> mFinishList;

    private ClassListAdapter mCurrentListAdapter;

    private ClassListAdapter mFinishListAdapter;

    /**
     * Term type of the most recent request, either "CURRENT" or "END"; showError reads it to
     * decide which page counter to roll back.
     */
    private String mTermType;

    /**
     * Request codes checked in onActivityResult; both lead to a refresh.
     */
    private final int F_EDIT_CLASS = 1001;

    private final int F_CREATE_CLASS = 1002;

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mCurrentList = new ArrayList<>();
        mFinishList = new ArrayList<>();
        mTermType = "CURRENT";

        // Only the finished adapter gets true, which hides its edit icon, skips its click wiring
        // and adds the finished suffix to its dates.
        mCurrentListAdapter = new ClassListAdapter(mCurrentList, RoleType.TEACHER.getTypeString(), false);
        mFinishListAdapter = new ClassListAdapter(mFinishList, RoleType.TEACHER.getTypeString(), true);
        mCurrentListAdapter.setCheckChangeListener(this);
        mFinishListAdapter.setCheckChangeListener(this);
        mCurrentListAdapter.setEmptyView(inflater.inflate(R.layout.layout_base_recycle_empty, null));
        mFinishListAdapter.setEmptyView(inflater.inflate(R.layout.layout_base_recycle_empty, null));
        mCurrentListAdapter.setOnItemClickListener(this);
        mFinishListAdapter.setOnItemClickListener(this);
        // Only the current adapter reports child clicks, so onItemChildClick can take the position
        // from mCurrentList.
        mCurrentListAdapter.setOnItemChildClickListener(this);

        // The current list is shown first, matching the initial "CURRENT" term type.
        recyclerView.setAdapter(mCurrentListAdapter);

        recyclerView.addItemDecoration(
                LinearSpacingItemDecoration.newBuilder()
                        .spacing(ConvertUtils.dp2px(getContext(), 10))
                        .orientation(1)
                        .includeEdge(true)
                        .build());

        // Paging on scroll is wired to both adapters.
        mCurrentListAdapter.setOnLoadMoreListener(this, recyclerView);
        mFinishListAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    void loadFirstTime() {
        // Resets only the current-term page counter before requesting page 1 for mTermType.
        mCurrentPage = 1;
        mPresenter.getClassList(UserInfoUtils.getToken(), mTermType, mCurrentPage, mPageSize);
    }

    @Override
    public void onRefresh() {
        // The swipe indicator is stopped at once and the fragment's own loading view is shown
        // instead.
        swipeRefresh.setRefreshing(false);
        showLoading();
        // Whichever adapter is attached decides which list reloads; its page goes back to 1 so
        // showTermList clears that list instead of appending.
        if (recyclerView.getAdapter() == mCurrentListAdapter) {
            mCurrentPage = 1;
            mTermType = "CURRENT";
            mPresenter.getClassList(UserInfoUtils.getToken(), mTermType, mCurrentPage, mPageSize);
        } else {
            mFinishPage = 1;
            mTermType = "END";
            mPresenter.getClassList(UserInfoUtils.getToken(), mTermType, mFinishPage, mPageSize);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tec_my_class, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the create screen for any selected menu item; an OK result triggers onRefresh.
        CreateClassActivity.startCreate(this, F_CREATE_CLASS);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClassTermEntity termEntity;
        // The adapter that raised the click selects the list, so the position indexes the correct
        // data.
        if (adapter == mCurrentListAdapter) {
            termEntity = mCurrentList.get(position);
        } else {
            termEntity = mFinishList.get(position);
        }
        ClassEntity classEntity;
        // The row's toggle state chooses between the next and the last term, the same choice the
        // adapter used to draw the row.
        if (termEntity.isShowNextTerm()) {
            classEntity = termEntity.getNextTerm();
        } else {
            classEntity = termEntity.getLastTerm();
        }

        StudentOfClassActivity.start(
                getContext(),
                classEntity.getClassId(),
                classEntity.getTermId(),
                classEntity.getClassName(),
                classEntity.getReadNum(),
                classEntity.getWorkNum(),
                classEntity.getAttendNum()
        );
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_edit) {
            // Edit is only wired on the current adapter, and the class id is always taken from the
            // last term, whatever the toggle shows.
            ClassTermEntity termEntity = mCurrentList.get(position);
            String classId = termEntity.getLastTerm().getClassId();
            CreateClassActivity.startEdit(this, classId, F_EDIT_CLASS);
        }
    }

    @Override
    public void onCheckedChange(ClassListAdapter adapter, int checkedId, int position) {
        if (adapter == mCurrentListAdapter) {
            // Stores the toggle choice on the item; the rebind below then redraws the row with the
            // other term's figures and colours.
            mCurrentList.get(position).setShowNextTerm(checkedId == R.id.radio_btn_next_term);
        } else if (adapter == mFinishListAdapter) {
            mFinishList.get(position).setShowNextTerm(checkedId == R.id.radio_btn_next_term);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    void showCurrentTermList() {
        recyclerView.setAdapter(mCurrentListAdapter);
        // Switching tabs keeps lists that are already loaded; a request is made only when the list
        // is empty.
        if (ArrayListUtils.isListEmpty(mCurrentList)) {
            onRefresh();
        }
    }

    @Override
    void showFinishTermList() {
        recyclerView.setAdapter(mFinishListAdapter);
        if (ArrayListUtils.isListEmpty(mFinishList)) {
            onRefresh();
        }
    }

    @Override
    public void onReLoadData() {
        loadFirstTime();
    }

    @Override
    public void onLoadMoreRequested() {
        if (recyclerView.getAdapter() == mCurrentListAdapter) {
            // The page is advanced before the request; if it fails, showError steps it back, so a
            // failed page 3 leaves the counter at 2 and the next scroll asks for 3 again.
            mCurrentPage++;
            mTermType = "CURRENT";
            mPresenter.getClassList(UserInfoUtils.getToken(), mTermType, mCurrentPage, mPageSize);
        } else {
            mFinishPage++;
            mTermType = "END";
            mPresenter.getClassList(UserInfoUtils.getToken(), mTermType, mFinishPage, mPageSize);
        }
    }

    @Override
    public void showError(int code, String error) {
        // A failed page steps its page number back, and the load-more row offers to ask again.
        if ("CURRENT".equals(mTermType)) {
            // A failed first page is not rolled back, because there is no load-more in progress
            // and the page is already 1.
            if (mCurrentPage > 1 && mCurrentListAdapter.isLoading()) {
                mCurrentPage--;
                mCurrentListAdapter.loadMoreFail();
            }
        } else if (mFinishPage > 1 && mFinishListAdapter.isLoading()) {
            mFinishPage--;
            mFinishListAdapter.loadMoreFail();
        }
        super.showError(code, error);
    }

    @Override
    public void showExitClass(BaseEntity result) {

    }

    @Override
    public void showJoinClass(BaseEntity entity) {

    }

    @Override
    public void showTermList(String termType, MyClassesListEntity entity) {
        hideLoading();
        // Clears the first-load flag on the first response, even when it holds no data.
        if (isFragmentFistLoad()) {
            setFragmentFirstLoad(false);
        }
        if (entity == null) {
            return;
        }
        // The response is routed by the term type its request was sent with, not the latest one.
        if ("CURRENT".equals(termType)) {
            // Page 1 replaces the list, which covers refresh; later pages are appended.
            if (mCurrentPage == 1) {
                mCurrentList.clear();
            }
            mCurrentList.addAll(entity.getClassTermEntities());
            // With more pages the load-more row is reset for the next scroll; otherwise it
            // switches to its end state and stops requesting.
            if (entity.hasNextPage()) {
                mCurrentListAdapter.loadMoreComplete();
            } else {
                mCurrentListAdapter.loadMoreEnd();
            }
            mCurrentListAdapter.notifyDataSetChanged();
        } else {
            if (mFinishPage == 1) {
                mFinishList.clear();
            }
            mFinishList.addAll(entity.getClassTermEntities());
            if (entity.hasNextPage()) {
                mFinishListAdapter.loadMoreComplete();
            } else {
                mFinishListAdapter.loadMoreEnd();
            }
            mFinishListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave the list untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == F_EDIT_CLASS) {
                onRefresh();
            } else if (requestCode == F_CREATE_CLASS) {
                onRefresh();
            }
        }
    }

}

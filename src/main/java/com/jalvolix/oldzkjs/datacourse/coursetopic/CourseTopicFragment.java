/*
 * Shows the sub-courses of one course in a swipe-to-refresh list and opens the course index screen
 * when an item's child view is tapped. The presenter calls setPresenter and setInitData during
 * injection, and initView needs both, since it starts loading the course as soon as the view is
 * built. A refresh picks its source from the role type: students query by class and course,
 * teachers see the list kept from the last load, and any other role reloads the course. Both
 * result callbacks end in showItemCourse, which fills the list and stops the spinner.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

import android.content.Intent;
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
import com.jalvolix.entity.oldstyle.OldCourseEntity;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.datacourse.courseindex.CourseIndexActivity;
import com.jalvolix.oldzkjs.datacourse.coursetopic.adapter.CourseTopicAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseTopicFragment extends BaseFragment implements CourseTopicContract.View, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    private CourseTopicContract.Presenter mPresenter;

    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ac_public_swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private CourseTopicAdapter mCourseTopicAdapter;

    private String mClassId;

    private String mCourseId;

    private String mRoleType;

    private OldCourseEntity mCourseEntity;

    /**
     * Own copy of the last non-empty sub-course list, kept apart from the list handed to the
     * adapter because onRefresh clears the adapter's data in place.
     */
    private List<OldCourseEntity> mSubList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_course_topic,container,false);
        // Binding must come before initView, which uses the bound RecyclerView and
        // SwipeRefreshLayout.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();

        return mRootView;
    }

    private void initView(){
        mCourseTopicAdapter = new CourseTopicAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mCourseTopicAdapter);
        // The 10 dp gap is converted to pixels for this device; includeEdge puts the same gap at
        // the outer edges as between items.
        mRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(), 10.0F))
                .orientation(1)
                .includeEdge(true).build());
        mCourseTopicAdapter.setOnItemChildClickListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // A missing class id becomes an empty string, so later student queries pass "" rather than
        // null.
        if (mClassId == null){
            mClassId = "";
        }


        // The spinner is switched on by hand because this first load is not started by a pull;
        // showItemCourse switches it off.
        mSwipeRefreshLayout.setRefreshing(true);
        // The first load always uses getItemCourse with the course id, whatever the role type;
        // only onRefresh chooses the request by role.
        mPresenter.getItemCourse(UserInfoUtils.getToken(),mCourseId);
    }


    @Override
    public void setInitData(String classId, String courseId, String roletype) {
        mClassId = classId;
        mCourseId = courseId;
        mRoleType = roletype;
    }

    @Override
    public void setPresenter(CourseTopicContract.Presenter presenter) {

        mPresenter = presenter;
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
        hideFragmentDialogLoading();
    }

    /**
     * Only hides the loading dialog; code and msg are not used here.
     */
    @Override
    public void showError(int code, String msg) {
        hideLoading();
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the view fields stop pointing at the destroyed
        // view.
        unbinder.unbind();
    }



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data list, whose items are OldCourseEntity.
        OldCourseEntity oldCourseEntity = (OldCourseEntity) adapter.getData().get(position);
        // Sets the shared entry type to normal before the index screen starts.
        Constant.ENTRY_TYPE = Constant.ENTRY_NORMAL;
        Intent intent = new Intent(getActivity(),CourseIndexActivity.class);
        intent.putExtra("couerstitle",oldCourseEntity.getName());
        intent.putExtra("couersid",oldCourseEntity.getCourseId());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Old rows are cleared first so the list shows empty while new data loads; the clear acts
        // on the adapter's own list object.
        if (mCourseTopicAdapter.getData() != null && mCourseTopicAdapter.getData().size() > 0){
            mCourseTopicAdapter.getData().clear();
            mCourseTopicAdapter.notifyDataSetChanged();
        }

        // The match ignores case: "StuPerson" queries by class and course, "TECPERSON" makes no
        // request and reuses mSubList, and any other value reloads the course by id.
        if(mRoleType.equalsIgnoreCase("stuperson")){
            mPresenter.getQueryStudentSubCourse(UserInfoUtils.getToken(),mClassId,mCourseId);
        }else if (mRoleType.equalsIgnoreCase("tecperson")){
            // A fresh copy goes to the adapter so that the next in-place clear leaves mSubList
            // intact; before any non-empty list has arrived, mSubList is null and the adapter gets
            // null.
            mCourseTopicAdapter.setNewData(mSubList == null ? null : new ArrayList<>(mSubList));
            mSwipeRefreshLayout.setRefreshing(false);
            // loadMoreComplete followed by loadMoreEnd marks the list as having no further pages.
            mCourseTopicAdapter.loadMoreComplete();
            mCourseTopicAdapter.loadMoreEnd();
        }else {
            mPresenter.getItemCourse(UserInfoUtils.getToken(),mCourseId);
        }
    }

    @Override
    public void showItemCourse(OldCourseEntity itemCourse) {
        // Only a non-null entity updates the list and stops the spinner.
        if (itemCourse != null){
            if (!ArrayListUtils.isListEmpty(itemCourse.getCourseList())){
                // The copy goes to mSubList and the entity's own list goes to the adapter, so the
                // clear in onRefresh empties only the adapter's list.
                mSubList = new ArrayList<>(itemCourse.getCourseList());
                mCourseTopicAdapter.setNewData(itemCourse.getCourseList());
            }else {
                // An empty or missing course list goes to showError with code 1001, which only
                // hides the loading dialog.
                showError(1001,null);
            }
            mSwipeRefreshLayout.setRefreshing(false);
            mCourseTopicAdapter.loadMoreComplete();
            mCourseTopicAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showStudentSubCourse(OldCourseEntity itemCourse) {
        // A student result gets the same handling as a course result, so a non-empty list also
        // replaces mSubList.
        showItemCourse(itemCourse);
    }

    @Override
    public void onReLoadData() {
        // A reload takes the same role-based path as a pull to refresh.
        onRefresh();
    }
}

/*
 * Shows the course index in a RecyclerView inside a SwipeRefreshLayout. For the download entry
 * type, initView takes the list from the courselist intent extra. Otherwise it searches downloaded
 * course data for the requested course id and shows that unit list directly, or asks the presenter
 * to fetch it for showData to display. The search also writes Constant.ISBLOOEAN and
 * Constant.UNZIP_PATH, which are static fields on Constant. Clicking a course opens
 * CourseStartActivity with a list and a position.
 */
package com.jalvolix.oldzkjs.datacourse.courseindex;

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

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.datacourse.coursestart.CourseStartActivity;
import com.jalvolix.oldzkjs.entity.CourseEntity;
import com.jalvolix.utils.FileDataUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录Fragment
 */

public class CourseIndexFragment extends BaseFragment implements CourseIndexContract.View, CourseIndexAdapter.OnCourseIndexListener {

    @BindView(R.id.ac_course_recyc)
    RecyclerView mRecyclerView;
    @BindView(R.id.ac_course_swiprefres)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CourseIndexAdapter mCourseIndexAdapter;
    private List<CourseEntity> mCourseVoList;
    private String mCourseID;
    private String mRoleT;
    private String mCourseingOrAfter;
    private List<CourseEntity> mCourseFileList;
    private String mEntryType;
    /**
     * Set through setPresenter. initView calls it when no downloaded copy matches, so it must be
     * set before onCreateView runs.
     */
    private CourseIndexContract.Presenter mPresenter;
    private String mTitleStr;
    private Unbinder unbinder;
    private int mIndexPosition=0;
    private boolean mIsSameCourse=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ac_course_details, container, false);
        unbinder= ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        mCourseVoList=new ArrayList<>();
        mCourseFileList=new ArrayList<>();
        mEntryType= Constant.ENTRY_TYPE;
        if (getActivity().getIntent().getExtras()!=null){
            mCourseID=getActivity().getIntent().getStringExtra("couersid");
        }
        mCourseIndexAdapter = new CourseIndexAdapter();
        mCourseIndexAdapter.setOnCourseIndexListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(50)
                .orientation(LinearLayoutManager.VERTICAL)
                .includeEdge(true)
                .build());
        mRecyclerView.setAdapter(mCourseIndexAdapter);
        if (!mEntryType.equals("download")){
            mCourseFileList=FileDataUtils.getDownloadData();
            String couseId=null;
            // Scans each downloaded course's sub list for mCourseID. couseId stays null only when
            // there are no downloads, and a null mCourseID never matches, so both cases fall
            // through to the network request. Example: downloads A with x and y and B with z, id
            // z. A ends with couseId "" and is skipped, then B matches at i = 1.
            for (int i = 0; i < mCourseFileList.size(); i++) {
                for (CourseEntity entity:mCourseFileList.get(i).getSubList()){
                    if (entity.getCourseId().equals(mCourseID)){
                        mIndexPosition=i;
                        couseId=entity.getCourseId();
                        break;
                    }else {
                        couseId="";
                    }
                }
                // With no match the flags are set to normal and the next download is tried. A
                // match stops the loop, so the flags reflect the first matching download. The same
                // index is used into getDownloadData and getFileData, so both must list downloads
                // in the same order.
                if (couseId == null || !couseId.equals(mCourseID)){
                    Constant.ISBLOOEAN="normal";
                    mIsSameCourse=false;
                    continue;
                }else {
                    mIsSameCourse=true;
                    Constant.ISBLOOEAN="ture";
                    Constant.UNZIP_PATH= FileDataUtils.getFileData().get(mIndexPosition).toString();
                    // The units shown are the sub list of the first entry under the matched
                    // course, not of the matched entry itself.
                    mCourseVoList=mCourseFileList.get(mIndexPosition).getSubList().get(0).getSubList();
                    break;
                }
            }
            if (mIsSameCourse){
                mCourseIndexAdapter.setNewData(mCourseVoList);
            }else {
                // The refresh spinner stays on until showData turns it off; the request passes a
                // null category id.
                mSwipeRefreshLayout.setRefreshing(true);
                mPresenter.requestData(UserInfoUtils.getToken(),mCourseID,null);
            }
        }else {
            // Unchecked cast: the extra must hold a serializable List of CourseEntity.
            mCourseVoList= (List<CourseEntity>) getActivity().getIntent().getSerializableExtra("courselist");
            mCourseIndexAdapter.setNewData(mCourseVoList);
        }
    }

    @Override
    public void setPresenter(CourseIndexContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The fragment counts as active only while it is added to its activity.
        return isAdded();
    }

    /**
     * The loading and error callbacks do nothing; the only progress shown is the swipe refresh
     * indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int errorCode, final String action) {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void showData(CourseEntity data) {
        // After onDestroyView the unbinder has nulled the bound views, so a response that arrives
        // late is dropped here instead of touching a destroyed view.
        if (mSwipeRefreshLayout == null) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // Replaces the list that onIndexItemClick falls back to.
        mCourseVoList=data.getCourseList();
        mCourseIndexAdapter.setNewData(mCourseVoList);
    }

    @Override
    public void onIndexItemClick(String courseId, String unitname, List<CourseEntity> entity, int index) {
        Intent intent=new Intent(getActivity(), CourseStartActivity.class);
        intent.putExtra("courseid",courseId);
        intent.putExtra("unitsubname",unitname);
        intent.putExtra("position",index);
        if (entity.size()==0){
            intent.putExtra("courselist", (Serializable) mCourseVoList);
        }else {
            intent.putExtra("courselist", (Serializable) entity);
        }
        startActivity(intent);
    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings so that views are not held after the hierarchy is gone;
        // the null check in showData relies on this.
        unbinder.unbind();
    }
}

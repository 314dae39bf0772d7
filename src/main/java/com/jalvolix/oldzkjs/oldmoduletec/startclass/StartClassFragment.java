/*
 * Shows the course index for a class session and routes taps to other screens. On view creation it
 * reads courseid and classing_id from the host's intent, sets up the list, and asks the presenter
 * for data. showData updates the title and course id. initData then shows the matching downloaded
 * course's list when a local folder holds the same course id, and otherwise the server's course
 * list. Item taps, the two buttons and the menu start other activities with the ids collected
 * here, and an "event_close_class" bus event finishes the host.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.entity.CourseEntity;
import com.jalvolix.oldzkjs.oldmoduletec.classmanage.ClassManageActivity;
import com.jalvolix.oldzkjs.oldmoduletec.startcourse.StartCourseActivity;
import com.jalvolix.oldzkjs.oldmoduletec.teaactivity.TeaHomeActivity;
import com.jalvolix.oldzkjs.oldmoduletec.teaselectfile.TeaSelectFileActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.FileDataUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StartClassFragment extends BaseFragment implements StartClassContract.View,StartClassAdapter.OnCourseIndexListener{
    private Unbinder unbinder;
    @BindView(R.id.startclass_maindata_recyc)
    RecyclerView mRecyclerView;
    private StartClassAdapter mStartClassAdapter;
    private String mCourseId;
    private String mTitleStr;// 标题
    private static StartClassActivity STARTCLASSACTIVITY;
    private List<CourseEntity> mCourseFileList;
    private List<CourseEntity> mCourseVoList;
    /**
     * Index, within the downloaded folder list, of the folder in which initData found the current
     * course id.
     */
    private int mIndexPosition = 0;
    private boolean mIsSameCourse = false;//用于判断文件夹是否存在相同课程
    private StartClassContract.Presenter mPresenter;
    private String mClassingId;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ac_startclass_main,container,false);
        unbinder = ButterKnife.bind(this,root);
        setHasOptionsMenu(true);
        initView();
        return root;
    }
    public void initView() {
        // initView calls the presenter, so setPresenter must already have run. If it has not, the
        // resulting exception is caught below and only printed, leaving the list empty.
        try {
            mCourseVoList = new ArrayList<>();
            mCourseFileList = new ArrayList<>();
            // Extras are read only when the intent carries some; otherwise both ids stay null
            // until the course id is defaulted below.
            if (getActivity().getIntent().getExtras() != null) {
                mCourseId = getActivity().getIntent().getStringExtra("courseid");
                mClassingId = getActivity().getIntent().getStringExtra("classing_id");
            }
            mStartClassAdapter = new StartClassAdapter();
            mStartClassAdapter.setOnCourseIndexListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                    .spacing(50)
                    .orientation(1)
                    .includeEdge(true)
                    .build());
            mRecyclerView.setAdapter(mStartClassAdapter);
            //- 需要判断是否为空，空的时候设置默认值
            if (StringUtils.isEmpty(mCourseId)){
                mCourseId = "";
            }
            // mClassingId can still be null here, since only the course id gets a default.
            mPresenter.requestData(UserInfoUtils.getToken(),mCourseId,mClassingId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void setPresenter(StartClassContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before delivering results, so responses that arrive after the
        // view is destroyed are dropped.
        return isAdded() && getView() != null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors reported by the presenter, including unsuccessful responses, are not shown because
     * this body is empty.
     */
    @Override
    public void showError(int erroCode, String showErroMsg) {

    }

    @Override
    public void hideError() {

    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tec_attend_zy, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item's id is not checked, so every menu item opens TeaSelectFileActivity.
        Intent intent = new Intent(getActivity(), TeaSelectFileActivity.class);
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showData(CourseEntity baseEntity) {
        //课程相关
        if(!StringUtils.isEmpty(baseEntity.getCourseName())) {
            mTitleStr = baseEntity.getCourseName();
        }
        if(!StringUtils.isEmpty(baseEntity.getCourseId())){
            mCourseId =  baseEntity.getCourseId();
        }
        initData(baseEntity);
    }
    @OnClick(R.id.startclass_activity)
    public void clickActivityEvent(){
        Intent intent = new Intent(getActivity(), TeaHomeActivity.class);
        intent.putExtra("classing_id",mClassingId);
        intent.putExtra("courseid",mCourseId);
        startActivity(intent);
    }
    @OnClick(R.id.startclass_course)
    public void clickCourseEvent(){
        Intent intent = new Intent(getActivity(), ClassManageActivity.class);
        intent.putExtra("class","offline");
        intent.putExtra("classing_id",mClassingId);
        startActivity(intent);
    }

    @Override
    public void onIndexItemClick(String courseId, String unitname, List<CourseEntity> list, int position) {
        Intent intent = new Intent(getActivity(), StartCourseActivity.class);
        intent.putExtra("classing_id",mClassingId);
        intent.putExtra("courseid",courseId);
        intent.putExtra("unitsubname",unitname);
        intent.putExtra("position",position);
        // courselist is attached only when initData found a matching downloaded course. An empty
        // passed list, as from a row without sub-courses, is replaced by mCourseVoList, the list
        // initData took from that folder.
        if(mIsSameCourse) {
            if (list.size() == 0) {
                intent.putExtra("courselist", (Serializable) mCourseVoList);
            } else {
                intent.putExtra("courselist", (Serializable) list);
            }
        }
        startActivity(intent);
    }

    // 数据处理
    public void initData(CourseEntity courseVO) {
        //判断本地是否有这个文件夹  根据课程ID  比较文件夹里面的ID
        mCourseFileList = FileDataUtils.getDownloadData();
        // Scans each downloaded folder's sub-courses for an id equal to mCourseId and stops at the
        // first folder with one. For that folder it records the index, points Constant.UNZIP_PATH
        // at the same index in FileDataUtils.getFileData(), and takes the first sub-course's
        // sub-list. For example, a match in folder 2 gives mIndexPosition 2 and UNZIP_PATH from
        // getFileData().get(2).
        String fileCID = null;
        for (int i = 0; i < mCourseFileList.size(); i++) {
            for (CourseEntity childCourseVO : mCourseFileList.get(i).getSubList()) {
                if (childCourseVO.getCourseId().equals(mCourseId)) {
                    mIndexPosition = i;
                    fileCID = childCourseVO.getCourseId();
                    break;
                }
                // Resetting after each non-matching child means fileCID is non-null only when the
                // inner loop broke on a match.
                fileCID = null;
            }
            if (fileCID != null && fileCID.equals(mCourseId)) {
                mIsSameCourse = true;
                Constant.UNZIP_PATH = FileDataUtils.getFileData().get(mIndexPosition).toString();
                mCourseVoList = mCourseFileList.get(mIndexPosition).getSubList().get(0).getSubList();
                break;
            } else {
                mIsSameCourse = false;
            }
        }
        // With a match, the local list is shown and a flag in Constant is set. Without one, the
        // server list replaces the adapter data only when non-empty, so an empty list leaves the
        // previous rows in place.
        if (mIsSameCourse) {
            Constant.ISBLOOEAN = "ture";
            mStartClassAdapter.setNewData(mCourseVoList);
        } else {
            if (null != courseVO.getCourseList() && !ArrayListUtils.isListEmpty(courseVO.getCourseList())) {
                mStartClassAdapter.setNewData(courseVO.getCourseList());
            }
        }
    }
    /**
     * Receives string events tagged rxbusevent on the main thread; only "event_close_class" acts,
     * by finishing the host activity.
     */
    @Subscribe(
            tags = {
                    @Tag("rxbusevent")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void RxBusEvent(String event) {
        if (!StringUtils.isEmpty(event)) {
            if (event.equals("event_close_class")) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView field and the button listeners; onCreateView binds them
        // again for the next view.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {

    }
}

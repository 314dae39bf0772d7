/*
 * Shows the courses to choose from and starts a class once one is confirmed. On view creation it
 * reads the class id and name from the host intent, attaches the adapter and requests courses with
 * the stored token, and showData then fills the list. Tapping a sub-course opens a confirmation
 * dialog, and confirming launches ClassManageActivity before finishing the host activity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.chosecour;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.jalvolix.cusview.dialog.BaseDialog;
import com.jalvolix.oldzkjs.entity.CourseEntity;
import com.jalvolix.oldzkjs.oldmoduletec.classmanage.ClassManageActivity;
import com.jalvolix.utils.UserInfoUtils;

/**
 * @Description:选课
 */
public class ChoseCourseFragment extends BaseFragment implements ChoseCourseContract.View
        ,ChoseCourseAdapter.OnCourseIndexListener, BaseDialog.OnBaseDialogLister {

    /**
     * The presenter sets this itself through setPresenter during injection in the host activity,
     * and initView calls requestData on it, so it must be set before onCreateView runs.
     */
    private ChoseCourseContract.Presenter mPresenter;
    @BindView(R.id.ic_chosecour_recyc) RecyclerView mRecyclerView;
    private Unbinder unbinder;
    private ChoseCourseAdapter mTeaCourseAdapter;
    /**
     * Read from the intent and shown as the dialog's first title argument; it stays null, like
     * mClassID, when the intent carries no extras.
     */
    private String mClassName= null;
    /**
     * Holds the most recently tapped sub-course and is sent to ClassManageActivity when the dialog
     * is confirmed.
     */
    private String mCourseId;
    private String mClassID;
    private String mOnClassingId;
    public static ChoseCourseActivity CHOSECOURSESTUTAS = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ac_chosecour_view,container,false);
        unbinder = ButterKnife.bind(this,view);
        initView();
        return view;
    }

    public void initView() {
        // Any exception during setup, including one from the data request, is printed and
        // swallowed, so the screen shows an empty list instead of crashing.
        try {
            if(null!=getActivity().getIntent().getExtras()){
                mClassID = getActivity().getIntent().getStringExtra("classid");
                mClassName = getActivity().getIntent().getStringExtra("courseid");
            }
            mTeaCourseAdapter = new ChoseCourseAdapter();
            mTeaCourseAdapter.setOnCourseIndexListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                    .spacing(50)
                    .orientation(LinearLayoutManager.VERTICAL)
                    .includeEdge(true)
                    .build());
            mRecyclerView.setAdapter(mTeaCourseAdapter);
            mPresenter.requestData(UserInfoUtils.getToken());
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    @Override
    public void setPresenter(ChoseCourseContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int flag, String msg) {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void showData(CourseEntity data) {
        // Replaces the adapter's items with the course list; the presenter calls this only for a
        // non-null, successful response while the fragment is added.
        mTeaCourseAdapter.setNewData(data.getCourseList());
    }

    @Override
    public void sureEvent() {
        Intent choseintent = new Intent(getActivity(),ClassManageActivity.class);
        choseintent.putExtra("class","online");
        choseintent.putExtra("classid",mClassID);
        choseintent.putExtra("courseid",mCourseId);
        choseintent.putExtra("startclass_type","first");
        startActivity(choseintent);
        // Finishing the host activity removes the course-choosing screen, so going back from class
        // management does not return to it.
        getActivity().finish();
    }

    @Override
    public void cancleEvent() {

    }

    @Override
    public void onIndexItemClick(String courseId, String courseName) {
        this.mCourseId = courseId;
        // The id is also saved through UserInfoUtils, besides the field that is read when the
        // dialog is confirmed.
        UserInfoUtils.setCourseId(courseId);
        //选课
        BaseDialog choseFininshdialog = new BaseDialog();
        choseFininshdialog.show(getFragmentManager(),"chosecourse");
        choseFininshdialog.setBaseTitle(mClassName,courseName);
        choseFininshdialog.setOnBaseDialogLister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {

    }
}

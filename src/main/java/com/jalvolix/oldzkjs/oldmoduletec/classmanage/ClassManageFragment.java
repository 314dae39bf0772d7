/*
 * Shows the members of a class session as a three-column grid with online and offline counts, and
 * keeps it current by polling. Results come back from the presenter into showData or showGoData,
 * which share mMemberList, mManageAdapter and mClassing_ID. The options menu either asks to end an
 * offline class, which leads to AfterClassActivity, or opens StartClassActivity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.classmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.dialog.BaseDialog;
import com.jalvolix.cusview.errorlayout.ErrorLayout;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent;
import com.jalvolix.oldzkjs.entity.CourseManageEntity;
import com.jalvolix.oldzkjs.oldmodulestu.attendclass.AttendClassActivity;
import com.jalvolix.oldzkjs.oldmoduletec.afterclass.AfterClassActivity;
import com.jalvolix.oldzkjs.oldmoduletec.startclass.StartClassActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.RxJavaUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassManageFragment extends BaseFragment implements ClassManageContract.View,
        SwipeRefreshLayout.OnRefreshListener, ErrorLayout.OnViewRefreshListener,BaseDialog.OnBaseDialogLister{
    /**
     * Set through setPresenter when the activity's injection creates ClassManagePresenter; every
     * request below needs it to be non-null.
     */
    private ClassManageContract.Presenter mPresenter;
    @BindView(R.id.ac_classman_swiplayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ac_classman_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ac_classman_title)
    TextView mVerifyView;
    @BindView(R.id.ac_classman_online)
    TextView mOnLineView;
    @BindView(R.id.ac_classman_offline)
    TextView mOffLineView;
    @BindView(R.id.classman_nodata)
    TextView mNoStuDataView;
    private GridLayoutManager mLayoutManager;
    private List<CourseManageEntity> mMemberList;
    private Unbinder unbinder;
    private String mToken;
    /**
     * Id of the running session. It starts as the classing_id extra, showData overwrites it with
     * the id returned by the server, and each requestGoData uses whatever value it holds at that
     * moment.
     */
    private String mClassing_ID;
    private String mStartClassType;
    private String mClassID;
    private String mClassType;
    private String mCourseId;
    /**
     * Role taken from the userole extra; the value STUDENT hides the options menu.
     */
    private String mUserEnter;
    private ClassManageAdapter mManageAdapter;
    private String mClassCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View recordView = inflater.inflate(R.layout.ac_classmanage_view,container,false);
        unbinder = ButterKnife.bind(this, recordView);
        // initView must run before the menu decision because it fills mUserEnter; with no extras
        // mUserEnter stays null and the menu is shown.
        initView();
        if (!StringUtils.isEmpty(mUserEnter) && mUserEnter.equals("STUDENT")){
            setHasOptionsMenu(false);
        } else {
            setHasOptionsMenu(true);
        }
        return recordView;
    }

    public void initView() {
        // All steps share one try, so an exception such as one from a null mPresenter is only
        // printed and skips the rest, including starting the heartbeat.
        try {
            // Extras are read only when the intent carries some; with none, every id stays null
            // and the else branch below sends requestGoData with a null session id.
            if (getActivity().getIntent().getExtras() != null) {
                mUserEnter = getActivity().getIntent().getStringExtra("userole");
                mClassing_ID = getActivity().getIntent().getStringExtra("classing_id");
                mStartClassType = getActivity().getIntent().getStringExtra("startclass_type");
                mClassType = getActivity().getIntent().getStringExtra("class");
                mClassID = getActivity().getIntent().getStringExtra("classid");
                mCourseId = getActivity().getIntent().getStringExtra("courseid");
                UserInfoUtils.setCourseId(mCourseId);
            }
            mMemberList = new ArrayList<>();
            mManageAdapter = new ClassManageAdapter();
            mLayoutManager = new GridLayoutManager(getContext(), 3);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mManageAdapter);
            // Only a startclass_type of first starts a session through requestData with the class
            // and course ids; any other value, or none, views the session named by classing_id.
            if(!StringUtils.isEmpty(mStartClassType) && mStartClassType.equals("first") ){
                mPresenter.requestData(UserInfoUtils.getToken(), mClassID, mCourseId);
            } else {
                mPresenter.requestGoData(UserInfoUtils.getToken(), mClassing_ID);
            }
            startOrcloseHearbeat(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(ClassManageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before touching any view, so replies that reach a detached
        // fragment are dropped.
        return isAdded();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int code, String error) {
        // Both progress indicators are cleared before the toast; the null check covers an error
        // that arrives after onDestroyView has unbound the views.
        hideFragmentDialogLoading();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        ToastUtils.showLongToast(getActivity(), error);
    }

    @Override
    public void hideError() {

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // An offline class gets the tec_attend_up menu and any other or missing type gets
        // tec_attend_down; onOptionsItemSelected branches on the same test.
        if (!StringUtils.isEmpty(mClassType) && mClassType.equals("offline")) {
            inflater.inflate(R.menu.tec_attend_up, menu);
        } else {
            inflater.inflate(R.menu.tec_attend_down, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item itself is not inspected, so in offline mode every item opens the end-class
        // dialog, and its sureEvent comes back to this fragment through the listener set here.
        if (!StringUtils.isEmpty(mClassType) && mClassType.equals("offline")) {
            BaseDialog mBaseDialog = new BaseDialog();
            mBaseDialog.show(getFragmentManager(), "endcourse");
            mBaseDialog.setBaseTitle("温馨提示", "上课很辛苦，下课需谨慎。");
            mBaseDialog.setOnBaseDialogLister(this);
        } else {
            // Otherwise it opens StartClassActivity with the course and session ids and closes
            // this screen.
            Intent intent = new Intent(getActivity(), StartClassActivity.class);
            intent.putExtra("courseid",mCourseId);
            intent.putExtra("classing_id",mClassing_ID);
            startActivity(intent);
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onRefresh() {
        // Existing rows are cleared first because showGoData appends with addData; without this
        // step each refresh would add the same members again.
        mSwipeRefreshLayout.setRefreshing(true);
        if (mManageAdapter != null && !ArrayListUtils.isListEmpty(mManageAdapter.getData())) {
            mManageAdapter.getData().clear();
            mManageAdapter.notifyDataSetChanged();
        }
        mPresenter.requestGoData(UserInfoUtils.getToken(),mClassing_ID);
    }

    @Override
    public void showData(CourseManageEntity entity) {
        hideFragmentDialogLoading();
        if (entity != null) {
             mVerifyView.setText(entity.getCode());
             mOnLineView.setText("在线  " + entity.getOnlineNum());
             mOffLineView.setText("离线  " + entity.getOfflineNum());
            if (mMemberList != null && ArrayListUtils.isListEmpty(mMemberList)) {
                mMemberList.clear();
            }
              // The entity's list replaces the field, and setNewData replaces the adapter's rows
              // with it.
              mMemberList = entity.getMemberList();
            // A null or empty member list shows the no-data text and hides the refresh layout
            // instead.
            if (mMemberList != null && !ArrayListUtils.isListEmpty(mMemberList)) {
                 mManageAdapter.setNewData(mMemberList);
                 mNoStuDataView.setVisibility(View.GONE);
                 mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            } else {
                mNoStuDataView.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            }
            // From here on, every requestGoData from onRefresh or the heartbeat asks for this
            // returned session rather than the classing_id extra, and UserInfoUtils keeps a copy
            // of the id.
            mClassing_ID = entity.getOnClassingId();
            UserInfoUtils.setOnClassingId(mClassing_ID);
            // Pull-to-refresh is switched off, which leaves the heartbeat and onReLoadData as the
            // refresh paths.
            mSwipeRefreshLayout.setEnabled(false);
            mClassCode = entity.getCode();
            // Only this reply posts home_refresh on the default EventBus; showGoData does not.
            EventBus.getDefault().post(new MessageEvent("home_refresh"));
        }
    }

    @Override
    public void showGoData(CourseManageEntity entity) {
        hideFragmentDialogLoading();
        // The spinner is stopped even when entity is null, unlike the rest of this method.
        mSwipeRefreshLayout.setRefreshing(false);
        if (entity != null) {
            mClassCode = entity.getCode();
            mVerifyView.setText(entity.getCode());
            mOnLineView.setText("在线  " + entity.getOnlineNum());
            mOffLineView.setText("离线  " + entity.getOfflineNum());
            if (mMemberList != null && ArrayListUtils.isListEmpty(mMemberList)) {
                mMemberList.clear();
            }
            mMemberList = entity.getMemberList();
            if (mMemberList != null && !ArrayListUtils.isListEmpty(mMemberList)) {
                // Rows are appended here. onRefresh and the heartbeat empty the adapter before
                // each request, and on the first load it starts empty, so the grid ends up holding
                // just this reply's members.
                mManageAdapter.addData(mMemberList);
                mNoStuDataView.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            } else {
                mNoStuDataView.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            }
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void sureEvent() {
        // Runs on confirming the dialog. It opens AfterClassActivity for the current session,
        // finishes this screen, and finishes the first non-null of StartClassActivity.mActivity
        // and AttendClassActivity.mActivity; if both are set, only the StartClassActivity one is
        // closed.
        Intent intent  = new Intent(getActivity(), AfterClassActivity.class);
        intent.putExtra("classing_id",mClassing_ID);
        startActivity(intent);
        getActivity().finish();
        if (StartClassActivity.mActivity != null ) {
            StartClassActivity.mActivity.finish();
        } else if (AttendClassActivity.mActivity != null){
            AttendClassActivity.mActivity.finish();
        }
    }

    @Override
    public void cancleEvent() {

    }

    @Override
    public void clickRefresh() {

    }

    /**
     * Passing true starts the repeating request and passing false calls RxJavaUtils.cancel; if
     * setup throws, the exception is printed and cancel is still called.
     */
    public void startOrcloseHearbeat(boolean isOn) {
        try {
            if (isOn) {
                // Poll the classroom state every 30 seconds
                RxJavaUtils.interval(30000L, new RxJavaUtils.IRxNext() {
                    @Override
                    public void doNext(long numtime) {
                        // Each tick does what onRefresh does: it shows the spinner, empties the
                        // adapter so the append in showGoData does not duplicate rows, and then
                        // requests the current mClassing_ID.
                        mSwipeRefreshLayout.setRefreshing(true);
                        if (mManageAdapter != null && !ArrayListUtils.isListEmpty(mManageAdapter.getData())) {
                            mManageAdapter.getData().clear();
                            mManageAdapter.notifyDataSetChanged();
                        }
                        mPresenter.requestGoData(UserInfoUtils.getToken(),mClassing_ID);
                    }
                });
            } else {
               RxJavaUtils.cancel();
            }

        } catch (Exception e) {
            e.printStackTrace();
           RxJavaUtils.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, so the heartbeat, whose callback uses mSwipeRefreshLayout,
        // is cancelled here as well.
        unbinder.unbind();
        RxJavaUtils.cancel();
    }

    @Override
    public void onReLoadData() {
        // Reloading takes the same path as onRefresh.
        onRefresh();
    }
}

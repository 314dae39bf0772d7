/*
 * Drives the student home screen on top of BaseHomeFragment and the HomeContract view callbacks.
 * initView registers with EventBus and asks the presenter for home data; the presenter answers
 * through showHomeData or showError, which fill or clear the schedule and the in-class section.
 * Top-menu taps are routed by title; reading and homework first require a locally stored class
 * count above zero, otherwise they offer the join-class dialog. The dialog's submission goes to
 * the presenter, whose result adjusts that count and dismisses the dialog. A "home_refresh" event
 * on the bus reloads the data, and onDestroy unregisters.
 */
package com.jalvolix.ui.module.home;

import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.cusview.dialog.JoinClassDialog;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.HomeEntity;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent;
import com.jalvolix.oldzkjs.oldmodulestu.attendclass.AttendClassActivity;
import com.jalvolix.oldzkjs.oldmodulestu.stuverify.StuVerifyActivity;
import com.jalvolix.ui.module.classschedule.ClassScheduleActivity;
import com.jalvolix.ui.module.materials.MaterialsActivity;
import com.jalvolix.ui.module.myclass.MyClassActivity;
import com.jalvolix.ui.module.myinfo.MyInfoActivity;
import com.jalvolix.ui.modulestu.assignment.AssignmentActivity;
import com.jalvolix.ui.modulestu.learninghistory.LearningHistoryActivity;
import com.jalvolix.ui.modulestu.signin.SignInOfStudentActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.VibratorUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentHomeFragment extends BaseHomeFragment {

    /**
     * Holds the last delivered home data, overwritten on each showHomeData call, including with
     * null.
     */
    private HomeEntity mHomeEntity;
    private String TAG = "StudentHomeFragment";
    /**
     * Created only inside the join prompt; showJoinClass and showJoinClassFail dismiss it, so they
     * expect the prompt to have run first, as it does for every getJoinClass call in this class.
     */
    private JoinClassDialog mJoinClassDialog;

    @Override
    protected void initView() {
        // Registration comes before the first request, so a refresh event posted while loading
        // still reaches evenBusMsg; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mPresenter.getStuHomeData(UserInfoUtils.getToken());
    }

    @Override
    public void onReLoadData() {
        // The loading shown here is hidden in showHomeData. showError hides it along with the
        // dialog loading.
        showLoading();
        hideError();
        mPresenter.getStuHomeData(UserInfoUtils.getToken());
    }

    @Override
    public List<MenuItemEntity> getTopMenuList() {
        return mPresenter.getStuTopMenu();
    }

    @Override
    public void onClickMoreClassSchedule() {
        ClassScheduleActivity.startFromStudent(getContext());
    }

    @Override
    public void onClickHomeMenu() {
        startActivity(new Intent(getContext(), AssignmentActivity.class));
    }

    @Override
    public void onClickDiscovery() {
    }

    @Override
    public void onClickMine() {
        startActivity(new Intent(getContext(), MyInfoActivity.class));
    }

    @Override
    public void onTopMenuClick(MenuItemEntity menuItemEntity) {
        if (menuItemEntity.mTitle.equals(getString(R.string.home_top_menu_class))) {
            MyClassActivity.start(getContext(), RoleType.STUDENT.getTypeString());
        } else if (menuItemEntity.mTitle.equals(getString(R.string.home_top_menu_sign_in))) {
            startActivity(new Intent(getContext(), SignInOfStudentActivity.class));
        } else if (menuItemEntity.mTitle.equals(getString(R.string.home_top_menu_reading))) {
            // With a stored class count of 0, the user is asked to join a class instead of opening
            // reading. Confirming opens JoinClassDialog, whose submission calls getJoinClass with
            // the current token.
            if (UserInfoUtils.getUserInfoClassNum() == 0){
                AlertDialog alertDialog = new AlertDialog(getContext(),"提示","暂无加入的班级，是否现在加入班级?");
                alertDialog.setOnSureListener(new AlertDialog.OnSureListener() {
                    @Override
                    public void onSure() {
                        mJoinClassDialog = new JoinClassDialog();
                        mJoinClassDialog.show(getFragmentManager(),"joinclass");
                        mJoinClassDialog.setOnJoinClassDialogLister(new JoinClassDialog.OnJoinClassDialogLister() {
                            @Override
                            public void JoinClassEvent(String classCode, String typestr, String captchaid) {
                                mPresenter.getJoinClass(UserInfoUtils.getToken(),classCode,typestr,captchaid);
                            }
                        });
                    }
                });
                alertDialog.show();
            }else {
                //晨读
                LearningHistoryActivity.startToReading(getContext());
            }
        } else if (menuItemEntity.mTitle.equals(getString(R.string.home_top_menu_home_work))) {
            // Same join-class gate as the reading branch, applied before opening homework.
            if (UserInfoUtils.getUserInfoClassNum() == 0){
                AlertDialog alertDialog = new AlertDialog(getContext(),"提示","暂无加入的班级，是否现在加入班级?");
                alertDialog.setOnSureListener(new AlertDialog.OnSureListener() {
                    @Override
                    public void onSure() {
                        mJoinClassDialog = new JoinClassDialog();
                        mJoinClassDialog.show(getFragmentManager(),"joinclass");
                        mJoinClassDialog.setOnJoinClassDialogLister(new JoinClassDialog.OnJoinClassDialogLister() {
                            @Override
                            public void JoinClassEvent(String classCode, String typestr, String captchaid) {
                                mPresenter.getJoinClass(UserInfoUtils.getToken(),classCode,typestr,captchaid);
                            }
                        });
                    }
                });
                alertDialog.show();
            }else {
                //完成作业
                LearningHistoryActivity.startToHomeWork(getContext());
            }
        } else if (menuItemEntity.mTitle.equals(getString(R.string.home_top_menu_teaching_material))) {
            //教材
            startActivity(new Intent(getContext(), MaterialsActivity.class));
        }
    }

    @Override
    public void onClassing(String classid, String classingId, long attenId) {
        // The checks run in priority order. A non-zero attendance stamp opens AttendClassActivity
        // with both ids. Otherwise, a non-empty classing id opens StuVerifyActivity with the class
        // id. Otherwise only a toast is shown; for example, attenId 0 with a null classingId lands
        // here.
        if (attenId != 0) {
            Intent intent = new Intent(getActivity(), AttendClassActivity.class);
            intent.putExtra("classid", classid);
            intent.putExtra("classing_id", classingId);
            startActivity(intent);
        } else if (!StringUtils.isEmpty(classingId)) {
            Intent intent = new Intent(getActivity(), StuVerifyActivity.class);
            intent.putExtra("classid", classid);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast(getActivity(), "别急，老师还没开课");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tec_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item opens the class list, whatever was selected, and then defers to the
        // superclass.
        MyClassActivity.start(getContext(), RoleType.STUDENT.getTypeString());
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before every callback, so results that arrive after the
        // fragment is detached are ignored.
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentLoading();
    }

    @Override
    public void hideLoading() {
        hideFragmentLoading();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        // Both the page loading and the dialog loading are hidden, whichever was showing. The
        // message itself is not displayed; an offline code additionally triggers reLogin.
        hideFragmentDialogLoading();
        hideLoading();
        if (isOffLine(errorCode)) {
            reLogin();
        }
    }

    @Override
    public void hideError() {
        hideFragmentError();
    }

    @Override
    public void showHomeData(HomeEntity homeEntity) {
        // Loading is hidden even for null data; in that case the existing schedule and class views
        // are left as they were.
        hideLoading();
        mHomeEntity = homeEntity;
        if (homeEntity != null) {
            inflateSchedule(homeEntity.getCoursePlanList());
            inflateClassingClass(homeEntity.getClassList());
        }
    }

    private void inflateClassingClass(List<ClassEntity> classEntity) {
        // Old views are removed first so repeated loads don't stack entries. Only the first class
        // in the list is shown.
        if (mLlClassingClass != null && mLlClassingClass.getChildCount() > 0) {
            mLlClassingClass.removeAllViews();
        }
        TextView textView = null;
        String classingClassId = null;
        String onClassingId = null;
        long attedId = 0;
        // For an empty or null list the ids stay null and the stamp stays 0. Those values are
        // still stored through setOnClassingId and passed to setClickListener.
        if (ArrayListUtils.isListEmpty(classEntity)) {
            textView = getClassingView();
            textView.setText("暂无上课班级");
        } else {
            ClassEntity item = classEntity.get(0);
            String className = item.getClassName();
            classingClassId = item.getClassId();
            onClassingId = item.getOnClassingId();
            attedId = item.getAttendanceTimeStamp();
            textView = getClassingView();
            textView.setText(className + "\n(正在上课)");
        }
        UserInfoUtils.setOnClassingId(onClassingId);
        mLlClassingClass.addView(textView);
        setClickListener(mLlClassingClass, classingClassId, onClassingId, attedId);
    }

    @Override
    public void showJoinClass(BaseEntity data) {
        // Updates the stored class count without waiting for a reload, so the reading and homework
        // gates open at once. A value at or below zero becomes 1, for example -1 becomes 1, and 2
        // becomes 3. This also runs when the presenter passes null.
        if (UserInfoUtils.getUserInfoClassNum() <= 0) {
            UserInfoUtils.setUserInfoClassNum(1);
        } else {
            UserInfoUtils.setUserInfoClassNum(UserInfoUtils.getUserInfoClassNum() + 1);
        }
        ToastUtils.showShortToast(getContext(),"加入班级成功");
        mJoinClassDialog.dismiss();
    }

    @Override
    public void showJoinClassFail(int flag, String errorMsg) {
        ToastUtils.showShortToast(getContext(),errorMsg);
        mJoinClassDialog.dismiss();
    }

    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void evenBusMsg(MessageEvent event) {
        // Runs on the main thread with priority 1. Null or empty events are ignored, and any
        // message other than "home_refresh" falls through with no effect.
        if (event==null || event.isEmpty()) {
            return;
        }
        switch (event.getMessage()) {
            case "home_refresh":
                VibratorUtil.Vibrate(500);
                mPresenter.getStuHomeData(UserInfoUtils.getToken());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a destroyed fragment stops receiving bus
        // events.
        EventBus.getDefault().unregister(this);
        Log.e(TAG, "onDestroy: ");
    }

}

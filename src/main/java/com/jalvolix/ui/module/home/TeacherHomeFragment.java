/*
 * Teacher variant of the home screen. It requests teacher home data from the presenter on start,
 * on reload and when a "home_refresh" EventBus message arrives, then draws the response into
 * BaseHomeFragment's schedule and in-class areas. The in-progress class id from the latest
 * response is kept in mClassingid and decides whether the in-class tile reopens that class or
 * starts choosing one. Menu taps open teacher activities, and tasks that need a class first check
 * the user's class count and offer to create a class when it is zero. EventBus registration
 * happens in initView and is released in onDestroy.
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
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.HomeEntity;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent;
import com.jalvolix.oldzkjs.oldmoduletec.choseclass.ChoseClassActivity;
import com.jalvolix.oldzkjs.oldmoduletec.startclass.StartClassActivity;
import com.jalvolix.ui.module.classschedule.ClassScheduleActivity;
import com.jalvolix.ui.module.materials.MaterialsActivity;
import com.jalvolix.ui.module.myclass.MyClassActivity;
import com.jalvolix.ui.module.myinfo.MyInfoActivity;
import com.jalvolix.ui.modulestu.assignment.AssignmentActivity;
import com.jalvolix.ui.moduletec.materialhistory.MaterialHistoryActivity;
import com.jalvolix.ui.moduletec.myclasses.createclass.CreateClassActivity;
import com.jalvolix.ui.moduletec.signin.SignInOfTeacherActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.VibratorUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherHomeFragment extends BaseHomeFragment {
    private String TAG = "TeacherHomeFragment";
    /**
     * Id of the class currently in progress, copied from each home response in showHomeData; null
     * or empty means no class is running.
     */
    private  String mClassingid = null;
    @Override
    protected void initView() {
        // Registering here lets evenBusMsg receive refresh messages; onDestroy unregisters, and
        // without that this fragment would stay subscribed after destruction.
        EventBus.getDefault().register(this);
      showLoading();
       mPresenter.getTecHomeData(UserInfoUtils.getToken());
    }

    @Override
    public void onReLoadData() {
        // Repeats the initView request after clearing the error view that showError put up.
        showLoading();
        hideError();
        mPresenter.getTecHomeData(UserInfoUtils.getToken());
    }

    @Override
    public List<MenuItemEntity> getTopMenuList() {
        // Teacher top menu items come from the presenter; onTopMenuClick matches them back by
        // title.
        return mPresenter.getTecTopMenu();
    }

    @Override
    public void onClickMoreClassSchedule() {
        ClassScheduleActivity.startFromTeacher(getContext());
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
    public void onTopMenuClick(MenuItemEntity entity) {
        // Items are matched by comparing mTitle with string resources, so a title equal to none of
        // the four strings does nothing.
        if (entity.mTitle.equals(getString(R.string.home_top_menu_teaching_material))) {
             startActivity(new Intent(getContext(), MaterialsActivity.class));
        } else if (entity.mTitle.equals(getString(R.string.home_top_menu_sign_in))) {
            startActivity(new Intent(getContext(), SignInOfTeacherActivity.class));
        } else if (entity.mTitle.equals(getString(R.string.home_top_menu_reading))) {//课时阅读
            // Reading needs at least one class. With a class count of zero, a "No class yet,
            // create one now?" dialog offers CreateClassActivity in "class_create" mode; otherwise
            // the reading history opens.
            if (UserInfoUtils.getUserInfoClassNum() == 0) {
                AlertDialog alertDialog = new AlertDialog(getContext(), "提示", "暂无班级，是否现在创建班级?");
                alertDialog.setOnSureListener(new AlertDialog.OnSureListener() {
                    @Override
                    public void onSure() {
                        CreateClassActivity.startToEditOrCreate(getContext(), "class_create");
                    }
                });
                alertDialog.show();
            } else {
                MaterialHistoryActivity.startToReading(getContext());
            }
        } else if (entity.mTitle.equals(getString(R.string.home_top_menu_home_work))) {//课程作业
            // Same class-count check as the reading item, but it leads to the homework history
            // instead.
            if (UserInfoUtils.getUserInfoClassNum() == 0) {
                AlertDialog alertDialog = new AlertDialog(getContext(), "提示", "暂无班级，是否现在创建班级?");
                alertDialog.setOnSureListener(new AlertDialog.OnSureListener() {
                    @Override
                    public void onSure() {
                        CreateClassActivity.startToEditOrCreate(getContext(), "class_create");
                    }
                });
                alertDialog.show();
            } else {
                MaterialHistoryActivity.startToHomeWork(getContext());
            }
        }
    }

    @Override
    public void onClassing(String classid, String classingid, long time) {
        // The classid, classingid and time arguments are not read; the choice rests on mClassingid
        // from the last home response. A running class reopens StartClassActivity with its id
        // under "classing_id". Otherwise zero classes offer creation and any other count opens
        // ChoseClassActivity.
        if (!StringUtils.isEmpty(mClassingid)) {
            Intent intent = new Intent(getActivity(), StartClassActivity.class);
            intent.putExtra("classing_id", mClassingid);
            startActivity(intent);
        }else {
            if (UserInfoUtils.getUserInfoClassNum() == 0) {
                AlertDialog alertDialog = new AlertDialog(getContext(), "提示", "暂无班级，是否现在创建班级?");
                alertDialog.setOnSureListener(new AlertDialog.OnSureListener() {
                    @Override
                    public void onSure() {
                        CreateClassActivity.startToEditOrCreate(getContext(), "class_create");
                    }
                });
                alertDialog.show();
            } else {
                startActivity(new Intent(getContext(), ChoseClassActivity.class));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tec_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens MyClassActivity in the teacher role for whichever item is selected, then passes
        // the item on to the superclass.
        MyClassActivity.start(getContext(), RoleType.TEACHER.getTypeString());
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isActive() {
        // Reports active only while the fragment is added to an activity.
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
    public void showError(int flag, String msg) {
        showFragmentError(flag, msg);
        // When isOffLine judges the flag to be offline, the user is sent to log in again after the
        // error is shown.
        if (isOffLine(flag)) {
            reLogin();
        }
    }


    @Override
    public void hideError() {
        hideFragmentError();
    }

    @Override
    public void showHomeData(HomeEntity entity) {
        // Loading is hidden even for a null entity; only a non-null one updates the stored id and
        // the views.
        hideLoading();
        if (entity != null) {
            mClassingid = entity.getOnClassingId();
            // The id is also stored through UserInfoUtils, so it can be read outside this
            // fragment.
            UserInfoUtils.setOnClassingId(mClassingid);
            inflateSchedule(entity.getCoursePlanList());
            inflateClassingClass(entity.getClassList());
        }
    }

    /**
     * 显示上课中的班级
     */
    private void inflateClassingClass(List<ClassEntity> classEntityList) {
        // Clearing first means the container holds exactly one child after this method: either the
        // tap-to-start prompt or the joined class names.
        if (mLlClassingClass != null & mLlClassingClass.getChildCount() > 0) {
            mLlClassingClass.removeAllViews();
        }
        TextView classingTv;
        if (ArrayListUtils.isListEmpty(classEntityList)) {
            classingTv = getClassingView();
            classingTv.setText("点击开课");
        } else {
            String classname = "";
            // Names are joined with commas, skipping empty names and names already contained in
            // the joined list. For example, "A", "B", "A" gives "A,B".
            for (int i = 0; i < classEntityList.size(); i++) {
                ClassEntity entity = classEntityList.get(i);
                String name = entity.getClassName();
                if (!StringUtils.isEmpty(name) ) {
                    // Wrapping both sides in commas matches whole names only. With classname "AB"
                    // and name "A", ",AB," does not contain ",A,", so the result becomes "AB,A".
                    if (!("," + classname + ",").contains("," + name + ",")) {
                        if(StringUtils.isEmpty(classname)){
                            classname = name;
                        }else{
                            classname = classname + ","+name;
                        }
                    }
                }
            }
            classingTv = getClassingView();
            // The joined names sit above an "(in class)" line in the same view.
            classingTv.setText(classname + "\n" + "(正在上课)");
        }
        mLlClassingClass.addView(classingTv);
        // Click handling on the container is set through the inherited setClickListener with null
        // and 0L arguments.
        setClickListener(mLlClassingClass, null, null, 0L);
    }

    @Override
    public void showJoinClass(BaseEntity entity) {

    }

    /**
     * Priority 1 puts this handler ahead of default-priority subscribers in the same thread mode.
     * MAIN delivers events on the UI thread, where the view updates must run.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void evenBusMsg(MessageEvent messageEvent){
        // A null or empty event is ignored before its message is read.
        if(messageEvent == null || messageEvent.isEmpty()){
            return;
        }
        String message = messageEvent.getMessage();
        switch (message) {
            case "home_refresh":
                // A refresh vibrates through VibratorUtil and refetches without showing the
                // loading view, so the current content stays until showHomeData redraws it.
                VibratorUtil.Vibrate(500L);
                mPresenter.getTecHomeData(UserInfoUtils.getToken());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing the register call in initView.
        EventBus.getDefault().unregister(this);
        Log.e(TAG, "onDestroy: ");
    }
}

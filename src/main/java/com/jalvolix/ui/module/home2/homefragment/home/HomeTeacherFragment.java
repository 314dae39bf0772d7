/*
 * Teacher version of the home screen. It marks the role as teacher, asks the presenter for teacher
 * home data on refresh, and rebuilds the schedule and the in-session class area from the result.
 * Taps on the top menu open sign-in, reading or homework screens, and the last two are guarded by
 * a create-class prompt when the user has no classes. The data also reloads on an EventBus message
 * and on begin/end-class chat messages, and both triggers skip the reload while the loading dialog
 * is showing. The EventBus and EMMsgManager registrations made in initView are undone in
 * onDestroy.
 */
package com.jalvolix.ui.module.home2.homefragment.home;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.HomeEntity;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent;
import com.jalvolix.entity.oldstyle.EaseMoEntity;
import com.jalvolix.ui.module.classisover.ClassIsOverActivity;
import com.jalvolix.ui.moduletec.classroom.ClassRoomActivity;
import com.jalvolix.ui.moduletec.createclass.CreateClassActivity;
import com.jalvolix.ui.moduletec.materialhistory.MaterialHistoryActivity;
import com.jalvolix.ui.moduletec.selectclassingclasses.SelectClassingClassesActivity;
import com.jalvolix.ui.moduletec.signin.SignInOfTeacherActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.VibratorUtil;
import com.jalvolix.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 教师首页界面碎片
 */
public class HomeTeacherFragment extends HomeFragment implements EMMsgManager.EMMsgListener{
    private String TAG="TeacherHomeFragment";
    @Override
    protected void initView() {
        // The base setup runs before the role is set. EventBus refuses to register the same object
        // twice, so this must run at most once per instance before onDestroy unregisters it.
        super.initView();
        mRoleType= RoleType.TEACHER;
        EventBus.getDefault().register(this);//订阅
        EMMsgManager.getInstance().addEMMsgListener(this);
    }


    @Override
    public void onRefresh() {
        // The loading dialog shown here is hidden by showHomeData when the presenter delivers the
        // result.
        showLoading();
        mPresenter.getTecHomeData(UserInfoUtils.getToken());
    }


    @Override
    public void onReLoadData() {
    }


    @Override
    public List<MenuItemEntity> getTopMenuList() {
        // The entries come from the presenter's teacher menu, and each one is later matched by its
        // title in onTopMenuClick.
        return mPresenter.getTecTopMenu();
    }

    private String mClassingId=null;
    @Override
    public void onTopMenuClick(MenuItemEntity entity) {
        // Entries are told apart by comparing their title with string resources, so an entry whose
        // title matches none of the three strings does nothing.
        if(entity.mTitle.equals(getString(R.string.home_top_menu_sign_in))){//点击签到
            startActivity(new Intent(getContext(),SignInOfTeacherActivity.class));
        }else  if(entity.mTitle.equals(getString(R.string.home_top_menu_reading))){
            // With zero classes, reading is not opened. A dialog offers to create a class instead,
            // and only its confirm button starts CreateClassActivity.
            if (UserInfoUtils.getUserInfoClassNum()==0){
                AlertDialog dialog=new AlertDialog(getContext(),"提示","暂无班级，是否现在创建班级?");
                dialog.setOnSureListener(new AlertDialog.OnSureListener() {
                    @Override
                    public void onSure() {
                        CreateClassActivity.startCreate(getContext());
                    }
                });
                dialog.show();
            }else {
                MaterialHistoryActivity.startToReading(getContext());
            }
        }else  if(entity.mTitle.equals(getString(R.string.home_top_menu_home_work))){//发布作业
            // This is the same no-class guard as for reading, applied before publishing homework.
            if (UserInfoUtils.getUserInfoClassNum()==0){
                AlertDialog dialog=new AlertDialog(getContext(),"提示","暂无班级，是否现在创建班级?");
                dialog.setOnSureListener(new AlertDialog.OnSureListener() {
                    @Override
                    public void onSure() {
                        CreateClassActivity.startCreate(getContext());
                    }
                });
                dialog.show();
            }else {
                MaterialHistoryActivity.startToHomeWork(getContext());
            }
        }
    }
    /**
     * 教师首页数据返回显示
     */
    @Override
    public void showHomeData(HomeEntity homeEntity) {
        hideLoading();
        // Null data still rebuilds the class area with an empty list, which shows the "start a
        // class" entry. The schedule is left as it was.
        if(homeEntity==null){
            inflateClassingClass(new ArrayList<ClassEntity>());
            return;
        }
        // The schedule is filled before the class area. Both lists come from the same response.
        inflateSchedule(homeEntity.getCoursePlanList());
        inflateClassingClass(homeEntity.getClassList());
    }
    @Override
    public void showJoinClass(BaseEntity baseEntity) {}
    @Override
    public void showJoinClassFail(int code, String msg) { }

    @Override
    public void onClickMoreClassSchedule() {
    }

    /**
     * 正在上课的班级
     */
    private void inflateClassingClass(List<ClassEntity> classList){
        //把所有的view都移除
        if(mLlClassingClass!=null&&mLlClassingClass.getChildCount()>0){
            // All old children are cleared first, so repeated refreshes replace the rows instead
            // of stacking them.
            mLlClassingClass.removeAllViews();
        }
        //正在上课
        LinearLayout innerLinearLayout=null;
        // With no classes in session, the white card background is dropped and a single "start a
        // class" view is shown. It opens class selection.
        if(ArrayListUtils.isListEmpty(classList)){
            mLlClassingClass.setBackground(null);
            //开启一堂课
            View inflate_start_class = View.inflate(getContext(), R.layout.layout_tec_start_class, null);
            inflate_start_class.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectClassingClassesActivity.start(getContext());
                }
            });
            mLlClassingClass.addView(inflate_start_class);
        }else {
            mLlClassingClass.setBackgroundResource(R.drawable.shape_bg_white_r_8dp);
            // Cards go three to a row: each index with i%3==0 creates a new horizontal row, and
            // the next two cards join it, so 5 classes give rows [0,1,2] and [3,4]. With three or
            // more classes, each card has weight 1 out of a weight sum of 3, so a short last row
            // keeps empty space. With one or two classes, each card is screen width / 2.5 wide in
            // a centred row, for example 432 px on a 1080 px wide screen.
            for(int i=0;i<classList.size();i++){
                View inflate;
                ClassEntity classEntity=classList.get(i);
                if(i%3==0){//每一行添加一个横向布局
                    LinearLayout.LayoutParams linearLayout_radio_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    innerLinearLayout= new LinearLayout(getContext());
                    innerLinearLayout.setLayoutParams(linearLayout_radio_params);
                    innerLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

                    inflate = View.inflate(getContext(), R.layout.holder_home_classing, null);
                    ((TextView)inflate.findViewById(R.id.tv_classing_name)).setText(classEntity.getClassName()+"\n("+classEntity.getSubjectName()+")");
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if(classList.size()>2){
                        innerLinearLayout.setWeightSum(3);
                        params.weight=1.0f;
                    }else{//不够3个的时候
                        innerLinearLayout.setGravity(Gravity.CENTER);
                        params.width=(int) (WindowUtils.getScreenSize(getContext()).x/2.5f);
                    }
                    inflate.setLayoutParams(params);
                    innerLinearLayout.addView(inflate);
                    mLlClassingClass.addView(innerLinearLayout);
                }else {
                    inflate = View.inflate(getContext(), R.layout.holder_home_classing, null);
                    ((TextView)inflate.findViewById(R.id.tv_classing_name)).setText(classEntity.getClassName()+"\n("+classEntity.getSubjectName()+")");
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if(classList.size()>2){
                        innerLinearLayout.setWeightSum(3);
                        params.weight=1.0f;
                    }else{//不够3个的时候
                        params.width=(int) (WindowUtils.getScreenSize(getContext()).x/2.5f);
                    }
                    inflate.setLayoutParams(params);
                    innerLinearLayout.addView(inflate);
                }
                // The listener captures this iteration's classEntity, so each card opens the
                // classroom with its own in-session id.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击我们的班级
                        ClassRoomActivity.start(getContext(),classEntity.getOnClassingId());
                    }
                });
            }
        }
    }
    /**
     * This runs on the main thread with priority 1, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,priority=1)
    public void evenBusMsg(MessageEvent msgEvent){
        // Null or empty events are ignored. Any message other than "home_refresh_tec" falls
        // through the switch unhandled.
        if(msgEvent==null||msgEvent.isEmpty())
            return;
        String message = msgEvent.getMessage();
        switch (message){
            case "home_refresh_tec":
                // A reload that is already under way absorbs this trigger, so bursts of events
                // send one request.
                if (isShowingLoadingDialog()){
                    return;
                }
                showLoading();
                // The vibration tells the user that a refresh was triggered from outside the
                // screen.
                VibratorUtil.Vibrate(500);//震动0.5秒
                mPresenter.getTecHomeData(UserInfoUtils.getToken());
                break;
        }
    }

    @Override
    public boolean onMsgReceived(EaseMoEntity easeMoEntity, boolean b) {
        if (easeMoEntity==null){
            return false;
        }
        String type=easeMoEntity.getType();
        if (TextUtils.isEmpty(type)){
            return false;
        }else if(type.equalsIgnoreCase("BEGINCLASSING")||type.equalsIgnoreCase("ENDCLASSING")){
            // While a load is in progress, the whole message is dropped, including the class-over
            // screen for ENDCLASSING.
            if (isShowingLoadingDialog()){
                return false;
            }
            showLoading();
            VibratorUtil.Vibrate(500);//震动0.5秒
            mPresenter.getTecHomeData(UserInfoUtils.getToken());
            // An end-of-class message also opens the class-over screen after the reload has been
            // requested.
            if(type.equalsIgnoreCase("ENDCLASSING")){
                ClassIsOverActivity.start(getContext());
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners are removed so that neither the bus nor the message manager keeps calling
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);//取消订阅
        EMMsgManager.getInstance().removeEMMsgListenerList(this);
        Log.e(TAG, "onDestroy: " );
    }
}

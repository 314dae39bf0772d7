/*
 * Student version of the home screen: it fills the shared home layout with the student top menu
 * and the classes now in session, and it reloads them when class start or end messages arrive.
 * Both a refresh and such a message call mPresenter.getStuHomeData. Its result comes back through
 * showHomeData, which redraws the schedule and rebuilds the in-session area from the returned
 * class list. Top-menu clicks open the sign-in, reading or homework screens, and a student with no
 * class is sent to JoinClassActivity first. The fragment adds itself as a message listener in
 * initView and removes itself in onDestroy.
 */
package com.jalvolix.ui.module.home2.homefragment.home;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.cusview.dialog.JoinClassDialog;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.HomeEntity;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.oldstyle.EaseMoEntity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.ClassInteractionActivity;
import com.jalvolix.ui.modulestu.joinclass.JoinClassActivity;
import com.jalvolix.ui.modulestu.learninghistory.LearningHistoryActivity;
import com.jalvolix.ui.modulestu.signin.SignInOfStudentActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.VibratorUtil;
import com.jalvolix.utils.WindowUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeStudentFragment extends HomeFragment implements EMMsgManager.EMMsgListener {


    private String TAG = "StudentHomeFragment";
    /**
     * Request code passed when onTopMenuClick starts JoinClassActivity for a result.
     */
    private final int REQUEST_CODE_JOIN_CLASS = 1001;
    /**
     * Last home data received; it is null when the server returned no data.
     */
    private HomeEntity mHomeEntity;
    private JoinClassDialog mJoinClassDialog;

    @Override
    protected void initView() {
        // super.initView runs first. Then the role is set to STUDENT and this fragment is
        // registered as a message listener, which onDestroy undoes.
        super.initView();
        mRoleType = RoleType.STUDENT;
        //注册消息监听
        EMMsgManager.getInstance().addEMMsgListener(this);
    }

    @Override
    public void onRefresh() {
        // Of the code shown, only showHomeData hides this loading indicator again.
        showLoading();
        mPresenter.getStuHomeData(UserInfoUtils.getToken());
    }


    @Override
    public List<MenuItemEntity> getTopMenuList() {
        return mPresenter.getStuTopMenu();
    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void onTopMenuClick(MenuItemEntity menuItemEntity) {
        // Clicks are matched by title text against the same string resources the presenter used,
        // so an item whose title matches none of the three does nothing.
        if (menuItemEntity.mTitle.equals(getString(R.string.home_top_menu_sign_in))) {
            startActivity(new Intent(getContext(), SignInOfStudentActivity.class));
        } else if (menuItemEntity.mTitle.equals(getString(R.string.home_top_menu_reading))) {
            // A stored class count of 0 means the student has no class yet, so JoinClassActivity
            // opens for a result instead of the reading screen.
            if (UserInfoUtils.getUserInfoClassNum() == 0) {
                JoinClassActivity.start(this, REQUEST_CODE_JOIN_CLASS);
            } else {
                LearningHistoryActivity.startToReading(getContext());
            }
        } else if (menuItemEntity.mTitle.equals(getString(R.string.home_top_menu_home_work))) {
            if (UserInfoUtils.getUserInfoClassNum() == 0) {
                JoinClassActivity.start(this, REQUEST_CODE_JOIN_CLASS);
            } else {
                LearningHistoryActivity.startToHomeWork(getContext());
            }
        }
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before every view callback. Once isAdded() is false, for
        // example after the fragment is removed, late responses are ignored.
        return this.isAdded();
    }

    @Override
    public void showHomeData(HomeEntity homeEntity) {
        hideLoading();
        mHomeEntity = homeEntity;
        // With no data, the in-session area is still rebuilt from an empty list, which shows the
        // empty placeholder. The schedule is left as it was.
        if (mHomeEntity == null) {
            inflateClassingClass(new ArrayList<ClassEntity>());
            return;
        }

        inflateSchedule(mHomeEntity.getCoursePlanList());
        inflateClassingClass(mHomeEntity.getClassList());
    }

    /**
     * Clears any old children, then picks one of three layouts by list size: a placeholder image
     * for no classes, one centred card for a single class, or rows of two cards for several.
     */
    private void inflateClassingClass(List<ClassEntity> classList) {
        if (mLlClassingClass != null && mLlClassingClass.getChildCount() > 0) {
            mLlClassingClass.removeAllViews();
        }
        if (ArrayListUtils.isListEmpty(classList)) {
            // For the empty case the card background is removed and a placeholder image is added;
            // tapping it only shows a short toast.
            mLlClassingClass.setBackground(null);
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.mipmap.home_classing_empty);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShortToast(getActivity(), "别急，老师还没开课");
                }
            });
            mLlClassingClass.addView(imageView);
        } else if (classList.size() == 1) {
            //只有一个班级的情况

            final ClassEntity classEntity = classList.get(0);

            mLlClassingClass.setBackgroundResource(R.drawable.shape_bg_white_r_8dp);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout mFlContainer = new FrameLayout(getContext());
            mFlContainer.setLayoutParams(layoutParams);

            // The single card is the screen width divided by 2.5, so a 1080 px wide screen gives
            // 432 px. The card is centred in a full-width frame.
            FrameLayout.LayoutParams flLayoutParams = new FrameLayout.LayoutParams((int) (WindowUtils.getScreenSize(getContext()).x / 2.5f), ViewGroup.LayoutParams.WRAP_CONTENT);
            View classingView = View.inflate(getContext(), R.layout.holder_home_classing, null);
            flLayoutParams.gravity = Gravity.CENTER;
            classingView.setLayoutParams(flLayoutParams);
            mFlContainer.addView(classingView);
            TextView mTvClassingName = classingView.findViewById(R.id.tv_classing_name);
            mTvClassingName.setText(classEntity.getClassName() + "\n" + "(" + classEntity.getSubjectName() + ")");

            // Here the whole frame takes the click, not just the card, and it opens the class
            // interaction screen with the class's onClassingId.
            mFlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClassInteractionActivity.start(getActivity(), classEntity.getOnClassingId());
                }
            });
            mFlContainer.addView(getClassingTagView());

            //添加到底部父容器
            mLlClassingClass.addView(mFlContainer);
        } else {
            //多个班级的情况
            mLlClassingClass.setBackground(null);
            mLlClassingClass.setOrientation(LinearLayout.VERTICAL);

            LinearLayout linearLayout = null;
            // Even indices start a new horizontal row with a weight sum of 2, and odd indices add
            // a second cell to that row. With three classes, row one holds 0 and 1 and row two
            // holds only 2. That last cell takes half the row's width because its weight is 1 out
            // of 2.
            for (int index = 0; index < classList.size(); index++) {
                final ClassEntity classEntity = classList.get(index);
                View itemView = null;

                if (index % 2 == 0) {//第一个item
                    //实例化布局
                    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The 10 dp bottom margin separates one row from the next.
                    llParams.setMargins(0, 0, 0, UIUtils.dip2px(getContext(), 10));

                    linearLayout = new LinearLayout(getContext());
                    linearLayout.setLayoutParams(llParams);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setWeightSum(2);

                    //班级View外围FrameLayout布局
                    LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    frameLayoutParams.weight = 1;
                    FrameLayout flContainer = new FrameLayout(getContext());
                    flContainer.setLayoutParams(frameLayoutParams);
                    flContainer.setBackgroundResource(R.drawable.shape_bg_white_r_8dp);

                    //正在上课的班级View
                    FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    flParams.gravity = Gravity.CENTER;
                    View classingView = View.inflate(getContext(), R.layout.holder_home_classing, null);
                    classingView.setLayoutParams(flParams);
                    flContainer.addView(classingView);
                    TextView mTvClassingName = classingView.findViewById(R.id.tv_classing_name);
                    mTvClassingName.setText(classEntity.getClassName() + "\n" + "(" + classEntity.getSubjectName() + ")");

                    flContainer.addView(getClassingTagView());


                    //添加到底部父容器
                    linearLayout.addView(flContainer);
                    // The row is added to the container as soon as it is created, so the cell
                    // added at the next odd index still appears in it.
                    mLlClassingClass.addView(linearLayout);
                    itemView = classingView;

                } else {//第二个item
                    //班级View外围FrameLayout布局
                    LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    frameLayoutParams.weight = 1;
                    // The 10 dp left margin is the gap between the two cells of a row.
                    frameLayoutParams.setMargins(UIUtils.dip2px(getContext(), 10), 0, 0, 0);
                    FrameLayout flContainer = new FrameLayout(getContext());
                    flContainer.setLayoutParams(frameLayoutParams);
                    flContainer.setBackgroundResource(R.drawable.shape_bg_white_r_8dp);

                    //正在上课的班级View
                    FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    flParams.gravity = Gravity.CENTER;
                    View classingView = View.inflate(getContext(), R.layout.holder_home_classing, null);
                    classingView.setLayoutParams(flParams);
                    TextView mTvClassingName = classingView.findViewById(R.id.tv_classing_name);
                    mTvClassingName.setText(classEntity.getClassName() + "\n" + "(" + classEntity.getSubjectName() + ")");

                    flContainer.addView(classingView);
                    flContainer.addView(getClassingTagView());


                    //添加到底部父容器
                    linearLayout.addView(flContainer);
                    itemView = classingView;
                }

                //添加以上班级的点击事件
                itemView.setTag(classEntity);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any failure casting the tag or starting the activity is caught and
                        // printed, so a bad tag does not crash the click.
                        try {
                            ClassEntity classEntity = (ClassEntity) v.getTag();
                            ClassInteractionActivity.start(getActivity(), classEntity.getOnClassingId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * 获取课程状态视图
     */
    private View getClassingTagView() {
        // The badge is 51 by 20 dp, converted to pixels, and pinned to the right edge of the
        // card's frame.
        int width = UIUtils.dip2px(getContext(), 51);
        int height = UIUtils.dip2px(getContext(), 20);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.RIGHT;//设置子View居右
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.ic_stu_classing_icon);
        imageView.setLayoutParams(params);
        return imageView;
    }

    @Override
    public void showJoinClass(BaseEntity baseEntity) {
        // Raises the locally stored class count: a count of 0 or below becomes 1, and any other
        // count goes up by one, so 2 becomes 3.
        if(UserInfoUtils.getUserInfoClassNum()<=0){
            UserInfoUtils.setUserInfoClassNum(1);
        }else{
            UserInfoUtils.setUserInfoClassNum(UserInfoUtils.getUserInfoClassNum() + 1);
        }
        ToastUtils.showShortToast(getContext(), "加入班级成功");
        if (mJoinClassDialog != null) {
            mJoinClassDialog.dismiss();
        }
    }

    @Override
    public void showJoinClassFail(int flag, String msg) {
        // Shows the server message and closes the join dialog if one is open.
        ToastUtils.showShortToast(getContext(), msg);
        if (mJoinClassDialog != null) {
            mJoinClassDialog.dismiss();
        }
    }

    @Override
    public void onClickMoreClassSchedule() {

    }

    @Override
    public boolean onMsgReceived(EaseMoEntity easeMoEntity, boolean isOffline) {

        // Every path returns false, whether or not the message was acted on.
        if(easeMoEntity==null){
            return false;
        }

        if (!TextUtils.isEmpty(easeMoEntity.getType())) {
            // The type comparison ignores case. Only class start and end messages trigger a
            // reload; all other types are ignored.
            if (easeMoEntity.getType().equalsIgnoreCase("BEGINCLASSING")
                    || easeMoEntity.getType().equalsIgnoreCase("ENDCLASSING")) {
                showLoading();
                VibratorUtil.Vibrate(500);
                // The reload waits one second after the message. The delayed call runs off the
                // main thread, but getStuHomeData moves its own results onto the main thread.
                Observable.just(1)
                        .delay(1, TimeUnit.SECONDS)
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                mPresenter.getStuHomeData(UserInfoUtils.getToken());
                            }
                        });
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initView, so the message manager stops calling this
        // fragment once it is destroyed.
        EMMsgManager.getInstance().removeEMMsgListenerList(this);
        Log.e(TAG, "onDestroy: ");
    }
}

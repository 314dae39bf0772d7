/*
 * Role selection screen: the user taps teacher or student, which swaps the highlighted icon and
 * the visible form and records the choice in mRoleStr. Choosing teacher also asks the presenter,
 * set through setPresenter, for teacher data using the token read in initView. The duty and campus
 * fields open Custmenu pickers filled with five generated entries, and the chosen name is written
 * back into the field. Confirming validates the form for the chosen role, then shows
 * UserRoleSetDialog; its sureEvent opens HomeActivity with a flag that is true for teachers. The
 * presenter result callbacks here have empty bodies.
 */
package com.jalvolix.ui.module.roleset;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.dialog.BaseDialog;
import com.jalvolix.cusview.dialog.UserRoleSetDialog;
import com.jalvolix.cusview.menu.Custmenu;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChooseTecSchoolEntity;
import com.jalvolix.entity.newstyle.HomeEntity;
import com.jalvolix.entity.newstyle.MenuEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.ui.module.home.HomeActivity;
import com.jalvolix.ui.module.login.LoginActivity;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.RegexUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @包名：com.jalvolix.ui.module.roleset
 * @说明：用户角色选择的Fragment
 */
public class RoleSetFragment extends BaseFragment implements RoleSetContract.View, UserRoleSetDialog.OnBaseDialogLister{


    /**
     * mRoleStr stays empty until a role is tapped, and every picker and the confirm button check
     * it first.
     */
    private String mRoleStr, mToken, mStudentCode, mStudentName;
    private String mTeacherName, mTeacherDuty, mTeacherCampus;
    private List<MenuEntity> mMenuDutyList, mMenuCampasList;
    private Custmenu mCustMenuDuty, mCustMenuCampas; //职务、学院下拉菜单
    private RoleSetContract.Presenter mPresenter; //角色设置的接口

    Unbinder unbinder;

    @BindView(R.id.roleset_teacher_icon)
    TextView mTeacherIcon;//老师角色的图标
    @BindView(R.id.roleset_student_icon)
    TextView mStudentIcon; //学生角色图标
    @BindView(R.id.roleset_teacher_view)
    LinearLayout mTeacherLayout; //老师信息填写界面
    @BindView(R.id.roleset_student_view)
    LinearLayout mStudentLayout; //学生信息填写界面
    @BindView(R.id.roleset_nameview)
    EditText mTeaNameView; //老师名字填写
    @BindView(R.id.roleset_dutyview)
    TextView mTeaDutyView; //老师职务选择
    @BindView(R.id.roleset_campusview)
    TextView mCampusView; //老师学院选择
    @BindView(R.id.roleset_stuname_view)
    EditText mStuNameView; //学生名字填写
    @BindView(R.id.roleset_codeview)
    EditText mStuCodeView; //学生学号填写
    @BindView(R.id.roleset_surerole_view)
    TextView mRoleSetView; //确认选择角色
    @BindView(R.id.roleset_exitapp_view)
    TextView mExitAppView; //退出app
    OldMemberEntity mMemberEntity;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_roleset_view, container, false);
        // The Unbinder is kept so the bound views can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a later onDestroyView does not unbind twice.
            unbinder = null;
        }
    }

    /**
     * Creates the two pickers, each 120dp wide and anchored to its field, and reads the login
     * token once per view creation.
     */
    public void initView() {

        mMenuDutyList = new ArrayList<>();
        mMenuCampasList = new ArrayList<>();
        //设置老师职务下拉菜单
        mCustMenuDuty = new Custmenu(getContext(), ConvertUtils.dp2px(getContext(), 120), ViewGroup.LayoutParams.WRAP_CONTENT);
        mCustMenuDuty.setchangeparentcontrol(mTeaDutyView);
        //设置老师学院下拉菜单
        mCustMenuCampas = new Custmenu(getContext(), ConvertUtils.dp2px(getContext(), 120), ViewGroup.LayoutParams.WRAP_CONTENT);
        mCustMenuCampas.setchangeparentcontrol(mCampusView);

        mMemberEntity = UserInfoUtils.getInstance();
        mToken = mMemberEntity.getToken();

    }

    @Override
    public void setPresenter(RoleSetContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Presenter callbacks should only touch views while the fragment is attached.
        return isAdded(); //这个意思就是判断是否绑定了activity
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int failCode, String msg) {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void showRoleData(BaseEntity<ChooseTecSchoolEntity> baseEntity) {

    }

    @Override
    public void showSaveRole(BaseEntity<HomeEntity> entity) {

    }

    //角色设置 老师
    @OnClick(R.id.roleset_teacher_view)
    public void clickTeacherRole() {
        mTeacherIcon.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_tea_press)); //设置当前的背景图
        mStudentIcon.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_stu_normal));
        mTeacherLayout.setVisibility(View.VISIBLE);
        mStudentLayout.setVisibility(View.GONE);
        mRoleStr = RoleType.TEACHER.getTypeString(); //设定当前角色状态为老师状态
        // Requires setPresenter to have been called first, otherwise mPresenter is null here.
        mPresenter.chooseTec(mToken);
    }

    //角色设置 学生
    @OnClick(R.id.roleset_student_view)
    public void clickStudentRole() {
        mStudentIcon.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_stu_press));
        mTeacherIcon.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_tea_normal));
        mTeacherLayout.setVisibility(View.GONE);
        mStudentLayout.setVisibility(View.VISIBLE);
        mRoleStr = RoleType.STUDENT.getTypeString(); //设定当前角色状态为学生状态

    }

    //显示老师的职务选择
    @OnClick(R.id.roleset_dutyview)
    public void showDutyEvent() {

        if (StringUtils.isEmpty(mRoleStr)) {
            ToastUtils.showShortToast(getContext(), "你还没选定角色!");
            return;
        }
        // Rebuilt on every tap, so repeated opens do not append duplicate entries.
        mMenuDutyList.clear();
        for (int i = 0; i < 5; i++) { //模拟数据
            MenuEntity menuEntity = new MenuEntity();
            menuEntity.setName("英语" + i);
            mMenuDutyList.add(menuEntity);
        }
        mCustMenuDuty.setmenu(mMenuDutyList);

        // Five entries exceed four, so the picker height is capped at 30% of the screen, e.g. 1920
        // px tall gives round(576.0) = 576 px.
        if (mMenuDutyList.size() > 4) {
            int height = getResources().getDisplayMetrics().heightPixels; //规定最大高度
            mCustMenuDuty.setHeight(Math.round(height * 0.3f));
        }
        //显示的位置
        int[] postion = new int[2];
        mTeaDutyView.getLocationOnScreen(postion);
        // x is the field's left edge plus its width, so the menu opens to the right of the duty
        // field, level with its top.
        mCustMenuDuty.showAtLocation(mTeaDutyView, Gravity.NO_GRAVITY, postion[0] + mTeaDutyView.getWidth(), postion[1]);
        //点击下拉菜单的监听
        mCustMenuDuty.setonItemLister(new Custmenu.ItemLister() {
            @Override
            public void setonItemLister(int position) {
                mTeaDutyView.setText(mMenuDutyList.get(position).getName());
                mCustMenuDuty.removeAllCustmenu();
            }
        });
    }

    //显示老师是所属学院
    @OnClick(R.id.roleset_campusview)
    public void showCampusEvent() {

        if (StringUtils.isEmpty(mRoleStr)) {
            ToastUtils.showShortToast(getContext(), "你还没选定角色!");
            return;
        }
        mMenuCampasList.clear();
        for (int i = 0; i < 5; i++) { //模拟数据
            MenuEntity menuEntity = new MenuEntity();
            menuEntity.setName("理工学院" + i);
            mMenuCampasList.add(menuEntity);
        }
        mCustMenuCampas.setmenu(mMenuCampasList);
        if (mMenuCampasList.size() > 4) {
            int height = getResources().getDisplayMetrics().heightPixels; //规定最大高度
            mCustMenuCampas.setHeight(Math.round(height * 0.3f));

        }

        //显示的位置
        mCustMenuCampas.showAsDropDown(mCampusView, -mCampusView.getWidth() + ConvertUtils.dp2px(getContext(), 50), ConvertUtils.dp2px(getContext(), 5), Gravity.BOTTOM);
        //点击下拉菜单的监听
        mCustMenuCampas.setonItemLister(new Custmenu.ItemLister() {
            @Override
            public void setonItemLister(int position) {
                mCampusView.setText(mMenuCampasList.get(position).getName());
                mCustMenuCampas.removeAllCustmenu();
            }
        });
    }


    //确认用户身份
    @OnClick(R.id.roleset_surerole_view)
    public void cilckSrueRole() {

       // The dialog is created before validation but shown only once every check for the selected
       // role passes; each failed check shows a toast and returns.
       final UserRoleSetDialog userRoleSetDialog = new UserRoleSetDialog();
        String roleStr = "";
        if (StringUtils.isEmpty(mRoleStr)) {
            ToastUtils.showShortToast(getContext(), "你还没选定角色！");
            return;
        } else if (mRoleStr.equalsIgnoreCase(RoleType.TEACHER.getTypeString())) { //老师身份认证
            roleStr = "您确认是老师吗？";
            // Form values are copied into fields only at confirm time, not while the user types.
            mTeacherName = mTeaNameView.getText().toString();
            mTeacherDuty = mTeaDutyView.getText().toString();
            mTeacherCampus = mCampusView.getText().toString();
            if (StringUtils.isEmpty(mTeacherName)) {
                ToastUtils.showShortToast(getContext(), "名字不可以为空！");
                return;
            }
            if (!RegexUtils.isUsername(mTeacherName)) {
                ToastUtils.showShortToast(getContext(), "禁止特殊字符，最多20个字符！");
                return;
            }
            // Duty and campus are plain text views filled only by picking from the menus, so an
            // empty value means nothing was picked.
            if (StringUtils.isEmpty(mTeacherDuty)) {
                ToastUtils.showShortToast(getContext(), "职务不可以为空！");
                return;
            }
            if (StringUtils.isEmpty(mTeacherCampus)) {
                ToastUtils.showShortToast(getContext(), "校区不可以为空！");
                return;
            }
            userRoleSetDialog.show(getFragmentManager(), "roleset");

        } else { //学生身份验证
            roleStr = "您确认是学生吗？";
            mStudentName = mStuNameView.getText().toString();
            mStudentCode = mStuCodeView.getText().toString();
            if (StringUtils.isEmpty(mStudentName)) {
                ToastUtils.showShortToast(getContext(), "名字不可以为空！");
                return;
            }
            if (!RegexUtils.isUsername(mStudentName)) {
                ToastUtils.showShortToast(getContext(), "禁止特殊字符，最多20个字符！");
                return;
            }
            if (StringUtils.isEmpty(mStudentCode)) {
                ToastUtils.showShortToast(getContext(), "学号不可以为空！");
                return;
            }
            // The student code must pass the pattern check after the emptiness check, so an empty
            // code gets the more specific message first.
            if (!RegexUtils.isStudentCode(mStudentCode)) {
                ToastUtils.showShortToast(getContext(), "学号由数字、字母1～13位字符组成");
                return;
            }
            userRoleSetDialog.show(getFragmentManager(), "roleset");
        }


        // Every path reaching here has already shown the dialog, so title and listener are always
        // set on a dialog that was shown.
        userRoleSetDialog.setBaseTitle(roleStr, "确定身份后将不可更改，请谨慎操作");
        userRoleSetDialog.setOnBaseDialogLister(this);

    }

    //退出APP的点击 ，确认一下对话框
    @OnClick(R.id.roleset_exitapp_view)
    public void cilckExitAPP() {
        // Confirming exit opens LoginActivity and finishes the host activity; cancelling does
        // nothing.
        final BaseDialog rolesetDialog = new BaseDialog();
        rolesetDialog.show(getFragmentManager(), "exitapp");
        rolesetDialog.setBaseTitle("", "确定退出当前APP么？");
        rolesetDialog.setOnBaseDialogLister(new BaseDialog.OnBaseDialogLister() {
            @Override
            public void sureEvent() {
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
            }

            @Override
            public void cancleEvent() {

            }
        });


    }

    //用户身份确认的回调，然后跳转到下一个界面
    @Override
    public void sureEvent() {

        // mRoleStr is set here because the confirm dialog is only shown after a role was chosen;
        // teachers pass true to HomeActivity.start, students false.
        if (mRoleStr.equalsIgnoreCase(RoleType.TEACHER.getTypeString())) {
            HomeActivity.start(getContext(), true);

        } else {
            HomeActivity.start(getContext(), false);

        }
    }

    @Override
    public void cancleEvent() {

    }

    @Override
    public void onReLoadData() {

    }
}

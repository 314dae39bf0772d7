/*
 * Lets a new user pick a teacher or student role, fill in a name plus either a subject (teacher)
 * or a student number, choose a school, and submit it all through the presenter. onCreateView
 * binds the views and simulates a teacher click, so the teacher form shows first and subject data
 * is requested. The presenter answers in showRoleData, which fills the subject spinner, and the
 * chosen school comes back through onActivityResult. The "enter" view opens a confirm dialog whose
 * sure button runs checkSaveDataSuccess and then saveRole. showSaveRole stores the fields in
 * UserInfoUtils and opens HomeActivity.
 */
package com.jalvolix.ui.module.roleset;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChooseTecSchoolEntity;
import com.jalvolix.entity.newstyle.HomeEntity;
import com.jalvolix.entity.newstyle.SchoolEntity;
import com.jalvolix.entity.newstyle.SubjectEntity;
import com.jalvolix.ui.adapter.NormalSpinnerAdapter;
import com.jalvolix.ui.module.home2.HomeActivity;
import com.jalvolix.ui.module.schoollist.SchoolListActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.RegexUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.List;

/**
 * View half of RoleSetContract; setPresenter must run before onCreateView, because the simulated
 * teacher click there can call mPresenter.
 */
public class SelectRoleFragment extends BaseFragment implements RoleSetContract.View {

    @BindView(R.id.roleset_teacher_icon) TextView mTeacherIcon;//老师
    @BindView(R.id.roleset_student_icon) TextView mStudentIcon;//学生
    @BindView(R.id.et_name) EditText etName;//姓名
    @BindView(R.id.spinner_subject) AppCompatSpinner spinnerSubject;//职务选择
    @BindView(R.id.et_student_num) EditText etStudentNum;//学号
    @BindView(R.id.tv_into) TextView tvInto;//进入
    @BindView(R.id.tv_subject_title) TextView tvSubjectTitle;//职务
    @BindView(R.id.tv_school) TextView tvSchool;//校区名称
    @BindView(R.id.tv_student_num_title) TextView tvStudentNumTitle;//学号
    @BindView(R.id.tv_name) TextView tvNameTitle;//姓名

    private RoleSetContract.Presenter mPresenter;
    /**
     * Filled by showRoleData; spinner positions index straight into this list.
     */
    private List<SubjectEntity>
            mSubjectList;//返回的科目数据
    /**
     * Written only by the spinner's selection listener; while empty, a teacher save is refused.
     */
    private String mSubjectId;//提交到服务器的 选择的学科id 编辑后
    Unbinder unbinder;
    private List<SchoolEntity> mSchoolList;
    /**
     * Written only in onActivityResult after a school is picked; both roles need it to save.
     */
    private String mSchoolId;//选择的学校id
    /**
     * Holds the chosen role's type string; onCreateView sets it to teacher, and each icon click
     * overwrites it.
     */
    private String mRole;
    private String mName;
    /**
     * Overwritten only by checkStuData, so it stays "" unless a student number has been read.
     */
    private String mCode="";

    /**
     * Request code sent to SchoolListActivity and matched again in onActivityResult.
     */
    private final int F_SELECT_SCHOOL=1001;//请求填写学校信息

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView=inflater.inflate(R.layout.fm_select_role,null);
        unbinder = ButterKnife.bind(this, mRootView);
        // Preselects teacher: highlights its icon, shows the subject views and may request
        // subjects.
        onViewClicked(mTeacherIcon);
        return mRootView;
    }

    @Override
    public void setPresenter(RoleSetContract.Presenter presenter) {
        mPresenter =presenter;
    }

    @Override
    public boolean isActive() {
        // Reports the fragment as active only while it is attached to an activity.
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

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void showError(int code, String errorMsg) {
        // Dismisses any loading dialog before disposeFlag handles the error code.
        hideLoading();
        disposeFlag(code, errorMsg);
    }

    @OnClick({R.id.roleset_teacher_icon,R.id.roleset_student_icon,R.id.tv_into,R.id.tv_name,R.id.tv_student_num_title,
        R.id.tv_school_title,R.id.tv_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.roleset_student_icon:
                mRole=RoleType.STUDENT.getTypeString();
                mStudentIcon.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_stu_press));
                mTeacherIcon.setBackground(ContextCompat.getDrawable(getContext(),R.mipmap.ic_tea_normal));
                tvSubjectTitle.setVisibility(View.GONE);
                spinnerSubject.setVisibility(View.GONE);
                tvStudentNumTitle.setVisibility(View.VISIBLE);
                etStudentNum.setVisibility(View.VISIBLE);
                break;
            case R.id.roleset_teacher_icon:
                mRole=RoleType.TEACHER.getTypeString();
                mTeacherIcon.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_tea_press));
                mStudentIcon.setBackground(ContextCompat.getDrawable(getContext(),R.mipmap.ic_stu_normal));
                tvSubjectTitle.setVisibility(View.VISIBLE);
                spinnerSubject.setVisibility(View.VISIBLE);
                tvStudentNumTitle.setVisibility(View.GONE);
                etStudentNum.setVisibility(View.GONE);
                // Asks the presenter for subject data with the user's token whenever either cached
                // list is empty; the reply arrives in showRoleData.
                if(ArrayListUtils.isListEmpty(mSubjectList) || ArrayListUtils.isListEmpty(mSchoolList)) {
                    mPresenter.chooseTec(UserInfoUtils.getToken());//请求科目
                }
                break;
            case R.id.tv_name:
                showSoftInput(etName);
                break;
            case R.id.tv_student_num_title:
                showSoftInput(etStudentNum);
                break;
            case R.id.tv_into:
                // Guards the later mRole.equals calls, since no role means nothing to confirm.
                if(TextUtils.isEmpty(mRole)){
                    ToastUtils.showShortToast(getContext(),"您还未选择角色");
                    return;
                }
                // The title is set after show(), choosing the wording from the current role.
                AlertDialog dialog=new AlertDialog(getContext());
                dialog.show();
                if(mRole.equals(RoleType.TEACHER.getTypeString())){
                    dialog.setTitle("您确认是老师吗?");
                }else{
                    dialog.setTitle("您确认是学生吗?");
                }
                dialog.setTitleSize(20);
                dialog.setMessage("确认身份后将不可更改，请谨慎操作");
                dialog.setOnSureListener(new AlertDialog.OnSureListener() {
                    @Override
                    public void onSure() {
                        // Validation runs only when the user confirms, so cancelling reads none of
                        // the inputs.
                        if(checkSaveDataSuccess()) {//校验填写的信息是否正确
                            showLoading();
                            // mCode is sent for both roles; for a teacher it is whatever
                            // checkStuData last stored, or "".
                            mPresenter.saveRole(UserInfoUtils.getToken(),
                                    mRole,mName,mSubjectId, mSchoolId, mCode);
                        }
                    }
                });
                break;
            case R.id.tv_school:
            case R.id.tv_school_title:
                SchoolListActivity.start(this,F_SELECT_SCHOOL);
                break;
            default:
        }
    }

    /**
     * Reads the name into mName, rejects empty or regex-failing names, then hands off to the
     * role-specific check. An unknown role returns false without a toast. Each failure shows its
     * own toast and stops at the first problem.
     */
    private boolean checkSaveDataSuccess() {
        mName= etName.getText().toString();
        if(TextUtils.isEmpty(mName)){
            ToastUtils.showShortToast(getContext(),"您还未填写姓名");
            return false;
        }
        if(!RegexUtils.isUsername(mName)){
            ToastUtils.showShortToast(getContext(),"禁止特殊字符，最多20个字符！");
            return false;
        }
        // mRole is non-empty here because the tv_into branch returns early when it is empty.
        if(mRole.equals(RoleType.TEACHER.getTypeString())){
            return checkTecData();
        }else if(mRole.equals(RoleType.STUDENT.getTypeString())){
            return checkStuData();
        }
        return false;
    }

    /**
     * A teacher needs both a spinner subject and a picked school; the subject is checked first.
     */
    private boolean checkTecData() {
        if(TextUtils.isEmpty(mSubjectId)){
            ToastUtils.showShortToast(getContext(),"职务不可以为空！");
            return false;
        }
        if(TextUtils.isEmpty(mSchoolId)){
            ToastUtils.showShortToast(getContext(),"校区不可以为空！");
            return false;
        }
        return true;
    }

    private boolean checkStuData() {
        // mCode takes the typed text before any check, so it keeps the value even when validation
        // fails.
        mCode=etStudentNum.getText().toString();
        if(TextUtils.isEmpty(mCode)){
            ToastUtils.showShortToast(getContext(),"学号不可以为空！");
            return false;
        }
        if(!RegexUtils.isStudentCode(mCode)){
            ToastUtils.showShortToast(getContext(),"学号由数字、字母1～13位字符组成");
            return false;
        }
        if(TextUtils.isEmpty(mSchoolId)){
            ToastUtils.showShortToast(getContext(),"校区不可以为空！");
            return false;
        }
        return true;
    }

    @Override
    public void showRoleData(BaseEntity<ChooseTecSchoolEntity> entity) {
        // With no entity or data, the spinner keeps its old adapter and mSubjectList is left
        // unchanged.
        if(entity==null || entity.getData()==null)
            return;
        mSubjectList=entity.getData().getSubjectList();
        if(mSubjectList==null){
            return;
        }
        // The adapter is built over the same list the listener reads, so a selected position maps
        // to the same index, e.g. position 2 takes the third subject's id.
        spinnerSubject.setAdapter(new NormalSpinnerAdapter(getContext(),mSubjectList));
        spinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This is the only place mSubjectId is assigned.
                mSubjectId=mSubjectList.get(position).getSubjectId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showSaveRole(BaseEntity<HomeEntity> baseEntity) {
        // Closes the loading dialog that onSure opened before saveRole.
        hideLoading();
        ToastUtils.showShortToast(getContext(),"恭喜注册成功!");
        // Saves the values that validation and the pickers stored, not fresh reads of the views.
        UserInfoUtils.getInstance().setRole(mRole);
        UserInfoUtils.getInstance().setName(mName);
        UserInfoUtils.getInstance().setSchoolId(mSchoolId);
        UserInfoUtils.getInstance().setCode(mCode);
        if(UserInfoUtils.isTeacher())
            UserInfoUtils.getInstance().setSubjectId(mSubjectId);
        // Compares ignoring case and passes true to HomeActivity only for the teacher role.
        if(mRole.equalsIgnoreCase(RoleType.TEACHER.getTypeString()))
            HomeActivity.start(getContext(),true);
        else
            HomeActivity.start(getContext(),false);
        // Finishes the host activity so that going back does not return to role selection.
        getActivity().finish();
    }

    /**
     * Makes the field focusable and focuses it before forcing the keyboard open; used when the
     * name or student-number labels are tapped.
     */
    private void showSoftInput(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs the matching request code, RESULT_OK and non-null data; otherwise the shown school
        // and mSchoolId stay as they were.
        if (requestCode == F_SELECT_SCHOOL && resultCode == Activity.RESULT_OK && data != null) {
            tvSchool.setText(data.getStringExtra("request_school_name"));
            mSchoolId=data.getStringExtra("request_school_id");
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; calling unbind a second time throws.
        unbinder.unbind();
    }

}

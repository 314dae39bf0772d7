/*
 * Renders the class form and sends its input to the presenter in one of two modes. In create mode
 * the form starts empty and only the subject list is fetched. In edit mode the existing class is
 * loaded, and semesters that have already started or ended are locked in part. setPresenter and
 * setInitData must both run before onCreateView, because initView reads mEditType and calls
 * mPresenter straight away. Clicks validate the form in checkCreateData and then call createClass
 * or changeClass. The presenter reports back through the contract callbacks, which set the
 * activity result and finish.
 */
package com.jalvolix.ui.moduletec.createclass;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.dialog.SelectDateDialog;
import com.jalvolix.cusview.dialog.SelectSubjectDialog;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChooseTecSchoolEntity;
import com.jalvolix.entity.newstyle.EditClassEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.entity.newstyle.SubjectEntity;
import com.jalvolix.utils.TimeUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreateClassFragment extends BaseFragment implements CreateClassContract.View {
    /**
     * Filled from the subject list response in create mode and from the class data in edit mode.
     * It is handed to the subject picker dialog.
     */
    private List<SubjectEntity> mSubjectList;
    /**
     * The subject currently shown and submitted. Its isSelected flag is kept in step with the
     * picker.
     */
    private SubjectEntity mSelectSubjectEntity;
    /**
     * Semester bounds. They stay null until set by the date dialogs or by showClassData, and
     * checkCreateData rejects submission while any is null.
     */
    private Date mPreStartDate;
    private Date mPreEndDate;
    private Date mNextStartDate;
    private Date mNextEndDate;
    private String mEditType;
    /**
     * Captured from the text field only inside checkCreateData, so it is current only right after
     * validation.
     */
    private String mClassName;
    private String mClassId;

    @BindView(R.id.btn_create)
    TextView mBtnCreate;
    @BindView(R.id.et_class_name)
    EditText mEtClassName;
    @BindView(R.id.tv_last_semester)
    TextView mTvLastSemester;
    @BindView(R.id.tv_next_semester)
    TextView mTvNextSemester;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.tv_finish_class)
    TextView mBtnFinishClass;
    @BindView(R.id.tv_sure)
    TextView mBtnEditSure;
    @BindView(R.id.btn_change_last_semester_date)
    TextView mBtnChangeLastSemesterDate;
    @BindView(R.id.btn_change_next_semester_date)
    TextView mBtnChangeNextSemesterDate;
    Unbinder unbinder;
    private CreateClassContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_create_class, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView() {
        // The loading dialog stays up until setSubjectList, showClassData or showError hides it.
        showLoading();
        if (mEditType.equals(CreateClassActivity.EXTRA_CREATE)) {
            mBtnCreate.setVisibility(View.VISIBLE);
            mBtnFinishClass.setVisibility(View.GONE);
            mBtnEditSure.setVisibility(View.GONE);
            mPresenter.getSubjectList(UserInfoUtils.getToken());
        } else {
            mBtnCreate.setVisibility(View.GONE);
            mBtnFinishClass.setVisibility(View.VISIBLE);
            mBtnEditSure.setVisibility(View.VISIBLE);
            mPresenter.getClassEdit(UserInfoUtils.getToken(),mClassId);
        }
        // Rejects a whole inserted chunk if it contains any listed ASCII or full-width
        // punctuation. Returning an empty string drops the input, while null keeps it unchanged.
        // For example, pasting ab#c inserts nothing at all.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                       int dend) {

                String regexStr = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";

                Pattern p = Pattern.compile(regexStr);
                Matcher m = p.matcher(source.toString());
                if (m.find()) {
                    return "";
                }
                return null;
            }
        };

        mEtClassName.setFilters(new InputFilter[]{inputFilter});
    }

    @Override
    public void setPresenter(CreateClassContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentDialogLoading(false);
    }

    @Override
    public void hideLoading() {
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int errorCode, String msg) {
        hideLoading();
        disposeFlag(errorCode, msg);
    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void hideError() {

    }

    @OnClick({R.id.tv_finish_class, R.id.btn_change_subject, R.id.btn_change_last_semester_date,
            R.id.btn_change_next_semester_date, R.id.tv_sure, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish_class:
                mPresenter.turnOffClass(UserInfoUtils.getToken(),mClassId);
                break;
            case R.id.tv_sure:
                // Edit and create share the same validation. Only the presenter call differs, and
                // edit also sends mClassId.
                if (checkCreateData()) {
                    showLoading();
                    mPresenter.changeClass(UserInfoUtils.getToken(), mClassId, mClassName, mSelectSubjectEntity.getSubjectId(), mPreStartDate.getTime(), mPreEndDate.getTime(), mNextStartDate.getTime(), mNextEndDate.getTime());
                }
                break;
            case R.id.btn_create:
                if (checkCreateData()) {
                    showLoading();
                    mPresenter.createClass(UserInfoUtils.getToken(), mClassName, mSelectSubjectEntity.getSubjectId(), mPreStartDate.getTime(), mPreEndDate.getTime(), mNextStartDate.getTime(), mNextEndDate.getTime());
                }
                break;
            case R.id.btn_change_subject://选择学科
                final SelectSubjectDialog subjectDialog = new SelectSubjectDialog(getContext(),
                        mSubjectList);
                subjectDialog.setOnSureListener(new SelectSubjectDialog.OnSureListener() {
                    @Override
                    public void onSure(SubjectEntity entity) {
                        // Selection is tracked by object identity, so picking the current subject
                        // again changes nothing.
                        if (entity == null || mSelectSubjectEntity == entity) {//为空或者选择的是同一个学科时什么都不做
                        } else {
                            if (mSelectSubjectEntity != null) {
                                // The previous subject is cleared first so only one entry in
                                // mSubjectList carries the selected flag.
                                mSelectSubjectEntity.setIsSelected(BooleanType.IS_FALSE.getTypeString());
                            }
                            mSelectSubjectEntity = entity;
                            mSelectSubjectEntity.setIsSelected(BooleanType.IS_TRUE.getTypeString());
                            mTvSubject.setText(mSelectSubjectEntity.getName());
                        }
                    }
                });
                subjectDialog.show();
                break;
            case R.id.btn_change_last_semester_date:
                // In edit mode a semester whose end has already passed cannot be changed at all.
                // This reads mPreEndDate, which showClassData sets.
                if (mEditType.equals(CreateClassActivity.EXTRA_EDIT) && mPreEndDate.getTime() <= System.currentTimeMillis()) {
                    ToastUtils.showShortToast(getContext(), "上学期已结束，不能修改时间");
                    return;
                }
                final SelectDateDialog preSelectDialog = new SelectDateDialog(getContext(), false, 86400000L).setSelectIntervalListener(new SelectDateDialog.OnSelectIntervalListener() {
                    @Override
                    public void onSelectIntervalData(Date start, Date end) {
                        // In edit mode a start that has already passed is kept, even if the dialog
                        // returns another one. The end is always replaced.
                        if (mEditType.equals(CreateClassActivity.EXTRA_CREATE)) {
                            mPreStartDate = start;
                        } else {
                            if (mPreStartDate.getTime() > System.currentTimeMillis()) {
                                mPreStartDate = start;
                            }
                        }
                        mPreEndDate = end;
                        mTvLastSemester.setText(formatDateText(mPreStartDate, mPreEndDate));
                    }
                });
                preSelectDialog.show();
                // The start lock is applied after show(), using the same already-started test as
                // the listener.
                if (mEditType.equals(CreateClassActivity.EXTRA_EDIT) && mPreStartDate.getTime() <= System.currentTimeMillis()) {
                    preSelectDialog.setCanSelectStart(false);
                }
                break;
            case R.id.btn_change_next_semester_date:
                if (mEditType.equals(CreateClassActivity.EXTRA_EDIT) && mNextEndDate.getTime() <= System.currentTimeMillis()) {
                    ToastUtils.showShortToast(getContext(), "下学期已结束，不能修改时间");
                    return;
                }
                final SelectDateDialog nextSelectDialog = new SelectDateDialog(getContext(), false, 86400000L)
                        .setSelectIntervalListener(new SelectDateDialog.OnSelectIntervalListener() {
                            @Override
                            public void onSelectIntervalData(Date start, Date end) {
                                if (mEditType.equals(CreateClassActivity.EXTRA_CREATE)) {
                                    mNextStartDate = start;
                                } else {
                                    if (mNextStartDate.getTime() > System.currentTimeMillis()) {
                                        mNextStartDate = start;
                                    }
                                }
                                mNextEndDate = end;
                                mTvNextSemester.setText(formatDateText(mNextStartDate, mNextEndDate));
                            }
                        });
                nextSelectDialog.show();
                if (mEditType.equals(CreateClassActivity.EXTRA_EDIT) && mNextStartDate.getTime() <= System.currentTimeMillis()) {
                    nextSelectDialog.setCanSelectStart(false);
                }
                break;
        }
    }

    /**
     * Joins both bounds with a tilde using year/month/day without padding.
     */
    private String formatDateText(Date start, Date end) {
        return TimeUtils.getDateTimeString(start.getTime(), "yyyy/M/d") + "~" +
                TimeUtils.getDateTimeString(end.getTime(), "yyyy/M/d");
    }

    @Override
    public void setSubjectList(BaseEntity<ChooseTecSchoolEntity> entity) {
        hideLoading();
        // A null response or null data leaves mSubjectList unchanged. The subject dialog then
        // opens with whatever list is already held.
        if (entity == null || entity.getData() == null) {

        } else {
            mSubjectList = entity.getData().getSubjectList();
            if (mSubjectList == null) {
                return;
            }
        }
    }

    @Override
    public void setInitData(String editType, String classId) {
        mEditType = editType;
        mClassId = classId;
    }

    /**
     * Fills the edit form from the server. The stored timestamps become the Date fields that the
     * date dialogs and validation rely on.
     */
    @Override
    public void showClassData(EditClassEntity entity) {
        hideLoading();
        if (entity == null) {
            return;
        }
        mEtClassName.setText(entity.getClassName());
        mPreStartDate = new Date(entity.getPreStartTimeStamp());
        mPreEndDate = new Date(entity.getPreEndTimeStamp());
        mTvLastSemester.setText(formatDateText(mPreStartDate, mPreEndDate));

        mNextStartDate = new Date(entity.getNextStartTimeStamp());
        mNextEndDate = new Date(entity.getNextEndTimeStamp());
        mTvNextSemester.setText(formatDateText(mNextStartDate, mNextEndDate));

        // Takes the first subject whose flag equals the true type string. If none matches, no
        // subject is selected and checkCreateData asks for one.
        mSubjectList = entity.getSubjectList();
        for (int i = 0; i < mSubjectList.size(); i++) {
            SubjectEntity subjectEntity = mSubjectList.get(i);
            if (subjectEntity.getIsSelected().equals(BooleanType.IS_TRUE.getTypeString())) {
                mSelectSubjectEntity = subjectEntity;
                mTvSubject.setText(mSelectSubjectEntity.getName());
                break;
            }
        }
    }

    @Override
    public void changeSuccess(BaseEntity<MyClassesListEntity> myClassesListEntityBaseEntity) {
        if (myClassesListEntityBaseEntity != null) {
            ToastUtils.showShortToast(getContext(), myClassesListEntityBaseEntity.getMsg());
        } else {
            ToastUtils.showLongToast(getContext(), "保存成功");
        }
        // RESULT_OK lets a caller that started the form for a result refresh its list.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void classIsTurnOff(String msg) {
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(getContext(), "班级结束成功");
        } else {
            ToastUtils.showShortToast(getContext(), msg);
        }
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Checks run in a fixed order, and only the first failure is shown as a toast. The checks
     * cover the name, the subject, both semesters being set and each being start-not-after-end,
     * then the next end not being in the past, then no overlap. For example, a previous end of
     * 1000 and a next start of 900 fails the last check, while an equal pair passes.
     */
    private boolean checkCreateData() {
        mClassName = mEtClassName.getText().toString();
        if (TextUtils.isEmpty(mClassName)) {
            ToastUtils.showShortToast(getContext(), "请填入班级名称");
            return false;
        }
        if (mSelectSubjectEntity == null) {
            ToastUtils.showShortToast(getContext(), "请填入学科名称");
            return false;
        }
        if (mPreStartDate == null || mPreEndDate == null) {
            ToastUtils.showShortToast(getContext(), "请先设置上学期时间");
            return false;
        }
        if (mPreStartDate.getTime() > mPreEndDate.getTime()) {
            ToastUtils.showShortToast(getContext(), "上学期的开始时间必须大于结束时间");
            return false;
        }
        if (mNextStartDate == null || mNextEndDate == null) {
            ToastUtils.showShortToast(getContext(), "请先设置下学期时间");
            return false;
        }

        if (mNextStartDate.getTime() > mNextEndDate.getTime()) {
            ToastUtils.showShortToast(getContext(), "下学期学期的开始时间必须大于结束时间");
            return false;
        }

        // Only the next semester is compared with the current time. A previous semester that is
        // fully in the past still passes.
        if (mNextEndDate.getTime() < System.currentTimeMillis()) {
            ToastUtils.showShortToast(getContext(), "下学期结束时间必须大于当前时间");
            return false;
        }

        if (mNextStartDate.getTime() < mPreEndDate.getTime()) {
            ToastUtils.showShortToast(getContext(), "下学期开始时间必须大于上学期结束时间");
            return false;
        }
        return true;
    }

    @Override
    public void createSuccess(BaseEntity<MyClassesListEntity> entity) {
        // The locally cached class count is raised by one, and a zero or negative value becomes 1.
        // For example, a stored -1 becomes 1 and a stored 3 becomes 4.
        if (UserInfoUtils.getUserInfoClassNum() <= 0) {
            UserInfoUtils.setUserInfoClassNum(1);
        } else {
            UserInfoUtils.setUserInfoClassNum(UserInfoUtils.getUserInfoClassNum() + 1);
        }

        hideFragmentDialogLoading();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void createFailed(BaseEntity<MyClassesListEntity> entity) {
        // The activity finishes without setting RESULT_OK, so the caller gets the default
        // cancelled result.
        hideFragmentDialogLoading();
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }
}

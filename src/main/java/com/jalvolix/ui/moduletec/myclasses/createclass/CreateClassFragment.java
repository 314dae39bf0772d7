/*
 * Collects the data for a new class. On view creation it binds the views, hooks the subject
 * spinner, and asks the presenter for the subject list behind a loading dialog. Two date-range
 * dialogs fill the previous and next term fields. The create button runs checkCreateData, which
 * stops at the first failed rule with a toast and otherwise sends the name, subject id and four
 * millisecond times to the presenter. mPresenter must be set before onCreateView, because initView
 * uses it at once.
 */
package com.jalvolix.ui.moduletec.myclasses.createclass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.dialog.SelectDateDialog;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChooseTecSchoolEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.entity.newstyle.SubjectEntity;
import com.jalvolix.ui.adapter.NormalSpinnerAdapter;
import com.jalvolix.utils.TimeUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.Date;
import java.util.List;

public class CreateClassFragment extends BaseFragment implements CreateClassContract.View {
    @BindView(R.id.et_class_name)
    EditText mEtClassName;
    @BindView(R.id.spinner_subject)
    AppCompatSpinner mSpinnerSubject;
    @BindView(R.id.btn_change_last_semester_date)
    TextView mBtnChangeLastSemesterDate;
    @BindView(R.id.tv_last_semester)
    TextView mTvLastSemester;
    @BindView(R.id.tv_next_semester)
    TextView mTvNextSemester;
    @BindView(R.id.btn_change_next_semester_date)
    TextView mBtnChangeNextSemesterDate;
    @BindView(R.id.btn_create)
    TextView mBtnCreate;

    private CreateClassContract.Presenter mPresenter;
    private List<SubjectEntity> mSubjectList;
    /**
     * Holds the id of the selected subject; it stays null until the spinner reports a selection,
     * and checkCreateData relies on that.
     */
    private String mSubjectId;
    /**
     * The four term bounds stay null until a date dialog reports a range, and validation treats
     * null as not chosen.
     */
    private Date mPreStartDate;
    private Date mPreEndDate;
    private Date mNextStartDate;
    private Date mNextEndDate;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_create_class, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView() {
        mSpinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position indexes mSubjectList directly, so the spinner adapter must
                // be built from this same list, as setSubjectList does.
                mSubjectId = mSubjectList.get(i).getSubjectId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        setLoadingMsg("正在获取授课标签信息");
        // The loading dialog is closed again by setSubjectList or showError.
        showFragmentDialogLoading();
        mPresenter.getSubjectList(UserInfoUtils.getToken());
    }

    @Override
    public void setPresenter(CreateClassContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The view counts as active only while the fragment is attached to its activity.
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
        hideFragmentDialogLoading();
        ToastUtils.showLongToast(getActivity(), msg);
    }

    @Override
    public void hideError() {

    }

    @OnClick({R.id.btn_change_last_semester_date, R.id.btn_change_next_semester_date, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_last_semester_date:
                // 24 * 60 * 60 * 1000 is 86,400,000, one day in milliseconds, and it is passed to
                // the dialog together with false.
                new SelectDateDialog(getContext(), false, 24 * 60 * 60 * 1000).setSelectIntervalListener(new SelectDateDialog.OnSelectIntervalListener() {
                    @Override
                    public void onSelectIntervalData(Date start, Date end) {
                        // Both ends are replaced together, and the label shows them as yyyy/MM/dd
                        // ~ yyyy/MM/dd.
                        mPreStartDate = start;
                        mPreEndDate = end;
                        mTvLastSemester.setText(formatDateText(mPreStartDate, mPreEndDate));
                    }
                }).show();
                break;
            case R.id.btn_change_next_semester_date:
                new SelectDateDialog(getContext(), false, 24 * 60 * 60 * 1000).setSelectIntervalListener(new SelectDateDialog.OnSelectIntervalListener() {
                    @Override
                    public void onSelectIntervalData(Date start, Date end) {
                        mNextStartDate = start;
                        mNextEndDate = end;
                        mTvNextSemester.setText(formatDateText(mNextStartDate, mNextEndDate));
                    }
                }).show();
                break;
            case R.id.btn_create:
                checkCreateData();
                break;
        }
    }

    /**
     * 格式化时间拼接字符串
     *
     * @param start
     * @param end
     */
    private String formatDateText(Date start, Date end) {
        StringBuilder stringBuilder = new StringBuilder();
        // Both dates use the same pattern and are joined by a tilde with a space on each side.
        stringBuilder.append(TimeUtils.date2String(start, "yyyy/MM/dd"))
                .append(" ~ ")
                .append(TimeUtils.date2String(end, "yyyy/MM/dd"));
        return stringBuilder.toString();
    }

    @Override
    public void setSubjectList(BaseEntity<ChooseTecSchoolEntity> baseEntity) {
        hideFragmentDialogLoading();
        // A null entity, null data or null subject list leaves the spinner without an adapter, so
        // no subject can be chosen and creation stops at the subject check.
        if (baseEntity != null && baseEntity.getData() != null) {
            mSubjectList = baseEntity.getData().getSubjectList();
            if (mSubjectList != null) {
                NormalSpinnerAdapter arrayAdapter = new NormalSpinnerAdapter(getContext(), mSubjectList);
                mSpinnerSubject.setAdapter(arrayAdapter);
            }
        }
    }
    /**
     * 检测创建班级中必填项是否已经填完整
     */
    private void checkCreateData() {
        // The checks run in order, and the first failure shows a toast and returns, so each tap
        // shows at most one message.
        String className = mEtClassName.getText().toString();
        //1.验证班级名称是否已填写
        if (TextUtils.isEmpty(className)) {
            ToastUtils.showShortToast(getContext(), "请填入班级名称");
            return;
        }
        //2.验证是否选择授课标签
        if (TextUtils.isEmpty(mSubjectId)) {
            ToastUtils.showShortToast(getContext(), "请填入授课名称");
            return;
        }

        //3.验证上学期时间是否已选择
        if (mPreStartDate == null || mPreEndDate == null) {
            ToastUtils.showShortToast(getContext(), "请先设置上学期时间");
            return;
        }else {
            //验证上学期开始时间是否大于结束时间
            if(mPreStartDate.getTime()>mPreEndDate.getTime()){
                ToastUtils.showShortToast(getContext(), "上学期的开始时间必须大于结束时间");
                return;
            }
        }

        //4.验证下学期是否选择
        if (mNextStartDate == null || mNextEndDate == null) {
            ToastUtils.showShortToast(getContext(), "请先设置下学期时间");
            return;
        } else {
            //验证下学期开始时间是否大于结束时间
            if(mNextStartDate.getTime()>mNextEndDate.getTime()){
                ToastUtils.showShortToast(getContext(), "下学期学期的开始时间必须大于结束时间");
                return;
            }else {
                //(2)验证下学期开始时间是否小于当天时间
                if(mNextStartDate.getTime()<System.currentTimeMillis()){
                    ToastUtils.showShortToast(getContext(), "下学期结束时间必须大于当前时间");
                    return;
                }else {
                    //(3)验证下学期开始时间是否小于上学期结束时间
                    if(mNextStartDate.getTime()<mPreEndDate.getTime()){
                        ToastUtils.showShortToast(getContext(), "下学期开始时间必须大于上学期结束时间");
                        return;
                    }
                }
            }
        }

        setLoadingMsg("正在创建");
        showFragmentDialogLoading();
        // The dates go out as epoch milliseconds in the order previous start, previous end, next
        // start, next end.
        mPresenter.createClass(UserInfoUtils.getToken(), className, mSubjectId, mPreStartDate.getTime(), mPreEndDate.getTime(),
                mNextStartDate.getTime(), mNextEndDate.getTime());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so the views must not be touched after this.
        unbinder.unbind();
    }

    @Override
    public void createSuccess(BaseEntity<MyClassesListEntity> baseEntity) {
        // Class count in the stored user info: zero or a negative value becomes 1, anything else
        // gains 1. For example, 3 becomes 4 and -2 becomes 1.
        if(UserInfoUtils.getUserInfoClassNum()<=0){
            UserInfoUtils.setUserInfoClassNum(1);
        }else {
            UserInfoUtils.setUserInfoClassNum(UserInfoUtils.getUserInfoClassNum()+1);
        }
        hideFragmentDialogLoading();
        getActivity().finish();
    }

    @Override
    public void createFailed(BaseEntity<MyClassesListEntity> baseEntity) {
        // Failure also hides the dialog and closes the screen, like success, but it leaves the
        // class count unchanged.
        hideFragmentDialogLoading();
        getActivity().finish();
    }

    @Override
    public void onReLoadData() {

    }
}

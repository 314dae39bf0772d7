/*
 * Collects a practice time range, a set of classes and an exercise, and then asks the presenter to
 * publish them. Three buttons open the date dialog, the class picker and the material picker. The
 * pickers return through onActivityResult and fill the selection fields. The confirm menu item
 * validates those fields, shows a loading dialog and calls publishMaterial. The presenter later
 * calls showPublishSuccess, which finishes the activity with RESULT_OK, or showError, which hides
 * the loading dialog.
 */
package com.jalvolix.ui.moduletec.materialhistory.publishmaterial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.dialog.SelectDateDialog;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.ui.moduletec.selectclasses.SelectClassesActivity;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.SelectHomeWorkActivity;
import com.jalvolix.utils.TimeUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.Date;

public class PublishMaterialFragment extends BaseFragment implements PublishMaterialContract.View {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_classes)
    TextView tvClasses;
    @BindView(R.id.tv_material_title)
    TextView tvMaterialTitle;
    @BindView(R.id.tv_practice)
    TextView tvPractice;

    /**
     * This is the binding returned by ButterKnife.bind. It is released in onDestroyView.
     */
    Unbinder unbinder;

    private PublishMaterialContract.Presenter mPresenter;

    /**
     * Both dates are set together by the date dialog listener. Each must be non-null before
     * publishing is allowed.
     */
    private Date mStartDate;
    private Date mEndDate;
    /**
     * Holds the full list from the last class pick, checked and unchecked. It is passed back into
     * SelectClassesActivity.start the next time the class picker opens.
     */
    private ArrayList<ClassEntity> mSelectClass;

    private final int RESULT_CODE_SELECT_CLASS = 1001;
    private final int RESULT_CODE_SELECT_MATERIAL = 1002;
    /**
     * 选择的班级名称
     */
    private String mSelectClassName;
    /**
     * 选择的班级id
     */
    private String mSelectClassId;
    /**
     * The id returned by the material picker under "extra_id". It is required before publishing.
     */
    private String mSelectPracticeId;
    /**
     * Set by the presenter through setPublishType. It is sent as the publish type and also passed
     * to the material picker.
     */
    private String mPublishType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_publish_material,container,false);
        unbinder = ButterKnife.bind(this,mRootView);
        // Without this call onCreateOptionsMenu is not invoked, so the confirm item would not
        // appear.
        setHasOptionsMenu(true);
        return mRootView;
    }

    @Override
    public void setPresenter(PublishMaterialContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before touching the view when a network reply arrives.
        return isAdded();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.cm_sure,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks run in order: time, then class, then exercise. The first one that fails shows
        // a toast and stops. Every path returns false.
        if(mStartDate == null || mEndDate == null){
            ToastUtils.showShortToast(getContext(),"请选择练习时间");
            return false;
        }
        if(TextUtils.isEmpty(mSelectClassId)){
            ToastUtils.showShortToast(getContext(),"请选择练习班级");
            return false;
        }
        if(TextUtils.isEmpty(mSelectPracticeId)){
            ToastUtils.showShortToast(getContext(),"请选择练习习题");
            return false;
        }
        showLoading();
        // Dates are sent as epoch milliseconds. The class ids are the comma-joined string built in
        // onActivityResult.
        mPresenter.publishMaterial(UserInfoUtils.getToken(),mPublishType,mStartDate.getTime(),mEndDate.getTime()
                ,mSelectClassId,mSelectPracticeId);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == RESULT_CODE_SELECT_CLASS){
                // 选择班级之后返回的数据
                if(data != null){
                    // Only checked entries are joined. For example, with A (id 3, checked), B (id
                    // 5, unchecked) and C (id 7, checked), the loop builds "A,C," and "3,7,".
                    mSelectClass = (ArrayList<ClassEntity>) data.getSerializableExtra("selectClass");
                    StringBuilder classesName = new StringBuilder();
                    StringBuilder classesId = new StringBuilder();
                    for(int i=0;i<mSelectClass.size();i++){
                        ClassEntity classEntity = mSelectClass.get(i);
                        if(classEntity.isCheck()){
                            classesName.append(classEntity.getClassName());
                            classesId.append(classEntity.getClassId());
                            classesName.append(",");
                            classesId.append(",");
                        }
                    }
                    // 班级名称字符串
                    mSelectClassName = classesName.toString();
                    // The trailing comma is dropped, giving "A,C" and "3,7". When nothing is
                    // checked both strings stay empty, so the publish check still asks for a
                    // class.
                    if(mSelectClassName.endsWith(",")){
                        classesName.deleteCharAt(classesName.length()-1);
                        mSelectClassName = classesName.toString();
                    }
                    // 班级Id字符串
                    mSelectClassId = classesId.toString();
                    if(mSelectClassId.endsWith(",")){
                        classesId.deleteCharAt(classesId.length()-1);
                        mSelectClassId = classesId.toString();
                    }

                    tvClasses.setText(mSelectClassName);
                }
            }else if(requestCode == RESULT_CODE_SELECT_MATERIAL){
                // 选材料
                String name = data.getStringExtra("extra_name");
                // Both the displayed name and the id come from the material picker's result
                // extras.
                mSelectPracticeId = data.getStringExtra("extra_id");
                tvPractice.setText(name);
            }
        }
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
    public void showError(int code, String msg) {
        // The loading dialog is closed before the code and message are handed to disposeFlag.
        hideLoading();
        disposeFlag(code,msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }

    @OnClick({R.id.btn_select_time,R.id.btn_select_class,R.id.btn_select_material})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_class: // 选择班级
                SelectClassesActivity.start(this,RESULT_CODE_SELECT_CLASS,mSelectClass);
                break;
            case R.id.btn_select_material: // 选择材料
                SelectHomeWorkActivity.start(this,mPublishType,RESULT_CODE_SELECT_MATERIAL);
                break;
            case R.id.btn_select_time:  // 选择时间
                //选择日期时间区间
                SelectDateDialog dateDialog = new SelectDateDialog(getContext(),true,10 * 60 * 1000L);
                // The listener overwrites both dates and the label together, so a new pick
                // replaces the old range.
                dateDialog.setSelectIntervalListener(new SelectDateDialog.OnSelectIntervalListener() {
                    @Override
                    public void onSelectIntervalData(Date startDate, Date endDate) {
                        mStartDate = startDate;
                        mEndDate = endDate;
                        tvDate.setText(formatDateText(startDate,endDate));
                    }
                });
                dateDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Each date is formatted as "yyyy/MM/dd HH:mm", and the two are joined with " ~ ".
     */
    private String formatDateText(Date startDate, Date endDate){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(TimeUtils.date2String(startDate,"yyyy/MM/dd HH:mm"));
        stringBuilder.append(" ~ ");
        stringBuilder.append(TimeUtils.date2String(endDate,"yyyy/MM/dd HH:mm"));
        return stringBuilder.toString();
    }

    @Override
    public void setPublishType(String type) {
        mPublishType = type;
    }

    @Override
    public void showPublishSuccess(ReadingCentreEntity data) {
        hideLoading();
        // This result is delivered to the fragment that started the activity through
        // startFromReading or startFromHomeWork.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view fields and click listeners bound in onCreateView.
        unbinder.unbind();
    }
}

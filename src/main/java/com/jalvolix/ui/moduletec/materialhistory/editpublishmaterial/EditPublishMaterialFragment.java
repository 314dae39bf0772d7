/*
 * Shows and edits one published practice plan. On view creation it shows a loader and asks the
 * presenter for the plan, using ids set earlier through setInitData. showPlanData fills in the
 * dates, the checked classes and the practice name, ends first-load mode and rebuilds the menu so
 * the confirm item appears. The buttons change those fields through a date dialog or through class
 * and homework pickers whose results come back in onActivityResult. Confirm validates and saves,
 * remove deletes after a prompt, and each success finishes the activity with RESULT_OK.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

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
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.cusview.dialog.SelectDateDialog;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.ui.moduletec.selectclasses.SelectClassesActivity;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.SelectHomeWorkActivity;
import com.jalvolix.utils.TimeUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.Date;

public class EditPublishMaterialFragment extends BaseFragment implements EditPublishMaterialContract.View{


    Unbinder unbinder;

    @BindView(R.id.tv_material_title)
    TextView tvMaterialTitle;
    @BindView(R.id.btn_select_material)
    TextView btnSelectMaterial;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_select_time)
    TextView btnSelectTime;
    @BindView(R.id.tv_classes)
    TextView tvClasses;
    @BindView(R.id.btn_select_class)
    TextView btnSelectClass;
    @BindView(R.id.tv_practice)
    TextView tvPractice;
    @BindView(R.id.tv_remove_practice)
    TextView tvRemovePractice;

    /**
     * Set by setPresenter. It must be non-null before onCreateView, which calls it straight away.
     */
    private EditPublishMaterialContract.Presenter mPresenter;
    /**
     * Start and end of the practice window. They are null until loaded or picked, and saving is
     * refused while either is null.
     */
    private Date mStartDate, mEndDate;
    /**
     * Classes carrying check flags. getSelectClassInfo derives mSelectClassName and mSelectClassId
     * from the checked entries only.
     */
    private ArrayList<ClassEntity> mSelectClass;
    private String mSelectClassName;
    private String mSelectClassId;
    private String mSelectPracticeId;
    private String mSelectPracticeName;

    /**
     * Used as request codes for the class and homework pickers and matched against requestCode in
     * onActivityResult.
     */
    private final int RESULT_CODE_SELECT_CLASS = 1001;
    private final int RESULT_CODE_SELECT_MATERIAL = 1002;

    private String mPracticePlanId;
    /**
     * Set from setInitData's first argument. It is passed both to the homework picker and to
     * savePlanChange.
     */
    private String mPublishType;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_edit_publish_material, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);

        // Created before loading, so showPlanData and the class picker always have a list to fill
        // or pass.
        mSelectClass = new ArrayList<>();

        showLoading();

        // Both ids come from setInitData, which therefore has to run before this point. Otherwise
        // both are null.
        mPresenter.loadPlanData(UserInfoUtils.getToken(),mSelectPracticeId,mPracticePlanId);

        return mRootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // No confirm item is added during the first load. showPlanData clears the flag and
        // invalidates the menu, so this runs again and inflates it.
        if (isFragmentFistLoad()){
            return;
        }
        inflater.inflate(R.menu.cm_sure,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Checks run in the order time, class, practice, and the first failure shows a toast and
        // stops. The class check uses the joined id string, so unchecking every class blocks
        // saving.
        if (mStartDate==null||mEndDate==null){
            ToastUtils.showShortToast(getContext(),"请选择练习时间");
            return false;
        }
        if (TextUtils.isEmpty(mSelectClassId)){
            ToastUtils.showShortToast(getContext(),"请选择练习班级");
            return false;
        }
        if (TextUtils.isEmpty(mSelectPracticeId)){
            ToastUtils.showShortToast(getContext(),"请选择练习习题");
            return false;
        }

        showLoading();

        // The times are sent as epoch milliseconds from Date.getTime(), and mSelectClassId is the
        // comma-joined id list.
        mPresenter.savePlanChange(UserInfoUtils.getToken(), mPublishType,mStartDate.getTime(),mEndDate.getTime(),mSelectClassId,mSelectPracticeId,mPracticePlanId);

        return false;
    }

    @Override
    public void setPresenter(EditPublishMaterialContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        // During the first load the whole fragment shows a loading state. Afterwards a dialog
        // loader is used instead.
        if (isFragmentFistLoad()){
            showFragmentLoading();
        }else {
            showFragmentDialogLoading(false);
        }
    }

    @Override
    public void hideLoading() {
        if (isFragmentFistLoad()){
            hideFragmentLoading();
        }else {
            hideFragmentDialogLoading();
        }
    }

    @Override
    public void showError(int errorCode, String message) {
        // The error page only replaces the content during the first load. Later errors go only to
        // disposeFlag.
        hideLoading();

        if (isFragmentFistLoad()){
            showFragmentError(errorCode, message);
        }
        disposeFlag(errorCode,message);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }


    @Override
    public void showPlanData(PracticeEntity entity) {
        hideLoading();
        // The first response ends first-load mode. This switches the loaders to dialogs and makes
        // onCreateOptionsMenu add the confirm item.
        if (isFragmentFistLoad()){
            setFragmentFirstLoad(false);
            getActivity().supportInvalidateOptionsMenu();
        }

        // A null entity still ends first-load mode but leaves every field as it was.
        if (entity==null)return;
        mStartDate = new Date(entity.getStartTimestamp());
        mEndDate = new Date(entity.getEndTimestamp());

        mSelectPracticeName = entity.getPracticeName();

        mSelectClass.clear();
        // Every class returned with the plan counts as selected, so all are checked before names
        // and ids are derived. For example, classes A (id 3) and B (id 7) give "A,B" and "3,7".
        mSelectClass.addAll(entity.getClassList());
        for (int i = 0; i < mSelectClass.size(); i++) {
            mSelectClass.get(i).setCheck(true);
        }
        getSelectClassInfo(mSelectClass);

        tvDate.setText(formatDateText(mStartDate, mEndDate));
        tvClasses.setText(mSelectClassName);
        tvPractice.setText(mSelectPracticeName);
    }

    @Override
    public void saveSuccess(BaseEntity<ReadingCentreEntity> entity) {
        hideLoading();
        // A null response is still treated as success and shows a default message.
        if (entity==null){
            ToastUtils.showShortToast(getContext(),"修改成功");
        }else {
            ToastUtils.showShortToast(getContext(), entity.getMsg());
        }

        // The starting fragment receives RESULT_OK with the request code it passed to start().
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void setInitData(String publishType, String practiceId, String practicePlanId) {
        mPublishType = publishType;
        mSelectPracticeId = practiceId;
        mPracticePlanId = practicePlanId;
    }

    @Override
    public void showDeleteSuccess(BaseEntity<Void> entity) {
        hideLoading();
        ToastUtils.showShortToast(getContext(),"删除成功");
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_CODE_SELECT_CLASS) {
                if (data != null) {
                    // The picker returns the whole list with its check flags. The current list
                    // object is replaced before names and ids are rebuilt.
                    mSelectClass = (ArrayList<ClassEntity>) data.getSerializableExtra("selectClass");
                    getSelectClassInfo(mSelectClass);
                    tvClasses.setText(mSelectClassName);
                }
            } else if (requestCode == RESULT_CODE_SELECT_MATERIAL) {
                // The homework picker returns the title under "extra_name" and the id under
                // "extra_id". The new id is what savePlanChange sends.
                String title = data.getStringExtra("extra_name");
                mSelectPracticeId = data.getStringExtra("extra_id");
                tvPractice.setText(title);
            }
        }
    }

    @OnClick({R.id.btn_select_material, R.id.btn_select_time, R.id.btn_select_class, R.id.tv_remove_practice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_material:
                SelectHomeWorkActivity.start(EditPublishMaterialFragment.this,mPublishType,RESULT_CODE_SELECT_MATERIAL);
                break;
            case R.id.btn_select_time:
                // minimum interval of ten minutes
                SelectDateDialog dialog = new SelectDateDialog(getContext(), true, 1000L * 60 * 10);
                dialog.setSelectIntervalListener(new SelectDateDialog.OnSelectIntervalListener() {
                    @Override
                    public void onSelectIntervalData(Date startDate, Date endDate) {
                        mStartDate = startDate;
                        mEndDate = endDate;
                        tvDate.setText(formatDateText(mStartDate, mEndDate));
                    }
                });
                dialog.show();
                break;
            case R.id.btn_select_class:
                // The current list, with its check flags, is passed to the picker.
                SelectClassesActivity.start(this,RESULT_CODE_SELECT_CLASS,mSelectClass);
                break;
            case R.id.tv_remove_practice:
                AlertDialog alertDialog=new AlertDialog(getContext(),"提示","确认删除本练习吗？");
                alertDialog.setOnSureListener(new AlertDialog.OnSureListener() {
                    @Override
                    public void onSure() {
                        // This runs only after the user confirms. The plan id from setInitData
                        // picks what is deleted.
                        showLoading();
                        mPresenter.deletePlan(UserInfoUtils.getToken(),mPracticePlanId);
                    }
                });
                alertDialog.show();
                break;
        }
    }

    /**
     * Joins the checked entries into comma-separated names and ids, then drops the trailing comma.
     * With none checked, both results are empty. For example, one checked class "A" with id 3
     * builds "A," and "3,", which trim to "A" and "3".
     */
    private void getSelectClassInfo(ArrayList<ClassEntity> classes) {
        StringBuilder classNameBuilder = new StringBuilder();
        StringBuilder classIdBuilder = new StringBuilder();
        for (int i = 0; i < classes.size(); i++) {
            ClassEntity classEntity = classes.get(i);
            if (classEntity.isCheck()) {
                classNameBuilder.append(classEntity.getClassName());
                classIdBuilder.append(classEntity.getClassId());
                classNameBuilder.append(",");
                classIdBuilder.append(",");
            }
        }
        mSelectClassName = classNameBuilder.toString();
        if (mSelectClassName.endsWith(",")) {
            classNameBuilder.deleteCharAt(classNameBuilder.length() - 1);
            mSelectClassName = classNameBuilder.toString();
        }
        mSelectClassId = classIdBuilder.toString();
        if (mSelectClassId.endsWith(",")) {
            classIdBuilder.deleteCharAt(classIdBuilder.length() - 1);
            mSelectClassId = classIdBuilder.toString();
        }
    }

    private String formatDateText(Date startDate, Date endDate) {
        // Both ends use the pattern yyyy/MM/dd HH:mm and are joined with " ~ ".
        return TimeUtils.date2String(startDate, "yyyy/MM/dd HH:mm") + " ~ " + TimeUtils.date2String(endDate, "yyyy/MM/dd HH:mm");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so the bound view fields are not
        // used after the view is gone.
        unbinder.unbind();
    }
}

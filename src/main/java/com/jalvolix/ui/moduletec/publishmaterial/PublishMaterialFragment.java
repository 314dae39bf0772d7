/*
 * Collects a time interval, a set of classes and one practice item from the user, then validates
 * them and asks the presenter to publish them when an options-menu item is chosen. The presenter
 * must call setPresenter and setPublishType before the user acts, because mPublishType is
 * forwarded both to the material picker and to the publish call. The two picker activities report
 * back through onActivityResult, keyed by the two request codes. The presenter answers through
 * showPublishSuccess, which finishes the host activity, or through showError, which keeps the
 * screen open.
 */
package com.jalvolix.ui.moduletec.publishmaterial;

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
import android.widget.LinearLayout;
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

public class PublishMaterialFragment extends BaseFragment implements PublishMaterialContract.View{

    @BindView(R.id.ll_recently_class)
    LinearLayout llRecentlyClass;
    @BindView(R.id.tv_classes)
    TextView tvClasses;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_material_title)
    TextView tvMaterialTitle;
    @BindView(R.id.tv_practice)
    TextView tvPractice;
    private PublishMaterialContract.Presenter mPresenter;
    /**
     * Full list returned by the class picker, unchecked entries included; it is null until the
     * first pick and is handed back to the picker each time it reopens.
     */
    private ArrayList<ClassEntity> mSelectClass;
    /**
     * Used as request codes: passed to the picker start methods and matched against requestCode in
     * onActivityResult.
     */
    private final int RESULT_CODE_SELECT_CLASS = 1001;
    private final int RESULT_CODE_SELECT_MATERIAL = 1002;
    Unbinder unbinder;
    /**
     * Set together only by the date dialog listener, so both are null or both are set.
     */
    private Date mStartDate;
    private Date mEndDate;
    /**
     * Comma-joined ids of the checked classes, in list order; this is the string sent to the
     * server.
     */
    private String mSelectClassId;
    private String mSelectClassName;
    private String mSelectPracticeId;
    /**
     * Null until the presenter calls setPublishType.
     */
    private String mPublishType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_publish_material, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Without this call the fragment never receives onCreateOptionsMenu, so the confirm menu
        // and the publish action would not appear.
        setHasOptionsMenu(true);
        return mRootView;
    }

    @Override
    public void setPresenter(PublishMaterialContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before touching the view, so results arriving after the
        // fragment is detached are dropped.
        return isAdded();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.cm_sure, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The do/while(false) lets each failed check break out after a single toast, so only the first
     * missing field is reported, in the order time, classes, practice. Any menu item selection
     * runs these checks.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 验证必填数据
        do {
            if (mStartDate == null || mEndDate == null) {
                ToastUtils.showShortToast(getContext(), "请选择练习时间");
                break;
            }
            if (TextUtils.isEmpty(mSelectClassId)) {
                ToastUtils.showShortToast(getContext(), "请选择练习班级");
                break;
            }
            if (TextUtils.isEmpty(mSelectPracticeId)) {
                ToastUtils.showShortToast(getContext(), "请选择练习习题");
                break;
            }

            // The loading dialog stays up until showPublishSuccess or showError calls hideLoading.
            setLoadingMsg("正在发布...");
            showLoading();
            // Dates are sent as epoch milliseconds.
            mPresenter.publishMaterial(UserInfoUtils.getToken(), mPublishType, mStartDate.getTime(),
                    mEndDate.getTime(), mSelectClassId, mSelectPracticeId);
        } while (false);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as backing out of a picker, leaves the earlier
        // selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_CODE_SELECT_CLASS) {
                if (data != null) {
                    mSelectClass = (ArrayList<ClassEntity>) data.getSerializableExtra("selectClass");
                    StringBuilder className = new StringBuilder();
                    StringBuilder classId = new StringBuilder();
                    // Only checked entries are joined, each followed by a comma. For example,
                    // checked A (id 3) and B (id 5) with unchecked C give "A,B," and "3,5,", which
                    // are then trimmed to "A,B" and "3,5".
                    for (int i = 0; i < mSelectClass.size(); i++) {
                        ClassEntity entity = mSelectClass.get(i);
                        if (entity.isCheck()) {
                            className.append(entity.getClassName());
                            classId.append(entity.getClassId());
                            className.append(",");
                            classId.append(",");
                        }
                    }
                    mSelectClassName = className.toString();
                    // If nothing was checked, the string stays empty, and the class check in
                    // onOptionsItemSelected will then block publishing.
                    if (mSelectClassName.endsWith(",")) {
                        className.deleteCharAt(className.length() - 1);
                        mSelectClassName = className.toString();
                    }

                    mSelectClassId = classId.toString();
                    if (mSelectClassId.endsWith(",")) {
                        classId.deleteCharAt(classId.length() - 1);
                        mSelectClassId = classId.toString();
                    }

                    tvClasses.setText(mSelectClassName);
                }
            } else if (requestCode == RESULT_CODE_SELECT_MATERIAL) {
                String name = data.getStringExtra("extra_name");
                // The id is what gets published; the name is only displayed.
                mSelectPracticeId = data.getStringExtra("extra_id");
                tvPractice.setText(name);
            }
        }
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
    public void showError(int flag, String msg) {
        // The dialog is hidden first, so a failed publish does not leave the loading overlay
        // covering the screen.
        hideLoading();
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void hideError() {

    }

    /**
     * One handler serves all three picker buttons.
     */
    @OnClick({R.id.btn_select_time, R.id.btn_select_class, R.id.btn_select_material})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_time:
                // Passes a true flag and ten minutes expressed in milliseconds (600000) to the
                // dialog.
                SelectDateDialog dateDialog = new SelectDateDialog(getContext(), true,
                        10*60*1000L);
                dateDialog.setSelectIntervalListener(new SelectDateDialog.OnSelectIntervalListener() {
                    @Override
                    public void onSelectIntervalData(Date start, Date end) {
                        mStartDate = start;
                        mEndDate = end;
                        // Shown as "yyyy/MM/dd HH:mm ~ yyyy/MM/dd HH:mm" via formatDateText.
                        tvDate.setText(formatDateText(start, end));
                    }
                });
                dateDialog.show();
                break;
            case R.id.btn_select_class:
                // Passes the last returned list (null on the first open).
                SelectClassesActivity.start(this, RESULT_CODE_SELECT_CLASS, mSelectClass);
                break;
            case R.id.btn_select_material:
                // Forwards the publish type received from the presenter.
                SelectHomeWorkActivity.start(this, mPublishType, RESULT_CODE_SELECT_MATERIAL);
                break;
        }
    }

    private String formatDateText(Date start, Date end) {
        return TimeUtils.date2String(start, "yyyy/MM/dd HH:mm") + " ~ " + TimeUtils.date2String(end,
                "yyyy/MM/dd HH:mm");
    }

    @Override
    public void setPublishType(String publishType) {
        mPublishType = publishType;
    }

    @Override
    public void showPublishSuccess(ReadingCentreEntity data) {
        hideLoading();
        // Reports RESULT_OK to whichever activity launched the host before closing it; the
        // returned entity itself is not used.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super releases the ButterKnife view references held by this fragment.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {

    }
}

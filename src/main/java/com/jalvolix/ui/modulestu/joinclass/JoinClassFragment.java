/*
 * Lets a student enter a class code and asks the presenter to join that class, sending along the
 * name and student number that are pre-filled from stored user info. The presenter reaches this
 * fragment through setPresenter and answers through showJoinClass or showError. On success the
 * stored class count goes up by one and the hosting activity finishes with RESULT_OK. Views are
 * bound with ButterKnife in onCreateView and unbound in onDestroyView.
 */
package com.jalvolix.ui.modulestu.joinclass;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

public class JoinClassFragment extends BaseFragment implements JoinClassContract.View{
    /**
     * Returned by the bind call and released in onDestroyView, after which the bound view fields
     * are null.
     */
    Unbinder unbinder;
    @BindView(R.id.et_class_code)
    EditText etClassCode;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_code)
    TextView etCode;

    private JoinClassContract.Presenter mPresenter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_join_class, container, false);
        unbinder = ButterKnife.bind(this,mRootView);
        // Sets the first-load flag to false before any request is made; showLoading, hideLoading
        // and showError branch on isFragmentFistLoad.
        setFragmentFirstLoad(false);

        etName.setText(UserInfoUtils.getInstance().getName());
        etCode.setText(UserInfoUtils.getInstance().getCode());
        return mRootView;
    }
    @Override
    public void onReLoadData() {

    }

    @Override
    public void setPresenter(JoinClassContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The fragment counts as active only while it is added to an activity; the presenter
        // ignores results when this returns false.
        return isAdded();
    }

    @Override
    public void showLoading() {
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
    public void showError(int code, String msg) {
        // Loading is hidden first so a failed request does not leave the loading indicator
        // showing; disposeFlag receives the code and message on both branches.
        hideLoading();
        if (isFragmentFistLoad()){
            showFragmentError(code, msg);
        }
        disposeFlag(code,msg);
    }

    @Override
    public void hideError() {
    }




    @OnClick({R.id.tv_class_code, R.id.tv_name, R.id.tv_code,R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_class_code:
                showSoftInput(etClassCode);
                break;
            case R.id.tv_name:
                break;
            case R.id.tv_code:
                break;
            case R.id.tv_sure:
                // The fields are checked in order, and only the first empty one is reported with a
                // short toast. The request is sent only when all three are filled.
                if (StringUtils.isEmpty(etClassCode.getText())){
                    ToastUtils.showShortToast(getContext(),getString(R.string.my_class_code));
                    return;
                }
                if (StringUtils.isEmpty(etName.getText())){
                    ToastUtils.showShortToast(getContext(),"请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(etCode.getText())){
                    ToastUtils.showShortToast(getContext(),"请输入学号");
                    return;
                }
                // Loading is shown before the call, and showJoinClass or showError hides it again.
                showLoading();
                mPresenter.joinClass(UserInfoUtils.getToken(),
                        etClassCode.getText().toString(),etName.getText().toString(),
                        etCode.getText().toString());
                break;
        }
    }

    /**
     * Makes the field focusable, focuses it, forces the soft keyboard up and moves the cursor to
     * the end of any existing text.
     */
    private void showSoftInput(EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void showJoinClass(BaseEntity baseEntity) {
        hideLoading();
        // Raises the locally stored class count by one after a join; a stored count of 2 becomes
        // 3.
        UserInfoUtils.setUserInfoClassNum(UserInfoUtils.getUserInfoClassNum()+1);
        ToastUtils.showShortToast(getContext(),baseEntity.getMsg());
        // RESULT_OK tells the fragment that started JoinClassActivity for a result that a class
        // was joined.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings so the fragment keeps no references to the destroyed
        // views.
        unbinder.unbind();
    }
}

/*
 * Drives the registration form. The user requests a code through the timer text, then taps the
 * custom button, which validates phone, code and password in order before sending a lowercase MD5
 * of the password to the presenter. On success the member data and login info are saved; then
 * either the presenter is asked to run the Eesemo step or the role setup screen starts.
 * mPasswordStr is shared between steps: showRegisterData hashes it again, so it relies on
 * buttonClick having stored the trimmed password.
 */
package com.jalvolix.ui.module.register;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.constant.Constant;
import com.jalvolix.cusview.CusButtonView;
import com.jalvolix.cusview.TimerTextView;
import com.jalvolix.entity.oldstyle.LoginSucInfo;
import com.jalvolix.entity.oldstyle.RegisterEntity;
import com.jalvolix.ui.module.roleset.RoleSetActivity;
import com.jalvolix.utils.RSA.MD5;
import com.jalvolix.utils.RegexUtils;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

public class RegisterFragment extends BaseFragment implements RegisterContract.View,CusButtonView.OnButtonListener {

    @BindView(R.id.register_finish)
    CusButtonView mCusButtonView;
    @BindView(R.id.register_phone)
    EditText mPhoneView;

    @BindView(R.id.register_verify)
    EditText mVerfiyView;

    @BindView(R.id.register_password)
    EditText mPassWordView;

    @BindView(R.id.register_get_verify)
    TimerTextView mVerifyText;

    @BindView(R.id.tv_register_verify)
    TextView tvRegisterVerify;
    @BindView(R.id.tv_register_password)
    TextView tvRegisterPassword;
    Unbinder unbinder;

    /**
     * Set through setPresenter; the server actions call it without a null check, so it must be set
     * before the user can tap.
     */
    private RegisterContract.Presenter mPresenter;
    private String mVerifyStr;
    private String mPasswordStr;
    /**
     * initView copies whatever this holds at view creation into the phone field; buttonClick and
     * cliceTimer later overwrite it with the typed text.
     */
    private String mPhoneStr;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_register_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    public  void initView(){
        mCusButtonView.setTextViewData("注册");
        mCusButtonView.setOnButtonListener(this);
        mPhoneView.setText(mPhoneStr);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showRegisterData(RegisterEntity registerEntity) {
        // The timer field is nulled on unbind, so this check skips stopping it once the view is
        // gone.
        if (mVerifyText != null) {
            mVerifyText.stopTimer();
        }
        mCusButtonView.stopanim();
        UserInfoUtils.setMember(registerEntity.getMemberVo());
        // 环信登录信息（EMCUtil 在首页读取）：本界面开通环信后才进入下一步
        SPUtils.getInstance().putSerializable(Constant.CLASSIDANDPSW, new LoginSucInfo(registerEntity.getMemberVo().getMemberId(),
                MD5.GetMD5Code(mPasswordStr).toLowerCase(), "Y", registerEntity.getMemberVo().getToken()));
        // "N" means the Eesemo step is still needed, so the presenter is asked to run it and
        // navigation waits for showEeseMoData; any other value goes straight to role setup with
        // the token.
        if (registerEntity.getRegisterEasemob().equals("N")) {
            mPresenter.registerEesemo(registerEntity.getMemberVo().getToken());
        } else {
            Intent mIntent = new Intent(getContext(), RoleSetActivity.class);
            mIntent.putExtra("token",registerEntity.getMemberVo().getToken());
            startActivity(mIntent);
            getActivity().finish();
        }
    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void showError(int errorType, String error) {
        mCusButtonView.stopanim();
        disposeFlag(errorType, error);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void showVerifyData(RegisterEntity registerEntity) {

    }

    @Override
    public void showEeseMoData(RegisterEntity registerEntity) {
        // Only "Y" continues to role setup, here without the token extra used on the direct path;
        // anything else shows a failure toast and leaves the form open.
        if (registerEntity.getRegisterEasemob().equals("Y")) {
            startActivity(new Intent(getContext(), RoleSetActivity.class));
            getActivity().finish();
        }else {
            ToastUtils.showShortToast(getContext(), "注册失败");
        }
    }

    @Override
    public void setInitData(String data) {
        mPhoneStr = data;
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: empty phone, phone
     * format, empty code, empty password, then the password rule; only when all pass is a request
     * sent, with an empty source.
     */
    @Override
    public void buttonClick() {
        mVerifyStr = mVerfiyView.getText().toString();
        mPasswordStr = mPassWordView.getText().toString();
        mPhoneStr = mPhoneView.getText().toString();
        if (StringUtils.isEmpty(mPhoneStr)){
            ToastUtils.showShortToast(getContext(), getString(R.string.register_input_phone));
        }else if (RegexUtils.isMobileSimple(mPhoneStr)) {
            if (StringUtils.isEmpty(mVerifyStr)){
                ToastUtils.showShortToast(getContext(), getString(R.string.register_input_verifcode));
            }else {
                if (StringUtils.isEmpty(mPasswordStr)){
                    ToastUtils.showShortToast(getContext(), getString(R.string.register_input_passwords));
                }else {
                    if (!RegexUtils.isPasswordNum(mPasswordStr)){
                        ToastUtils.showShortToast(getContext(), getString(R.string.register_nickname_demands));
                    }else {
                        // The password is checked before trimming but hashed after it, and
                        // showRegisterData hashes this same trimmed value for the saved login
                        // info.
                        mVerifyStr = mVerifyStr.trim();
                        mPasswordStr = mPasswordStr.trim();
                        mCusButtonView.startanim();
                        String lowerMd5Password = MD5.GetMD5Code(mPasswordStr).toLowerCase();
                        mPresenter.registerData(mPhoneStr, mVerifyStr, lowerMd5Password, "");
                    }
                }
            }
        }else {
            ToastUtils.showShortToast(getContext(), getString(R.string.register_input_phone_error));
        }
    }

    @OnClick(R.id.register_get_verify)
    public void cliceTimer(){
        mPhoneStr = mPhoneView.getText().toString();
        if (StringUtils.isEmpty(mPhoneStr)){
            ToastUtils.showShortToast(getContext(), getString(R.string.register_input_phone));
        }else if (RegexUtils.isMobileSimple(mPhoneStr)) {
            mVerifyText.startTimer();
            mPhoneStr = mPhoneStr.trim();
            mPresenter.verifyMobile(mPhoneStr, "register");
        }else {
            ToastUtils.showShortToast(getContext(), getString(R.string.register_input_phone_error));

        }
    }

    @OnTextChanged(R.id.register_verify)
    public void phoneAddText(CharSequence text){
        // Passes whether the verification-code field has any text to the finish button's
        // background state; the phone and password fields do not affect it.
        mCusButtonView.changebackground(!StringUtils.isEmpty(text));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and listeners; the fields are null after this.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_register_verify, R.id.tv_register_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_verify:
                showSoftInput(mVerfiyView);
                break;
            case R.id.tv_register_password:
                showSoftInput(mPassWordView);
                break;
            default:
                break;
        }
    }

    /**
     * The field is made focusable and focused first, because the input method shows a keyboard
     * only for the view holding focus.
     */
    private   void  showSoftInput(EditText mEditextView){
        mEditextView.setFocusable(true);
        mEditextView.setFocusableInTouchMode(true);
        mEditextView.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEditextView, InputMethodManager.SHOW_FORCED);
    }
}

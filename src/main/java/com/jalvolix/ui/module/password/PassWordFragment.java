/*
 * Collects the phone number and verification code for a password reset. Tapping the timer text
 * validates the number, starts the countdown and asks the presenter for a code. A successful reply
 * locks the phone field and sets mVerifyCodeSent. The next button rechecks both fields and, once a
 * code has been sent, opens PassWordConfirmActivity with the phone and code. The fragment never
 * creates its presenter; it arrives through setPresenter when the activity injects.
 */
package com.jalvolix.ui.module.password;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.CusButtonView;
import com.jalvolix.cusview.TimerTextView;
import com.jalvolix.entity.oldstyle.RegisterEntity;
import com.jalvolix.ui.module.password.setpassword.PassWordConfirmActivity;
import com.jalvolix.utils.RegexUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;

public class PassWordFragment extends BaseFragment implements PassWordContract.View, CusButtonView.OnButtonListener  {
    /**
     * Released in onDestroyView and then nulled, so a repeated call skips unbinding.
     */
    Unbinder unbinder;

    @BindView(R.id.password_nexticon)
    CusButtonView mCusButtonView;
    @BindView(R.id.password_verify)
    EditText mVerifyView;
    @BindView(R.id.password_phone)
    EditText mPhoneView;
    @BindView(R.id.password_get_verify)
    TimerTextView mVerifyText;

    /**
     * Refilled from the edit texts each time a handler runs; they are not kept in step with
     * typing.
     */
    private String mPhoneStr;
    private String mVerifyStr;
    private PassWordContract.Presenter mPresenter;
    /**
     * Set only by showVerifyData on a non-null reply and never reset, so once one code has gone
     * out the next button stays open for this fragment.
     */
    private boolean mVerifyCodeSent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initView, because initView uses mCusButtonView.
        View rootView = inflater.inflate(R.layout.fm_forget_password, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        mCusButtonView.setTextViewData("下一步");
        mCusButtonView.setOnButtonListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setPresenter(PassWordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showError(int errorCode, String msg) {
        disposeFlag(errorCode, msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void showVerifyData(RegisterEntity verifyData) {
        if (verifyData != null) {
            // Making the field unfocusable stops the user from changing the number after the code
            // went out, so the number passed on is the one the code was sent to.
            mPhoneView.setFocusable(false);//手机号是否可以编辑
            mVerifyCodeSent = true;
        }
    }

    /**
     * Runs on both gaining and losing focus, but only gaining focus checks the phone. A toast
     * warns on empty or malformed input without blocking entry of the code.
     */
    @OnFocusChange(R.id.password_verify)
    public void editFocusChang(boolean isFosuc) {
        if (isFosuc) {
            mPhoneStr = mPhoneView.getText().toString();
            if (StringUtils.isEmpty(mPhoneStr)) {
                ToastUtils.showShortToast(getContext(), "手机号输入不可为空");
            } else if (!RegexUtils.isMobileSimple(mPhoneStr)) {
                ToastUtils.showShortToast(getContext(), "手机号格式输入不正确");
            }
        }
    }

    /**
     * Checks run in order: empty first, then RegexUtils.isMobileSimple. Only a valid number starts
     * the countdown and sends the request with flag "password". For example, empty input shows the
     * register_input_phone toast and sends nothing.
     */
    @OnClick(R.id.password_get_verify)
    public void cliceTimer() {
        mPhoneStr = mPhoneView.getText().toString();
        if (!StringUtils.isEmpty(mPhoneStr)) {
            if (RegexUtils.isMobileSimple(mPhoneStr)) {
                // The countdown starts before the request, so it keeps running even if the request
                // later fails.
                mVerifyText.startTimer();
                mPhoneStr.trim();
                mPresenter.verifyMobile(mPhoneStr, "password");
            } else {
                ToastUtils.showShortToast(getContext(), getString(R.string.register_input_phone_error));
            }
        } else {
            ToastUtils.showShortToast(getContext(), getString(R.string.register_input_phone));
        }
    }
    /**
     * Switches the next button's background on as soon as the phone field has any text; the format
     * is not checked here.
     */
    @OnTextChanged(R.id.password_phone)
    public void phoneAddText(CharSequence s) {
        mCusButtonView.changebackground(!StringUtils.isEmpty(s));
    }

    /**
     * Checks run in order: phone not empty, phone format, code not empty, code sent. The first
     * step that fails shows its toast and stops. For example, a valid phone and a typed code with
     * no successful reply yet gives a toast and no navigation.
     */
    @Override
    public void buttonClick() {
        mPhoneStr = mPhoneView.getText().toString();
        mVerifyStr = mVerifyView.getText().toString();
        if (!StringUtils.isEmpty(mPhoneStr)) {
            if (RegexUtils.isMobileSimple(mPhoneStr)) {
                mPhoneStr.trim();
                //验证码
                if (!StringUtils.isEmpty(mVerifyStr)) {
                    // The code is trimmed before being passed on, so "1234 " travels as "1234".
                    mVerifyStr=mVerifyStr.trim();
                    // the server checks the typed code with the reset; here only that one was sent
                    if(mVerifyCodeSent) {
                        // The next screen receives the phone and code under the keys "phone" and
                        // "verifycode".
                        Intent intent = new Intent(getContext(), PassWordConfirmActivity.class);
                        intent.putExtra("phone", mPhoneStr);
                        intent.putExtra("verifycode", mVerifyStr);
                        startActivity(intent);
                    }else{
                        ToastUtils.showShortToast(getContext(), "验证码输入不正确！");
                    }
                } else {
                    ToastUtils.showShortToast(getContext(), getString(R.string.register_input_verifcode));
                }
            } else {
                ToastUtils.showShortToast(getContext(), getString(R.string.register_input_phone_error));
            }
        } else {
            ToastUtils.showShortToast(getContext(), getString(R.string.register_input_phone));
        }

    }
}

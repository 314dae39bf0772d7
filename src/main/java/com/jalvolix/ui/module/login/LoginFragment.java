/*
 * Collects the phone number and password, validates them locally, and drives the presenter through
 * its two calls. buttonClick hashes the password and asks verifyMobile; showVerifyMobile then
 * calls login with the stored hash; showLoginData saves the session and routes by role.
 * mPasswordMd5 is the state shared across these callbacks, and it is set in buttonClick before the
 * request goes out. The button animation started on submit is stopped by hideLoading, showError or
 * showUnRegister. ButterKnife binds the views in onCreateView and releases them in onDestroyView.
 */
package com.jalvolix.ui.module.login;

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
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.constant.Constant;
import com.jalvolix.cusview.CusButtonView;
import com.jalvolix.cusview.dialog.LoginDialog;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.oldstyle.LoginEntity;
import com.jalvolix.entity.oldstyle.LoginSucInfo;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.ui.module.home2.HomeActivity;
import com.jalvolix.ui.module.password.PassWordActivity;
import com.jalvolix.ui.module.register.RegisterActivity;
import com.jalvolix.ui.module.roleset.RoleSetActivity;
import com.jalvolix.utils.RSA.MD5;
import com.jalvolix.utils.RegexUtils;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

public class LoginFragment extends BaseFragment implements LoginContract.View, CusButtonView.OnButtonListener {

    @BindView(R.id.login_phone)
    EditText mPhoneView;
    @BindView(R.id.login_password)
    EditText mPassWordView;
    @BindView(R.id.login_finish)
    CusButtonView mCusButtonView;
    /**
     * Returned by bind; onDestroyView needs it to release the views.
     */
    Unbinder unbinder;

    /**
     * Set by the presenter through setPresenter during injection; it stays null until the
     * activity's component has run inject.
     */
    private LoginContract.Presenter mPresenter;
    private String mPhoneStr;
    /**
     * Lowercased MD5 of the trimmed password. It is kept between buttonClick and showVerifyMobile
     * and is also saved with the login info.
     */
    private String mPasswordMd5;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        mCusButtonView.setTextViewData(getString(R.string.login_title));
        mCusButtonView.setOnButtonListener(this);
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // isAdded lets the presenter drop responses that arrive after the fragment has been
        // detached.
        return isAdded();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        mCusButtonView.stopanim();
    }

    @Override
    public void showError(int code, String msg) {
        mCusButtonView.stopanim();
        disposeFlag(code, msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }

    /**
     * Checks run in order and stop at the first failure: empty phone, then phone format, then
     * empty password. For a phone field holding only spaces, the trimmed value is empty, so only
     * the enter-phone toast shows. The animation starts and the request goes out only when all
     * checks pass.
     */
    @Override
    public void buttonClick() {
        mPhoneStr = mPhoneView.getText().toString().trim();
        String password = mPassWordView.getText().toString().trim();
        if (StringUtils.isEmpty(mPhoneStr)) {
            ToastUtils.showShortToast(getContext(), getString(R.string.register_input_phone));
        } else if (!RegexUtils.isMobileSimple(mPhoneStr)) {
            ToastUtils.showShortToast(getContext(), getString(R.string.register_input_phone_error));
        } else if (StringUtils.isEmpty(password)) {
            ToastUtils.showShortToast(getContext(), getString(R.string.register_input_passwords));
        } else {
            mCusButtonView.startanim();
            // The hash is computed before verifyMobile is sent, so it is ready when
            // showVerifyMobile fires.
            mPasswordMd5 = MD5.GetMD5Code(password).toLowerCase();
            mPresenter.verifyMobile(mPhoneStr);
        }
    }

    @Override
    public void showVerifyMobile(String phone) {
        // Uses the hash from the latest buttonClick rather than rereading the field, so editing
        // the password after submitting does not change what is sent.
        mPresenter.login(phone, mPasswordMd5);
    }

    @Override
    public void showUnRegister(final String phone) {
        // Stops the submit animation, since no login request follows.
        mCusButtonView.stopanim();
        LoginDialog loginDialog = new LoginDialog();
        loginDialog.setBaseTitle(getString(R.string.login_unregister_title), getString(R.string.login_unregister_content));
        loginDialog.setOnBaseDialogLister(new LoginDialog.OnLoginDialogLister() {
            @Override
            public void cancleEvent() {

            }

            @Override
            public void sureEvent() {
                // Passes the typed phone number on, so registration can start from it.
                Intent intent = new Intent(getContext(), RegisterActivity.class);
                intent.putExtra(Constant.REGISTER_PHONE, phone);
                startActivity(intent);
            }
        });
        loginDialog.show(getFragmentManager(), "login_register");
    }

    /**
     * 保存会员信息和环信登录信息，再按角色进入角色设置或首页
     */
    @Override
    public void showLoginData(LoginEntity loginEntity) {
        OldMemberEntity member = loginEntity.getMemberVo();
        // A success response with no member or no token is handled as a failure: the server's
        // message is shown and nothing is saved or opened.
        if (member == null || StringUtils.isEmpty(member.getToken())) {
            ToastUtils.showShortToast(getContext(), loginEntity.getMsg());
            return;
        }
        UserInfoUtils.setMember(member);
        UserInfoUtils.cleanOnClassingId();
        // 账号注册时已开通环信，EMCUtil 用会员ID作为环信账号登录
        SPUtils.getInstance().putSerializable(Constant.CLASSIDANDPSW,
                new LoginSucInfo(member.getMemberId(), mPasswordMd5, "Y", member.getToken()));
        // An empty role opens role setup. Otherwise the role is compared with the teacher type
        // string ignoring case, so a value that differs only in letter case still counts as
        // teacher.
        String role = member.getRole();
        if (StringUtils.isEmpty(role)) {
            startActivity(new Intent(getContext(), RoleSetActivity.class));
        } else {
            HomeActivity.start(getContext(), role.equalsIgnoreCase(RoleType.TEACHER.getTypeString()));
        }
        // The activity is finished in both branches, so back does not return to login.
        getActivity().finish();
    }

    @OnTextChanged(R.id.login_password)
    public void passwordAddText(CharSequence text) {
        // Called on every password edit; the button look follows whether the field is empty.
        mCusButtonView.changebackground(!StringUtils.isEmpty(text));
    }

    @OnClick(R.id.login_forget_password)
    public void clickForgetPassword() {
        startActivity(new Intent(getContext(), PassWordActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the fields must not be used after this point.
        unbinder.unbind();
    }
}

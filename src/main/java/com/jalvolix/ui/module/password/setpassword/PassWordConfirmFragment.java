/*
 * Collects a new password and checks it. It then sends the password's lowercased MD5 code to the
 * presenter, together with the phone and verification code taken from the host activity's intent.
 * On success it stores the returned member and a login record, opens role setup or the home screen
 * by role, and finishes the activity. On failure it stops the button animation and passes the flag
 * and message to disposeFlag. The presenter arrives through setPresenter, and buttonClick must run
 * before showVerifyData, which rehashes the password that the click saved.
 */
package com.jalvolix.ui.module.password.setpassword;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.oldstyle.LoginSucInfo;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.entity.oldstyle.RegisterEntity;
import com.jalvolix.ui.module.home2.HomeActivity;
import com.jalvolix.ui.module.roleset.RoleSetActivity;
import com.jalvolix.utils.RSA.MD5;
import com.jalvolix.utils.RegexUtils;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

public class PassWordConfirmFragment extends BaseFragment implements PassWordConfirmContract.View, CusButtonView.OnButtonListener {


    @BindView(R.id.confirm_password)
    EditText mPassWordView;
    @BindView(R.id.confirm_seticon)
    ImageView mLookForView;
    @BindView(R.id.password_confirm_icon)
    CusButtonView mCusButtonView;


    private PassWordConfirmContract.Presenter mPresenter;
    Unbinder unbinder;

    /**
     * Tracks whether the password is shown as plain text; it starts hidden, matching the show icon
     * that initView sets.
     */
    boolean isShowPwd=false;
    /**
     * Set on every button click and read again in showVerifyData, so the saved login record uses
     * the password from the latest submission.
     */
    private String mPasswordStr;
    private String mPhoneStr;
    private String mVerifyCode;
    OldMemberEntity mMemberEntity;
    private String mRoleStr;


    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fm_confirm_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void initView(){
        mCusButtonView.setTextViewData("确定");
        mCusButtonView.setOnButtonListener(this);
        mLookForView.setImageResource(R.mipmap.ic_password_show);
        // Both extras come from the host activity's intent; if either is absent it stays null and
        // is passed to forgetPassword as null.
        mPhoneStr=getActivity().getIntent().getStringExtra("phone");
        mVerifyCode=getActivity().getIntent().getStringExtra("verifycode");

    }

    @Override
    public void setPresenter(PassWordConfirmContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showError(int flag, String message) {
        mCusButtonView.stopanim();
        // Stops the animation that buttonClick started before the flag and message are handled.
        disposeFlag(flag, message);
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
    public void showVerifyData(RegisterEntity registerEntity) {
        // A null entity does nothing here: the button keeps animating and the activity stays open.
        if (null!=registerEntity){
            mCusButtonView.stopanim();
            mMemberEntity=registerEntity.getMemberVo();
            if (mMemberEntity!=null){
                UserInfoUtils.setMember(mMemberEntity);
                // Stores the member id, the password's lowercased MD5 code recomputed from
                // mPasswordStr, the flag "Y" and the member's token. The hash equals the value
                // sent in buttonClick, because both hash the same saved text.
                SPUtils.getInstance().putSerializable(Constant.CLASSIDANDPSW, new LoginSucInfo(mMemberEntity.getMemberId(),
                        MD5.GetMD5Code(mPasswordStr).toLowerCase(), "Y", mMemberEntity.getToken()));
                mRoleStr=mMemberEntity.getRole();
                // An empty role opens role setup. Otherwise, a case-insensitive match with the
                // teacher type opens home with true, and any other role opens it with false.
                if (StringUtils.isEmpty(mRoleStr)){
                    startActivity(new Intent(getContext(),RoleSetActivity.class));
                }else{
                    if (mRoleStr.equalsIgnoreCase(RoleType.TEACHER.getTypeString())) {
                        HomeActivity.start(getContext(),true);
                    }else{
                        HomeActivity.start(getContext(),false);
                    }
                }
            }
            // Finishes the activity for every non-null entity, including when no member came back.
            getActivity().finish();
        }
    }

    @OnClick(R.id.confirm_seticon)
    public void lookforPwdEvent() {
        if (!isShowPwd) {
            isShowPwd = true;
            mPassWordView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mLookForView.setImageResource(R.mipmap.ic_password_hide);
        } else {
            isShowPwd = false;
            mPassWordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mLookForView.setImageResource(R.mipmap.ic_password_show);
        }
        // After swapping the transformation, puts the cursor after the last character.
        // getTextLength returns the text itself, so its length is the end position, and a null
        // view gives 0.
        mPassWordView.setSelection(getTextLength(mPassWordView).length());
    }

    public String getTextLength(TextView textView) {
        if (textView != null) {
            return textView.getText().toString();
        }
        return "";
    }

    @OnTextChanged(R.id.confirm_password)
    public void phoneAddText(CharSequence charSequence) {
        // Passes true to changebackground while the field holds any text, and false once it is
        // emptied, for example after the last character is deleted.
        mCusButtonView.changebackground(!StringUtils.isEmpty(charSequence));
    }

    @Override
    public void buttonClick() {
        mPasswordStr=mPassWordView.getText().toString();
        // Empty input shows one toast, and a password failing isPasswordNum shows another. Only a
        // passing password starts the animation and reaches the presenter, and it arrives already
        // hashed.
        if (!StringUtils.isEmpty(mPasswordStr)){
            if(RegexUtils.isPasswordNum(mPasswordStr)){
                mCusButtonView.startanim();
                String passwordMD5 = MD5.GetMD5Code(mPasswordStr).toLowerCase();
                mPresenter.forgetPassword(mPhoneStr,mVerifyCode,passwordMD5);
            }else{
                ToastUtils.showShortToast(getContext(),getString(R.string.register_nickname_demands));
            }
        }else{
            ToastUtils.showShortToast(getContext(),getString(R.string.register_inputnew_passwords));
        }
    }
}

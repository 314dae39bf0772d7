/*
 * Settings screen view. Button clicks either open other screens, clear the cache after
 * confirmation, or go through the presenter to check for updates and log out. The presenter
 * arrives through setPresenter and is kept in mPresenter, so the clicks that use it depend on that
 * call having happened first. Results come back through showCheckUpdate, showOutApp and showError,
 * and showError passes the code and message on to disposeFlag.
 */
package com.jalvolix.ui.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.chat.EMClient;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.entity.oldstyle.SettingEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.ui.module.about.AboutActivity;
import com.jalvolix.ui.module.constraintupdataapp.ConstraintUpDataAppActivity;
import com.jalvolix.ui.module.login.LoginActivity;
import com.jalvolix.ui.module.password.PassWordActivity;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.SettingUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

public class SettingFragment extends BaseFragment implements SettingContract.View {
    /**
     * Holds the click bindings made in onCreateView so that onDestroyView can release them.
     */
    private Unbinder unbinder;
    private SettingContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fm_setting, container, false);
        unbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set once onCreateView has run, hence the null check.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onReLoadData() {

    }

    public void initView() {

    }

    @Override
    public void setPresenter(SettingContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before it touches the view, so results that arrive after the
        // fragment is detached are dropped.
        return isAdded();
    }

    @Override
    public void showError(int code, String message) {
        disposeFlag(code, message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.set_check_update)
    public void cilckCheckUPdate() {
        mPresenter.getCheckUpdate();
    }

    @OnClick(R.id.set_about)
    public void cilckAbout() {
        startActivity(new Intent(getContext(), AboutActivity.class));
    }

    @OnClick(R.id.set_modify_pwd)
    public void cilckModifyPwd() {
        startActivity(new Intent(getContext(), PassWordActivity.class));
    }

    @OnClick(R.id.set_clear_cache)
    public void cilckClearCache() {
        // Deletion and the success toast run only from the dialog's sure callback.
        AlertDialog alertDialog = new AlertDialog(getContext(), "清除缓存", "确定清除？");
        alertDialog.setOnSureListener(new AlertDialog.OnSureListener() {
            @Override
            public void onSure() {
                FileUtils.deleteCache();
                ToastUtils.showShortToast(getContext(), "缓存清除成功！");
            }
        });
        alertDialog.show();
    }

    @OnClick(R.id.set_out_login)
    public void clickExitAccount() {
        AlertDialog alertDialog = new AlertDialog(getContext(), "系统提示", "确定退出当前账号么？");
        alertDialog.setOnSureListener(new AlertDialog.OnSureListener() {
            @Override
            public void onSure() {
                // Local user info is cleared first. The logout request is then sent, and the local
                // logout runs at once, without waiting for the server's reply.
                UserInfoUtils.cleanUserInfoEntity();
                mPresenter.getOutApp(UserInfoUtils.getToken());
                showOutApp();
            }
        });
        alertDialog.show();
    }

    @Override
    public void showCheckUpdate(SettingEntity entity) {
        // A flag equal to MUST_UP_DATA_APP ends here with nothing shown. Otherwise
        // SettingUtils.needUpData decides between opening the update screen with false and a toast
        // saying the version is current.
        if (entity.getFlag() == ApiCode.APPFlag.MUST_UP_DATA_APP) {
            return;
        }
        if (SettingUtils.needUpData(getContext(), entity)) {
            ConstraintUpDataAppActivity.start(getContext(), false);
        } else {
            ToastUtils.showShortToast(getContext(), "当前已是最新版本");
        }
    }

    @Override
    public void showOutApp() {
        // Local logout removes the member, detaches the chat message listener, logs out of the
        // chat client, opens login and finishes the activity. An exception skips every step after
        // it.
        try {
            UserInfoUtils.removeMember();
            EMMsgManager.getInstance().removeEMClientMsgListener();
            EMClient.getInstance().logout(true);
            startActivity(new Intent(getContext(), LoginActivity.class));
            getActivity().finish();
        } catch (Exception e) {
        }
    }
}

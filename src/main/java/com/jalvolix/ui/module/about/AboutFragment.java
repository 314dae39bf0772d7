/*
 * About screen view that fills its version line once in onCreateView, from the about_version
 * string format and the application's version name. After that it acts as a passive contract view:
 * it stores its presenter and sends errors to BaseFragment.
 */
package com.jalvolix.ui.module.about;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseFragment;

/**
 * 关于我们：应用名称和当前版本号
 */
public class AboutFragment extends BaseFragment implements AboutContract.View {

    private AboutContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fm_about, container, false);
        TextView versionView = rootView.findViewById(R.id.about_version);
        // The version name is the format argument of R.string.about_version. The text is set once
        // per view creation and is not refreshed afterwards.
        versionView.setText(getString(R.string.about_version, ZKYJApplication.getVersionName()));
        return rootView;
    }

    @Override
    public void setPresenter(AboutContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        // True only while attached to an activity.
        return isAdded();
    }

    @Override
    public void showError(int code, String msg) {
        disposeFlag(code, msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }
}

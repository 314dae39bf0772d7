/*
 * Minimal template view that inflates fm_sample2, stores the presenter supplied through its
 * contract and reports itself active while attached. Errors are handed to BaseFragment's
 * disposeFlag. Loading, hide-error and reload hooks do nothing.
 */
package com.jalvolix.sample;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;

/**
 * 模板页面的 Fragment：Activity + Fragment + Contract + Presenter + Dagger 的最小示例
 */
public class Sample2Fragment extends BaseFragment implements Sample2Contract.View {

    private Sample2Contract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_sample2, container, false);
    }

    @Override
    public void setPresenter(Sample2Contract.Presenter presenter) {
        // The presenter is supplied from outside through the contract; this fragment never creates
        // one.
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
        return isAdded();
    }

    @Override
    public void showError(int code, String msg) {
        // Code and message are passed to the base class unchanged.
        disposeFlag(code, msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }
}

/*
 * Base fragment that hands loading, error and empty-state display to its host activity when that
 * activity implements BaseLoaderView. onAttach stores the host and registers the fragment as its
 * reload listener, and onDetach undoes both. As a result, every show and hide helper does nothing
 * while the fragment is detached or the host lacks the interface. When the host fires onReload,
 * the fragment clears error and empty views, shows the init loading view and then calls the
 * subclass's onReLoadData. disposeFlag turns server flag codes into a toast plus a forced-update
 * or login screen.
 */
package com.jalvolix.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jalvolix.http.ApiCode;
import com.jalvolix.ui.module.constraintupdataapp.ConstraintUpDataAppActivity;
import com.jalvolix.ui.module.login.LoginActivity;
import com.jalvolix.utils.ToastUtils;

/**
 * (ui绘制类)--fragment基类
 */
public abstract class BaseFragment extends Fragment implements BaseLoaderView.ReLoadListener {

    protected View mRootView;
    /**
     * Set to true in onCreate for each new instance; subclasses read and clear it through
     * isFragmentFistLoad and setFragmentFirstLoad.
     */
    protected boolean mIsFirstLoading;
    protected BaseLoaderView mBaseLoaderView;

    public BaseFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsFirstLoading = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // The instanceof test also rejects null, so a host without BaseLoaderView leaves
        // mBaseLoaderView null.
        if (activity != null && (activity instanceof BaseLoaderView)){
            mBaseLoaderView = (BaseLoaderView) activity;
            mBaseLoaderView.setReLoadListener(this);
        }
    }

    @Override
    public void onDetach() {
        // Unregistering before super.onDetach stops the host from calling onReload on a fragment
        // that is no longer attached.
        if (mBaseLoaderView != null) {
            mBaseLoaderView.setReLoadListener(null);
            mBaseLoaderView = null;
        }
        super.onDetach();
    }

    public void setLoadingMsg(String msg){
        if (mBaseLoaderView != null)
            mBaseLoaderView.upDataLoadingMsg(msg);
    }

    public void showFragmentLoading() {
        if (mBaseLoaderView != null)
            mBaseLoaderView.onInitLoading();
    }

    public void hideFragmentLoading() {
        if (mBaseLoaderView != null)
            mBaseLoaderView.hideInitLoading();
    }

    public void showFragmentDialogLoading() {
        // The no-argument form always lets the user cancel the dialog.
        showFragmentDialogLoading(true);
    }

    public void showFragmentDialogLoading(boolean cancelAble) {
        if (mBaseLoaderView != null) {
            // Starts with an empty message; setLoadingMsg can change the text afterwards.
            mBaseLoaderView.onLoading(cancelAble, "");
        }
    }

    public void hideFragmentDialogLoading() {
        if (mBaseLoaderView != null) {
            mBaseLoaderView.hideLoading();
        }
    }

    protected boolean isShowingLoadingDialog() {
        return mBaseLoaderView != null && mBaseLoaderView.isLoading();
    }

    public void showFragmentError(int code, String msg) {
        if (mBaseLoaderView != null)
            mBaseLoaderView.onInitError(code, msg);
        // The init loading view is hidden after the error is shown, so it does not stay on screen
        // alongside the error.
        hideFragmentLoading();
    }

    public void hideFragmentError() {
        if (mBaseLoaderView != null)
            mBaseLoaderView.hideInitError();
    }

    public void showFragmentEmpty(int code, String msg){
        if (mBaseLoaderView != null)
            mBaseLoaderView.onEmpty(code, msg);
    }

    public void hideFragmentEmpty(){
        if (mBaseLoaderView != null)
            mBaseLoaderView.hideEmpty();
    }

    protected boolean isFragmentFistLoad(){
        return mIsFirstLoading;
    }

    protected void setFragmentFirstLoad(boolean isFirstLoad){
        this.mIsFirstLoading = isFirstLoad;
    }
    /**
     * The toast is shown for every code, but only the two listed flags lead to further action.
     */
    public void disposeFlag(int code, String msg) {
        ToastUtils.showShortToast(getContext(), msg);
        switch (code){
            case ApiCode.APPFlag.MUST_UP_DATA_APP:
                showConstraintUpDataApp();
                break;
            case ApiCode.APPFlag.OFF_LINE:
                reLogin();
                break;
        }
    }

    protected void showConstraintUpDataApp() {
        ConstraintUpDataAppActivity.start(getContext(), true);
    }

    protected void reLogin() {
        Intent reLogin=new Intent(getContext(), LoginActivity.class);
        startActivity(reLogin);
    }

    protected boolean isOffLine(int code){
        return 3 == code;
    }

    public abstract void onReLoadData();

    @Override
    public final void onReload() {
        hideFragmentError();
        hideFragmentEmpty();
        showFragmentLoading();
        onReLoadData();
    }
}

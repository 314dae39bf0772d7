/*
 * Student assignment page that inflates fm_assignment, binds only its error layout, and shows the
 * empty state at once. Error codes passed to showError replace that view, while the loading,
 * hide-error and reload callbacks do nothing. The view binding lives from onCreateView until
 * onDestroyView.
 */
package com.jalvolix.ui.modulestu.assignment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.errorlayout.ErrorLayout;

/**
 * 作业：本页契约没有数据接口，只显示空页面
 */
public class AssignmentFragment extends BaseFragment implements AssignmentContract.View {

    /**
     * Usable only between ButterKnife.bind in onCreateView and unbind in onDestroyView, when it is
     * null again.
     */
    @BindView(R.id.main_error_view)
    ErrorLayout mErrorLayout;
    private Unbinder unbinder;
    private AssignmentContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fm_assignment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The empty state is shown immediately because this page has no data to load.
        mErrorLayout.showErrorView(ErrorLayout.EMPTY);
        return rootView;
    }

    @Override
    public void setPresenter(AssignmentContract.Presenter presenter) {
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
        // The view counts as active only while the fragment is attached, as reported by isAdded.
        return isAdded();
    }

    @Override
    public void showError(int code, String msg) {
        // The code chooses which error view ErrorLayout displays.
        mErrorLayout.showErrorView(code);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view. onCreateView must have run first, or unbinder is null.
        unbinder.unbind();
    }
}

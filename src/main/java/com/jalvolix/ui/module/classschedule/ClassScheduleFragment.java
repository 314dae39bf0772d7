/*
 * Shows the class schedule content. When its view is created, it binds the fields, shows the empty
 * state in the error layout and shows the edit button only if mIsFromTec is true. The presenter
 * sets that flag while the activity is being injected. Tapping edit opens
 * EditClassScheduleActivity.
 */
package com.jalvolix.ui.module.classschedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.errorlayout.ErrorLayout;
import com.jalvolix.ui.moduletec.editclassschedule.EditClassScheduleActivity;

public class ClassScheduleFragment extends BaseFragment implements ClassScheduleContract.View {

    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.main_error_view)
    ErrorLayout mErrorLayout;

    /**
     * Set in onCreateView and released in onDestroyView. Releasing it sets mTvEdit and
     * mErrorLayout back to null.
     */
    Unbinder unbinder;

    private ClassScheduleContract.Presenter mPresenter;
    /**
     * Defaults to false, so if setIsFromTec has not run before onCreateView, the edit button stays
     * hidden.
     */
    private boolean mIsFromTec;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_class_schedule, container, false);
        unbinder = ButterKnife.bind(this, mRootView);

        initView();
        return mRootView;
    }

    /**
     * Runs once each time the view is created. The visibility is taken from the flag at that
     * moment, so a later setIsFromTec call has no effect until the view is built again.
     */
    private void initView() {
        mErrorLayout.showErrorView(ErrorLayout.EMPTY);
        if(mIsFromTec) {
            mTvEdit.setVisibility(View.VISIBLE);
        } else {
            mTvEdit.setVisibility(View.GONE);
        }

    }

    @Override
    public void setPresenter(ClassScheduleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int position, String error) {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null. Calling unbind a second time would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void setIsFromTec(boolean isFromTec) {
        mIsFromTec = isFromTec;
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // No extras are put on the intent, so the edit screen receives nothing from this
                // one.
                Intent intent = new Intent(getContext(), EditClassScheduleActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onReLoadData() {

    }
}

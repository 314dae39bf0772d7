/*
 * Discover view that inflates a container layout and places the home2 discover fragment into
 * child_content_frame through the child fragment manager. Apart from that it acts as a passive
 * contract view: it stores its presenter, reports itself active while attached, and passes errors
 * to BaseFragment.
 */
package com.jalvolix.ui.module.discover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;

/**
 * 发现页：内容与首页"发现"标签页相同，放在子 Fragment 里显示
 */
public class DiscoverFragment extends BaseFragment implements DiscoverContract.View {

    private DiscoverContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fm_child_container, container, false);
        // After recreation the child fragment manager restores the existing child. A new one is
        // added only when the frame is empty, so two copies are never stacked.
        if (getChildFragmentManager().findFragmentById(R.id.child_content_frame) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.child_content_frame, new com.jalvolix.ui.module.home2.homefragment.discover.DiscoverFragment())
                    .commit();
        }
        return rootView;
    }

    @Override
    public void setPresenter(DiscoverContract.Presenter presenter) {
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
        // Code and message go to BaseFragment unchanged.
        disposeFlag(code, msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }
}

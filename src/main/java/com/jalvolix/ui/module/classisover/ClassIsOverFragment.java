/*
 * Shared base for the end-of-class fragments; it holds the presenter, which the presenter itself
 * sets, and gives no-op defaults for the finish callbacks.
 */
package com.jalvolix.ui.module.classisover;

import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.oldstyle.AfterCourseEntity;

public abstract class ClassIsOverFragment extends BaseFragment implements ClassIsOverContract.View{

    protected ClassIsOverContract.Presenter mPresenter;

    @Override
    public void setPresenter(ClassIsOverContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before each callback, so results that arrive after the
        // fragment is detached are dropped.
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int flag,String content) {
        // Hides the loading dialog before handing the flag and text to disposeFlag, so a failed
        // load does not leave the dialog open.
        hideLoading();
        disposeFlag(flag,content);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void finishFile(int flag, String msg) {}

    @Override
    public void finishSuccess(AfterCourseEntity entity) {}
}

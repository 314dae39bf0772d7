/*
 * Keeps the contract View, and Dagger calls setupListeners after construction, so the view
 * receives this presenter only once the object is fully built.
 */
package com.jalvolix.ui.modulestu.assignment;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AssignmentPresenter implements AssignmentContract.Presenter {
    final AssignmentContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    @Inject
    AssignmentPresenter(AssignmentContract.View mView) {
        this.mView = mView;
        this.mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }
}

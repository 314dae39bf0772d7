/*
 * Presenter for the class schedule screen. When Dagger builds it, setupListeners also runs, which
 * registers the presenter with the view and passes the flag. So the view is configured as a side
 * effect of injecting the activity.
 */
package com.jalvolix.ui.module.classschedule;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ClassSchedulePresenter implements ClassScheduleContract.Presenter {

    final ClassScheduleContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    final boolean mIsFromTec;


    @Inject
    ClassSchedulePresenter(ClassScheduleContract.View view, boolean isFromTec) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();

        mIsFromTec = isFromTec;
    }

    /**
     * Runs after the constructor, so mView and mIsFromTec are already set when it is called.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setIsFromTec(mIsFromTec);
    }
}

/*
 * Presenter for the edit screen, holding its view and an empty CompositeDisposable. After
 * construction, Dagger calls setupListeners, which hands the presenter to the view.
 */
package com.jalvolix.ui.moduletec.editclassschedule;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class EditClassSchedulePresenter implements EditClassScheduleContract.Presenter {
    final EditClassScheduleContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    @Inject
    EditClassSchedulePresenter(EditClassScheduleContract.View view) {
        this.mView = view;
        this.mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners() {
        this.mView.setPresenter(this);
    }
}

/*
 * Presenter for the class-activity screen. Dagger builds it from the view and AttendService, then
 * calls setupListeners so the view receives this presenter.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.active;

import com.jalvolix.http.services.AttendService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class TeaActivePresenter implements TeaActiveContract.Presenter {

    final TeaActiveContract.View mView;
    AttendService mAttendService;
    private CompositeDisposable mCompositeDisposable;

    @Inject
    TeaActivePresenter(TeaActiveContract.View teaHomeWorkView,
                       AttendService attendService) {
        mView = teaHomeWorkView;
        mAttendService = attendService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Method injection runs after the constructor, so mView is already set when this hands the
     * presenter to the view.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

}

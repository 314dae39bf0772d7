/*
 * Holds the view and AttendService. Dagger calls setupListeners after construction, and that call
 * registers this presenter with the view.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaactivity;

import com.jalvolix.http.services.AttendService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class TeaHomePresenter implements TeaHomeContract.Presenter {
    final TeaHomeContract.View mView;
    AttendService mAttendService;
    private CompositeDisposable mCompositeDisposable;

    @Inject
    TeaHomePresenter(TeaHomeContract.View view, AttendService attendService) {
        mView = view;
        mAttendService = attendService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * As an injected method this runs after the constructor, so mView is already set when the view
     * receives this presenter.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void requestData() {
    }
}

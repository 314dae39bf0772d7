/*
 * Presenter for the teacher topic screen, built by Dagger from the view and an AttendService, with
 * a CompositeDisposable for its subscriptions. After construction, setupListeners registers it
 * with the view.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse.teastarttopic;

import com.jalvolix.http.services.AttendService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class TeaTopicPresenter implements TeaTopicContract.Presenter {
    AttendService mAttendService;
    final TeaTopicContract.View mView;

    private CompositeDisposable mCompositeDisposable;
    @Inject
    TeaTopicPresenter(TeaTopicContract.View view, AttendService attendService) {
        mView=view;
        mAttendService=attendService;
        mCompositeDisposable=new CompositeDisposable();
    }

    /**
     * Runs after the constructor through method injection.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }
    @Override
    public void requestData(String token,String id) {
    }
}

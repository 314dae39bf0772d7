/*
 * The presenter for the Sample2 screen. It keeps the view it is given and an RxJava
 * CompositeDisposable, and it links itself to the view once injection finishes.
 */
package com.jalvolix.sample;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class Sample2Presenter implements Sample2Contract.Presenter {
    final Sample2Contract.View mView;
    private CompositeDisposable mCompositeDisposable;
    @Inject
    Sample2Presenter(Sample2Contract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

}

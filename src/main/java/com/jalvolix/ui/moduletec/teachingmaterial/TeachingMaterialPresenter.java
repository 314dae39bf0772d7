/*
 * Presenter for the teaching-material screen: it keeps the view it is built with, and once member
 * injection calls setupListeners it registers itself on that view.
 */
package com.jalvolix.ui.moduletec.teachingmaterial;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class TeachingMaterialPresenter implements TeachingMaterialContract.Presenter {

    final TeachingMaterialContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    @Inject
    TeachingMaterialPresenter(TeachingMaterialContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * The factory runs member injection only after construction, so mView is already set when
     * setPresenter is called here.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }
}

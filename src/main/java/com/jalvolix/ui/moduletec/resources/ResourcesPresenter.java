/*
 * Presenter for the resources screen. It holds the view and the user service, owns a
 * CompositeDisposable, and registers itself on the view.
 */
package com.jalvolix.ui.moduletec.resources;

import com.jalvolix.http.services.UserSystemService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ResourcesPresenter implements ResourcesContract.Presenter {

    final ResourcesContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private UserSystemService mUserSystemService;


    @Inject
    ResourcesPresenter(ResourcesContract.View view,UserSystemService userSystemService){

        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mUserSystemService = userSystemService;

    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

}

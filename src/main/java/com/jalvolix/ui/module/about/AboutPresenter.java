/*
 * The presenter for the About screen. It holds the view, an RxJava CompositeDisposable, and a
 * UserSystemService, all set by the constructor, and it registers itself with the view once
 * injection is done.
 */
package com.jalvolix.ui.module.about;

import com.jalvolix.http.services.UserSystemService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AboutPresenter implements AboutContract.Presenter {
    final AboutContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private UserSystemService mUserSystemService;

    @Inject
    AboutPresenter(AboutContract.View view, UserSystemService userSystemService) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mUserSystemService = userSystemService;
    }

    /**
     * This runs as a Dagger injected method after construction, so the view receives a presenter
     * whose fields are already set.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

}

/*
 * Discover presenter: it keeps the view, a UserSystemService and a CompositeDisposable, and during
 * injection it registers itself with the view.
 */
package com.jalvolix.ui.module.discover;

import com.jalvolix.http.services.UserSystemService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DiscoverPresenter implements DiscoverContract.Presenter {
    final DiscoverContract.View mView;
    private UserSystemService mUserSystemService;
    private CompositeDisposable mCompositeDisposable;

    @Inject
    DiscoverPresenter(DiscoverContract.View view, UserSystemService mUserSystemService) {
        this.mView = view;
        mCompositeDisposable = new CompositeDisposable();
        this.mUserSystemService = mUserSystemService;
    }

    /**
     * Injection runs this after the constructor, so mView is already set. A presenter built
     * directly with new never reaches the view this way.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }
}

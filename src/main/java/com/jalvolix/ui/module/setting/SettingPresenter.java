/*
 * Drives the settings screen's network work. getCheckUpdate and getOutApp each call
 * UserSystemService on the io scheduler, deliver on the main thread and forward the results to the
 * view, and each subscription is added to mCompositeDisposable. The constructor stores the view
 * and the service. setupListeners runs after construction and hands this presenter to the view,
 * which is how the fragment gets its presenter.
 */
package com.jalvolix.ui.module.setting;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.oldstyle.RegisterEntity;
import com.jalvolix.entity.oldstyle.SettingEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SettingPresenter implements SettingContract.Presenter {
    /**
     * Collects the subscriptions of both requests so they can be disposed together.
     */
    private CompositeDisposable mCompositeDisposable;
    final SettingContract.View mView;
    private UserSystemService mUserSystemService;

    @Inject
    SettingPresenter(SettingContract.View view, UserSystemService userService) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mUserSystemService = userService;
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void getCheckUpdate() {
        mCompositeDisposable.add(mUserSystemService.updateApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<SettingEntity>() {
                    @Override
                    public void onCatchNext(SettingEntity entity) {
                        // Results are dropped when the view is no longer attached. Both branches
                        // pass the entity on unchanged, so a null entity reaches showCheckUpdate
                        // as null.
                        if (mView.isActive()) {
                            if (entity != null) {
                                mView.showCheckUpdate(entity);
                            } else {
                                mView.showCheckUpdate(null);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // ApiException.handleException turns the error into a code and a
                            // message, and both go to showError.
                            ApiException exception = ApiException.handleException(e);
                            exception.printStackTrace();
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void getOutApp(String token) {
        mCompositeDisposable.add(mUserSystemService.logout(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<RegisterEntity>() {
                    @Override
                    public void onCatchNext(RegisterEntity entity) {
                        // A null entity or a detached view means the reply is ignored. A
                        // successful entity triggers showOutApp; otherwise the entity's flag and
                        // message go to showError.
                        if (mView.isActive() && entity != null) {
                            if (entity.isSuccess()) {
                                mView.showOutApp();
                            } else {
                                mView.showError(entity.getFlag(), entity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            exception.printStackTrace();
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }
                }));
    }
}

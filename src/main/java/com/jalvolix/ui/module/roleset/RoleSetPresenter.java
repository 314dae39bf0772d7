/*
 * Drives the role-selection screen by calling UserSystemService to load the school list and to
 * save the chosen role. Dagger builds the presenter with the view and service, then calls
 * setupListeners, which registers it with the view. Each request runs on the io scheduler,
 * delivers its result on the main thread, and is added to mCompositeDisposable. The activity's
 * onDestroy calls unsubscribe, which drops those requests. A response is shown only if isSuccess
 * is true and the flag equals APPFlag.SUCCESS; every response or error that arrives ends by hiding
 * the loading indicator.
 */
package com.jalvolix.ui.module.roleset;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChooseTecSchoolEntity;
import com.jalvolix.entity.newstyle.HomeEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RoleSetPresenter implements RoleSetContract.Presenter {


    final RoleSetContract.View mView;

    private UserSystemService mUserSystemService;

    private CompositeDisposable mCompositeDisposable;

    @Inject
    RoleSetPresenter(RoleSetContract.View view,UserSystemService userSystemService) {
        this.mView = view;

        // Collects every subscription from chooseTec and saveRole, so that unsubscribe can cancel
        // them together.
        mCompositeDisposable = new CompositeDisposable();

        mUserSystemService = userSystemService;

    }

    /**
     * Called by Dagger after the constructor, so mView is set before the presenter registers
     * itself with it.
     */
    @Inject
    void setupListeners() {

        mView.setPresenter(this);

    }



    @Override
    public void chooseTec(String userIdentity) {

        // Loads the schools for the given user identity; adding the subscription to the composite
        // lets unsubscribe cancel it if the screen closes first.
        mCompositeDisposable.add(mUserSystemService.getSchoolList(userIdentity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<ChooseTecSchoolEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<ChooseTecSchoolEntity> homeEntities) {

                        String msg;
                        // A null body shows nothing and only hides the loading indicator.
                        if (homeEntities != null) {
                            msg = homeEntities.getMsg();
                            if (homeEntities.isSuccess()) {
                                // Both checks must pass; for example, if isSuccess is true but the
                                // flag is not SUCCESS, the view gets showError with that flag and
                                // the server message.
                                if(homeEntities.getFlag() == ApiCode.APPFlag.SUCCESS) {

                                    mView.showRoleData(homeEntities);
                                }else{
                                    mView.showError(homeEntities.getFlag(),msg);
                                }

                            } else {
                                mView.showError(homeEntities.getFlag(), msg);
                            }
                        }

                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // handleException maps any Throwable to a code and a message, so network
                        // and parsing failures appear in the same way as server errors.
                        ApiException apiException = ApiException.handleException(e);

                        mView.showError(apiException.getCode(), apiException.getMessage());

                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    @Override
    public void saveRole(String userIdentity, String schoolCode, String subjectCode, String gradeCode, String className,String refCode) {

        // Passes the six role fields to the service in the same order; the result goes through the
        // same two-step success check as chooseTec.
        mCompositeDisposable.add(mUserSystemService.saveRole(userIdentity, schoolCode, subjectCode, gradeCode, className,refCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<HomeEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<HomeEntity> homeEntities) {

                        String msg;
                        if (homeEntities != null) {
                            msg = homeEntities.getMsg();
                            if (homeEntities.isSuccess()) {
                                // The saved role reaches the view only when the flag equals
                                // APPFlag.SUCCESS; any other flag is shown as an error.
                                if(homeEntities.getFlag() == ApiCode.APPFlag.SUCCESS) {

                                    mView.showSaveRole(homeEntities);
                                }else{
                                    mView.showError(homeEntities.getFlag(),msg);
                                }

                            } else {
                                mView.showError(homeEntities.getFlag(), msg);
                            }
                        }

                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {

                        ApiException apiException = ApiException.handleException(e);

                        mView.showError(apiException.getCode(), apiException.getMessage());

                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));


    }

    /**
     * Drops all pending requests so that no callback reaches the view; the presenter stays usable.
     */
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}

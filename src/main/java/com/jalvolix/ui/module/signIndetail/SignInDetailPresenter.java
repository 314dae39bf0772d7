/*
 * Loads one page of a session's student list and changes a student's attendance through
 * SignInService, reporting each outcome to the view. Dagger builds the presenter with the view,
 * the service and three named strings, then calls setupListeners, which gives the view this
 * presenter and the ids; the view needs both before it can ask for data. Each request subscribes
 * on the io scheduler, delivers on the Android main thread and is added to mCompositeDisposable.
 * Callbacks reach the view only while isActive() is true.
 */
package com.jalvolix.ui.module.signIndetail;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.SignInStuListEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.SignInService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class SignInDetailPresenter implements SignInDetailContract.Presenter {

    final SignInDetailContract.View mView;
    /**
     * Collects the subscriptions of every request this presenter starts.
     */
    private CompositeDisposable mCompositeDisposable;
    private SignInService mSignInService;
    private String mAttendId;
    private String mClassId;
    private String mClassName;

    @Inject
    SignInDetailPresenter(SignInDetailContract.View view,
                    SignInService signInService,
                    @Named("AttendId") String attendId,
                    @Named("ClassId") String classId,
                    @Named("SignInClassName") String className
    ) {
        this.mView = view;
        mCompositeDisposable = new CompositeDisposable();
        this.mAttendId = attendId;
        this.mClassId = classId;
        this.mClassName = className;
        this.mSignInService = signInService;
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mAttendId,mClassId,mClassName);
    }

    @Override
    public void getSignInList(String token, String attendId, String classId,int mCurrentPage,int pageSize) {
        mCompositeDisposable.add(mSignInService.signInStuList(token, attendId,classId,mCurrentPage,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<SignInStuListEntity>>() {

                    @Override
                    public void onCatchNext(BaseEntity<SignInStuListEntity> entity) {
                        // A detached view gets nothing, so no UI call is made on a fragment that
                        // is no longer added. A successful response passes its data to
                        // showMemberData, which itself ignores a null payload. A response marked
                        // unsuccessful goes to showError with its own flag and message.
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.showMemberData(entity.getData());
                                } else {
                                    mView.showError(entity.getFlag(),entity.getMsg());
                                }
                            } else {
                                // server returned no body
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                // This is reported with the UNKNOWN request code, so the fragment
                                // still rolls back a failed load-more.
                                mView.showError(exception.getCode(), exception.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // ApiException converts thrown failures into a code and message, which
                            // then take the same showError path as a server-side failure.
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void updateAttend(String token, String attendId, String classAttendId, String memberId, String isAttend) {
        // Outcomes go to updateAttendSuccess or updateAttendFail instead of showError, so a failed
        // attendance change does not go through the page rollback in showError.
        mCompositeDisposable.add(mSignInService.updateSignIn(token, attendId,classAttendId,memberId,isAttend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<Void>>() {

                    @Override
                    public void onCatchNext(BaseEntity<Void> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    // The payload is Void. The view updates the cell from the
                                    // student it remembered, not from the response.
                                    mView.updateAttendSuccess(entity.getData());
                                } else {
                                    mView.updateAttendFail(entity.getFlag(),entity.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            mView.updateAttendFail(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}

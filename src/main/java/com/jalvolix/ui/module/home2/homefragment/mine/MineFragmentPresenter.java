/*
 * Fetches profile data from the user system service on an IO thread and delivers it to the view on
 * the Android main thread. Each request's subscription is added to a CompositeDisposable that the
 * presenter keeps. Every callback first checks that the view is still active, so a response that
 * arrives after the fragment is detached touches no views.
 */
package com.jalvolix.ui.module.home2.homefragment.mine;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.MineEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的模块
 */

public class MineFragmentPresenter implements MineFragmentContract.Presenter{

    private MineFragmentContract.View mView;
    private UserSystemService mUserSystemService;
    private CompositeDisposable mCompositeDisposable;

    public MineFragmentPresenter(MineFragmentContract.View view){
        mView=view;
        // The service instance comes from the application's component, so the presenter does not
        // build one itself.
        mUserSystemService= ZKYJApplication.mApp.getAppComponent().getUserSystemService();
        mCompositeDisposable=new CompositeDisposable();
    }

    @Override
    public void loadMineData(String token) {
        // A new request is subscribed on every call without cancelling earlier ones, so
        // overlapping refreshes each call back.
        mCompositeDisposable.add(mUserSystemService.mineData(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableErrObserver<BaseEntity<MineEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<MineEntity> entity) {
                        // A successful response goes to showMineData, even when its data is null.
                        // A failed response goes to showError with its flag and message. A null
                        // response becomes an unknown-request error.
                        if(mView.isActive()){
                            // Loading is hidden before dispatch, and showMineData hides it again,
                            // which has no further effect.
                            mView.hideLoading();
                            if(entity!=null){
                                if(entity.isSuccess()){
                                    mView.showMineData(entity.getData());
                                }else{
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }
                            }else{
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(exception.getCode(), exception.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            mView.hideLoading();
                            // Any failure is mapped by ApiException into a code and a message for
                            // the view.
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}

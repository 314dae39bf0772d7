/*
 * Loads the user's member data for the my-info screen and reports it to the view. Dagger builds it
 * with the view and the user service, then runs setupListeners during member injection so the view
 * receives this presenter. getMemberData runs the service call on an IO thread and delivers
 * results on the main thread. It keeps the subscription in a composite so unsubscribe can cancel
 * it.
 */
package com.jalvolix.ui.module.myinfo;

import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 *************************************
 * 描述: 我的主页
 *************************************
 */

public class MyInfoPresenter implements MyInfoContract.Presenter{

     final MyInfoContract.View mView;
     private UserSystemService mUserSystemService;
     private CompositeDisposable mCompositeDisposable;

     @Inject
     MyInfoPresenter(MyInfoContract.View view, UserSystemService userSystemService){
          mView = view;
          mUserSystemService = userSystemService;
          mCompositeDisposable = new CompositeDisposable();
     }

     /**
      * Runs after the constructor, once the object is complete, so the view never holds a
      * half-built presenter.
      */
     @Inject
     void setupListeners(){
          mView.setPresenter(this);
     }

     @Override
     public void getMemberData(String token) {
          // Adding to the composite is what lets unsubscribe cancel the request. Each call adds
          // another subscription, so overlapping calls both deliver.
          mCompositeDisposable.add(mUserSystemService.getMainData(token)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeWith(new DisposableObserver<OldMemberEntity>() {

                       @Override
                       public void onComplete() {

                       }

                       @Override
                       public void onError(Throwable e) {
                            // ApiException turns network and parsing failures into a code and a
                            // message, and the view treats that code like a response flag.
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(), exception.getMessage());
                            mView.hideLoading();
                       }

                       @Override
                       public void onNext(OldMemberEntity baseEntity) {
                            // Results are routed by two tests. A successful entity with flag 0
                            // goes to showMemberData. A successful entity with any other flag, or
                            // an unsuccessful one, goes to showError with its flag and message. A
                            // null entity shows nothing.
                            if(null!=baseEntity){
                                 String msg = baseEntity.getMsg();
                                 if(baseEntity.isSuccess()){
                                      int flag = baseEntity.getFlag();
                                      if(flag== 0){
                                         mView.showMemberData(baseEntity);
                                      }else{
                                           mView.showError(baseEntity.getFlag(),msg);
                                      }
                                 }else{
                                      mView.showError(baseEntity.getFlag(),msg);
                                 }
                            }
                            // Runs for every onNext, whatever the outcome.
                            mView.hideLoading();
                       }
                  }));
     }

     /**
      * Drops the pending request so that no callback reaches the view; the presenter stays usable.
      */
     public void unsubscribe() {
          mCompositeDisposable.clear();
     }

}

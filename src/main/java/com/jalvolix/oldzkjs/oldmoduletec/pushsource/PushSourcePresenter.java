/*
 * Presenter for the push-source screen that fetches a page of resources and sends chosen resources
 * to chosen members through AttendService. Both requests run on the io scheduler and deliver on
 * the Android main thread. A result reaches the view only while the view reports itself active. A
 * successful entity goes to showData or showPushData, and an unsuccessful entity or any thrown
 * error goes to showError.
 */
package com.jalvolix.oldzkjs.oldmoduletec.pushsource;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PushSourcePresenter implements PushSourceContract.Presenter {

  final PushSourceContract.View mView;

  AttendService mAttendService;

  @Inject
  PushSourcePresenter(PushSourceContract.View view){
    mView = view;
    // The service comes from the application's component at construction time rather than through
    // injection, so ZKYJApplication.mApp must already be set.
    mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
  }

  @Inject
  void setupListeners() {
    mView.setPresenter(this);
  }

  @Override
  public void requestData(String token, String onClassingId, int currentPage , int pageSize) {
    mAttendService.getPushPageResourse(token,onClassingId,currentPage,pageSize).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<TeaResourseEntity>() {
          @Override
          public void onNext(TeaResourseEntity entity) {
            if(mView.isActive()){
              // A null entity is dropped without any callback to the view.
              if(entity != null){
                if(entity.isSuccess()){
                  mView.showData(entity);
                }else{
                  mView.showError(entity.getFlag(),entity.getMsg());
                }
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            if(mView.isActive()){
              // handleException turns the throwable into a code and message pair for the same
              // showError path that server-side failures use.
              ApiException apiException = ApiException.handleException(e);
              mView.showError(apiException.getCode(),apiException.getMessage());
            }
          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  public void requestPushData(String token, String resourceIds, String memberIds) {
    mAttendService.getPushResourse(token,resourceIds,memberIds).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<TeaResourseEntity>() {
          @Override
          public void onNext(TeaResourseEntity entity) {
            if(mView.isActive()){
              if(entity != null){
                if(entity.isSuccess()){
                  mView.showPushData(entity);
                }else{
                  mView.showError(entity.getFlag(),entity.getMsg());
                }
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            if(mView.isActive()){
              ApiException apiException = ApiException.handleException(e);
              mView.showError(apiException.getCode(),apiException.getMessage());
            }
          }

          @Override
          public void onComplete() {

          }
        });
  }
}

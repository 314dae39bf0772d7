/*
 * Loads the folder list and the resource pages for one folder from AttendService. Work runs on the
 * io scheduler and results come back on the main thread. Each response reaches the view only while
 * isActive is true: successful entities go to showData or showSubData, and failed entities or
 * thrown errors go to showError. After construction, Dagger calls setupListeners, which hands this
 * presenter to the view; that is how the fragment's mPresenter gets set.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource;

import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ResourcePresenter implements ResourceContract.Presenter {

  final ResourceContract.View mView;
    AttendService mAttendService;
    private CompositeDisposable mCompositeDisposable;

  @Inject
  ResourcePresenter(ResourceContract.View mView, AttendService mAttendService) {
    this.mView = mView;
    this.mAttendService = mAttendService;
      mCompositeDisposable = new CompositeDisposable();
  }

  @Inject
  void setupListeners() {
    mView.setPresenter(this);
  }


  @Override
    public void requestData(String token, int pageNum, int numPerPage) {
        mAttendService.getResourseFloderlist(token, pageNum, numPerPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<TeaResourseEntity>() {
            @Override
            public void onNext(TeaResourseEntity mTeaResourseEntity) {
                // A null entity, or one arriving after the view is gone, is dropped silently.
                if (mView.isActive() && mTeaResourseEntity != null) {
                    if (mTeaResourseEntity.isSuccess()) {
                        mView.showData(mTeaResourseEntity);
                    } else {
                        mView.showError(mTeaResourseEntity.getFlag(), mTeaResourseEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView.isActive()) {
                    // handleException turns any throwable into a code and message for showError.
                    ApiException apiException = ApiException.handleException(e);
                    mView.showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void requestSubData(String token, String resourceFolderId, int pageNum, int numPerPage) {
        // Same flow as requestData, with the folder id added, and results going to showSubData.
        mAttendService.getResourseQuery(token,resourceFolderId, pageNum, numPerPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<TeaResourseEntity>() {
            @Override
            public void onNext(TeaResourseEntity mTeaResourseEntity) {
                if (mView.isActive() && mTeaResourseEntity != null) {
                    if (mTeaResourseEntity.isSuccess()) {
                        mView.showSubData(mTeaResourseEntity);
                    } else {
                        mView.showError(mTeaResourseEntity.getFlag(), mTeaResourseEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView.isActive()) {
                    ApiException apiException = ApiException.handleException(e);
                    mView.showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            public void onComplete() {}
        });
    }
}

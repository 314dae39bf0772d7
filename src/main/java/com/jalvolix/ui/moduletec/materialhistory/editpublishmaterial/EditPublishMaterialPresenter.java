/*
 * Drives the edit-publish-material screen: it loads a plan, saves changes to a published material
 * and deletes a plan, each through HomeWorkService. Every request runs on the io scheduler and
 * reports on the main thread. A result reaches the view only while the view says it is active.
 * Injection runs the constructor first, then setupListeners, which gives the view this presenter
 * and the three starting values. All subscriptions are collected in one CompositeDisposable.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class EditPublishMaterialPresenter implements EditPublishMaterialContract.Presenter {
    private HomeWorkService mHomeWorkService;
    final EditPublishMaterialContract.View mView;
    private String mShowType;
    private String mPracticeId;
    private String mPracticePlanId;
    /**
     * Collects each request's subscription so that they can be disposed together.
     */
    private CompositeDisposable mCompositeDisposable;
    @Inject
    EditPublishMaterialPresenter(EditPublishMaterialContract.View view, @Named("ShowType") String showType,
                                 @Named("PracticeId") String practiceId, @Named("PracticePlanId") String practicePlanId,
                                 HomeWorkService homeWorkService){
        mView = view ;
        mShowType = showType;
        mPracticeId = practiceId;
        mPracticePlanId = practicePlanId;
        mHomeWorkService = homeWorkService;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners(){
        mView.setPresenter(this);
        mView.setInitData(mShowType,mPracticeId,mPracticePlanId);
    }

    @Override
    public void loadPlanData(String practiceID, String practicePlanID, String schoolClassID) {
        // Network work runs on Schedulers.io and the callbacks run on the main thread, where the
        // view methods are called.
        mCompositeDisposable.add(mHomeWorkService.loadPlan(practiceID,practicePlanID,schoolClassID)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(new DisposableObserver<BaseEntity<PracticeEntity>>() {
                  @Override
                  public void onComplete() {

                  }

                  @Override
                  public void onError(Throwable e) {
                    // Errors are dropped while the view is inactive; otherwise handleException
                    // turns the throwable into a code and message for showError.
                    if (mView.isActive()) {
                      ApiException apiException = ApiException.handleException(e);
                      mView.showError(apiException.getCode(), apiException.getMessage());
                    }
                  }

                  @Override
                  public void onNext(BaseEntity<PracticeEntity> practiceEntityBaseEntity) {
                    if (mView.isActive()) {
                      // Three outcomes: a successful body shows its data, a failed body shows the
                      // server's flag and message, and a null body is reported through the same
                      // error path as ApiCode.Request.UNKNOWN.
                      if (practiceEntityBaseEntity != null) {
                        if (practiceEntityBaseEntity.isSuccess()) {
                          mView.showPlanData(practiceEntityBaseEntity.getData());
                        } else {
                          mView.showError(practiceEntityBaseEntity.getFlag(),practiceEntityBaseEntity.getMsg());
                        }
                      } else {
                        ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                        mView.showError(apiException.getCode(), apiException.getMessage());
                      }
                    }
                  }
              }));
    }

    @Override
    public void savePlanChange(String practiceId, String practiceSchedulingId, long startTime, long endTime, String schoolClassIds, String shareId, String materialName) {
        // startTime and endTime are passed through unchanged as longs, and schoolClassIds is sent
        // as a single string, as given.
        mCompositeDisposable.add(mHomeWorkService.publishMaterial(practiceId,practiceSchedulingId,startTime,endTime,schoolClassIds,shareId,materialName)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new DisposableObserver<BaseEntity<ReadingCentreEntity>>() {
              @Override
              public void onComplete() {

              }

              @Override
              public void onError(Throwable e) {
                  if (mView.isActive()) {
                      ApiException apiException = ApiException.handleException(e);
                      // The stack trace is printed before the error is shown; the error path in
                      // loadPlanData does not print it.
                      apiException.printStackTrace();
                      mView.showError(apiException.getCode(), apiException.getMessage());
                  }
              }

              @Override
              public void onNext(BaseEntity<ReadingCentreEntity> baseEntity) {
                  if (mView.isActive()) {
                      if (baseEntity != null) {
                          // On success the whole response body, not only its data, goes to
                          // saveSuccess.
                          if (baseEntity.isSuccess()) {
                              mView.saveSuccess(baseEntity);
                          } else {
                              mView.showError(baseEntity.getFlag(),baseEntity.getMsg());
                          }
                      } else {
                          ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                          mView.showError(apiException.getCode(), apiException.getMessage());
                      }
                  }
              }
          }));
    }

    @Override
    public void deletePlan(String practiceId, String practiceSchedulingId) {
        // Uses the same threading and isActive rule as loadPlanData; the response carries no data,
        // so success just passes the body to showDeleteSuccess.
        mCompositeDisposable.add(mHomeWorkService.deleteUnStartPractice(practiceId,practiceSchedulingId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new DisposableObserver<BaseEntity<Void>>() {
              @Override
              public void onComplete() {

              }

              @Override
              public void onError(Throwable e) {
                  if (mView.isActive()) {
                      ApiException apiException = ApiException.handleException(e);
                      apiException.printStackTrace();
                      mView.showError(apiException.getCode(), apiException.getMessage());
                  }
              }

              @Override
              public void onNext(BaseEntity<Void> voidBaseEntity) {
                  if (mView.isActive()) {
                      // A null body is reported as ApiCode.Request.UNKNOWN, and a body that is not
                      // successful shows its flag and message.
                      if (voidBaseEntity != null) {
                          if (voidBaseEntity.isSuccess()) {
                              mView.showDeleteSuccess(voidBaseEntity);
                          } else {
                              mView.showError(voidBaseEntity.getFlag(), voidBaseEntity.getMsg());
                          }
                      } else {
                          ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                          mView.showError(apiException.getCode(), apiException.getMessage());
                      }
                  }
              }
          }));
    }
}

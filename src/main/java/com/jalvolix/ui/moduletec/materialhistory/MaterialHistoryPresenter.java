/*
 * Drives the material history screen. Each load or delete method sends one HomeWorkService request
 * on the io scheduler, receives the result on the Android main thread, and passes either the data
 * or an error code and message to the injected view. The view, show type and service come from the
 * constructor. After construction, the @Inject method setupListeners registers the presenter with
 * the view and gives it the show type. Every subscription goes into one CompositeDisposable, and
 * every callback first checks that the view is still active; the methods differ in how they treat
 * a null response and a failed request.
 */
package com.jalvolix.ui.moduletec.materialhistory;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MaterialHistoryPresenter implements MaterialHistoryContract.Presenter {
    final MaterialHistoryContract.View mView;
    private String mShowType;
    private HomeWorkService mHomeWorkService;
    /**
     * Holds the observer of every request started by the four load and delete methods, so all of
     * them can be disposed together.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    MaterialHistoryPresenter(MaterialHistoryContract.View mView, String showType, HomeWorkService homeWorkService) {
        this.mView = mView;
        mShowType = showType;
        mHomeWorkService = homeWorkService;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mShowType);
    }

    @Override
    public void loadMaterialOfTodayData(String teacherId, String classId) {
        // Fetches today's material for a teacher and class. For this request a null response is
        // ignored, and a failure shows an empty result rather than an error.
        mCompositeDisposable.add(mHomeWorkService.queryHistoryByTeacher(teacherId, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<ReadingCentreEntity>>() {
                    @Override
                    public void onNext(BaseEntity<ReadingCentreEntity> entity) {
                        // Results can arrive after the view has become inactive; in that case the
                        // view is left untouched.
                        if (!mView.isActive()) {
                            return;
                        }
                        // A null body causes no view update here, unlike loadMaterialList and
                        // deleteUnStartPractice, which report an unknown error.
                        if (null == entity) {
                            return;
                        }
                        // isSuccess chooses between passing the data to the view and showing the
                        // server's flag and message.
                        if (entity.isSuccess()) {
                            mView.showTodayMaterial(entity.getData());
                        } else {
                            mView.showError(entity.getFlag(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // The throwable is converted and its trace printed, but the view only
                        // receives showTodayMaterial(null), so the view must treat a null entity
                        // as the failure case.
                        ApiException apiException = ApiException.handleException(e);
                        apiException.printStackTrace();
                        mView.showTodayMaterial(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void loadMaterialHistory(String teacherId, String classId, String endTime, int page, int size) {
        // Requests one page of history; endTime, page and size go to the service unchanged.
        mCompositeDisposable.add(mHomeWorkService.queryHistoryPractice(teacherId, classId, endTime, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<ReadingCentreEntity>>() {
                    @Override
                    public void onNext(BaseEntity<ReadingCentreEntity> entity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (null == entity) {
                            return;
                        }
                        if (entity.isSuccess()) {
                            mView.showHistoryMaterial(entity.getData());
                        } else {
                            mView.showError(entity.getFlag(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Only this failure path calls hideLoading before showing the error; the
                        // other methods here never call it.
                        mView.hideLoading();
                        ApiException apiException = ApiException.handleException(e);
                        apiException.printStackTrace();
                        // The error code and message come from the ApiException built from the
                        // throwable.
                        mView.showError(apiException.getCode(), apiException.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void loadMaterialList(String teacherId, String period, String subjectId, int gradeId, int page) {
        // Loads the teacher's reading material filtered by period, subject and grade. The observer
        // captures subjectId and passes it back to the view together with the data.
        mCompositeDisposable.add(mHomeWorkService.queryReadByTeacher(teacherId, period, subjectId, gradeId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<ReadingCentreEntity>>() {
                    @Override
                    public void onNext(BaseEntity<ReadingCentreEntity> entity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Here a null body is reported as an error built from
                        // ApiCode.Request.UNKNOWN, so the view gets an error instead of silence.
                        if (null == entity) {
                            ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                            mView.showError(exception.getCode(), exception.getMessage());
                            return;
                        }
                        if (entity.isSuccess()) {
                            mView.showMaterialList(subjectId, entity.getData());
                        } else {
                            mView.showError(entity.getFlag(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        ApiException apiException = ApiException.handleException(e);
                        apiException.printStackTrace();
                        mView.showError(apiException.getCode(), apiException.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void deleteUnStartPractice(String teacherId, String practicePlanId) {
        // Deletes a practice plan by its id for the given teacher.
        mCompositeDisposable.add(mHomeWorkService.deleteUnStartPractice(teacherId, practicePlanId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<Void>>() {
                    @Override
                    public void onNext(BaseEntity<Void> entity) {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (null == entity) {
                            ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                            mView.showError(exception.getCode(), exception.getMessage());
                            return;
                        }
                        // The body type is Void, so the whole response entity, not its data, is
                        // passed to showDeleteSuccess.
                        if (entity.isSuccess()) {
                            mView.showDeleteSuccess(entity);
                        } else {
                            mView.showError(entity.getFlag(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        ApiException apiException = ApiException.handleException(e);
                        apiException.printStackTrace();
                        mView.showError(apiException.getCode(), apiException.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}

/*
 * Loads one page of a class's practice list from HomeWorkService and reports it to the view. After
 * construction, the @Inject method setupListeners gives the view this presenter along with the
 * class id and show type, which the view passes back into each loadList call. Requests run on an
 * io thread and results arrive on the main thread. Each subscription is kept in
 * mCompositeDisposable.
 */
package com.jalvolix.ui.modulestu.learninghistory.materialofclass;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassHomeWorkListEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class MaterialOfClassPresenter implements MaterialOfClassContract.Presenter{

    final MaterialOfClassContract.View mView;
    private String mClassId;
    private String mShowType;
    private HomeWorkService mHomeWorkService;
    private CompositeDisposable mCompositeDisposable;

    @Inject
    MaterialOfClassPresenter(MaterialOfClassContract.View view,
                             @Named("ClassId") String classId,
                             @Named("ShowType") String showType,
                             HomeWorkService homeWorkService) {
        mView = view;
        mClassId = classId;
        mShowType = showType;
        mHomeWorkService = homeWorkService;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mClassId, mShowType);
    }

    @Override
    public void loadList(String token, String type, String classId, int page, int size) {
        // Uses the token, type and class id given as arguments rather than the stored fields.
        mCompositeDisposable.add(mHomeWorkService.queryPracticeByClass(token, type, classId, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<ClassHomeWorkListEntity>>() {
                    @Override
                    public void onNext(BaseEntity<ClassHomeWorkListEntity> baseEntity) {
                        // Skips all view updates once the view reports that it is not active.
                        if (mView.isActive()) {
                            mView.hideLoading();
                            // A null response only hides the loading dialog; a failed one passes
                            // its flag and message to showError.
                            if (baseEntity == null) return;
                            if (baseEntity.isSuccess()) {
                                mView.showList(baseEntity.getData());
                            } else {
                                mView.showError(baseEntity.getFlag(), baseEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // ApiException.handleException turns the throwable into a code and a
                            // message for the view.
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

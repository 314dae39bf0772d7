/*
 * Loads one page of history practice entries for the unpublished list and hands the outcome to the
 * view. The injected constructor stores the view, show type and service. The @Inject method
 * setupListeners then registers the presenter with the view and passes it the show type. loadList
 * runs the request on the io scheduler and delivers results on the Android main thread, keeping
 * each subscription in one CompositeDisposable.
 */
package com.jalvolix.ui.moduletec.materialhistory.unpublishlist;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public  class UnPublishListPresenter implements UnPublishListContract.Presenter  {
    final UnPublishListContract.View mView;

    private HomeWorkService mHomeWorkService;

    private CompositeDisposable mCompositeDisposable;

    private String  mShowType;

    @Inject
    UnPublishListPresenter(UnPublishListContract.View mView,String showType,HomeWorkService
            homeWorkService){
        this.mView = mView;
        this.mShowType = showType;
        this.mHomeWorkService =homeWorkService;
        // Collects each subscription that loadList starts.
        mCompositeDisposable = new CompositeDisposable();

    }

    /**
     * Dagger calls this injected method only after the constructor has returned, so the view is
     * handed a fully built presenter rather than one still under construction.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setShowType(mShowType);
    }

    @Override
    public void loadList(String token, String ismy, String searchname, int page, int row) {
        mCompositeDisposable.add(mHomeWorkService.queryHistoryPractice(token,ismy,searchname,page,row)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<ReadingCentreEntity>>(){

                    @Override
                    public void onNext(BaseEntity<ReadingCentreEntity> readingCentreEntityBaseEntity) {
                        // A reply that arrives after the view is no longer active is dropped
                        // without any callback.
                        if (mView.isActive()){
                            // A null body is ignored with no callback. A body whose isSuccess() is
                            // false goes to showError with its flag and message.
                            if (readingCentreEntityBaseEntity!=null){
                                if (readingCentreEntityBaseEntity.isSuccess()){
                                    mView.showList(readingCentreEntityBaseEntity.getData());
                                }else{
                                    mView.showError(readingCentreEntityBaseEntity.getFlag(),
                                            readingCentreEntityBaseEntity.getMsg());
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()){
                            // ApiException.handleException maps any thrown error into a code and a
                            // message, so the view shows it through the same showError path as a
                            // server-reported failure.
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(),exception.getMessage());

                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}

/*
 * Fetches a page of unfinished homework for a view and hands the result back on the main thread.
 * Dagger builds the presenter with the view, the homework service and a show-type string, then
 * calls setupListeners, which registers the presenter with the view and passes the string on to
 * it. getUnFinishData runs the request on the io scheduler, delivers results on the main thread,
 * and keeps the subscription in a CompositeDisposable. Before successful data reaches the view,
 * setClassId copies each submission's class id onto its practice entries.
 */
package com.jalvolix.ui.modulestu.learninghistory.unfinish;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.SubmitEntity;
import com.jalvolix.entity.newstyle.UnFinishHomeWorkEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class UnFinishListPresenter implements UnFinishListContract.Presenter {
    final UnFinishListContract.View mView;
    /**
     * Holds every request subscription so they can be disposed together.
     */
    private CompositeDisposable mCompositeDisposable;
    private String mShowType;
    private HomeWorkService mHomeWorkService;

    @Inject
    UnFinishListPresenter(UnFinishListContract.View mView, HomeWorkService mHomeWorkService,
                          String mShowType) {
        this.mView = mView;
        this.mShowType = mShowType;
        this.mHomeWorkService = mHomeWorkService;
        this.mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners() {
        this.mView.setPresenter(this);
        mView.setInitData(mShowType);
    }

    @Override
    public void getUnFinishData(String token, String isAll, int pageNumber, int pageSize) {
        mCompositeDisposable.add(mHomeWorkService.queryUnFilishHomeWork(token,isAll,pageNumber,pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<BaseEntity<UnFinishHomeWorkEntity>>() {
            @Override
            public void onNext(BaseEntity<UnFinishHomeWorkEntity> value) {
                // Each callback is dropped once the view is no longer active, so no UI call
                // reaches a detached view; otherwise loading is hidden in every branch.
                if (mView.isActive()) {
                    mView.hideLoading();
                    if (value != null) {
                        if (value.isSuccess()) {
                            // setClassId changes the data in place, so the view receives practice
                            // entries that already carry their class id.
                            setClassId(value.getData());
                            mView.showUnFinishData(value.getData());
                        } else {
                            mView.showError(value.getFlag(), value.getMsg());
                        }
                    } else {
                        // A null envelope is passed on as null data rather than as an error.
                        mView.showUnFinishData(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView.isActive()) {
                    mView.hideLoading();
                    // handleException turns any throwable into a code and a message, which are
                    // passed to showError.
                    ApiException exception = ApiException.handleException(e);
                    mView.showError(exception.getCode(), exception.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));

    }

    /**
     * For each SubmitEntity in the date list, this writes that submission's class id onto every
     * PracticeEntity in its sub list. Null data, a null date list or a null sub list is skipped.
     * For example, a submission with class id 7 and three practices leaves all three with class id
     * 7.
     */
    private void setClassId(UnFinishHomeWorkEntity data) {
        if(data != null && data.getDateList() != null){
            List<SubmitEntity> dateList = data.getDateList();
            for(int i =0; i < dateList.size(); i++){
                SubmitEntity submitEntity = dateList.get(i);
                List<PracticeEntity> subList = submitEntity.getSubList();
                if(subList != null){
                    for(int j =0; j < subList.size(); j++){
                        PracticeEntity practiceEntity = subList.get(j);
                        practiceEntity.setClassId(submitEntity.getClassId());
                    }
                }
            }
        }
    }
}

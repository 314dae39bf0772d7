/*
 * Fetches one page of practice topics from MaterialService for the view. Network work runs on the
 * IO scheduler and results arrive on the Android main thread. Each callback first checks
 * mView.isActive() and does nothing when the view is gone. A response flag of 0 goes to showData;
 * any other flag, and any thrown error, goes to showError.
 */
package com.jalvolix.oldzkjs.matedata.matepractice;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.entity.oldstyle.OldCourseEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.MaterialService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MatePracticePresenter implements MatePracticeContract.Presenter {

    final MatePracticeContract.View mView;
    private MaterialService mMaterialService;

    @Inject
    MatePracticePresenter(MatePracticeContract.View mView){
        this.mView = mView;
        // The service comes from the application component, so ZKYJApplication.mApp must be
        // initialised before this constructor runs.
        mMaterialService =  ZKYJApplication.mApp.getAppComponent().getMaterialService();
    }


    @Override
    public void requestData(String userId, String topicTypeId, int currentPage, int pageSize) {
        // Each call starts its own subscription; late results are filtered by isActive.
        mMaterialService.getTopicList(userId,topicTypeId,currentPage,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<OldCourseEntity>() {
            @Override
            protected void onStart() {
                if ( mView.isActive() ){
                    mView.showLoading();
                }
            }

            @Override
            public void onNext(OldCourseEntity baseEntity) {
                if ( mView.isActive() ){
                    // Success is judged by the flag, not by a success method. Flag and message are
                    // read before hideLoading so both branches use the same values. Example: flag
                    // 0 calls showData(entity), and flag 2 calls showError(2, msg).
                    int flag = baseEntity.getFlag();
                    String msg = baseEntity.getMsg();
                    mView.hideLoading();
                    if ( flag == 0 ){
                        mView.showData(baseEntity);
                    }else {
                        mView.showError(flag,msg);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if ( mView.isActive() ){
                    mView.hideLoading();
                    // handleException maps the throwable to a code and a message, giving the view
                    // the same showError call as a server-side failure flag.
                    ApiException apiException = ApiException.handleException(throwable);
                    mView.showError(apiException.getCode(),apiException.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

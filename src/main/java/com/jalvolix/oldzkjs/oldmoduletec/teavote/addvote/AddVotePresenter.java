/*
 * Sends a new-vote request through AttendService and reports the outcome to the contract view. The
 * constructor takes the view and reads the service from the application's component. The @Inject
 * method setupListeners then registers this presenter with the view. The request runs on the io
 * scheduler and its callbacks run on the Android main thread.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.QuesetionEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@SuppressWarnings("all")
public class AddVotePresenter implements AddVoteContract.Presenter {
    final AddVoteContract.View mView;

    AttendService mAttendService;

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Inject
    AddVotePresenter(AddVoteContract.View view) {
        mView = view;
        mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
    }


    @Override
    public void requestNewCreateVote(String token, String zhuTiId, String answerjson, String answerArray,double jifen,String timecome,int longtime,String currentval) {
        mAttendService.getAddQueston(token, zhuTiId, answerjson, answerArray, jifen, timecome,longtime, currentval)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<QuesetionEntity>() {
                    @Override
                    public void onNext(QuesetionEntity sign) {
                        // Callbacks are skipped once the view reports inactive; a null response is
                        // ignored, a successful one goes to showData and a failed one passes its
                        // flag and message to showError.
                        if (mView.isActive()) {
                            if (sign != null) {
                                if (sign.isSuccess()) {
                                    mView.showData(sign);
                                } else {
                                    mView.showError(sign.getFlag(), sign.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // Any throwable from the stream is mapped to a code and message by
                            // ApiException before it reaches the view.
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

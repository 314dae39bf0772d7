/*
 * Loads pages of dialogue groups and sends join requests through OnClassingService, running each
 * call on the io scheduler and handing results to the view on the main thread. Once injected,
 * setupListeners gives the view this presenter and the two injected strings, which is how the
 * fragment gets its presenter and ids. Each callback first checks isActive. A successful
 * BaseEntity goes to the view's show method, an unsuccessful one goes to an error method with its
 * flag and message, and a null body or thrown error becomes an ApiException for showError. Every
 * subscription is added to one CompositeDisposable.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.DialogGroupListEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class DialogueGroupPresenter implements DialogueGroupContract.Presenter {

    final DialogueGroupContract.View mView;
    private OnClassingService mOnClassingService;
    /**
     * Collects the subscriptions so they can be disposed together.
     */
    private CompositeDisposable mCompositeDisposable;
    private String mOnClassingActiveId;
    private String mActiveState;

    /**
     * Only stores values. The view is wired by setupListeners, which member injection calls after
     * this constructor.
     */
    @Inject
    DialogueGroupPresenter(DialogueGroupContract.View view, @Named("OnClassingActiveId") String OnClassingActiveId, @Named("ActiveState") String ActiveState, OnClassingService onClassingService){
        this.mView = view;
        mOnClassingActiveId = OnClassingActiveId;
        mActiveState = ActiveState;
        mOnClassingService = onClassingService;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners(){
        // Must run before the view's first refresh, which calls the presenter right away.
        mView.setPresenter(this);
        mView.setInitData(mOnClassingActiveId, mActiveState);
    }

    @Override
    public void loadDialogGroup(String token, String OnClassingActiveId, int page, int pageSize) {
        mCompositeDisposable.add(mOnClassingService
                .getDialogGroup(token, OnClassingActiveId, page, pageSize)
                .subscribeOn(Schedulers.io())//在线程池中开启订阅
                .observeOn(AndroidSchedulers.mainThread())//在io线程中处理,发送在UI线程
                .subscribeWith(new DisposableErrObserver<BaseEntity<DialogGroupListEntity>>(){

                    @Override
                    public void onCatchNext(BaseEntity<DialogGroupListEntity> stringBaseEntity) {
                        // Results for a detached view are dropped without any call on it.
                        if (mView.isActive()){
                            if (stringBaseEntity != null) {
                                if (stringBaseEntity.isSuccess()) {
                                    mView.showDialogGroup(stringBaseEntity.getData());
                                } else {
                                    // The server flag becomes the error code the fragment passes
                                    // on.
                                    mView.showError(stringBaseEntity.getFlag(), stringBaseEntity.getMsg());
                                }
                            } else {
                                // A null body is reported as the UNKNOWN request error.
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(exception.getCode(), exception.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()){
                            // Turns any thrown error into a code and a message for the view.
                            ApiException dataException = ApiException.handleException(e);
                            mView.showError(dataException.getCode(), dataException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void joinGroup(String token, String dialogGroupId) {
        mCompositeDisposable.add(mOnClassingService
                .joinDialogGroup(token, dialogGroupId)
                .subscribeOn(Schedulers.io())//在线程池中开启订阅
                .observeOn(AndroidSchedulers.mainThread())//在io线程中处理,发送在UI线程
                .subscribeWith(new DisposableErrObserver<BaseEntity<Void>>(){

                    @Override
                    public void onCatchNext(BaseEntity<Void> stringBaseEntity) {
                        if (mView.isActive()){
                            if (stringBaseEntity != null) {
                                if (stringBaseEntity.isSuccess()) {
                                    mView.showJoinSuccess();
                                } else {
                                    // A join the server rejects only triggers showJoinError, while
                                    // null bodies and thrown errors go to showError, which in the
                                    // fragment also touches paging state.
                                    mView.showJoinError(stringBaseEntity.getFlag(), stringBaseEntity.getMsg());
                                }
                            } else {
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(exception.getCode(), exception.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()){
                            ApiException dataException = ApiException.handleException(e);
                            mView.showError(dataException.getCode(), dataException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}

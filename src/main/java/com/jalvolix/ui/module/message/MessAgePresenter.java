/*
 * Fetches and deletes the user's messages through UserSystemService and reports each outcome to
 * the view. Dagger builds it with the view and the service, then calls setupListeners so the view
 * holds this presenter. Each request runs on the IO scheduler, delivers on the Android main
 * thread, and is added to mCompositeDisposable so unsubscribe can cancel every request still
 * pending. Both request methods read a response the same way: only a successful entity with flag 0
 * counts as success, and anything else, along with any stream error, becomes a showError call with
 * a code and message.
 */
package com.jalvolix.ui.module.message;

import com.jalvolix.entity.oldstyle.OldMessageEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MessAgePresenter implements MessAgeContract.Presenter {

    final MessAgeContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private UserSystemService mUserSystemService;

    @Inject
    MessAgePresenter(MessAgeContract.View view,UserSystemService userSystemService) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mUserSystemService = userSystemService;
    }

    /**
     * 初始化presenter
     */
    @Inject
    void setupListeners() {
        // Runs after construction as a Dagger @Inject method, giving the view the presenter that
        // it calls requestMsg on.
        mView.setPresenter(this);
    }

    @Override
    public void requestMsg(String token, int currentPage, int pageSize) {
        // subscribeWith returns the observer, which is itself a Disposable, so it can be added to
        // the composite directly.
        mCompositeDisposable.add(mUserSystemService.getmessage(token,currentPage,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<OldMessageEntity>() {
                    @Override
                    public void onNext(final OldMessageEntity entity) {
                        // For example, isSuccess true with flag 2 still goes to showError with
                        // code 2, while isSuccess true with flag 0 reaches showData.
                        if(entity!=null){
                            final String msg = entity.getMsg();
                            if (entity.isSuccess()) {
                                final int flag = entity.getFlag();
                                if (flag == 0) {
                                    mView.showData(entity);
                                }else{
                                    mView.showError(entity.getFlag(), msg);
                                }
                            }else{
                                mView.showError(entity.getFlag(), msg);
                            }
                        }
                        // Runs for every response, including a null entity, which otherwise makes
                        // no view call.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network and parsing failures take the same code-and-message form as
                        // server-side errors, so the view handles both the same way.
                        ApiException exception = ApiException.handleException(throwable);
                        mView.showError(exception.getCode(), exception.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestDeleteMsg(String token, String userMsgId) {
        // Same flow as requestMsg, except that a successful response goes to showDelete, and the
        // entity passed there is the delete response itself.
        mCompositeDisposable.add(mUserSystemService.deletemessage(token,userMsgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<OldMessageEntity>() {
                    @Override
                    public void onNext(final OldMessageEntity entity) {
                        if(entity!=null){
                            final String msg = entity.getMsg();
                            if (entity.isSuccess()) {
                                final int flag = entity.getFlag();
                                if (flag == 0) {
                                    mView.showDelete(entity);
                                }else{
                                    mView.showError(entity.getFlag(), msg);
                                }
                            }else{
                                mView.showError(entity.getFlag(), msg);
                            }
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException exception = ApiException.handleException(throwable);
                        mView.showError(exception.getCode(), exception.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Drops all pending requests so that no callback reaches the view; the presenter stays usable.
     */
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}

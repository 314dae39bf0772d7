/*
 * Runs the discover screen's three network calls (vote list, vote and feedback) and reports each
 * result back to the view. Each request subscribes on the io scheduler, delivers on the Android
 * main thread, and has its Disposable added to one shared CompositeDisposable. Every callback
 * first checks mView.isActive() so nothing touches a detached fragment. A successful body goes to
 * the matching success method, and an unsuccessful one passes its flag and message on. A null body
 * or a thrown error is turned into a code and message by ApiException.handleException.
 */
package com.jalvolix.ui.module.home2.homefragment.discover;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.VoteListEntity;
import com.jalvolix.entity.oldstyle.OldBaseEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.DiscoverService;
import com.jalvolix.http.services.OperationService;
import com.jalvolix.http.services.UserSystemService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view for its whole life; DiscoverFragment creates it in onViewCreated.
 */
public class DiscoverFragmentPresenter implements DiscoverFragmentContract.Presenter {

    private DiscoverService mDiscoverService;

    private DiscoverFragmentContract.View mView;

    /**
     * Collects every subscription made here, so they can be disposed of together.
     */
    private CompositeDisposable mCompositeDisposable;

    private UserSystemService mUserSystemService;

    private OperationService mOperationService;

    public DiscoverFragmentPresenter(DiscoverFragmentContract.View view) {
        mView = view;
        // The three services come from the application's component at construction, so
        // ZKYJApplication.mApp must already be set up.
        mDiscoverService = ZKYJApplication.mApp.getAppComponent().getDiscoverService();
        mOperationService = ZKYJApplication.mApp.getAppComponent().getOperationService();
        mUserSystemService = ZKYJApplication.mApp.getAppComponent().getUserSystemService();
        mCompositeDisposable = new CompositeDisposable();
    }


    @Override
    public void getVoteList(String token) {

        Disposable disposable = mDiscoverService.getVoteList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<VoteListEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<VoteListEntity> voteListEntityBaseEntity) {
                        if (mView.isActive()) {
                            if (voteListEntityBaseEntity != null) {
                                if (voteListEntityBaseEntity.isSuccess()) {
                                    // Replaces a missing data payload with a fresh VoteListEntity
                                    // so getVoteList() can be called; whatever list that returns,
                                    // including none, is left to the view's empty check.
                                    if(voteListEntityBaseEntity.getData() == null){
                                        voteListEntityBaseEntity.setData(new VoteListEntity());
                                    }
                                    mView.showVoteList(voteListEntityBaseEntity.getData().getVoteList());
                                } else {
                                    // List-loading failures go to showError, which also hides the
                                    // loading dialog started by onRefresh.
                                    mView.showError(voteListEntityBaseEntity.getFlag(), voteListEntityBaseEntity.getMsg());
                                }
                            } else {
                                // A null body is routed through
                                // ApiException.handleException(ApiCode.Request.UNKNOWN), so the view gets the same
                                // code/message shape as other failures.
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(apiException.getCode(), apiException.getMessage());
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
                    public void onComplete() {

                    }
                });

        mCompositeDisposable.add(disposable);

    }

    @Override
    public void vote(String token,  String type) {
        Disposable disposable = mOperationService.doVote(token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<Void>>() {
                    @Override
                    public void onCatchNext(BaseEntity<Void> voidBaseEntity) {
                        if (mView.isActive()) {
                            if (voidBaseEntity != null) {
                                if (voidBaseEntity.isSuccess()) {
                                    mView.showVoteSuccess();
                                } else {
                                    // Vote failures go to showVoteError, keeping them apart from
                                    // list-loading errors.
                                    mView.showVoteError(voidBaseEntity.getFlag(), voidBaseEntity.getMsg());
                                }
                            } else {
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showVoteError(apiException.getCode(), apiException.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException apiException = ApiException.handleException(e);
                            mView.showVoteError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mCompositeDisposable.add(disposable);
    }

    @Override
    public void feelBack(String token, String content, String catgroy) {
        Disposable disposable = mUserSystemService.feelback(token,content,catgroy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<OldBaseEntity>() {
                    @Override
                    public void onCatchNext(OldBaseEntity oldBaseEntity) {
                        if (mView.isActive()) {
                            // Called before the outcome is checked because the view's feedback
                            // callbacks do not dismiss the dialog shown when the feedback was
                            // submitted.
                            mView.hideLoading();
                            if (oldBaseEntity != null) {
                                if (oldBaseEntity.isSuccess()) {
                                    mView.showFeelBackSuccess();
                                } else {
                                    mView.showFeelBackError(oldBaseEntity.getFlag(),oldBaseEntity.msg);
                                }
                            } else {
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showFeelBackError(apiException.getCode(), apiException.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // The error path likewise dismisses the dialog before reporting.
                            mView.hideLoading();
                            ApiException apiException = ApiException.handleException(e);
                            mView.showFeelBackError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mCompositeDisposable.add(disposable);
    }
}

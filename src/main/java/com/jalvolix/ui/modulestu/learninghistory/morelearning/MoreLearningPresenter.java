/*
 * Loads pages of a student's practices for the more-learning screen and reports them to the
 * fragment. The constructor stores the view, service and show type. setupListeners, an @Inject
 * method run by member injection after construction, registers this presenter with the view and
 * hands it the show type. loadSubmitList calls HomeWorkService.queryReadByStudent on the io
 * scheduler and delivers on the Android main thread. It routes successes, server-side failures and
 * stream errors to showMaterialList or showError.
 */
package com.jalvolix.ui.modulestu.learninghistory.morelearning;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MoreLearningPresenter implements MoreLearningContract.Presenter {

    final MoreLearningContract.View mView;

    private HomeWorkService mHomeWorkService;

    /**
     * Collects the subscription of each request started by loadSubmitList.
     */
    private CompositeDisposable mCompositeDisposable;

    private String mShowType;

    @Inject
    MoreLearningPresenter(MoreLearningContract.View view, HomeWorkService homeWorkService, String showType) {
        this.mView = view;
        this.mShowType = showType;
        this.mHomeWorkService = homeWorkService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * This must run after construction, because it passes this presenter to the view; the view's
     * first refresh depends on it.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitView(mShowType);
    }

    @Override
    public void loadSubmitList(String token, String entrance, String type, int page, int pageSize) {
        mCompositeDisposable.add(
                mHomeWorkService.queryReadByStudent(token, entrance,type, page, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableErrObserver<BaseEntity<ReadingCentreEntity>>() {
                            @Override
                            public void onCatchNext(BaseEntity<ReadingCentreEntity> data) {
                                // Results that arrive after the view is no longer attached are
                                // dropped instead of delivered.
                                if (mView.isActive()) {
                                    // There are three outcomes. A successful envelope passes its
                                    // data, which may itself be null; the fragment ignores a null.
                                    // A failed envelope passes the server's flag and message, and
                                    // a null envelope becomes an UNKNOWN request error.
                                    if (data != null) {
                                        if (data.isSuccess()) {
                                            mView.showMaterialList(data.getData());
                                        }else {
                                            mView.showError(data.getFlag(), data.getMsg());
                                        }
                                    } else {
                                        //数据为空
                                        ApiException nullException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                        mView.showError(nullException.getCode(), nullException.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors from the stream are converted by
                                // ApiException.handleException into a code and message the view
                                // can show, after the stack trace is printed.
                                if (mView.isActive()) {
                                    ApiException exception = ApiException.handleException(e);
                                    exception.printStackTrace();
                                    mView.showError(exception.getCode(), exception.getMessage());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }
}

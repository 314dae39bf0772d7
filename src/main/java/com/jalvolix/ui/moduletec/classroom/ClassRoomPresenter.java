/*
 * Loads classroom details and checks scanned QR codes for the classroom screen. Each call to
 * OnClassingService runs on an IO thread, and its result is delivered to the view on the main
 * thread. After construction, the injected setupListeners gives the view this presenter and the
 * id. Replies are forwarded only while the view reports itself active. Success goes to
 * showClassRoomData or qrCodeSuccess. A failure flag, a null body or a thrown error becomes a code
 * and message for showError or qrCodeFile.
 */
package com.jalvolix.ui.moduletec.classroom;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.oldstyle.CourseManageEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ClassRoomPresenter implements ClassRoomContract.Presenter {
    final ClassRoomContract.View mView;

    private OnClassingService mOnClassingService;

    private String mOnClassingId;

    /**
     * 订阅
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * 初始化
     * @param mView
     */
    @Inject
    ClassRoomPresenter(ClassRoomContract.View mView,
                          String onClassingId,
                          OnClassingService onClassingService) {
        this.mView = mView;
        mOnClassingId = onClassingId;
        mOnClassingService = onClassingService;

        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Dagger calls injected methods after the constructor, so the view receives the presenter only
     * once the object is fully built.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mOnClassingId);
    }

    @Override
    public void getClassRoomData(String token, String onClassingId) {

        // The token and id come from the caller rather than from the stored mOnClassingId. The
        // fragment therefore decides which classroom is loaded, both on refresh and on each poll.
        mCompositeDisposable.add(mOnClassingService.getViewClassRoom(token, onClassingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CourseManageEntity>() {
                    @Override
                    public void onNext(CourseManageEntity courseManageEntity) {
                        // Replies that arrive while the view is not active are dropped without any
                        // callback.
                        if (mView.isActive()) {
                            if (courseManageEntity != null) {
                                if (courseManageEntity.isSuccess()) {
                                    mView.showClassRoomData(courseManageEntity);
                                } else {
                                    // A server-side failure passes the entity's flag field as the
                                    // error code.
                                    mView.showError(courseManageEntity.flag, courseManageEntity.getMsg());
                                }
                            } else {
                                // A null body is mapped through ApiException with the
                                // unknown-request code, so the view still receives a code and a
                                // message.
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(exception.getCode(), exception.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // Thrown errors are converted into a code and message by
                            // ApiException.handleException before reaching the view.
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
     * 校验二维码
     *
     * @param token
     * @param uid
     */
    @Override
    public void checkQRCode(String token, String uid) {
        // Uses the same threading and active-view check as getClassRoomData. Results go to the QR
        // callbacks instead, which toast every failure and never touch polling.
        mCompositeDisposable.add(mOnClassingService.checkQRCode(token, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<Void>>() {
                    @Override
                    public void onNext(BaseEntity<Void> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if (entity.isSuccess()) {
                                    mView.qrCodeSuccess();
                                } else {
                                    // A rejected code reports the entity's flag and message, so
                                    // offline flags lead the fragment to re-login.
                                    mView.qrCodeFile(entity.getFlag(), entity.getMsg());
                                }
                            } else {
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.qrCodeFile(exception.getCode(), exception.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            mView.qrCodeFile(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}

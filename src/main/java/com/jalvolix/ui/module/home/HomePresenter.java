/*
 * Fetches the data behind the home screen and passes it to a HomeContract.View, for both the
 * student and teacher flows. Each network method subscribes to a service call on the io scheduler
 * and delivers the result on the Android main thread. The result then goes to one view callback:
 * success data, an error code with its message, or a null marker. Every observer checks
 * mView.isActive() before touching the view, so results that arrive after the view has gone are
 * dropped. All subscriptions go into one CompositeDisposable owned by the presenter.
 */
package com.jalvolix.ui.module.home;

import android.content.Context;

import com.jalvolix.R;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.HomeEntity;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.UserInfoEntity;
import com.jalvolix.entity.oldstyle.SettingEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.ClassesService;
import com.jalvolix.http.services.HomeService;
import com.jalvolix.http.services.UserSystemService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomePresenter implements HomeContract.Presenter {

    /**
     * Set once in the constructor and used by every callback below; the view must answer
     * isActive() truthfully, because that answer is the only guard against updating a detached
     * screen.
     */
    final HomeContract.View mView;
    /**
     * Used only to resolve the menu title strings, so the titles match the same resources the
     * fragment compares them with.
     */
    private Context mContext;
    private HomeService mHomeService;
    private UserSystemService mUserSystemService;
    private ClassesService mClassesService;
    /**
     * Collects every subscription made by this presenter, so all of them can be disposed together
     * with a single call.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    HomePresenter(HomeContract.View view, Context context, HomeService homeService, UserSystemService userSystemService,
                  ClassesService classesService) {
        mView = view;
        mContext = context;
        mHomeService = homeService;
        mUserSystemService = userSystemService;
        mClassesService = classesService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Injection calls this method after the constructor has run, so the view receives a fully
     * built presenter; the factory's get() shows that order.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public List<MenuItemEntity> getStuTopMenu() {
        List<MenuItemEntity> entityList = new ArrayList<>();
        entityList.add(new MenuItemEntity(mContext.getString(R.string.home_top_menu_reading),
                R.mipmap.ic_top_menu_morning_reading));
        entityList.add(new MenuItemEntity(mContext.getString(R.string.home_top_menu_sign_in),
                R.mipmap.ic_top_menu_sign_in));
        entityList.add(new MenuItemEntity(mContext.getString(R.string.home_top_menu_home_work),
                R.mipmap.ic_top_menu_home_work));
        return entityList;
    }

    @Override
    public void getStuHomeData(String token) {
        // Subscribing on io keeps the request off the main thread, and observeOn moves every
        // callback back onto it before the view is touched.
        mCompositeDisposable.add(mHomeService.enterStuHome(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<HomeEntity>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseEntity<HomeEntity> data) {
                        // A null body is dropped silently, so the loading indicator stays up until
                        // a later call. A non-null body goes to showHomeData when isSuccess() is
                        // true, and otherwise to showError with the server's flag and message.
                        if (mView.isActive() && data!=null) {
                            if (data.isSuccess()) {
                                mView.showHomeData(data.getData());
                            }else {
                                mView.showError(data.getFlag(),data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView.isActive()) {
                            // handleException turns any throwable into a code and a message, so
                            // the view gets the same showError(code, message) shape as a
                            // server-side failure.
                            ApiException apiException = ApiException.handleException(throwable);
                            mView.showError(apiException.getCode(),apiException.getMessage());
                        }
                    }
                }));
    }

    @Override
    public List<MenuItemEntity> getTecTopMenu() {
        List<MenuItemEntity> entityList = new ArrayList<>();
        entityList.add(new MenuItemEntity(mContext.getString(R.string.home_top_menu_reading),
                R.mipmap.ic_top_menu_morning_reading));
        entityList.add(new MenuItemEntity(mContext.getString(R.string.home_top_menu_sign_in),
                R.mipmap.ic_top_menu_sign_in));
        entityList.add(new MenuItemEntity(mContext.getString(R.string.home_top_menu_home_work),
                R.mipmap.ic_top_menu_home_work));
        return entityList;
    }

    @Override
    public void getTecHomeData(String token) {
        // Same flow as getStuHomeData, except that it calls enterTecHome.
        mCompositeDisposable.add(mHomeService.enterTecHome(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<HomeEntity>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseEntity<HomeEntity> data) {
                        if (mView.isActive() && data!=null) {
                            if (data.isSuccess()) {
                                mView.showHomeData(data.getData());
                            }else {
                                mView.showError(data.getFlag(),data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView.isActive()) {
                            ApiException apiException = ApiException.handleException(throwable);
                            mView.showError(apiException.getCode(),apiException.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void getCheckUpdate() {
        mCompositeDisposable.add(mUserSystemService.updateApp().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<SettingEntity>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView.isActive()) {
                        }
                    }

                    @Override
                    public void onNext(SettingEntity data) {
                        // Only two cases reach the view. A null body calls showCheckUpdate(null),
                        // and a successful body passes the entity. A non-null body that fails, or
                        // any error, produces no callback.
                        if (mView.isActive()) {
                            if (data!=null) {
                                if (data.isSuccess()) {
                                    mView.showCheckUpdate(data);
                                }
                            }else {
                                mView.showCheckUpdate(null);
                            }
                        }
                    }
                }));
    }

    @Override
    public void getClassCount(String token) {
        mCompositeDisposable.add(mClassesService.getClassCount(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<UserInfoEntity>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView.isActive()) {
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<UserInfoEntity> data) {
                        // All three conditions must hold before setUserInfo is called; in every
                        // other case, including errors, the view is left unchanged.
                        if (mView.isActive() && data!=null && data.isSuccess()) {
                            mView.setUserInfo(data.getData());
                        }
                    }
                }));
    }

    @Override
    public void getJoinClass(String token, String classCode, String typestr, String captchaid) {
        mCompositeDisposable.add(mClassesService.joinClass(token,classCode,typestr,captchaid).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<BaseEntity>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Transport errors go to the general showError, not to showJoinClassFail, so the
                // view's join-failure path runs only for a server response that reports failure.
                if (mView.isActive()) {
                    ApiException apiException = ApiException.handleException(throwable);
                    apiException.printStackTrace();
                    mView.showError(apiException.getCode(),apiException.getMessage());
                }
            }

            @Override
            public void onNext(BaseEntity data) {
                // A success passes the whole response to showJoinClass, a failure passes its flag
                // and message to showJoinClassFail, and a null body still calls
                // showJoinClass(null).
                if (mView.isActive()) {
                    if (data!=null) {
                        if (data.isSuccess()) {
                            mView.showJoinClass(data);
                        }else {
                            mView.showJoinClassFail(data.getFlag(),data.getMsg());
                        }
                    }else {
                        mView.showJoinClass(null);
                    }
                }
            }
        }));
    }
}

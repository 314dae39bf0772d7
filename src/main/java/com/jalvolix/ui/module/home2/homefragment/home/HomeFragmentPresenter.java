/*
 * Backs the home screen for both students and teachers: it builds the fixed top-menu entries from
 * string and image resources, and it runs the network calls for home data, the update check, the
 * class count and joining a class. Each request runs on the RxJava io scheduler and delivers its
 * result on the Android main thread. Its subscription is kept in one shared CompositeDisposable.
 * Results reach the view only while mView.isActive() is true, so a response that arrives after the
 * view is gone is dropped. Server-side failures are reported with the entity's flag and message,
 * and thrown errors with the code and message from ApiException.handleException.
 */
package com.jalvolix.ui.module.home2.homefragment.home;

import android.content.Context;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.DisposableErrObserver;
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
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentPresenter implements HomeFragmentContract.Presenter{

    private HomeService mHomeService;
    private ClassesService mClassesService;
    private UserSystemService mUserSystemService;
    /**
     * Holds every subscription started below; each request adds its observer here rather than
     * keeping its own reference.
     */
    private CompositeDisposable mCompositeDisposable;
    final HomeFragmentContract.View mView;

    private Context mContext;


    /**
     * The three services come from the application component, so ZKYJApplication.mApp must be set
     * up before a presenter is built. The context is kept for resolving menu titles.
     */
    public HomeFragmentPresenter(HomeFragmentContract.View mView, Context context) {
        this.mView = mView;
        this.mContext = context;

        mHomeService = ZKYJApplication.mApp.getAppComponent().getHomeService();
        mUserSystemService = ZKYJApplication.mApp.getAppComponent().getUserSystemService();
        mClassesService = ZKYJApplication.mApp.getAppComponent().getClassesService();

        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public List<MenuItemEntity> getStuTopMenu() {
        // Three entries in a fixed order: reading, sign-in, homework. The fragment matches clicks
        // by comparing each title with these same string resources, so the titles here and there
        // must stay identical.
        List<MenuItemEntity> menuItemEntities = new ArrayList<>();
        menuItemEntities.add(new MenuItemEntity(mContext.getString(R.string.home_top_menu_reading),
                R.mipmap.ic_top_menu_morning_reading));
        menuItemEntities.add(new MenuItemEntity(mContext.getString(R.string.home_top_menu_sign_in),
                R.mipmap.ic_top_menu_sign_in));
        menuItemEntities.add(new MenuItemEntity(mContext.getString(R.string.home_top_menu_home_work),
                R.mipmap.ic_top_menu_home_work));
        return menuItemEntities;
    }

    @Override
    public void getStuHomeData(String token) {
        // The request runs on io and its callbacks run on the main thread, so the view can be
        // touched directly inside them.
        mCompositeDisposable.add(mHomeService.enterStuHome(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<HomeEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<HomeEntity> data) {
                        // A null body is ignored with no feedback. A body whose isSuccess() is
                        // false is shown as an error using its flag and message instead of its
                        // data.
                        if (mView.isActive() && data != null) {
                            if (data.isSuccess()) {
                                mView.showHomeData(data.getData());
                            } else {
                                mView.showError(data.getFlag(), data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (mView.isActive()) {
                            // Turns any throwable into a code and message pair, so the view has a
                            // single error path for server flags and transport failures alike.
                            ApiException apiException = ApiException.handleException(ex);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    @Override
    public List<MenuItemEntity> getTecTopMenu() {
        // Same three items in the same order as getStuTopMenu, so the teacher and student screens
        // share titles and icons.
        List<MenuItemEntity> menuItemEntities = new ArrayList<>();
        menuItemEntities.add(new MenuItemEntity(mContext.getString(R.string.home_top_menu_reading),
                R.mipmap.ic_top_menu_morning_reading));
        menuItemEntities.add(new MenuItemEntity(mContext.getString(R.string.home_top_menu_sign_in),
                R.mipmap.ic_top_menu_sign_in));
        menuItemEntities.add(new MenuItemEntity(mContext.getString(R.string.home_top_menu_home_work),
                R.mipmap.ic_top_menu_home_work));
        return menuItemEntities;
    }

    @Override
    public void getTecHomeData(String token) {
        // Same flow as getStuHomeData, only against enterTecHome.
        mCompositeDisposable.add(mHomeService.enterTecHome(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<HomeEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<HomeEntity> data) {
                        if (mView.isActive() && data != null) {
                            if (data.isSuccess()) {
                                mView.showHomeData(data.getData());
                            } else {
                                mView.showError(data.getFlag(), data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (mView.isActive()) {
                            ApiException apiException = ApiException.handleException(ex);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    @Override
    public void getCheckUpdate() {
        mCompositeDisposable.add(mUserSystemService.updateApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<SettingEntity>() {
                    @Override
                    public void onCatchNext(SettingEntity data) {
                        // Both branches pass the value on as received, so the view gets null when
                        // the response body is null and must handle that case.
                        if (mView.isActive()){
                            if (data!=null){
                                mView.showCheckUpdate(data);
                            }else{
                                mView.showCheckUpdate(null);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable ex) {

                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    @Override
    public void getClassCount(String token) {
        mCompositeDisposable.add(mClassesService.getClassCount(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<UserInfoEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<UserInfoEntity> userInfoEntityBaseEntity) {
                        if (mView.isActive()) {
                            // Only a non-null successful response updates the user info. A failed
                            // flag leaves the view unchanged and shows no error.
                            if (userInfoEntityBaseEntity != null && userInfoEntityBaseEntity.isSuccess()) {
                                mView.setUserInfo(userInfoEntityBaseEntity.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        mView.isActive();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void getJoinClass(String token, String classNo, String studentName,String studentNo) {
        // The token, class number, student name and student number are passed to the service
        // exactly as given.
        mCompositeDisposable.add(mClassesService.joinClass(token, classNo,studentName,studentNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity>() {
                    @Override
                    public void onCatchNext(BaseEntity data) {
                        if (mView.isActive()) {
                            // Three outcomes: success passes the entity to showJoinClass, a failed
                            // flag goes to showError, and a null body calls showJoinClass(null).
                            if (data != null) {
                                if (data.isSuccess()) {
                                    mView.showJoinClass(data);
                                } else {
                                    mView.showError(data.getFlag(), data.getMsg());
                                }
                            } else {
                                mView.showJoinClass(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (mView.isActive()) {
                            ApiException apiException = ApiException.handleException(ex);
                            // Unlike the home-data calls, this prints the stack trace before the
                            // error is shown.
                            apiException.printStackTrace();
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

}

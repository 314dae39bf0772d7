/*
 * Decides where the app goes after launch. onCreate shows the splash layout and starts a 2000
 * delay, opens the bundled school database if the assets contain it, and gets the user service
 * from the application component. When the delay fires, a stored token triggers a main-data
 * request; with no token, LoginActivity opens at once. A successful request opens HomeActivity in
 * teacher or non-teacher mode, and any other outcome falls back to LoginActivity. Both
 * subscriptions share one CompositeDisposable, which onDestroy clears.
 */
package com.jalvolix.ui.module.welcome.splash;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.db.SchoolDBHelper;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;
import com.jalvolix.ui.module.home2.HomeActivity;
import com.jalvolix.ui.module.login.LoginActivity;
import com.jalvolix.utils.RxJavaUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;

import greendao.DaoMaster;
import greendao.DaoSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    private static final String S_GUIDE = "sguide";

    /**
     * Becomes "Y" when the splash delay fires, on either path.
     */
    public static String S_SETTING;

    private UserSystemService mUserSystemService;

    /**
     * Holds the delay and the request subscriptions, so clearing it in onDestroy stops both
     * callbacks from starting activities later.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_splash_view);
        initView();
        initDataBase();
        // The service is assigned after initView has started the delay. requestData depends on it,
        // so the delay must not fire before onCreate returns.
        mUserSystemService = ((ZKYJApplication)getApplication()).getAppComponent().getUserSystemService();
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    protected void initView() {
        // The Integer the delay emits is ignored; only the moment it fires matters.
        mDisposables.add(RxJavaUtils.delay(2000L).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Only a non-empty stored token leads to the network check. A missing or empty
                // token goes straight to login.
                if(!StringUtils.isEmpty(UserInfoUtils.getToken()))
                {
                    requestData(UserInfoUtils.getToken());
                }else {
                    startActivity(new Intent(SplashActivity.this,
                            LoginActivity.class));
                    finish();
                }
                S_SETTING = "Y";
            }
        }));
    }

    /**
     * Opens the school database when it is bundled in the assets.
     */
    public void initDataBase() {
        String[] str = null;
        try {
            // Lists the names at the root of the assets. If listing throws, the exception is
            // printed and no database is opened.
            str = getAssets().list("");
            for (int i = 0; i < str.length; ++i) {
                String dbName = str[i];
                // Stops at the first exact "school.db" match. If there is no match, no school
                // session is set.
                if (dbName.equals("school.db")) {
                    initSchoolDatabase(SplashActivity.this);
                    return;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * When checkDataBase reports no database, createDataBase runs first. The writable database is
     * then wrapped in a greenDAO DaoMaster, and its new session is stored on ZKYJApplication for
     * use across the app.
     */
    public void initSchoolDatabase(Context context) {
        SchoolDBHelper devOpenHelper = new SchoolDBHelper(context,
                "school.db", null);
        if (!devOpenHelper.checkDataBase()) {
            devOpenHelper.createDataBase();
        }
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster schoolDaoMaster = new DaoMaster(db);
        DaoSession daoSession = schoolDaoMaster.newSession();
        ZKYJApplication.setSchoolDaoSession(daoSession);
    }


    public void requestData(String token)
    {
        // With no item within 30 seconds, timeout ends the stream with an error, and onError then
        // opens login.
        Observable<OldMemberEntity> observable =
                mUserSystemService.getMainData(token)
                        .timeout(30L, TimeUnit.SECONDS);

        mDisposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<OldMemberEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Every error, including a timeout, sends the user to login. The converted
                        // exception is not kept.
                        ApiException.handleException(e);
                        startActivity(new Intent(SplashActivity.this,
                                LoginActivity.class));
                        finish();
                    }

                    @Override
                    public void onNext(OldMemberEntity oldMemberEntity) {
                        int flag = oldMemberEntity.getFlag();
                        oldMemberEntity.getMsg();
                        // Only flag 0 goes on to showData. Any other flag, for example 1, opens
                        // login.
                        if(flag == 0)
                        {
                            showData(oldMemberEntity);
                        }else{
                            startActivity(new Intent(SplashActivity.this,
                                    LoginActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }



    /**
     * Needs a non-null member whose token is not empty. The member is stored, and the role string
     * is compared case-insensitively with RoleType.TEACHER's string to choose the HomeActivity
     * mode. A missing member, missing token or empty role opens login. Every path ends with
     * finish().
     */
    public void showData(OldMemberEntity oldMemberEntity) {
        if (oldMemberEntity != null && oldMemberEntity.getMemberVo() != null && !StringUtils.isEmpty(oldMemberEntity.getMemberVo().getToken())) {
            UserInfoUtils.setMember(oldMemberEntity.getMemberVo());
            // Clears the on-classing ID that ClassIsBeginActivity stores, so a fresh login carries
            // no stale ID.
            UserInfoUtils.cleanOnClassingId();
            if (!StringUtils.isEmpty(oldMemberEntity.getMemberVo().getRole())) {
                if (oldMemberEntity.getMemberVo().getRole().equalsIgnoreCase(RoleType.TEACHER.getTypeString())) {
                    HomeActivity.start(this, true);
                } else {
                    HomeActivity.start(this, false);
                }
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}

/*
 * Hosts the sign-history list. start() packs the attend id, class id and class name into the
 * intent. onCreate() reads them back, sets up the toolbar, makes sure one SignHistoryFragment sits
 * in content_frame, and then injects a presenter wired to that fragment.
 */
package com.jalvolix.ui.module.signIndetail.signhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class SignHistoryActivity extends BaseActivity {
    @Inject
    SignHistoryPresenter mPresenter;

    public static void start(Context context, String attendId, String classId, String className) {
        Intent starter = new Intent(context, SignHistoryActivity.class);
        starter.putExtra("attendId", attendId);
        starter.putExtra("classId", classId);
        starter.putExtra("className", className);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        Intent intent = getIntent();
        String attendId = intent.getStringExtra("attendId");
        String classId = intent.getStringExtra("classId");
        String className = intent.getStringExtra("className");
        // Falls back to the generic class sign-in title when the class name is null or empty.
        setToolbarTitle(TextUtils.isEmpty(className) ? getString(R.string.my_class_class_sign_in) : className);
        SignHistoryFragment fragment = (SignHistoryFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // After a recreation the fragment manager may already hold the fragment, so reusing it
        // avoids stacking a second copy.
        if (fragment == null) {
            fragment = new SignHistoryFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }

        // This must run after the fragment exists, because the fragment is the module's view. A
        // missing attendId or classId extra reads as null and makes the module's id factories
        // throw when the presenter is built.
        DaggerSignHistoryComponent.builder()
                .applicationComponent(((ZKYJApplication) this.getApplication()).getAppComponent())
                .signHistoryModule(new SignHistoryModule(fragment, attendId, classId))
                .build().inject(this);
    }
}

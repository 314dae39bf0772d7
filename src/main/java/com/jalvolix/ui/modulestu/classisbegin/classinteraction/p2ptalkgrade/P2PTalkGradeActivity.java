/*
 * Hosts the P2P talk-grade fragment and sets up its presenter for one class activity, whose id
 * arrives as an intent extra. onCreate builds the layout and toolbar and attaches or reuses the
 * fragment. It then runs the component, so the module can hand the fragment to the presenter as
 * its view, together with the id.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.ui.modulestu.classisbegin.BaseClassRoomOnLineStateActivity;

import javax.inject.Inject;

/**
 * Description : 对话Activity
 */
public class P2PTalkGradeActivity extends BaseClassRoomOnLineStateActivity {

    @Inject
    P2PTalkGradePresenter mPresenter;

    private static final String EXTRA_ON_CLASSING_ACTIVE_ID = "extra_on_classing_active_id";

    /**
     * 启动此活动
     */
    public static void start(Context context, String onClassingActiveId) {
        // The id is carried under EXTRA_ON_CLASSING_ACTIVE_ID, the same key onCreate reads back.
        Intent intent = new Intent(context, P2PTalkGradeActivity.class);
        intent.putExtra(EXTRA_ON_CLASSING_ACTIVE_ID, onClassingActiveId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.talk_to_person, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        String OnClassingActiveId = getIntent().getStringExtra(EXTRA_ON_CLASSING_ACTIVE_ID);
        // A missing extra becomes an empty string, so the module never receives null.
        if (OnClassingActiveId == null) {
            OnClassingActiveId = "";
        }
        P2PTalkGradeFragment fragment = (P2PTalkGradeFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // An existing fragment in content_frame is reused, so a recreated activity does not add a
        // second one.
        if (fragment == null) {
            fragment = new P2PTalkGradeFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }

        DaggerP2PTalkGradeComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .p2PTalkGradeModule(new P2PTalkGradeModule(fragment, OnClassingActiveId))
                .build()
                .inject(this);
    }

}

/*
 * Hosts the talk-grade fragment under a toolbar and injects its presenter. The active id given to
 * start travels through the intent into the module, which passes it and the fragment, acting as
 * the contract view, to the presenter. Destroying the activity releases the shared video player.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.ui.modulestu.classisbegin.BaseClassRoomOnLineStateActivity;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import javax.inject.Inject;

public class P2MTalkGradeActivity extends BaseClassRoomOnLineStateActivity {
    /**
     * Key shared by start, which writes the id, and onCreate, which reads it back.
     */
    private static final String EXTRA_ON_CLASSING_ACTIVE_ID = "extra_on_classing_active_id";
    @Inject
    P2MTalkGradePresenter mPresenter;

    public static void start(Context context, String onClassingActiveId) {
        Intent starter = new Intent(context, P2MTalkGradeActivity.class);
        starter.putExtra(EXTRA_ON_CLASSING_ACTIVE_ID, onClassingActiveId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        String onClassingActiveId = getIntent().getStringExtra(EXTRA_ON_CLASSING_ACTIVE_ID);
        // A missing extra becomes an empty string, so the module is never built with a null id.
        if (onClassingActiveId == null) {
            onClassingActiveId = "";
        }
        setToolBar(R.id.toolbar, R.string.talk_to_machine, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        // Reuses a fragment the manager restored after recreation, and adds a new one only when
        // none exists.
        P2MTalkGradeFragment fragment = (P2MTalkGradeFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new P2MTalkGradeFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }

        // Injection runs after the fragment is obtained, because the module needs it as the view.
        DaggerP2MTalkGradeComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .p2MTalkGradeModule(new P2MTalkGradeModule(fragment, onClassingActiveId))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player shared through NiceVideoPlayerManager once this screen is destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}

/*
 * Hosts the grade-detail fragment and connects it to its presenter. start puts the on-class
 * activity id and the member id into intent extras. onCreate reads them back, sets up the layout
 * and toolbar, and finds or adds the fragment in content_frame. It then builds the detail
 * component with that fragment as the contract view, which injects mPresenter.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.ui.modulestu.classisbegin.BaseClassRoomOnLineStateActivity;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import javax.inject.Inject;

public class P2PTalkGradeDetailActivity extends BaseClassRoomOnLineStateActivity {

    @Inject
    P2PTalkGradeDetailPresenter mPresenter;

    private static final String EXTRA_ON_CLASSING_ACTIVE_ID = "extra_on_classing_active_id";

    private static final String EXTRA_MEMBER_ID = "extra_member_id";

    public static void start(Context context, String onClassingActiveId, String memberId) {
        Intent starter = new Intent(context, P2PTalkGradeDetailActivity.class);
        starter.putExtra(EXTRA_ON_CLASSING_ACTIVE_ID, onClassingActiveId);
        starter.putExtra(EXTRA_MEMBER_ID, memberId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.talk_to_person,0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);

        Intent intentExtras = getIntent();
        String onClassingActiveId = intentExtras.getStringExtra(EXTRA_ON_CLASSING_ACTIVE_ID);
        String memberId = intentExtras.getStringExtra(EXTRA_MEMBER_ID);

        // Missing extras become empty strings, so the module is given non-null ids.
        if (onClassingActiveId == null)
            onClassingActiveId = "";
        if (memberId == null)
            memberId = "";

        // After the activity is recreated, the fragment manager already holds the fragment, so it
        // is reused instead of being added a second time.
        P2PTalkGradeDetailFragment p2PTalkGradeDetailFragment = (P2PTalkGradeDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (p2PTalkGradeDetailFragment == null) {
            p2PTalkGradeDetailFragment = new P2PTalkGradeDetailFragment();
            addFragmentToActivity(getSupportFragmentManager(), p2PTalkGradeDetailFragment, R.id.content_frame);
        }

        // This must come after the fragment lookup, because the module is built with that fragment
        // as its view.
        DaggerP2PTalkGradeDetailComponent.builder().applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .p2PTalkGradeDetailModule(new P2PTalkGradeDetailModule(p2PTalkGradeDetailFragment, onClassingActiveId, memberId))
                .build().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the shared video player when this screen is destroyed.
        super.onDestroy();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}

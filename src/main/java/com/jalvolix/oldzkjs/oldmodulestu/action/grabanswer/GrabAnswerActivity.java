/*
 * Hosts the grab-answer fragment. It reads the vote type from the launching intent to pick the
 * toolbar title, attaches the fragment to the content frame unless the fragment manager already
 * holds one, then builds the component with that fragment as the contract view and injects the
 * presenter.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.utils.StringUtils;

import javax.inject.Inject;

public class GrabAnswerActivity extends BaseActivity {
    @Inject
    GrabAnswerPresenter mPresenter;
    private String mVoteType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        // A missing or empty extra leaves mVoteType null, so the toolbar title is set from null.
        // Any non-empty value outside the four known types gets the last, fallback label.
        String type = getIntent().getStringExtra("vote_type");
        if (!StringUtils.isEmpty(type)) {
            if (type.equalsIgnoreCase("RUSH")) {
                mVoteType = "抢答题";
            } else if (type.equalsIgnoreCase("RANDOM")) {
                mVoteType = "随机题";
            } else if (type.equalsIgnoreCase("QUESTION")) {
                mVoteType = "投票题";
            } else if (type.equalsIgnoreCase("SPECIFY")) {
                mVoteType = "指定题";
            } else {
                mVoteType = "无名题";
            }
        }
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle(mVoteType);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        // Reusing a fragment that the manager already holds, for example after recreation, keeps
        // one fragment per frame. The module is then built around whichever instance is in place.
        GrabAnswerFragment fragment = (GrabAnswerFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new GrabAnswerFragment();
            addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.content_frame);
        }
        DaggerGrabAnswerComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .grabAnswerModule(new GrabAnswerModule(fragment))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }
}

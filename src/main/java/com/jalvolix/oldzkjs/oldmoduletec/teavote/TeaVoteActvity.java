/*
 * Hosts the vote screen. onCreate sets up the layout and toolbar, and attaches a TeaVoteFragment
 * or reuses one already present. It then builds the Dagger component with that fragment as the
 * contract View, which injects the presenter. The activity is registered with ActivityConllector,
 * and onDestroy stops the presenter's work before tearing down.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class TeaVoteActvity extends BaseActivity{

    @Inject
    TeaVotePresenter mTeaVotePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sample_old);
        getIntent();


        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle(getString(R.string.my_class_class_activity));
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        // After the activity is recreated, the fragment manager may already hold the fragment.
        // Reusing it avoids adding a second copy to content_frame.
        TeaVoteFragment teaVoteFragment = (TeaVoteFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (null == teaVoteFragment){
            teaVoteFragment = new TeaVoteFragment();
            addFragmentToActivity(getSupportFragmentManager(),teaVoteFragment,R.id.content_frame);
        }

        // Runs after the fragment lookup because TeaVoteModule needs the fragment instance. Until
        // this call, mTeaVotePresenter is null.
        DaggerTeaVoteComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .teaVoteModule(new TeaVoteModule(teaVoteFragment))
                .build()
                .inject(TeaVoteActvity.this);

        ActivityConllector.addActivity(TeaVoteActvity.this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy() stops pending presenter callbacks from reaching a
        // screen that is being destroyed.
        mTeaVotePresenter.unsubscribe();
        super.onDestroy();
    }
}

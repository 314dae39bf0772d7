/*
 * Hosts the assignment screen: sets the layout and toolbar, places an AssignmentFragment in
 * content_frame, then builds the Dagger component that injects mPresenter, and finally registers
 * the activity with ActivityConllector.
 */
package com.jalvolix.ui.modulestu.assignment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class AssignmentActivity extends BaseActivity {

    @Inject
    AssignmentPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.assignment, 0);

        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        // Reuses a fragment already in content_frame, as after the activity is recreated, so a
        // second copy is not added.
        AssignmentFragment assignmentFragment =
                (AssignmentFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (assignmentFragment == null) {
            // Create the fragment
            assignmentFragment = new AssignmentFragment();
            addFragmentToActivity(getSupportFragmentManager(), assignmentFragment, R.id.content_frame);
        }

        // Built only after the fragment exists, because AssignmentModule hands that fragment out
        // as the contract View; injection creates the presenter, which then calls setPresenter on
        // the fragment.
        DaggerAssignmentComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .assignmentModule(new AssignmentModule(assignmentFragment))
                .build().inject(this);

        //Collect each activity
        ActivityConllector.addActivity(this);
    }

}

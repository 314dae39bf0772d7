/*
 * Hosts the edit-class-schedule fragment and injects its presenter. onCreate sets the layout and
 * toolbar, then reuses the fragment already in content_frame (present after recreation) or adds a
 * new one. It then builds the Dagger component with that fragment as the view, so the presenter
 * registers itself with the fragment during injection. Last, it registers the activity with
 * ActivityConllector.
 */
package com.jalvolix.ui.moduletec.editclassschedule;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class EditClassScheduleActivity extends BaseActivity {
    @Inject
    EditClassSchedulePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.edit_class_schedule, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        EditClassScheduleFragment classHourFragment = (EditClassScheduleFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A fragment is added only when none is found, so a restored fragment is not duplicated.
        if (classHourFragment == null) {
            classHourFragment = new EditClassScheduleFragment();
            addFragmentToActivity(getSupportFragmentManager(), classHourFragment, R.id.content_frame);
        }

        // This has to follow the fragment lookup, because the module is built from that fragment.
        DaggerEditClassScheduleComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .editClassScheduleModule(new EditClassScheduleModule(classHourFragment))
                .build().inject(this);

        ActivityConllector.addActivity(this);
    }
}

/*
 * Hosts the screen for creating or editing a class. startToEditOrCreate passes an action string,
 * and onCreate picks the toolbar title from it. onCreate then reuses or adds the form fragment in
 * content_frame and builds the injection component around that fragment, which fills mPresenter.
 * Last, it registers the activity with the shared activity collector.
 */
package com.jalvolix.ui.moduletec.myclasses.createclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class CreateClassActivity extends BaseActivity {

    @Inject
    CreateClassPresenter mPresenter;

    /**
     * Any action other than class_edit, compared ignoring case, gives the create title.
     */
    public static void startToEditOrCreate(Context context, String action) {
        Intent intent = new Intent(context, CreateClassActivity.class);
        intent.putExtra("class_state", action);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);


        // The comparison ignores case, so CLASS_EDIT also selects the edit title.
        if (getIntent().getStringExtra("class_state").equalsIgnoreCase("class_edit")) {
            setToolBar(R.id.toolbar, R.string.my_class_edit_class, 0);
        } else {
            setToolBar(R.id.toolbar, R.string.my_class_create_class, 0);
        }
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        // After a configuration change the fragment manager restores the fragment, so looking it
        // up first avoids adding a second copy.
        CreateClassFragment createClassFragment = (CreateClassFragment) getSupportFragmentManager().
                findFragmentById(R.id.content_frame);
        if (createClassFragment == null) {
            // Create the fragment
            createClassFragment = new CreateClassFragment();
            addFragmentToActivity(getSupportFragmentManager(), createClassFragment, R.id.content_frame);
        }
        // Injection runs after the fragment exists, because the module is built from that fragment
        // and supplies it as the contract view.
        DaggerCreateClassComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .createClassModule(new CreateClassModule(createClassFragment))
                .build()
                .inject(this);

        ActivityConllector.addActivity(this);
    }
}

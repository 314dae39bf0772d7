/*
 * Hosts the teaching-material screen: start opens it from any Context. onCreate sets up the
 * toolbar, places a TeachingMaterialFragment in the content frame, builds the component with that
 * fragment as the view so that the injected presenter is bound to it, and then registers the
 * activity with ActivityConllector.
 */
package com.jalvolix.ui.moduletec.teachingmaterial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class TeachingMaterialActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TeachingMaterialActivity.class);
        context.startActivity(intent);
    }

    @Inject
    TeachingMaterialPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.teaching_material, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        // After a configuration change the fragment manager restores the previous fragment, so it
        // is looked up first and only created and added when absent.
        TeachingMaterialFragment fragment = (TeachingMaterialFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new TeachingMaterialFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
        // Injection must come after the fragment is known because the module hands that fragment
        // to the presenter as its view; each onCreate builds a new presenter.
        DaggerTeachingMaterialComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .teachingMaterialModule(new TeachingMaterialModule(fragment))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }
}

/*
 * Hosts MaterialsFragment in content_frame and injects a MaterialsPresenter built with that
 * fragment as its view. The toolbar shows the teaching-material title with a back icon.
 */
package com.jalvolix.ui.module.materials;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class MaterialsActivity extends BaseActivity {

    @Inject
    MaterialsPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        getIntent();
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle(getString(R.string.teaching_material));
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        // An existing fragment, such as one restored after recreation, is reused so that a second
        // copy is not added.
        MaterialsFragment fragment = (MaterialsFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new MaterialsFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
        // Injection runs after the fragment is chosen because MaterialsModule needs it as the
        // contract view; the resulting presenter is stored in mPresenter.
        DaggerMaterialsComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .materialsModule(new MaterialsModule(fragment))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);

    }

}

/*
 * Hosts the class material list. start packs a class name, class id and show type into an Intent,
 * and onCreate reads them back and titles the toolbar. It then finds or adds the list fragment and
 * builds the screen's component, so injection creates the presenter bound to that fragment.
 */
package com.jalvolix.ui.modulestu.learninghistory.materialofclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class MaterialOfClassActivity extends BaseActivity {

    /**
     * Extra keys shared by start and onCreate; both sides must use the same key for each value to
     * arrive.
     */
    public static final String EXTRA_CLASS_ID = "extra_class_id";
    public static final String EXTRA_CLASS_NAME = "extra_class_name";
    public static final String EXTRA_SHOW_TYPE = "extra_show_type";

    @Inject
    MaterialOfClassPresenter mPresenter;

    public static void start(Context context, String className, String showType,
                             String classId) {
        Intent intent = new Intent(context, MaterialOfClassActivity.class);
        intent.putExtra(EXTRA_CLASS_NAME, className);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        intent.putExtra(EXTRA_SHOW_TYPE, showType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        Intent intent = getIntent();
        String className = intent.getStringExtra(EXTRA_CLASS_NAME);
        String classId = intent.getStringExtra(EXTRA_CLASS_ID);
        String showType = intent.getStringExtra(EXTRA_SHOW_TYPE);

        setToolBar(R.id.toolbar,0, 0);
        setToolbarTitle(className);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        // A fragment already in content_frame, as after the activity is recreated, is reused
        // instead of adding a second one.
        MaterialOfClassFragment materialOfClassFragment =
                (MaterialOfClassFragment) getSupportFragmentManager().findFragmentById(
                        R.id.content_frame
                );
        if (materialOfClassFragment == null) {
            materialOfClassFragment = new MaterialOfClassFragment();
            addFragmentToActivity(getSupportFragmentManager(),
                    materialOfClassFragment, R.id.content_frame);
        }
        // Must come after the fragment lookup, because the module takes the fragment as the
        // contract View; injecting mPresenter also lets the presenter hand itself and the ids to
        // that fragment.
        DaggerMaterialOfClassComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .materialOfClassModule(new MaterialOfClassModule(
                        materialOfClassFragment, classId, showType
                )).build().inject(this);
        ActivityConllector.addActivity(this);
    }

}

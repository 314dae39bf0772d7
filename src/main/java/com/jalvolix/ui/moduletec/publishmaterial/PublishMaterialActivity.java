/*
 * Hosts the screen for publishing either a morning reading or a homework item, chosen by a type
 * string in the intent. The two static starters open it for a result from a fragment. onCreate
 * picks the toolbar title from the type and reuses or adds the PublishMaterialFragment in
 * content_frame. It then builds the component with that fragment and the type, so the injected
 * presenter is tied to the fragment actually shown.
 */
package com.jalvolix.ui.moduletec.publishmaterial;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.enums.HomeWorkType;

import javax.inject.Inject;

/**
 * 通用 发布晨读作业界面
 */
public class PublishMaterialActivity extends BaseActivity {

    /**
     * The value stored under this key is a HomeWorkType type string.
     */
    public static final String PUBLISH_TYPE_EXTRA = "publish_type_extra";
    @Inject
    PublishMaterialPresenter mPresenter;

    /**
     * 晨读发布
     * @param fragment
     * @param requestCode
     */
    public static void startFromReading(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PublishMaterialActivity.class);
        intent.putExtra(PUBLISH_TYPE_EXTRA, HomeWorkType.Reading.getTypeString());
        // Started from the fragment, so the result comes back to that fragment's onActivityResult
        // with this requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 作业发布
     * @param fragment
     * @param requestCode
     */
    public static void startFromHomeWork(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PublishMaterialActivity.class);
        intent.putExtra(PUBLISH_TYPE_EXTRA, HomeWorkType.HomeWork.getTypeString());
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        String type = getIntent().getStringExtra(PUBLISH_TYPE_EXTRA);
        // A missing or empty type falls back to reading, so both the title and the module see the
        // reading type.
        if(TextUtils.isEmpty(type))
            type = HomeWorkType.Reading.getTypeString();
        // Any other non-empty type sets no toolbar title here, but is still passed on to the
        // module.
        if(type.equals(HomeWorkType.Reading.getTypeString()))
            setToolBar(R.id.toolbar, R.string.morning_reading_publish, 0);
        else if(type.equals(HomeWorkType.HomeWork.getTypeString()))
            setToolBar(R.id.toolbar, R.string.home_work_publish, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        // After a configuration change the fragment manager restores the fragment, so it is looked
        // up first and added only when absent, avoiding a second copy.
        PublishMaterialFragment sampleFragment =
                (PublishMaterialFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (sampleFragment == null) {
            sampleFragment = new PublishMaterialFragment();
            addFragmentToActivity(
                    getSupportFragmentManager(), sampleFragment, R.id.content_frame);
        }

        // Create the presenter
        DaggerPublishMaterialComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .publishMaterialModule(new PublishMaterialModule(sampleFragment, type))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }
}

/*
 * Hosts the material-history screen for either reading or homework material. The two start helpers
 * put a show type into the intent, and onCreate reads it back, defaulting to reading. The show
 * type picks the toolbar title, and the fragment is reused or added. The component is then built
 * with a module holding that fragment and show type, so the injected presenter is bound to both.
 */
package com.jalvolix.ui.moduletec.materialhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.enums.HomeWorkType;

import javax.inject.Inject;

public class MaterialHistoryActivity extends BaseActivity {
    public static final String SHOW_TYPE_EXTRA = "show_type_extra";

    /**
     * Package-private so the members injector can assign it; it stays null until inject runs at
     * the end of onCreate.
     */
    @Inject
    MaterialHistoryPresenter mPresenter;

    public static void startToReading(Context context) {
        Intent intent = new Intent(context, MaterialHistoryActivity.class);
        intent.putExtra(SHOW_TYPE_EXTRA, HomeWorkType.Reading.getTypeString());
        context.startActivity(intent);
    }

    public static void startToHomeWork(Context context) {
        Intent intent = new Intent(context, MaterialHistoryActivity.class);
        intent.putExtra(SHOW_TYPE_EXTRA, HomeWorkType.HomeWork.getTypeString());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        String showType = getIntent().getStringExtra(SHOW_TYPE_EXTRA);
        // A missing or empty extra falls back to reading, so every later equals call on showType
        // has a non-null receiver.
        if (TextUtils.isEmpty(showType)) showType = HomeWorkType.Reading.getTypeString();
        setToolBar(R.id.toolbar,
                showType.equals(HomeWorkType.Reading.getTypeString()) ? R.string.morning_reading : R.string.home_work, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);
        MaterialHistoryFragment mFragment = (MaterialHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After recreation the fragment manager already holds the fragment, so a new one is added
        // only when none is found; this avoids stacking two fragments in content_frame.
        if (mFragment == null) {
            // Create the fragment
            mFragment = new MaterialHistoryFragment();
            addFragmentToActivity(getSupportFragmentManager(),mFragment,R.id.content_frame);
        }
        //关联管理
        DaggerMaterialHistoryComponent.builder().applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .materialHistoryModule(new MaterialHistoryModule(mFragment,showType)).build().inject(this);
    }
}

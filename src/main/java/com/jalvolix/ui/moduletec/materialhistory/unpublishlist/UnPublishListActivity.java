/*
 * Hosts the list of unpublished reading or homework classes: it takes the show type from the
 * launching intent, titles the toolbar to match, makes sure the list fragment sits in the content
 * frame, then builds the screen's component with that fragment as the view and injects the
 * presenter. The fragment must exist before injection because the module hands it to the graph as
 * the contract view.
 */
package com.jalvolix.ui.moduletec.materialhistory.unpublishlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.enums.HomeWorkType;

import javax.inject.Inject;

public class UnPublishListActivity extends BaseActivity {

    /**
     * Intent key for the show type, read back in onCreate.
     */
    public static final String SHOW_TYPE_EXTRA = "show_type_extra";

    @Inject
    UnPublishListPresenter mPresenter;

    public static void startToReading(Context context) {
        final Intent intent = new Intent(context, UnPublishListActivity.class);
        intent.putExtra(SHOW_TYPE_EXTRA, HomeWorkType.Reading.getTypeString());
        context.startActivity(intent);
    }

    public static void startToHomeWork(Context context) {
        final Intent intent = new Intent(context, UnPublishListActivity.class);
        intent.putExtra(SHOW_TYPE_EXTRA, HomeWorkType.HomeWork.getTypeString());
        context.startActivity(intent);
    }

    /**
     * Accepts any show type; anything other than the reading type gets the homework title.
     */
    public static void start(Context context, String showType) {
        final Intent intent = new Intent(context, UnPublishListActivity.class);
        intent.putExtra(SHOW_TYPE_EXTRA, showType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        String showType = getIntent().getStringExtra(SHOW_TYPE_EXTRA);
        // A missing or empty extra falls back to reading, so the equals call below never sees
        // null.
        if (TextUtils.isEmpty(showType)) showType = HomeWorkType.Reading.getTypeString();
        setToolBar(R.id.toolbar, showType.equals(HomeWorkType.Reading.getTypeString()) ?
                R.string.morning_reading_un_publish_class : R.string.home_work_un_publish_class, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        UnPublishListFragment sampleFragment =
                (UnPublishListFragment)
                        getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After recreation the fragment manager already holds the fragment, so it is reused rather
        // than added twice.
        if (sampleFragment == null) {
            // Create the fragment
            sampleFragment = new UnPublishListFragment();
            addFragmentToActivity(
                    getSupportFragmentManager(), sampleFragment, R.id.content_frame);
        }

        DaggerUnPublishListComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .unPublishListModule(new UnPublishListModule(sampleFragment, showType))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }
}

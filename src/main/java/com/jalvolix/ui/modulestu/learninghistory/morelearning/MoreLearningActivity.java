/*
 * Hosts MoreLearningFragment. start passes a show type as an intent extra, and onCreate uses it to
 * pick the toolbar title. onCreate then attaches or reuses the fragment in content_frame and
 * builds the component with that fragment as the contract view. Injection creates the presenter
 * and links it back to the fragment.
 */
package com.jalvolix.ui.modulestu.learninghistory.morelearning;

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

public class MoreLearningActivity extends BaseActivity{

    public static final String SHOW_TYPE_EXTRA = "show_type_extra";

    @Inject
    MoreLearningPresenter mPresenter;

    public static void start(Context context, String showType) {
        Intent intent = new Intent(context, MoreLearningActivity.class);
        intent.putExtra(SHOW_TYPE_EXTRA, showType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        // A missing or empty extra falls back to the Reading type string. This also guarantees a
        // non-null show type for the module, whose show-type provider rejects null.
        String showType = getIntent().getStringExtra(SHOW_TYPE_EXTRA);
        if (TextUtils.isEmpty(showType)) {
            showType = HomeWorkType.Reading.getTypeString();
        }
        // Example: with no extra the type is Reading, giving the morning-reading unfinished title;
        // any other type string gives the homework unfinished title.
        int title = showType.equals(HomeWorkType.Reading.getTypeString()) ? R.string.morning_reading_un_finish_material :
                R.string.home_work_un_finish_material;
        setToolBar(R.id.toolbar, title, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        MoreLearningFragment fragment =  (MoreLearningFragment)getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // After recreation the fragment manager may already hold a fragment in content_frame;
        // reusing it avoids adding a second copy.
        if (fragment == null) {
            fragment = new MoreLearningFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
        // Injection runs after the fragment exists because the module is built with that fragment
        // as the contract view the presenter receives.
        DaggerMoreLearningComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .moreLearningModule(new MoreLearningModule(fragment, showType))
                .build()
                .inject(this);
    }
}

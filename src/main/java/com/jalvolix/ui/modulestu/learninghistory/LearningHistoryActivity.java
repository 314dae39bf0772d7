/*
 * Hosts the learning-history list for either reading or homework. The two static starters put the
 * type string in the intent. onCreate reads that string back, titles the toolbar, finds or adds
 * the list fragment in content_frame, and then builds the component. The module receives that
 * fragment and type, and the presenter is injected into mPresenter.
 */
package com.jalvolix.ui.modulestu.learninghistory;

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

/**
 * LearningHistoryActivity
 * 学习记录主页
 */
public class LearningHistoryActivity extends BaseActivity {

    public final static String SHOW_TYPE_EXTRA = "show_type_extra";

    @Inject
    LearningHistoryPresenter mPresenter;


    public static void startToReading(Context context) {
        Intent intent = new Intent(context, LearningHistoryActivity.class);
        intent.putExtra(SHOW_TYPE_EXTRA, HomeWorkType.Reading.getTypeString());
        context.startActivity(intent);
    }

    public static void startToHomeWork(Context context) {
        Intent intent = new Intent(context, LearningHistoryActivity.class);
        intent.putExtra(SHOW_TYPE_EXTRA, HomeWorkType.HomeWork.getTypeString());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        String showType = getIntent().getStringExtra(SHOW_TYPE_EXTRA);
        // A missing or empty extra falls back to reading, so showType is never null when equals
        // runs below.
        if(TextUtils.isEmpty(showType)){
            showType=HomeWorkType.Reading.getTypeString();
        }
        setToolBar(R.id.toolbar,
                showType.equals(HomeWorkType.Reading.getTypeString())?
                        R.string.morning_reading
                : R.string.home_work
                , 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        // After a recreation the fragment manager already restores the fragment, so reusing it
        // avoids stacking a second copy in content_frame.
        LearningHistoryFragment2 learningHistoryFragment =
                (LearningHistoryFragment2) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (learningHistoryFragment == null) {
            learningHistoryFragment = new LearningHistoryFragment2();
            addFragmentToActivity(getSupportFragmentManager(), learningHistoryFragment, R.id.content_frame);
        }

        // Injection comes after the fragment is found or created because the module is built
        // around that fragment as the contract view, together with the chosen type.
        DaggerLearningHistoryComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .learningHistoryModule(new LearningHistoryModule(learningHistoryFragment,showType))
                .build().inject(this);
    }

}

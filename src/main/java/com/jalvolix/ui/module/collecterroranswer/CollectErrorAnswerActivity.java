/*
 * Opens a screen that lists the topics fetched for one practice. start packs five string extras
 * into an intent, and onCreate reads them back and titles the toolbar with className. It then
 * makes sure a single CollectErrorAnswerFragment sits in R.id.content_frame and builds the Dagger
 * component with that fragment and the ids, which injects the presenter.
 */
package com.jalvolix.ui.module.collecterroranswer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

/**
 * 错题收集
 */

public class CollectErrorAnswerActivity extends BaseActivity{
    @Inject
    CollectErrorAnswerPresenter mPresenter;

    /**
     * The extra keys written here must match the ones read in onCreate. Any id left null makes the
     * module's factories throw when the presenter is built.
     */
    public static void start(Context context, String showType, String className, String practicePlanId, String practiceId, String classId){
        Intent intent = new Intent(context, CollectErrorAnswerActivity.class);
        intent.putExtra("className",className);
        intent.putExtra("showType",showType);
        intent.putExtra("practicePlanId", practicePlanId);
        intent.putExtra("practiceId", practiceId);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        Intent intent = getIntent();
        String className = intent.getStringExtra("className");
        String practicePlanId = intent.getStringExtra("practicePlanId");
        String practiceId = intent.getStringExtra("practiceId");
        String classId = intent.getStringExtra("classId");
        String showType = intent.getStringExtra("showType");

        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle(className);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        CollectErrorAnswerFragment answerFragment = (CollectErrorAnswerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // On recreation the fragment manager already holds the earlier fragment, so it is reused
        // rather than added a second time. Either way, the component below binds whichever
        // instance ends up in the frame.
        if(null == answerFragment){
            answerFragment = new CollectErrorAnswerFragment();
            addFragmentToActivity(getSupportFragmentManager(),answerFragment,R.id.content_frame);
        }

        // Injection has to follow the fragment lookup because the module needs that instance as
        // the contract view. Building the presenter also runs its setupListeners, which hands the
        // presenter and the ids to the fragment.
        DaggerCollectErrorAnswerComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .collectErrorAnswerModule(new CollectErrorAnswerModule(answerFragment, practicePlanId, practiceId, classId, showType))
                .build()
                .inject(this);

        //加入到Activity管理容器中
        ActivityConllector.addActivity(this);
    }
}

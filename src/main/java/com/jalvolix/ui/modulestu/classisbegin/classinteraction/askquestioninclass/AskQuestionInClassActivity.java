/*
 * Hosts the in-class question screen. It sets the layout and toolbar, then reuses a fragment
 * already placed in content_frame or adds a new one. It then builds the Dagger component around
 * that fragment and injects the presenter. The fragment must exist before injection because the
 * module hands it to the presenter as its view.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.ui.modulestu.classisbegin.BaseClassRoomOnLineStateActivity;

import javax.inject.Inject;

/**
 * Description
 * <p>
 * 课中提问主界面
 */
public class AskQuestionInClassActivity extends BaseClassRoomOnLineStateActivity{

    @Inject
    AskQuestionInClassPresenter mPresenter;

    public static void start(Context context){
        Intent intent = new Intent(context ,AskQuestionInClassActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.ask_questions_in_class, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        // After a configuration change the FragmentManager has already restored the fragment into
        // content_frame, so it is reused rather than added a second time.
        AskQuestionInClassFragment sampleFragment = (AskQuestionInClassFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if(sampleFragment == null){
            sampleFragment = new AskQuestionInClassFragment();
            addFragmentToActivity(getSupportFragmentManager() ,sampleFragment ,R.id.content_frame);
        }
        // This runs after the fragment lookup because the module is built around that fragment;
        // the presenter created here registers itself with the fragment, and a new one is made on
        // every onCreate.
        DaggerAskQuestionInClassComponent.builder().applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .askQuestionInClassModule(new AskQuestionInClassModule(sampleFragment))
                .build().inject(this);
    }
}

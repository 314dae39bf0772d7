/*
 * Hosts the survey-vote screen. It maps the vote_type intent extra to a toolbar title and reuses
 * or adds a SurveyVoteFragment in content_frame. It then builds the Dagger component with that
 * fragment as the view, so the injected presenter reports to it. The fragment must exist before
 * the component is built, because SurveyVoteModule receives it in its constructor.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.utils.StringUtils;

import javax.inject.Inject;

public class SurveyVoteActivity extends BaseActivity {

    @Inject
    SurveyVotePresenter mPresenter;

    private String mVoteType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        String type = getIntent().getStringExtra("vote_type");
        // Matching ignores case, so "rush" and "RUSH" both pick the first title. An empty or
        // missing extra leaves mVoteType null, and setToolbarTitle then receives null.
        if (!StringUtils.isEmpty(type)) {
            if (type.equalsIgnoreCase("RUSH")) {
                mVoteType = "抢答题";
            }else if (type.equalsIgnoreCase("RANDOM")){
                mVoteType = "随机题";
            }else if (type.equalsIgnoreCase("QUESTION")){
                mVoteType = "投票题";
            }else if (type.equalsIgnoreCase("SPECIFY")){
                mVoteType = "指定题";
            }else {
                // Any non-empty value outside the four known codes falls back to this title.
                mVoteType = "无名题";
            }
        }
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle(mVoteType);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        //获取容器
        SurveyVoteFragment surveyVoteFragment = (SurveyVoteFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is added only on first creation.
        if (surveyVoteFragment == null) {
            surveyVoteFragment = new SurveyVoteFragment();
            addFragmentToActivity(getSupportFragmentManager(), surveyVoteFragment, R.id.content_frame);
        }

        DaggerSurveyVoteComponent.builder().applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .surveyVoteModule(new SurveyVoteModule(surveyVoteFragment))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }
}

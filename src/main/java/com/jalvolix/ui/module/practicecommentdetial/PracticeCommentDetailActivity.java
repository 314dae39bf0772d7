/*
 * Hosts PracticeCommentDetailFragment for one student's practice result. start packs the plan id
 * and an optional StudentEntity into the intent. onCreate reads them back, reuses or adds the
 * fragment, then builds the Dagger component with the fragment as the contract view and injects
 * the presenter. Injection has to follow fragment creation because the module is constructed with
 * that fragment.
 */
package com.jalvolix.ui.module.practicecommentdetial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.newstyle.StudentEntity;

import javax.inject.Inject;

public class PracticeCommentDetailActivity extends BaseActivity {

    public static String EXTRA_PLAN_ID = "extra_plan_id";
    public static String EXTRA_ENTITY = "extra_entity";

    @Inject
    PracticeCommentDetailPresenter mPresenter;

    public static void start(Context context,StudentEntity studentEntity,String practicePlanId) {
        Intent intent = new Intent(context, PracticeCommentDetailActivity.class);
        intent.putExtra(EXTRA_PLAN_ID,practicePlanId);
        // The entity extra is left out when null. onCreate then substitutes an empty
        // StudentEntity, so the module never receives null.
        if(studentEntity != null){
            intent.putExtra(EXTRA_ENTITY,studentEntity);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        Intent intent = getIntent();
        String planId = intent.getStringExtra(EXTRA_PLAN_ID);
        StudentEntity studentEntity =(StudentEntity) intent.getSerializableExtra(EXTRA_ENTITY);
        if(studentEntity == null){
            studentEntity = new StudentEntity();
        }

        setToolBar(R.id.toolbar, 0, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        // After recreation the fragment manager may already hold the fragment. Reusing it avoids
        // stacking a second copy in content_frame.
        PracticeCommentDetailFragment fragment = (PracticeCommentDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new PracticeCommentDetailFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }

        // A new component and presenter are built on every onCreate, including recreations, and
        // they are bound to whichever fragment instance is current.
        DaggerPracticeCommentDetailComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .practiceCommentDetailModule(new PracticeCommentDetailModule(fragment,studentEntity,planId))
                .build()
                .inject(this);

        ActivityConllector.addActivity(this);
    }

}

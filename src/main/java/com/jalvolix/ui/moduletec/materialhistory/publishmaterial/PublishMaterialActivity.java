/*
 * Hosts the screen that publishes a morning reading or a homework assignment. The two static
 * starters launch it with a type string extra. onCreate sets the toolbar title from that type,
 * adds or reuses the fragment, and then injects the presenter, with the fragment acting as the
 * view.
 */
package com.jalvolix.ui.moduletec.materialhistory.publishmaterial;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.enums.HomeWorkType;

import javax.inject.Inject;

/**
 * 发布晨读/作业Activity
 */
public class PublishMaterialActivity extends BaseActivity {

    @Inject
    PublishMaterialPresenter mPresenter;

    public static final String PUBLISH_TYPE_EXTRA = "publish_type_extra";

    /**
     * 晨读作业进入
     */
    public static void startFromReading(Fragment fragment, int requestCode){
        // The result is delivered to the calling fragment under the given request code. RESULT_OK
        // is set only after a successful publish.
        Intent intent = new Intent(fragment.getContext(),PublishMaterialActivity.class);
        intent.putExtra(PUBLISH_TYPE_EXTRA,HomeWorkType.Reading.getTypeString());
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 课后作业进入
     */
    public static void startFromHomeWork(Fragment fragment,int requestCode){
        Intent intent = new Intent(fragment.getContext(), PublishMaterialActivity.class);
        intent.putExtra(PUBLISH_TYPE_EXTRA,HomeWorkType.HomeWork.getTypeString());
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        // 发布的作业晨读是作业还是晨读
        String publishType = getIntent().getStringExtra(PUBLISH_TYPE_EXTRA);
        // A missing or empty extra is treated as Reading. This matters because the module's type
        // provider rejects null.
        if(TextUtils.isEmpty(publishType)){
            // 如果为空，则默认为晨读
            publishType = HomeWorkType.Reading.getTypeString();
        }
        // A type that matches neither value gets no toolbar title from these two branches.
        if(publishType.equals(HomeWorkType.Reading.getTypeString())){
            setToolBar(R.id.toolbar,R.string.morning_reading_publish, 0);
        }else if(publishType.equals(HomeWorkType.HomeWork.getTypeString())){
            setToolBar(R.id.toolbar,R.string.home_work_publish, 0);
        }
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);
        // Reusing a fragment already in the container keeps the activity from adding a second one
        // when it is recreated.
        PublishMaterialFragment fragment = (PublishMaterialFragment) getSupportFragmentManager().findFragmentById(
                R.id.content_frame);
        if (fragment == null) {
            fragment = new PublishMaterialFragment();
            addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.content_frame);
        }
        // Injection must come after the fragment exists, because the fragment is handed to the
        // module as the view. Building the presenter then calls setPresenter and setPublishType on
        // it.
        DaggerPublishMaterialComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .publishMaterialModule(new PublishMaterialModule(fragment,publishType)).build().inject(this);
    }

}

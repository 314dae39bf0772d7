/*
 * Hosts the edit screen. start() packs the show type, practice id and plan id into the Intent and
 * opens the screen for a result from a fragment. onCreate reads those extras back and turns
 * missing ones into empty strings. It then reuses or adds the fragment in the content frame and
 * builds the component with that fragment and the three strings, so injection creates the
 * presenter.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

/**
 * 编辑发布的学习资料
 */
public class EditPublishMaterialActivity extends BaseActivity {

    @Inject
    EditPublishMaterialPresenter mPresenter;

    private static final String EXTRA_SHOW_TYPE="extra_show_type";
    private static final String EXTRA_PRACTICE_ID="extra_practice_id";
    private static final String EXTRA_PRACTICE_PLAN_ID="extra_practice_plan_id";

    /**
     * requestCode comes back to the calling fragment's onActivityResult. This screen's fragment
     * sets RESULT_OK after a save or a delete.
     */
    public static void start(Fragment fragment, String showType, String practiceId, String practicePlanId, int requestCode){
        Intent intent=new Intent(fragment.getContext(),EditPublishMaterialActivity.class);
        intent.putExtra(EXTRA_SHOW_TYPE,showType);
        intent.putExtra(EXTRA_PRACTICE_ID,practiceId);
        intent.putExtra(EXTRA_PRACTICE_PLAN_ID,practicePlanId);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.edit_publish_material,0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);

        Intent intent=getIntent();
        String showType = intent.getStringExtra(EXTRA_SHOW_TYPE);
        String practiceId = intent.getStringExtra(EXTRA_PRACTICE_ID);
        String practiceIdlan = intent.getStringExtra(EXTRA_PRACTICE_PLAN_ID);

        // Missing extras become empty strings, so the module is never given null from here.
        showType=showType==null?"":showType;
        practiceId=practiceId==null?"":practiceId;
        practiceIdlan=practiceIdlan==null?"":practiceIdlan;

        // After a configuration change the fragment manager restores the old fragment. It is
        // looked up first and only created when absent, which avoids stacking a second copy.
        EditPublishMaterialFragment materialFragment= (EditPublishMaterialFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (materialFragment==null){
            materialFragment=new EditPublishMaterialFragment();
            addFragmentToActivity(getSupportFragmentManager(),materialFragment,R.id.content_frame);
        }

        // Injection comes after the fragment is in place because the module is built with that
        // fragment as the view.
        DaggerEditPublishMaterialComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .editPublishMaterialModule(new EditPublishMaterialModule(materialFragment,showType, practiceId, practiceIdlan))
                .build()
                .inject(this);

    }
}

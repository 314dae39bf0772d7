/*
 * Screen that hosts a MaterialFragment in content_frame and shows the material name passed in as
 * its toolbar title. It then builds MaterialComponent to inject its presenter, handing
 * MaterialModule the fragment as the view together with the course id and material name.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class MaterialActivity extends BaseActivity {

    @Inject
    MaterialPresenter mPresenter;

    /**
     * The extras are stored under the keys "courseId" and "materialName", which onCreate reads
     * back. The two sets of keys must match.
     */
    public static void start(Context context,String courseId,String materialName){
        Intent intent = new Intent(context,MaterialActivity.class);
        intent.putExtra("courseId",courseId);
        intent.putExtra("materialName",materialName);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        Intent intent = getIntent();
        String courseId = intent.getStringExtra("courseId");
        // A missing course id becomes an empty string. materialName is passed on as-is, even when
        // it is null.
        if(courseId == null){
            courseId = "";
        }
        String materialName = intent.getStringExtra("materialName");
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle(materialName);
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);
        // After the activity is recreated, the FragmentManager still holds the earlier fragment.
        // Reusing it avoids stacking a second fragment in content_frame.
        MaterialFragment materialFragment = (MaterialFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (materialFragment == null) {
            materialFragment = new MaterialFragment();
            addFragmentToActivity(
                    getSupportFragmentManager(), materialFragment, R.id.content_frame);
        }


        // Injection has to come after the fragment lookup because the module takes the fragment as
        // the view. A new component is built on every onCreate.
        DaggerMaterialComponent.builder().applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .materialModule(new MaterialModule(materialFragment,courseId,materialName))
                .build()
                .inject(this);
    }
}

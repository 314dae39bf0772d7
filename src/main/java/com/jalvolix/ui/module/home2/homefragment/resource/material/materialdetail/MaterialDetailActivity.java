/*
 * Full-screen host screen for browsing a list of material resources one item at a time. start
 * packs the list, the clicked index, the unit course id and the chapter title into intent extras.
 * onCreate reads them back with defaults, sets the toolbar title, reuses or adds a
 * MaterialDetailFragment in content_frame, and then builds the component to inject mPresenter.
 * showToolbar and hideToolbar are called by the fragment to slide the toolbar in or out and shift
 * content_frame's top margin to match.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.newstyle.resource.ResourceSwitchEntity;

import java.util.ArrayList;

import javax.inject.Inject;

public class MaterialDetailActivity extends BaseActivity{

    @Inject
    MaterialDetailPresenter mPresenter;

    /**
     * The extra keys written here must match the ones read in onCreate; the list travels as a
     * Serializable extra.
     */
    public static void start(Context context,ArrayList<ResourceSwitchEntity> list,int clickPostion,String unitCourseId,String chapterTitle)
    {
        Intent intent=new Intent(context,MaterialDetailActivity.class);
        intent.putExtra("SwitchList",list);
        intent.putExtra("clickIndex",clickPostion);
        intent.putExtra("unitCourseId",unitCourseId);
        intent.putExtra("chapterTitle",chapterTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_full_screen);

        setToolBar(R.id.toolbar,0,0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);

        Intent intent=getIntent();
        // Missing extras fall back to safe values: an empty list, index 0, and empty strings. The
        // fragment therefore never receives a null list or null id; with an empty list it creates
        // no chapter page.
        ArrayList<ResourceSwitchEntity> list=(ArrayList<ResourceSwitchEntity>)intent.getSerializableExtra("SwitchList");
        if (list==null)
            list=new ArrayList<>();
        int clickIndex=intent.getIntExtra("clickIndex",0);
        String unitCourseId=intent.getStringExtra("unitCourseId");
        if (unitCourseId==null)
            unitCourseId="";
        String chapterTitle=intent.getStringExtra("chapterTitle");
        if (chapterTitle==null)
            chapterTitle="";
        setToolbarTitle(chapterTitle);
        // A fragment already in content_frame, for example one restored after re-creation, is
        // reused so that a second copy is not added. The instance found or created here is the one
        // passed to the module as the view.
        MaterialDetailFragment materialDetailFragment = (MaterialDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (materialDetailFragment == null) {
            // Create the fragment
            materialDetailFragment = new MaterialDetailFragment();
            addFragmentToActivity(getSupportFragmentManager(),materialDetailFragment,R.id.content_frame);
        }
        // The module receives the fragment together with the parsed list, index and unit course
        // id, and inject then fills mPresenter.
        DaggerMaterialDetailComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .materialDetailModule(new MaterialDetailModule(materialDetailFragment,list,clickIndex,unitCourseId))
                .build().inject(this);
    }

    /**
     * 动画时长
     */
    private int animatorDuration=300;

    /**
     * 显示标题栏
     */
    public void showToolbar(){
        // Returns the toolbar to its resting position and gives content_frame a top margin equal
        // to the toolbar dimension so content sits below it. The cast assumes content_frame's
        // layout params are FrameLayout.LayoutParams.
        ObjectAnimator.ofFloat(getToolBar(),"TranslationY",0).setDuration(animatorDuration).start();
        View contentView=findViewById(R.id.content_frame);
        FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.setMargins(0,getResources().getDimensionPixelSize(R.dimen.dimen_toolbar),0,0);
        contentView.setLayoutParams(layoutParams);
    }

    /**
     * 隐藏标题栏
     */
    public void hideToolbar() {
        View titleView=getToolBar();
        // Moves the toolbar up by its own height, for example -56 px for a 56 px toolbar, so it
        // leaves the screen. Dropping the top margin to 0 lets content_frame fill the freed space.
        // Before layout, getHeight is 0 and the toolbar does not move.
        ObjectAnimator.ofFloat(titleView,"TranslationY",-titleView.getHeight()).setDuration(animatorDuration).start();
        View contentView=findViewById(R.id.content_frame);
        FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.setMargins(0,0,0,0);
        contentView.setLayoutParams(layoutParams);
    }
}

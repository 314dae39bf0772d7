/*
 * Hosts the list of unfinished material for either reading or homework. Callers start it through
 * one of the static helpers, which put a type string into SHOW_TYPE_EXTRA. onCreate reads the type
 * back, picks the toolbar title, reuses or adds the list fragment, and then builds the component
 * with that fragment as the view so that mPresenter is injected.
 */
package com.jalvolix.ui.modulestu.learninghistory.unfinish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.enums.HomeWorkType;

import javax.inject.Inject;

public class UnFinishListActivity extends BaseActivity {
    public static final String SHOW_TYPE_EXTRA = "show_type_extra";
    @Inject
    UnFinishListPresenter mPresenter;

    public static void startToReading(Context mContext){
        Intent intent = new Intent(mContext,UnFinishListActivity.class);
        intent.putExtra(SHOW_TYPE_EXTRA, HomeWorkType.Reading.getTypeString());
        mContext.startActivity(intent);
    }

    public static void startToHomeWork(Context mContext){
        Intent intent = new Intent(mContext,UnFinishListActivity.class);
        intent.putExtra(SHOW_TYPE_EXTRA,HomeWorkType.HomeWork.getTypeString());
        mContext.startActivity(intent);
    }

    /**
     * Accepts any string; every value other than the reading type string gets the homework title
     * below, while the string itself is passed on unchanged to the module.
     */
    public static void start(Context mContext,String showType) {
        Intent intent = new Intent(mContext,UnFinishListActivity.class);
        intent.putExtra(SHOW_TYPE_EXTRA,showType);
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        String showType = getIntent().getStringExtra(SHOW_TYPE_EXTRA);
        // A missing or empty extra falls back to reading, so the module never receives a null show
        // type from this activity.
        if(TextUtils.isEmpty(showType)){
            showType = HomeWorkType.Reading.getTypeString();
        }
        setToolBar(R.id.toolbar, showType.equals(HomeWorkType.Reading.getTypeString()) ? R.string.morning_reading_un_finish_material :R.string.home_work_un_finish_material,0);
        setToolbarNavigation(R.mipmap.ic_back_icon,null);
        // After recreation, the fragment manager may already hold the fragment; reusing it avoids
        // stacking a second list in content_frame.
        UnFinishListFragment myOrderFragment = (UnFinishListFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if(myOrderFragment == null){
            myOrderFragment = new UnFinishListFragment();
            addFragmentToActivity(getSupportFragmentManager(),myOrderFragment,R.id.content_frame);
        }

        // Runs after the fragment is found or added because the module needs that fragment as the
        // contract view. It also runs on every onCreate, including when the fragment was reused.
        DaggerUnFinishListComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .unFinishListModule(new UnFinishListModule(myOrderFragment,showType))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }
}

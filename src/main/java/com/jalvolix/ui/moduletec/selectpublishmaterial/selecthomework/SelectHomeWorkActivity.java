/*
 * Hosts the homework material selection screen. It reads a show type from the launching intent and
 * attaches or reuses the fragment that serves as the view. It then builds the Dagger component
 * with that fragment and show type, and inject fills mPresenter.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class SelectHomeWorkActivity extends BaseActivity {
    @Inject
    SelectHomeWorkPresenter mPresenter;

    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_SHOW_TYPE = "extra_show_type";

    /**
     * Launched for result from a fragment, so that fragment's onActivityResult receives the
     * outcome under requestCode.
     */
    public static void start(Fragment fragment, String showType,int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SelectHomeWorkActivity.class);
        intent.putExtra(EXTRA_SHOW_TYPE, showType);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        //初始化标题栏
        setToolBar(R.id.toolbar, R.string.select_material, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);

        //类型
        String showType = getIntent().getStringExtra(EXTRA_SHOW_TYPE);
        // An absent extra becomes the empty string, so the module never receives a null show type.
        if (showType == null) showType = "";
        //初始化Fragment
        SelectHomeWorkFragment2 viewFragment =
                (SelectHomeWorkFragment2) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (viewFragment == null) {
            viewFragment = new SelectHomeWorkFragment2();
            addFragmentToActivity(getSupportFragmentManager(), viewFragment, R.id.content_frame);
        }
        //初始化Presenter
        DaggerSelectHomeWorkComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .selectHomeWorkModule(new SelectHomeWorkModule(viewFragment, showType))
                .build()
                .inject(this);
    }
}

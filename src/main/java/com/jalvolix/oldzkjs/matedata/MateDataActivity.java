/*
 * Shows the my-materials screen: three tabs for courses, exercises and papers, each backed by a
 * fragment in a view pager. onCreate binds views, sets up the toolbar, then builds the title list
 * and hands it to the pager adapter, whose page count follows that list.
 */
package com.jalvolix.oldzkjs.matedata;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.utils.IndicatorUtils;

import java.util.ArrayList;

/**
 * <p>Title:我的资料Activity</p>
 */
public class MateDataActivity extends BaseActivity {

    @BindView(R.id.matedata_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.matedata_main_layout)
    ViewPager mViewPager;
    private ArrayList<String> mTabTitleList;
    private MateDataFragmentAdapter mPageAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mate_data);
        // Binding must follow setContentView, since the annotated tab layout and pager are looked
        // up in that content view.
        ButterKnife.bind(this);
        initToolbar();
        // These titles must stay in the same order as the fragments in MateDataFragmentAdapter,
        // since tab i shows title i over fragment i.
        mTabTitleList = new ArrayList<>();
        mTabTitleList.add("课程");
        mTabTitleList.add("习题");
        mTabTitleList.add("试卷");
        mPageAdapter = new MateDataFragmentAdapter(getSupportFragmentManager(),mTabTitleList);
        mViewPager.setAdapter(mPageAdapter);
        // Called after setAdapter, so the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        // With three pages, a limit of 3 keeps every tab's fragment alive while switching, so each
        // one keeps its loaded list.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        IndicatorUtils.setIndicator(this,mTabLayout,20,20);
    }

    private void initToolbar(){
        setToolBar(R.id.toolbar, R.string.discovery,0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
    }
}

/*
 * Hosts a student's in-class screen: a toolbar, a tab strip, a three-page pager, and a menu action
 * that opens class management. onCreate sets the layout and binds the views before building the
 * toolbar and pager, because iniyView uses the bound pager and tabs. The intent extras "classid"
 * and "classing_id" are read here, and the menu action forwards the classing id. The pages read
 * the same extras from this activity's intent on their own.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdaction.AtdActionFragment;
import com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdcourse.AtdCourseFragment;
import com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdresource.AtdResourceFragment;
import com.jalvolix.oldzkjs.oldmoduletec.classmanage.ClassManageActivity;
import com.jalvolix.utils.IndicatorUtils;

import java.util.ArrayList;
import java.util.List;

public class AttendClassActivity extends BaseActivity {
    /**
     * Static handle on the live instance. It is set in onCreate and cleared in onDestroy only if
     * it still points at this instance, so a newer instance created before an older one is
     * destroyed keeps its reference.
     */
    public static AttendClassActivity mActivity;
    @BindView(R.id.matedata_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.matedata_main_layout)
    ViewPager mViewPager;
    private List<BaseFragment> mFragmentList;
    private List<String> mTabTitleList;
    private String mCourseId;
    private String mClassingId;
    private AtdActionFragment mActionFragment;
    private AtdResourceFragment mResourceFragment;
    private AtdCourseFragment mCourseFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.ac_mate_data);
        ButterKnife.bind(this);
        initToolbar();
        iniyView();
    }

    @Override
    protected void onDestroy() {
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Both ids stay null when the extras are absent. The title list fixes the page count: the
     * adapter reports its size, so three titles give three pages.
     */
    protected void iniyView() {
        if (getIntent() != null) {
            this.mCourseId = getIntent().getStringExtra("classid");
            this.mClassingId = getIntent().getStringExtra("classing_id");
        }
        this.mTabTitleList = new ArrayList();
        this.mTabTitleList.add("课程活动");
        this.mTabTitleList.add("推送资源");
        this.mTabTitleList.add("推送课件");
        this.mViewPager.setAdapter(new AttendClassAdapter(getSupportFragmentManager(), this.mTabTitleList));
        this.mTabLayout.setupWithViewPager(this.mViewPager);
        // Feeds page swipes back into the tab strip so the selected tab follows the pager.
        this.mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.mTabLayout));
        IndicatorUtils.setIndicator(this, this.mTabLayout, 20, 20);
    }

    private void initToolbar() {
        setToolBar(R.id.toolbar, R.string.discovery, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tec_home, menu);
        return true;
    }

    /**
     * Every menu item lands here, whatever its id. It opens class management in the STUDENT role
     * for the current classing id, which is null if the extra was missing.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent(this, ClassManageActivity.class);
        intent.putExtra("userole", "STUDENT");
        intent.putExtra("classing_id", this.mClassingId);
        startActivity(intent);
        return true;
    }
}

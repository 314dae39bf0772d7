/*
 * Hosts the main screen: a pager of four fragments (home, resource, discover, mine) that cannot be
 * swiped, driven by a bottom navigation bar. onCreate binds views, builds the fragment list and
 * adapter in initView, then selects the home tab by calling the click handler directly.
 * fragmentSwitchPlan2 keeps the tab icons, toolbar, status bar colour and pager page in step, and
 * records the shown fragment in mCurrentFragment. onActivityResult reads that field to decide
 * whether to refresh the mine page. Back presses send the user to the launcher instead of closing
 * the screen.
 */
package com.jalvolix.ui.module.home2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.cusview.EnableScrollViewPage;
import com.jalvolix.ui.module.home2.homefragment.discover.DiscoverFragment;
import com.jalvolix.ui.module.home2.homefragment.home.HomeFragment;
import com.jalvolix.ui.module.home2.homefragment.home.HomeStudentFragment;
import com.jalvolix.ui.module.home2.homefragment.home.HomeTeacherFragment;
import com.jalvolix.ui.module.home2.homefragment.mine.MineFragment;
import com.jalvolix.ui.module.home2.homefragment.resource.ResourceFragment;
import com.jalvolix.utils.EMCUtil;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.permissions.PermissionHelper;
import com.jalvolix.utils.statusbar.LightStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.content_frame)
    FrameLayout mContentFrame;
    @BindView(R.id.ll_navigation_home)
    LinearLayout mLlNavigationHome;
    @BindView(R.id.ll_navigation_resource)
    LinearLayout mLlNavigationResource;
    @BindView(R.id.ll_navigation_discover)
    LinearLayout mLlNavigationDiscover;
    @BindView(R.id.ll_navigation_mine)
    LinearLayout mLlNavigationMine;

    /**
     * Paging by swipe is switched off in initView, so the page changes only through setCurrentItem
     * in fragmentSwitchPlan2.
     */
    @BindView(R.id.view_page)
    EnableScrollViewPage viewPager;//首页的viewpager

    @BindView(R.id.iv_nva_home)
    ImageView mIvNvaHome;
    @BindView(R.id.iv_nav_resource)
    ImageView mIvNavResource;
    @BindView(R.id.iv_nav_discover)
    ImageView mIvNavDiscover;
    @BindView(R.id.iv_nav_mine)
    ImageView mIvNavMine;

    /**
     * Order matters: each fragment's index must equal the page number passed to setCurrentItem in
     * fragmentSwitchPlan2 (home 0, resource 1, discover 2, mine 3).
     */
    private List<Fragment> fragmentList;
    /**
     * Holds either the teacher or the student variant, chosen once in initView from
     * UserInfoUtils.isTeacher().
     */
    private HomeFragment mHomeFragment;
    private ResourceFragment mResourceFragment;
    private DiscoverFragment mDiscoverFragment;
    private MineFragment mMineFragment;
    /**
     * Request code checked in onActivityResult; a RESULT_OK reply carrying it refreshes the mine
     * page, but only while that page is showing.
     */
    public static final int REQUEST_CODE_SAVE_INFO = 0x3E9;
    /**
     * Null until the first tab switch in onCreate, then set again at the end of every
     * fragmentSwitchPlan2 call.
     */
    private Fragment mCurrentFragment;

    /**
     * 需要进行检测的权限数组
     */
    public static String[] PERMISSIONS = {
            Manifest.permission.ACCESS_NETWORK_STATE,//读取网络状态
            Manifest.permission.INTERNET,//网络权限
            Manifest.permission.READ_PHONE_STATE,//设备信息
    };
    /**
     * Passed to PermissionHelper as the request code for the PERMISSIONS check.
     */
    private final int REQUEST_PERMISSIONS = 0x3EA;//权限回调的标志

    /**
     * Puts the flag in the intent as the extra "isTec"; the code in this class does not read it,
     * and the home variant comes from UserInfoUtils.isTeacher() instead.
     */
    public static void start(Context context, boolean isTec) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("isTec", isTec);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);
        // Binding must come before initView and the tab switch, because both use the bound pager,
        // icons and layouts.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, 0, 0, false);
        LightStatusBarUtils.setLightStatusBar(this, true);
        // On API 21 and above the status bar gets a solid colour, white here and reset per tab
        // later; older versions only make it translucent.
        if (Build.VERSION.SDK_INT >= 21) {
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorBlack));
        } else {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initView();
        // Must follow initView, because the switch ends by reading fragmentList at the pager's
        // current index.
        onViewClicked(mLlNavigationHome);//默认设置成选中首页Fragment
        checkPermission();//获取权限
        EMCUtil.loginEmc();//登录EMC
        UserInfoUtils.cleanUserInfoEntity();
        ActivityConllector.finishOtherActivity(getLocalClassName());
    }

    /**
     * Builds the four pages in tab order and hands them to HomePageAdapter, so the bottom bar is
     * the only way to move between them.
     */
    private void initView() {
        viewPager.setCanScroll(false);
        fragmentList = new ArrayList<>();
        if (UserInfoUtils.isTeacher()) mHomeFragment = new HomeTeacherFragment();
        else mHomeFragment = new HomeStudentFragment();
        mResourceFragment = new ResourceFragment();
        mDiscoverFragment = new DiscoverFragment();
        mMineFragment = new MineFragment();
        fragmentList.add(mHomeFragment);
        fragmentList.add(mResourceFragment);
        fragmentList.add(mDiscoverFragment);
        fragmentList.add(mMineFragment);
        HomePageAdapter homePageAdapter = new HomePageAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(homePageAdapter);
    }

    private void checkPermission() {
        PermissionHelper.checkPermission(this, PERMISSIONS, REQUEST_PERMISSIONS);
    }

    /**
     * One handler for all four navigation layouts, wired up by the binding class; onCreate also
     * calls it for the first selection.
     */
    @OnClick({R.id.ll_navigation_home, R.id.ll_navigation_resource, R.id.ll_navigation_discover, R.id.ll_navigation_mine})
    public void onViewClicked(View view) {
        fragmentSwitchPlan2(view);
    }

    /**
     * 切换底部导航选中状态及对应页面
     */
    private void fragmentSwitchPlan2(View view) {
        // Each case sets one icon to its selected image and the other three to unselected, sets
        // the toolbar and status bar for that tab, then moves the pager. An id outside the four
        // falls to default, and only the final mCurrentFragment lookup runs.
        switch (view.getId()) {
            case R.id.ll_navigation_home: //首页
                mIvNvaHome.setImageResource(R.mipmap.ic_nav_home_select);
                mIvNavResource.setImageResource(R.mipmap.ic_nav_resource_un_select);
                mIvNavDiscover.setImageResource(R.mipmap.ic_nav_discover_un_select);
                mIvNavMine.setImageResource(R.mipmap.ic_nav_mine_un_select);

                if (UserInfoUtils.isTeacher()) {
                    setToolbarNavigation(R.mipmap.ic_home_tec, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    setToolbarNavigation(R.mipmap.ic_home_stu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
                // Each case sets the status bar colour again instead of keeping the previous
                // tab's: mine uses blue and hides the toolbar, the other three use white.
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
                }
                mToolbar.setVisibility(View.VISIBLE);
                setToolbarTitle(R.string.home_home);
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_navigation_resource://资源
                mIvNvaHome.setImageResource(R.mipmap.ic_nav_home_un_select);
                mIvNavResource.setImageResource(R.mipmap.ic_nav_resource_select);
                mIvNavDiscover.setImageResource(R.mipmap.ic_nav_discover_un_select);
                mIvNavMine.setImageResource(R.mipmap.ic_nav_mine_un_select);
                // The toolbar is shared across tabs, so resource and discover clear the left title
                // and navigation icon that the home case may have set.
                setToolbarLeftTitle("");
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
                }
                mToolbar.setVisibility(View.VISIBLE);
                mToolbar.setNavigationIcon(null);
                setToolbarTitle(R.string.home_resource);
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_navigation_discover://发现
                mIvNvaHome.setImageResource(R.mipmap.ic_nav_home_un_select);
                mIvNavResource.setImageResource(R.mipmap.ic_nav_resource_un_select);
                mIvNavDiscover.setImageResource(R.mipmap.ic_nav_discover_select);
                mIvNavMine.setImageResource(R.mipmap.ic_nav_mine_un_select);
                setToolbarLeftTitle("");
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
                }
                mToolbar.setVisibility(View.VISIBLE);
                mToolbar.setNavigationIcon(null);
                setToolbarTitle(R.string.home_discover);
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_navigation_mine://我的
                mIvNvaHome.setImageResource(R.mipmap.ic_nav_home_un_select);
                mIvNavResource.setImageResource(R.mipmap.ic_nav_resource_un_select);
                mIvNavDiscover.setImageResource(R.mipmap.ic_nav_discover_un_select);
                mIvNavMine.setImageResource(R.mipmap.ic_nav_mine_select);
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.color_blue_62C0FF));
                }
                // GONE takes the toolbar out of the layout so the mine page gets the full height;
                // the other cases make it VISIBLE again.
                mToolbar.setVisibility(View.GONE);
                viewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
        // Reads the page back from the pager; for example, tapping mine sets item 3, and
        // fragmentList.get(3) stores the mine fragment.
        mCurrentFragment = fragmentList.get(viewPager.getCurrentItem());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code or request code is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SAVE_INFO:
                    // Refreshes only when the mine page is the one shown; if the user has moved to
                    // another tab, the result is dropped.
                    if (mCurrentFragment != null && mMineFragment != null && mCurrentFragment == mMineFragment) {
                        mMineFragment.onRefresh();
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }
}

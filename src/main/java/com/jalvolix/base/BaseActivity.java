package com.jalvolix.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvolix.http.ApiCode;
import com.jalvolix.ui.module.constraintupdataapp.ConstraintUpDataAppActivity;
import com.jalvolix.ui.module.login.LoginActivity;

/**
 * (ui绘制类)--activity基类：toolbar 的设置、标题、返回键，以及把 fragment 放进页面。
 * <p>
 * The toolbar is found by the id given to setToolBar and becomes the support action bar, so
 * options menus of the activity and its fragments show on it. The centred title is a TextView
 * this class adds to the toolbar; the left title is the toolbar's own title.
 */
public class BaseActivity extends AppCompatActivity {

    protected Toolbar mToolbar;

    /**
     * 居中的标题，setToolBar 时加入 toolbar
     */
    private TextView mTitleView;

    /**
     * Same as setToolBar(toolbarId, titleId, logoId, true).
     */
    public void setToolBar(@IdRes int toolbarId, @StringRes int titleId, @DrawableRes int logoId) {
        setToolBar(toolbarId, titleId, logoId, true);
    }

    /**
     * @param titleId    居中标题，0 为不设置
     * @param logoId     toolbar 的 logo，0 为没有
     * @param isShowBack true 时显示返回键；点击返回键关闭页面（见 onOptionsItemSelected）
     */
    public void setToolBar(@IdRes int toolbarId, @StringRes int titleId, @DrawableRes int logoId,
                           boolean isShowBack) {
        mToolbar = findViewById(toolbarId);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // The left title starts empty, so the activity label is not shown.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(isShowBack);
        if (mTitleView == null || mTitleView.getParent() != mToolbar) {
            mTitleView = new TextView(this);
            TextViewCompat.setTextAppearance(mTitleView,
                    android.support.v7.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
            mTitleView.setSingleLine(true);
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            mToolbar.addView(mTitleView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (titleId != 0) {
            setToolbarTitle(titleId);
        }
        if (logoId != 0) {
            mToolbar.setLogo(logoId);
        }
    }

    public Toolbar getToolBar() {
        return mToolbar;
    }

    public void setToolbarTitle(String title) {
        mTitleView.setText(title);
    }

    public void setToolbarTitle(@StringRes int titleId) {
        mTitleView.setText(titleId);
    }

    public void setToolbarTitleTextColor(@ColorRes int colorId) {
        mTitleView.setTextColor(ContextCompat.getColor(this, colorId));
    }

    /**
     * 左侧标题（返回键右边），"" 清除
     */
    public void setToolbarLeftTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setToolbarLeftTitle(@StringRes int titleId) {
        getSupportActionBar().setTitle(titleId);
    }

    public void setToolbarBackgroundColor(@ColorRes int colorId) {
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, colorId));
    }

    /**
     * Shows the navigation button with the given icon. A null listener keeps the action bar's
     * own handling: the click goes to onOptionsItemSelected as android.R.id.home and closes the page.
     */
    public void setToolbarNavigation(@DrawableRes int iconId, View.OnClickListener listener) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(iconId);
        if (listener != null) {
            mToolbar.setNavigationOnClickListener(listener);
        }
    }

    /**
     * The toolbar's back arrow (android.R.id.home) acts as the system Back and is not passed on to
     * the fragments' menus.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 处理服务器返回的 flag，与 BaseFragment 相同：2000 打开强制更新页，3（登录失效）打开登录页，其它不处理。
     * Unlike BaseFragment it shows no toast; the caller decides what to show.
     */
    public void disposeFlag(int code, String msg) {
        switch (code) {
            case ApiCode.APPFlag.MUST_UP_DATA_APP:
                ConstraintUpDataAppActivity.start(this, true);
                break;
            case ApiCode.APPFlag.OFF_LINE:
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    public void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction()
                .add(frameId, fragment)
                .commit();
    }

    /**
     * 是否有虚拟导航栏
     */
    public static boolean isHaveNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * 虚拟导航栏高度(px)，没有时为 0
     */
    public int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

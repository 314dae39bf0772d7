/*
 * Abstract home screen that keeps one inflated root view across view recreations, builds a
 * wrapping grid of top menu shortcuts supplied by subclasses, and talks to a HomeFragmentPresenter
 * through HomeFragmentContract. onCreateView reuses or inflates the root. onViewCreated creates
 * the presenter only for a new root. The first onResume afterwards runs all one-time setup. The
 * menu is measured over two layout passes and collapsed to one row, and the arrow button animates
 * it between that height and its full height.
 */
package com.jalvolix.ui.module.home2.homefragment.home;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.CoursePlanEntity;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.UserInfoEntity;
import com.jalvolix.entity.oldstyle.SettingEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.ui.module.constraintupdataapp.ConstraintUpDataAppActivity;
import com.jalvolix.ui.module.myclass.MyClassActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.NetworkUtil;
import com.jalvolix.utils.SettingUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.permissions.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class HomeFragment extends BaseFragment implements HomeFragmentContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set only when a fresh root is inflated; onResume clears it after the one-time setup, so
     * returning to the fragment does not rebuild the menu or repeat setup.
     */
    private boolean mIsFirstLoading;
    /**
     * Tells onViewCreated whether a presenter is needed; a reused root keeps the presenter created
     * the first time.
     */
    private boolean mIsNewRootView;
    protected HomeFragmentContract.Presenter mPresenter;
    /**
     * Requested together by checkPermission on the first resume, under request code
     * REQUEST_PERMISSIONS.
     */
    public static String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET
    };
    /**
     * Defaults to STUDENT; its type string is what onOptionsItemSelected passes to
     * MyClassActivity.
     */
    protected RoleType mRoleType = RoleType.STUDENT;
    @BindView(R.id.tv_more_schedule)
    TextView tvMoreSchedule;
    Unbinder unbinder;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.ll_menu_layout)
    LinearLayout mLLMenuLayout;
    @BindView(R.id.ll_top_menu)
    LinearLayout mLlTopMenu;
    @BindView(R.id.scrollView_top_menu)
    ScrollView mTopMenuScrollView;
    @BindView(R.id.iv_more_top_menu)
    ImageView mIvMoreTopMenu;
    @BindView(R.id.scrollView_content)
    NestedScrollView mScrollViewContent;
    @BindView(R.id.iv_morning_schedule_more)
    ImageView ivMorningScheduleMore;
    @BindView(R.id.ll_morning_schedule)
    LinearLayout llMorningSchedule;
    @BindView(R.id.iv_afternoon_schedule_more)
    ImageView ivAfternoonScheduleMore;
    @BindView(R.id.ll_afternoon_schedule)
    LinearLayout llAfternoonSchedule;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_classing_class)
    LinearLayout mLlClassingClass;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Cells per menu row. inflateTopMenu starts a new row at every multiple of 4 and hides the
     * arrow when there are 4 or fewer items.
     */
    private final int F_MAX_MENU_COUNT = 4;

    /**
     * True while every menu row is shown; onMoreTopMenuClick toggles it and picks the animation
     * direction from it.
     */
    private boolean mIsShowMoreTopMenu;
    /**
     * Collapsed panel height: one row, plus the arrow height when there is more than one row. The
     * same value becomes the content's top padding.
     */
    private int mTopMenuInitH = 0;

    private List<CoursePlanEntity> mMorningScheduleData;
    private List<CoursePlanEntity> mAfternoonScheduleData;
    private final int REQUEST_PERMISSIONS = 1001;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A root kept from an earlier creation is detached from its old parent before it is
        // returned, because a view can have only one parent.
        if (mRootView == null) {
            mIsNewRootView = true;
            mIsFirstLoading = true;
            mRootView = inflater.inflate(R.layout.fm_home, container, false);
        } else {
            mIsNewRootView = false;
            mIsFirstLoading = false;
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        setHasOptionsMenu(true);
        // Binding runs on both paths so the bound fields point at this root's views each time;
        // onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mIsNewRootView && mPresenter == null) {
            mPresenter = new HomeFragmentPresenter(this, getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup runs once per fresh root. initData creates the schedule lists before onRefresh
        // runs, and onRefresh itself is left to the concrete subclass, since this class declares
        // the listener without implementing it.
        if (mIsFirstLoading) {
            mIsFirstLoading = false;
            initData();
            initMenu();
            initView();
            checkPermission();
            onRefresh();
            // The update check runs only when NetworkUtil reports the network type name "wifi";
            // any other name skips it.
            if (NetworkUtil.getNetworkTypeName(getContext()).equals("wifi")) {
                mPresenter.getCheckUpdate();
            }
        }
    }

    protected void initData() {
        mMorningScheduleData = new ArrayList<>();
        mAfternoonScheduleData = new ArrayList<>();

    }

    /**
     * Two one-shot layout listeners are needed. The container width is unknown until the first
     * layout, and the row height is unknown until the inflated rows are laid out. Each listener
     * removes itself so it runs only once.
     */
    private void initMenu() {
        ViewTreeObserver viewTreeObserver = mLLMenuLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLLMenuLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                inflateTopMenu();

                ViewTreeObserver viewTreeObserver = mLLMenuLayout.getViewTreeObserver(); // 取子View的高度
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mLLMenuLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // With no rows the heights stay 0, and only a content padding of 0 is
                        // applied.
                        if (mLLMenuLayout.getChildCount() != 0) {
                            // Example: rows 80 px tall, an arrow 24 px tall and 6 items give two
                            // rows. The scroll view is clipped to 80, and the panel and content
                            // padding become 80 + 24 = 104.
                            mTopMenuInitH = mLLMenuLayout.getChildAt(0).getHeight();
                            // 设置显示一行的高度
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTopMenuScrollView.getLayoutParams();
                            params.height = mTopMenuInitH;
                            mTopMenuScrollView.setLayoutParams(params);

                            // 菜单大于一行，“更多”按钮才显示
                            if (mLLMenuLayout.getChildCount() != 1) {
                                mTopMenuInitH += mIvMoreTopMenu.getHeight();
                                mIsShowMoreTopMenu = false;
                            }

                            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) mLlTopMenu.getLayoutParams();
                            params1.height = mTopMenuInitH;
                            mLlTopMenu.setLayoutParams(params1);
                        }
                        // The panel sits in a FrameLayout over the content, so this padding starts
                        // the content just below the collapsed menu.
                        mScrollViewContent.setPadding(0, mTopMenuInitH, 0, 0);
                    }
                });
            }
        });
    }


    /**
     * Splits the subclass's menu list into rows of F_MAX_MENU_COUNT cells inside mLLMenuLayout; a
     * null or empty list hides the whole panel instead.
     */
    private void inflateTopMenu() {
        List<MenuItemEntity> topMenuList = getTopMenuList();

        if (ArrayListUtils.isListEmpty(topMenuList)) {
            mLlTopMenu.setVisibility(View.GONE);
            return;
        }

        // 计算菜单宽度
        int dp8 = UIUtils.dip2px(getContext(), 8);
        // Cell width is the container width minus three 8 dp gaps, divided by 4. For example, 1000
        // px with dp8 = 24 gives (1000 - 72) / 4 = 232 px.
        int width = (mLLMenuLayout.getWidth() - dp8 * 3) / F_MAX_MENU_COUNT;
        LinearLayout layout = null;
        for (int i = 0; i < topMenuList.size(); i++) {

            int moudle = i % F_MAX_MENU_COUNT;
            final MenuItemEntity entity = topMenuList.get(i);

            // Index 0 always starts a row, so layout is set before any later cell is added to it.
            if (moudle == 0) { // 换行
                layout = new LinearLayout(getContext());
                layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                layout.addView(getMenuView(entity, width, dp8, moudle));
                mLLMenuLayout.addView(layout);
            } else {
                layout.addView(getMenuView(entity, width, dp8, moudle));
            }
        }

        if (topMenuList.size() <= F_MAX_MENU_COUNT) {
            mIvMoreTopMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Weight 1 lets the cells share any leftover width. The fourth cell (module 3) gets no end
     * margin, so a row holds exactly the three gaps counted in the width calculation.
     */
    private View getMenuView(final MenuItemEntity entity, int width, int dp8, int moudle) {
        View view = View.inflate(getContext(), R.layout.view_home_top_menu, null);
        TextView tv = view.findViewById(R.id.tv_title);
        ImageView iv = view.findViewById(R.id.iv_home_menu);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (moudle != 3) {
            params.setMarginEnd(dp8);
        }
        view.setLayoutParams(params);
        iv.setImageResource(entity.mResourceId);
        tv.setText(entity.mTitle);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click handling is delegated to the subclass with the entity bound to this cell.
                onTopMenuClick(entity);
            }
        });
        return view;
    }


    protected void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }


    @OnClick({R.id.ll_morning_schedule, R.id.ll_afternoon_schedule, R.id.tv_more_schedule, R.id.iv_more_top_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both schedule blocks only show a "no course arrangement" toast here.
            case R.id.ll_morning_schedule: //上午安排
                ToastUtils.showShortToast(getContext(),"无课程安排");
                break;
            case R.id.ll_afternoon_schedule: //下午安排
                ToastUtils.showShortToast(getContext(),"无课程安排");
                break;
            case R.id.tv_more_schedule: //更多课程表
                onClickMoreClassSchedule();
                break;
            case R.id.iv_more_top_menu: // 顶部"更多"的小箭头
                onMoreTopMenuClick(); // 处理顶部菜单的动画及高度
                break;
            default:
                break;
        }
    }


    private void checkPermission(){
       PermissionHelper.checkPermission(getActivity(),PERMISSIONS,REQUEST_PERMISSIONS);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Rebuilding the options menu on each start makes onCreateOptionsMenu inflate tec_home
        // again.
        getActivity().supportInvalidateOptionsMenu();

        // A stored class number of -1 means it is not yet known, so the presenter fetches it;
        // setUserInfo later stores the result.
        if (UserInfoUtils.getUserInfoClassNum() == -1) {
            mPresenter.getClassCount(UserInfoUtils.getToken());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.tec_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item opens MyClassActivity with the role's type string, whatever item was
        // picked.
        MyClassActivity.start(getContext(), mRoleType.getTypeString());

        return super.onOptionsItemSelected(item);
    }

    private void onMoreTopMenuClick() {
        // Expanded height is row height times row count plus arrow height. For example, 3 rows of
        // 80 with a 24 px arrow give 264.
        int bottomHeight = mLLMenuLayout.getChildAt(0).getHeight() * mLLMenuLayout.getChildCount() + mIvMoreTopMenu.getHeight();
        if (mIsShowMoreTopMenu) {
            mIsShowMoreTopMenu = false;
            // Animating the bottom property moves the view's bounds directly, while the layout
            // params keep the collapsed height set by initMenu.
            ObjectAnimator.ofInt(mLlTopMenu, "bottom", mTopMenuInitH).setDuration(300).start(); // 改变其（背景）底部
            //箭头箭头平移动画
            ObjectAnimator.ofFloat(mIvMoreTopMenu, "TranslationY", 0).setDuration(300).start();

            //设置scrollView 底部
            ObjectAnimator.ofInt(mTopMenuScrollView, "bottom", mLLMenuLayout.getChildAt(0).getHeight()).setDuration(300).start();
        } else {
            mIsShowMoreTopMenu = true;
            ObjectAnimator.ofInt(mLlTopMenu, "bottom", bottomHeight).setDuration(300).start();

            //箭头箭头平移动画
            ObjectAnimator.ofFloat(mIvMoreTopMenu, "TranslationY", bottomHeight - mTopMenuInitH).setDuration(300).start();

            //设置scrollView 底部
            ObjectAnimator.ofInt(mTopMenuScrollView, "bottom", mLLMenuLayout.getChildAt(0).getHeight() * mLLMenuLayout.getChildCount()).setDuration(300).start();
        }
    }

    @Override
    public void showLoading() {
        // The swipe spinner is stopped so that only the dialog indicator shows.
        mSwipeRefresh.setRefreshing(false);
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        mSwipeRefresh.setRefreshing(false);
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int code, String message) {
        // Loading is hidden first, then the code and message go to BaseFragment's disposeFlag.
        hideLoading();
        disposeFlag(code, message);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void showCheckUpdate(SettingEntity entity) {
        // A mandatory-update flag returns here without opening anything. Other flags open the
        // non-forced update screen when SettingUtils.needUpData returns true, and any exception
        // from starting it is printed and swallowed.
        if (entity.getFlag() == ApiCode.APPFlag.MUST_UP_DATA_APP) {
            return;
        }
        if (SettingUtils.needUpData(getContext(), entity)) {
            try {
                ConstraintUpDataAppActivity.start(getContext(), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Empty hook that subclasses can override to render schedule entries.
     */
    protected void inflateSchedule(List<CoursePlanEntity> entityList) {
    }

    /**
     * Ignored, because the presenter is created in onViewCreated instead.
     */
    @Override
    public void setPresenter(HomeFragmentContract.Presenter presenter) {

    }

    @Override
    public void setUserInfo(UserInfoEntity userInfo) {
        // A null result is ignored. Otherwise the class number is cached, so once a value other
        // than -1 is stored, onStart stops fetching it.
        if (userInfo == null) {
            return;
        }
        UserInfoUtils.setUserInfoClassNum(userInfo.getClassNum());
    }

    @Override
    public void showJoinClass(BaseEntity baseEntity) {

    }

    @Override
    public void showJoinClassFail(int flag, String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called during the first layout pass of initMenu; a null or empty result hides the menu
     * panel.
     */
    public abstract List<MenuItemEntity> getTopMenuList();

    public abstract void onTopMenuClick(MenuItemEntity entity);

    public abstract void onClickMoreClassSchedule();


}

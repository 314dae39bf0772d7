/*
 * Builds the shared home screen: it inflates fm_base_home, binds its views, and lays out the menu
 * items a subclass returns as rows of four. It collapses that menu to one row, with a toggle that
 * animates it open and closed. onCreateView runs initMenu, initData and initView in that order. It
 * then asks the presenter for an update check, but only on wifi, and requests the permissions in
 * PERMISSIONS. Menu sizing waits on two chained layout passes, and the second one stores the
 * collapsed height that onMoreTopMenuClick animates back to. mPresenter must be set through
 * setPresenter before onCreateView and onStart run, since both call it directly.
 */
package com.jalvolix.ui.module.home;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.jalvolix.cusview.dialog.UpDataAppDialog;
import com.jalvolix.entity.newstyle.CoursePlanEntity;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.UserInfoEntity;
import com.jalvolix.entity.oldstyle.SettingEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.NetworkUtil;
import com.jalvolix.utils.RxJavaUtils;
import com.jalvolix.utils.SettingUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.grant.PermissionUtil;
import com.jalvolix.utils.grant.PermissionsManager;
import com.jalvolix.utils.grant.PermissionsResultAction;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHomeFragment extends BaseFragment implements HomeContract.View {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.iv_morning_schedule_more)
    ImageView mIvMorningScheduleMore;
    @BindView(R.id.ll_morning_schedule)
    LinearLayout mLlMorningSchedule;
    @BindView(R.id.iv_afternoon_schedule_more)
    ImageView mIvAfternoonScheduleMore;
    @BindView(R.id.ll_afternoon_schedule)
    LinearLayout mLlAfternoonSchedule;
    @BindView(R.id.ll_classing_class)
    LinearLayout mLlClassingClass;
    @BindView(R.id.ll_menu_layout)
    LinearLayout mLLMenuLayout;
    @BindView(R.id.iv_more_top_menu)
    View mIvMoreTopMenu;
    @BindView(R.id.scrollView_top_menu)
    ScrollView mTopMenuScrollView;
    @BindView(R.id.scrollView_content)
    ScrollView mScrollViewContent;
    @BindView(R.id.ll_top_menu)
    LinearLayout mLlTopMenu;

    Unbinder unbinder;
    protected HomeContract.Presenter mPresenter;

    private List<CoursePlanEntity>  mAfternoonScheduleData;
    private List<CoursePlanEntity> mMorningScheduleData;
    /**
     * Passed as a whole to PermissionsManager on every onCreateView; the array is public and
     * static, so any change to it affects every instance.
     */
    public static String[] PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.INTERNET"
    };

    /**
     * Number of menu items per row; it also divides the row width when item widths are computed.
     */
    private final int F_MAX_MENU_COUNT = 4;
    /**
     * Starts false; onMoreTopMenuClick flips it on each tap and picks the collapse or expand
     * animation from it.
     */
    private boolean mIsShowMoreTopMenu;//是否显示完整菜单
    /**
     * Height of the menu container when collapsed: one row, plus the toggle's height when there is
     * more than one row.
     */
    private int mTopMenuInitH = 0;
    /**
     * Holds the delayed padding task so onDestroyView can cancel it.
     */
    private Disposable mPaddingDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_home, container, false);
        // Views must be bound here, before initMenu, because initMenu registers its listener on
        // mLLMenuLayout.
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);
        initMenu();
        initData();
        initView();
        // The network type name is matched exactly against "wifi"; on any other network no update
        // check is requested.
        if (NetworkUtil.getNetworkTypeName(getContext()).equals("wifi")) {
            mPresenter.getCheckUpdate();
        }
        checkPermission();
        return mRootView;
    }

    private void initMenu() {
        // Item widths depend on mLLMenuLayout's measured width, which is still 0 before the first
        // layout pass, so the menu is filled from a layout callback.
        mLLMenuLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the menu is filled only once; adding rows causes more layout
                // passes that would otherwise call this again.
                mLLMenuLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                inflateTopMenu();
                // A second one-shot listener waits for the rows just added to be measured, so row
                // heights are known when it runs.
                mLLMenuLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mLLMenuLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (mLLMenuLayout.getChildCount() != 0) {
                            // Uses the first row's height as the height of every row; the scroll
                            // view is clipped to it, so only one row shows.
                            mTopMenuInitH = mLLMenuLayout.getChildAt(0).getHeight();
                            // The casts assume the scroll view's parent is a LinearLayout and the
                            // menu container's parent is a FrameLayout.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTopMenuScrollView.getLayoutParams();
                            params.height = mTopMenuInitH;
                            mTopMenuScrollView.setLayoutParams(params);

                            // With more than one row, the toggle sits below the visible row. For
                            // example, a row of 80px and a toggle of 20px give a container height
                            // of 100.
                            if (mLLMenuLayout.getChildCount() != 1) {
                                mTopMenuInitH += mIvMoreTopMenu.getHeight();
                                mIsShowMoreTopMenu = false;
                            }
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlTopMenu.getLayoutParams();
                            layoutParams.height = mTopMenuInitH;
                            mLlTopMenu.setLayoutParams(layoutParams);
                        }
                        // After the delay set by RxJavaUtils.delay(300), pads the top of the
                        // content scroll view by the container's height so the content starts
                        // below the menu. If the menu was hidden, its height is 0 and no padding
                        // is added.
                        mPaddingDisposable = RxJavaUtils.delay(300).subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                mScrollViewContent.setPadding(0,mLlTopMenu.getHeight(),0,0);
                            }
                        });
                    }
                });
            }
        });
    }

    protected void initView() {
    }

    /**
     * Starts both schedule lists empty; subclasses that override this should call super to keep
     * them non-null.
     */
    protected void initData() {
        mMorningScheduleData = new ArrayList<>();
        mAfternoonScheduleData = new ArrayList<>();
    }

    private void checkPermission() {
        // Nothing is done on grant; for each permission reported as denied, PermissionUtil shows a
        // dialog.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, PERMISSIONS, new PermissionsResultAction() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(String permission) {
                PermissionUtil.showPermissionDialog(getContext(), permission);
            }
        });
    }

    //填充头部菜单
    private void inflateTopMenu() {
        List<MenuItemEntity> list = getTopMenuList();
        // If the subclass returns no items, the whole menu container is hidden and no rows are
        // built.
        if (ArrayListUtils.isListEmpty(list)) {
            mLlTopMenu.setVisibility(View.GONE);
        } else {
            LinearLayout sonLayout = null;
            int textPadding = UIUtils.dip2px(getContext(), 8);
            // Fits four items plus three gaps into one row. For example, a 1000px row with an 8dp
            // gap of 24px at density 3 gives (1000 - 72) / 4 = 232px per item.
            int width = (mLLMenuLayout.getWidth() - textPadding * (F_MAX_MENU_COUNT - 1)) / F_MAX_MENU_COUNT;
            for (int i = 0; i < list.size(); i++) {
                // m is the item's column. A new row starts at each multiple of four, so sonLayout
                // is never null in the else branch, because index 0 always creates a row.
                int m = i % F_MAX_MENU_COUNT;
                MenuItemEntity entity = list.get(i);
                if (m == 0) {
                    sonLayout = new LinearLayout(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    sonLayout.setLayoutParams(layoutParams);
                    sonLayout.addView(getMenuView(entity, width, textPadding, m));
                    mLLMenuLayout.addView(sonLayout);
                } else {
                    sonLayout.addView(getMenuView(entity, width, textPadding, m));
                }
            }

            // Four or fewer items fit in one row, so there is nothing to expand and the toggle is
            // hidden.
            if (list.size() <= F_MAX_MENU_COUNT) {
                mIvMoreTopMenu.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 填充菜单
     */
    private View getMenuView(MenuItemEntity entity, int width, int padding, int m) {
        // Builds one menu cell with the entity's icon and title; the arguments are the computed
        // width, the gap and the column index.
        final View view = View.inflate(getContext(), R.layout.view_home_top_menu, null);
        TextView textView = view.findViewById(R.id.tv_title);
        ImageView imageView = view.findViewById(R.id.iv_home_menu);
        imageView.setImageResource(entity.mResourceId);
        // A fixed width with weight 1 lets the row share out any leftover pixels from the integer
        // division.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        // Only columns 0 to 2 get the end margin; the last column gets none, so the three gaps
        // match the width formula.
        if (m != F_MAX_MENU_COUNT - 1) {
            layoutParams.setMarginEnd(padding);
        }
        view.setLayoutParams(layoutParams);
        textView.setText(entity.mTitle);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity captured here is passed to the subclass's onTopMenuClick.
                onTopMenuClick(entity);
            }
        });
        return view;
    }

    protected void inflateSchedule(List<CoursePlanEntity> planEntityList) {
    }

    /**
     * Gives subclasses a ready-styled label: 18sp white text, centered on the bg_classing
     * background. The caller sets the text and adds it to a layout.
     */
    protected TextView getClassingView() {
        TextView textView = new TextView(getContext());
        textView.setBackgroundResource(R.mipmap.bg_classing);
        textView.setTextColor(getResources().getColor(R.color.color_white));
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    //上课点击事件
    protected void setClickListener(View view, final String classid, final String classingid, final long attendanceTimeStamp) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClassing(classid, classingid, attendanceTimeStamp);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A stored class count of -1 triggers a request with the stored token. setUserInfo later
        // saves the value the presenter returns.
        if (UserInfoUtils.getUserInfoClassNum() == -1) {
            mPresenter.getClassCount(UserInfoUtils.getToken());
        }
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @OnClick({R.id.tv_more_schedule, R.id.ll_morning_schedule, R.id.ll_afternoon_schedule, R.id.ll_class, R.id.ll_discovery, R.id.ll_mine, R.id.iv_more_top_menu})
    public void onViewClicked(View view) {
        // The morning and afternoon rows only show a fixed no-schedule toast, and discovery only
        // shows the in-development string; onClickDiscovery is not called from here.
        switch (view.getId()) {
            case R.id.tv_more_schedule:
                onClickMoreClassSchedule();
                break;
            case R.id.ll_morning_schedule:
                ToastUtils.showShortToast(getContext(), "无课程安排");
                break;
            case R.id.ll_afternoon_schedule:
                ToastUtils.showShortToast(getContext(), "无课程安排");
                break;
            case R.id.ll_class:
                onClickHomeMenu();
                break;
            case R.id.ll_discovery:
                ToastUtils.showShortToast(getActivity(), getString(R.string.error_developing));
                break;
            case R.id.ll_mine:
                onClickMine();
                break;
            case R.id.iv_more_top_menu:
                onMoreTopMenuClick();
                break;
        }
    }

    private void onMoreTopMenuClick() {
        int duration = 300;
        // Height of the fully opened menu: row height × row count + toggle height. For example, 3
        // rows of 80 plus a 20px toggle give 260.
        int h = mLLMenuLayout.getChildAt(0).getHeight() * mLLMenuLayout.getChildCount() + mIvMoreTopMenu.getHeight();
        // Collapsing animates the container's bottom back to mTopMenuInitH, moves the toggle back
        // to its place and clips the scroll view to one row.
        if (mIsShowMoreTopMenu) {
            mIsShowMoreTopMenu = false;
            ObjectAnimator.ofInt(mLlTopMenu, "bottom", mTopMenuInitH).setDuration(duration).start();
            ObjectAnimator.ofFloat(mIvMoreTopMenu, "TranslationY", 0).setDuration(duration).start();
            ObjectAnimator.ofInt(mTopMenuScrollView, "bottom", mLLMenuLayout.getChildAt(0).getHeight()).setDuration(duration).start();
        } else {
            mIsShowMoreTopMenu = true;
            // Expanding moves the toggle down by h - mTopMenuInitH; with the numbers above that is
            // 260 - 100 = 160, keeping it under the last row.
            ObjectAnimator.ofInt(mLlTopMenu, "bottom", h).setDuration(duration).start();
            ObjectAnimator.ofFloat(mIvMoreTopMenu, "TranslationY", h - mTopMenuInitH).setDuration(duration).start();
            ObjectAnimator.ofInt(mTopMenuScrollView, "bottom", mLLMenuLayout.getChildAt(0).getHeight() * mLLMenuLayout.getChildCount()).setDuration(duration).start();
        }
    }

    @Override
    public void showJoinClassFail(int flag, String msg) {

    }

    @Override
    public void showCheckUpdate(SettingEntity settingEntity) {
        // The dialog appears only when SettingUtils.needUpData says an update is needed. Any
        // exception while building or showing it is printed and ignored.
        if (SettingUtils.needUpData(getContext(), settingEntity)) {
            try {
                UpDataAppDialog upDataAppDialog = new UpDataAppDialog(getContext(), settingEntity);
                upDataAppDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //设置用户信息 - 保存班级数量
    @Override
    public void setUserInfo(UserInfoEntity data) {
        // A null result is ignored and the stored class count is left as it was.
        if (data != null) {
            UserInfoUtils.setUserInfoClassNum(data.getClassNum());
        }
    }

    /**
     * Subclass hooks: onClassing receives the values given to setClickListener, and onTopMenuClick
     * receives the tapped menu entity.
     */
    public abstract void onClassing(String classid, String classingid, long beginTime);

    public abstract void onClickHomeMenu();

    public abstract void onClickDiscovery();

    public abstract void onClickMine();

    public abstract void onClickMoreClassSchedule();

    public abstract void onTopMenuClick(MenuItemEntity entity);

    /**
     * Read once, during the first layout pass of the menu; an empty result hides the whole menu.
     */
    public abstract List<MenuItemEntity> getTopMenuList();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The delayed padding task is cancelled before unbinding, so it cannot run against views
        // that have been unbound.
        if (mPaddingDisposable != null) {
            mPaddingDisposable.dispose();
        }
        unbinder.unbind();
    }

}

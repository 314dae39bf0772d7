/*
 * Profile tab. It keeps its inflated root view across view recreation, creates its presenter once,
 * and loads profile and statistics data on its first resume after inflation. onRefresh shows the
 * loading dialog and calls the presenter, which answers on the main thread through showMineData or
 * showError, and each of these ends by hiding the loading state. Teachers see a signature with a
 * day count and no code, and students see their code. ButterKnife bindings are made in every
 * onCreateView and released in every onDestroyView.
 */
package com.jalvolix.ui.module.home2.homefragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.newstyle.MineEntity;
import com.jalvolix.ui.module.person.PerSonActivity;
import com.jalvolix.ui.module.setting.SettingActivity;
import com.jalvolix.utils.UserInfoUtils;

import java.util.Formatter;
import java.util.Locale;

public class MineFragment extends BaseFragment implements MineFragmentContract.View, SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_reading_count)
    TextView tvReadingCount;
    @BindView(R.id.tv_home_work_count)
    TextView tvHomeWorkCount;
    @BindView(R.id.tv_class_count)
    TextView tvClassCount;
    @BindView(R.id.tv_activity_count)
    TextView tvActivityCount;
    @BindView(R.id.tv_class_count_statistics)
    TextView tvClassCountStatistics;
    @BindView(R.id.tv_class_time_statistics)
    TextView tvClassTimeStatistics;
    @BindView(R.id.tv_activity_count_statistics)
    TextView tvActivityCountStatistics;
    @BindView(R.id.tv_sign_in_count_statistics)
    TextView tvSignInCountStatistics;
    @BindView(R.id.tv_reading_count_statistics)
    TextView tvReadingCountStatistics;
    @BindView(R.id.tv_home_work_count_statistics)
    TextView tvHomeWorkCountStatistics;
    /**
     * This is true only after a fresh inflation, until onResume consumes it, so initView and the
     * first load run once per root view.
     */
    private boolean mIsFirstLoading;
    /**
     * This tells onViewCreated whether the root view was just inflated or reused from the cache.
     */
    private boolean mIsNewRootView;
    private MineFragmentContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {//当前界面没有被创建
            mIsNewRootView = true;
            // A reused root keeps its old content, so only a new one needs the first load.
            mIsFirstLoading = true;
            mRootView = inflater.inflate(R.layout.fm_mine, container, false);
        } else {
            mIsFirstLoading = false;
            mIsNewRootView = false;
            // 缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        // Binding happens on both paths, because onDestroyView unbinds every time the view is torn
        // down.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mIsNewRootView) {
            // setPresenter ignores its argument, so this is the only place mPresenter is set.
            // onRefresh needs it to be non-null.
            if (mPresenter==null){
                mPresenter = new MineFragmentPresenter(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the load, so later resumes do not reload. After this, only
        // the swipe gesture calls onRefresh.
        if (mIsFirstLoading){
            mIsFirstLoading=false;
            initView();
            onRefresh();
        }
    }

    @Override
    public void setPresenter(MineFragmentContract.Presenter presenter) {

    }

    private void initView() {
        swipeRefresh.setOnRefreshListener(this);
        // Teachers get no code line. Students get their stored code and the student signature
        // text.
        if (UserInfoUtils.isTeacher()) {
            tvCode.setVisibility(View.GONE);
        } else {
            tvCode.setVisibility(View.VISIBLE);
            tvCode.setText(UserInfoUtils.getInstance().getCode());
            tvSignature.setText(R.string.myinfo_student_signature);
        }
        tvName.setText(UserInfoUtils.getInstance().getName());
        // The cached avatar path is shown at once, with the default image while it loads and if
        // loading fails.
        Glide.with(getContext()).load(UserInfoUtils.getInstance().getFilePath())
                .error(R.mipmap.ic_default_avatar)
                .placeholder(R.mipmap.ic_default_avatar)
                .into(ivHead);
    }

    @Override
    public void onRefresh() {
        // The dialog covers both the first load and swipe refreshes, and hideLoading stops both
        // indicators.
        showLoading();
        mPresenter.loadMineData(UserInfoUtils.getToken());
    }

    @Override
    public void showMineData(MineEntity data) {
        // Null data only hides the loading state, so the header keeps the cached values set by
        // initView.
        if (data == null) {
            hideLoading();
            return;
        }
        if (UserInfoUtils.isTeacher()) {
            // The teacher signature resource is a format string that is filled with the day count
            // from the response.
            tvSignature.setText(String.format(getString(R.string.myinfo_teacher_signature), data.getDays()));
        } else {
            if (data.getMemberVo() != null) {
                tvCode.setText(data.getMemberVo().getCode());
            }
        }
        if (data.getMemberVo() != null) {
            tvName.setText(data.getMemberVo().getName());
            Glide.with(getContext()).load(data.getMemberVo().getFilePath())
                    .error(R.mipmap.ic_default_avatar)
                    .into(ivHead);
            // The fresh avatar path is written back to user info, so the next initView starts from
            // it.
            UserInfoUtils.getInstance().setFilePath(data.getMemberVo().getFilePath());
        }

        if (data.getTodayReportVo() != null) {
            // Today's counts show zero or negative values as "0" in normal text colour and
            // positive ones as "+n" in green. For example, readNum 3 gives a green "+3" and -1
            // gives "0".
            tvReadingCount.setText(data.getTodayReportVo().getReadNum() <= 0 ? "0" : "+" + data.getTodayReportVo().getReadNum());
            tvReadingCount.setTextColor(getResources().getColor(data.getTodayReportVo().getReadNum() > 0 ? R.color.color_green_1CCE26 : R.color.color_text));
            tvHomeWorkCount.setText(data.getTodayReportVo().getWorkNum() <= 0 ? "0" : "+" + data.getTodayReportVo().getWorkNum());
            tvHomeWorkCount.setTextColor(getResources().getColor(data.getTodayReportVo().getWorkNum() > 0 ? R.color.color_green_1CCE26 : R.color.color_text));
            tvClassCount.setText(data.getTodayReportVo().getOnClassingNum() <= 0 ? "0" : "+" + data.getTodayReportVo().getOnClassingNum());
            tvClassCount.setTextColor(getResources().getColor(data.getTodayReportVo().getOnClassingNum() > 0 ? R.color.color_green_1CCE26 : R.color.color_text));
            tvActivityCount.setText(data.getTodayReportVo().getActiveNum() <= 0 ? "0" : "+" + data.getTodayReportVo().getActiveNum());
            tvActivityCount.setTextColor(getResources().getColor(data.getTodayReportVo().getActiveNum() > 0 ? R.color.color_green_1CCE26 : R.color.color_text));
        }
        if (data.getReportVo() != null) {
            tvClassCountStatistics.setText(data.getReportVo().getOnClassingNum() + "次");
            // The total time goes through formatTime, and the other totals get the 次 suffix.
            tvClassTimeStatistics.setText(formatTime(data.getReportVo().getTimeLong()));
            tvActivityCountStatistics.setText(data.getReportVo().getActiveNum() + "次");
            tvSignInCountStatistics.setText(data.getReportVo().getAttendNum() + "次");
            tvReadingCountStatistics.setText(data.getReportVo().getReadNum() + "次");
            tvHomeWorkCountStatistics.setText(data.getReportVo().getWorkNum() + "次");
        }
        hideLoading();
    }

    /**
     * 转换秒数为时分
     */
    public static String formatTime(long timeMs) {
        // The argument is treated as seconds, whatever its name. For 3725 this gives 1 hour and 2
        // minutes, so "1时2分". For 125 it gives "2分", and anything under 60 gives "0分".
        StringBuilder mFormatBuilder;
        Formatter mFormatter;
        mFormatBuilder = new StringBuilder();
        // The formatter uses the default locale and writes into a new builder on each call, so
        // calls share no state.
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        long totalSeconds = timeMs;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return mFormatter.format("%d时%d分", hours, minutes).toString();

        } else {
            return mFormatter.format("%d分", minutes).toString();
        }
    }

    @OnClick({R.id.iv_head,   R.id.iv_setting, 2131231310})
    public void onViewClicked(View view) {
        // The avatar opens the person screen with request code 1001, and the settings icon opens
        // settings. Ids without a case do nothing.
        switch (view.getId()) {
            case R.id.iv_head:
                PerSonActivity.start(getActivity(), 1001);
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void hideError() {

    }

    @Override
    public boolean isActive() {
        // The presenter checks this before every callback, so a detached fragment gets no view
        // updates.
        return isAdded();
    }

    @Override
    public void showLoading() {
        // The swipe spinner is stopped and the dialog is used instead, so only one loading
        // indicator is visible.
        swipeRefresh.setRefreshing(false);
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
        hideFragmentDialogLoading();
    }
    @Override
    public void showError(int errorCode, String msg) {
        hideLoading();
        // The error code and message are passed to disposeFlag after loading is hidden.
        disposeFlag(errorCode, msg);
    }

    @Override
    public void onReLoadData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bound views. The cached mRootView survives for the next onCreateView.
        unbinder.unbind();
    }
}

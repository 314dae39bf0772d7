/*
 * Shows the student's end-of-class summary. On view creation it binds its text views, shows the
 * loading dialog and asks the presenter for the data, and showAfterClassData fills the views when
 * the result arrives. The presenter must already be set through setPresenter before onCreateView
 * runs, since it is used there directly.
 */
package com.jalvolix.ui.module.classisover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.entity.newstyle.AfterClassEntity;
import com.jalvolix.utils.UserInfoUtils;

public class StuClassIsOverFragment extends ClassIsOverFragment {


    @BindView(R.id.tv_classing_time)
    TextView tvClassingTime;
    @BindView(R.id.tv_activity_count)
    TextView tvActivityCount;
    @BindView(R.id.tv_specify_count)
    TextView tvSpecifyCount;
    @BindView(R.id.tv_random_count)
    TextView tvRandomCount;
    @BindView(R.id.tv_rush_count)
    TextView tvRushCount;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.tv_specify_total)
    TextView tvSpecifyTotal;
    @BindView(R.id.tv_random_total)
    TextView tvRandomTotal;
    @BindView(R.id.tv_rush_total)
    TextView tvRushTotal;
    @BindView(R.id.tv_question_total)
    TextView tvQuestionTotal;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_class_is_over_stu,container,false);
        unbinder = ButterKnife.bind(this, mRootView);

        showLoading();

        mPresenter.loadClassingData(UserInfoUtils.getToken(), UserInfoUtils.getOnClassingId());

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. unbind throws if called twice, so it pairs with exactly one
        // bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void showAfterClassData(AfterClassEntity entity) {
        hideLoading();
        if (entity == null) {
            return;
        }
        // The duration is divided by 60, floored to whole minutes, then split into hours and
        // remaining minutes. For example, 5430 gives 90, so minute is 30 and hour is 1, shown as
        // 1小时30分钟; 1500 gives 25 with hour 0, so only 25分钟 is shown.
        double timeLong = Math.floor(entity.getTimeLong() / 60.0);
        int minute = (int)(timeLong % 60);
        int hour = (int) ((timeLong - minute) / 60);
        if (hour == 0){
            tvClassingTime.setText(minute +"分钟");
        }else {
            tvClassingTime.setText(hour + "小时"+minute+"分钟");
        }

        tvActivityCount.setText(String.format(getString(R.string.active_count),entity.getActiveNum()));

        // Each count view gets a trailing slash and sits beside its total view, so 3 joined out of
        // 5 reads as 3/5.
        tvSpecifyCount.setText(entity.getJoinSpecifyNum() + "/");
        tvSpecifyTotal.setText(String.valueOf(entity.getSpecifyNum()));

        tvRandomCount.setText(entity.getJoinRandomNum() + "/");
        tvRandomTotal.setText(String.valueOf(entity.getRandomNum()));

        tvRushCount.setText(entity.getJoinRushNum() + "/");
        tvRushTotal.setText(String.valueOf(entity.getRushNum()));

        tvQuestionCount.setText(entity.getJoinQuestionNum() + "/");
        tvQuestionTotal.setText(String.valueOf(entity.getQuestionNum()));

    }

}

/*
 * Shows the teacher's end-of-class summary and ends the class on confirmation. On view creation it
 * inflates and binds the layout, shows loading, and asks the inherited presenter for data about
 * the class whose id is stored in UserInfoUtils. showAfterClassData fills the summary views.
 * Tapping confirm sends finishClass for the same token and class id. finishSuccess clears the
 * stored id, posts a refresh event and closes the host activity with RESULT_OK, while finishFile
 * hands the failure code and message to disposeFlag.
 */
package com.jalvolix.ui.module.classisover;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.entity.newstyle.AfterClassEntity;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent;
import com.jalvolix.entity.oldstyle.AfterCourseEntity;
import com.jalvolix.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;

public class TecClassIsOverFragment extends ClassIsOverFragment  {

    /**
     * Kept so onDestroyView can release the view fields bound in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_classing_time)
    TextView      tvClassingTime;
    @BindView(R.id.tv_activity_count)
    TextView      tvActivityCount;
    @BindView(R.id.tv_sure)
    TextView      tvSure;
    @BindView(R.id.tv_specify_total)
    TextView      tvSpecifyTotal;
    @BindView(R.id.tv_random_total)
    TextView      tvRandomTotal;
    @BindView(R.id.tv_rush_total)
    TextView      tvRushTotal;
    @BindView(R.id.tv_question_total)
    TextView      tvQuestionTotal;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup ViewGroup, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_class_is_over_tec, ViewGroup,false);
        // Binding must come before the presenter request, because the result callbacks write
        // straight into these view fields.
        unbinder = ButterKnife.bind(this, mRootView);
        showLoading();
        // The loading shown above stays visible until a callback such as showAfterClassData calls
        // hideLoading.
        mPresenter.loadClassingData(UserInfoUtils.getToken(),UserInfoUtils.getOnClassingId());//获取课堂数据
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                showLoading();
                mPresenter.finishClass(UserInfoUtils.getToken(),UserInfoUtils.getOnClassingId());
                break;
        }
    }

    @Override
    public void showAfterClassData(AfterClassEntity data) {
        hideLoading();
        if(data==null){
            return;
        }
        // getTimeLong is treated as seconds and floored to whole minutes; for example 3725 gives
        // 62.08, so totalMinute is 62, minute is 2 and hour is (62 - 2) / 60 = 1, shown as hours
        // plus minutes.
        int totalMinute = (int) Math.floor(data.getTimeLong() / 60.0);
        int minute = totalMinute%60;
        int hour = (totalMinute-minute)/60;
        // Under one hour only the minute part is shown, so 45 minutes does not appear with a zero
        // hour.
        if(hour==0)
        tvClassingTime.setText((minute)+"分钟");
        else
        tvClassingTime.setText((hour)+"小时"+minute+"分钟");
        tvActivityCount.setText(String.format(getString(R.string.active_count),data.getActiveNum()));
        tvSpecifyTotal.setText(String.valueOf(data.getSpecifyNum()));
        tvRandomTotal.setText(String.valueOf(data.getRandomNum()));
        tvRushTotal.setText(String.valueOf(data.getRushNum()));
        tvQuestionTotal.setText(String.valueOf(data.getQuestionNum()));
    }

    @Override
    public void finishSuccess(AfterCourseEntity data) {
        hideLoading();
        // The stored class id is cleared before leaving, so later calls that read getOnClassingId
        // no longer point at the ended class.
        UserInfoUtils.cleanOnClassingId();
        EventBus.getDefault().post(new MessageEvent("home_refresh_tec"));
        // The result is set before finish so that it reaches the activity that started the host.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void finishFile(int code, String msg) {
        hideLoading();
        disposeFlag(code,msg);
    }

    @Override
    public void onReLoadData() {

    }
}

/*
 * Shows the end-of-class summary. When its view is created, it reads the classing id from the host
 * activity's intent and asks the presenter for data. showData then writes the test, answer and
 * absence counts into three bound TextViews. The presenter arrives through setPresenter, and the
 * ButterKnife bindings are released in onDestroyView.
 */
package com.jalvolix.oldzkjs.oldmoduletec.afterclass;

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
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.errorlayout.ErrorLayout;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent;
import com.jalvolix.oldzkjs.entity.AfterCourseEntity;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;

public class AfterClassFragment extends BaseFragment implements AfterClassContract.View
        , ErrorLayout.OnViewRefreshListener {


    @BindView(R.id.afterclass_testnumber)
    TextView mTestNumView;
    @BindView(R.id.afterclass_answernum)
    TextView mAnswerNumView;
    @BindView(R.id.afterclass_question)
    TextView mQueQinView;


    private String mToken;
    // 传过来的班级编码
    private String mClassCode, mClassingId;

    private AfterClassContract.Presenter mPresenter;
    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ac_afterclass_tec, container, false);
        unbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    /**
     * Runs inside onCreateView, so mPresenter must already be set; any exception, including a null
     * presenter or a missing activity, is caught and printed, and the screen is left without data.
     */
    public void initView() {
        try {
            mClassingId = getActivity().getIntent().getStringExtra("classing_id");
            //获取数据
            mPresenter.requestData(UserInfoUtils.getToken(),mClassingId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(AfterClassContract.Presenter presenter) {

        mPresenter = presenter;
    }

    /**
     * The presenter checks this before each callback, so results that arrive after the fragment is
     * detached are dropped.
     */
    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(int flag, String msg) {

    }

    @Override
    public void hideError() {

    }

    /**
     * A null entity is ignored. Otherwise a home_refresh event is posted and the counts are shown
     * as part over total: testNum 18 with total 20 displays 18/20, while absences are shown alone.
     */
    @Override
    public void showData(AfterCourseEntity baseEntity) {

        if (baseEntity!=null) {
            //更新
            EventBus.getDefault().post(new MessageEvent("home_refresh"));

            int total=baseEntity.getTotal();
            int testnumber=baseEntity.getTestNum();
            int answernum=baseEntity.getAnswerNum();
            int absentnumber=baseEntity.getAbsentNum();

            // Checking one view is enough because unbind clears all three together; the offline
            // flag below is stored even when the views are gone.
            if (mTestNumView != null) {
                mTestNumView.setText(testnumber+"/"+total);
                mAnswerNumView.setText(answernum+"/"+total);
                mQueQinView.setText(String.valueOf(absentnumber));
            }

            //课堂结束 假如通知
            SPUtils.getInstance().put("offline","offline");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder stops a second onDestroyView from calling unbind again, which would
        // throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void clickRefresh() {

    }

    @OnClick(R.id.afterclass_sureicon)
    public void clickSureEvent() {
        getActivity().finish();
    }

    @Override
    public void onReLoadData() {

    }
}

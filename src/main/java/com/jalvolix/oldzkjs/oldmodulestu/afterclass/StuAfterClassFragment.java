/*
 * Shows the student's after-class scores: once the layout is bound, initView reads the token and
 * classing id and asks the presenter for data, and the presenter calls back showData to fill three
 * score texts. The presenter arrives through setPresenter, which the presenter itself calls during
 * injection, so requestData depends on that having happened first. The sure icon and the home menu
 * item both close the host activity.
 */
package com.jalvolix.oldzkjs.oldmodulestu.afterclass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.oldzkjs.entity.AfterCourseEntity;
import com.jalvolix.oldzkjs.oldmodulestu.attendclass.AttendClassActivity;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;

public class StuAfterClassFragment extends BaseFragment implements StuAfterClassContract.View{

    //答案得分
    @BindView(R.id.stu_afterclass_answernum)
    TextView mAnswerNumView;
    //测验得分
    @BindView(R.id.stu_afterclass_testnumber)
    TextView mTestNumView;
    //发言得分
    @BindView(R.id.stu_afterclass_question)
    TextView mQueQinView;

    //token
    private String mToken;
    private String mClassingId;
    private String mCourseId;
    private StuAfterClassContract.Presenter mPresenter;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ac_afterclass_stu, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Any exception thrown here is caught and only printed, so on failure the score views keep
     * their layout text.
     */
    protected void initView() {
        try {
            // Closes the in-class screen, if one is still open, when the after-class result is
            // shown.
            if(AttendClassActivity.mActivity != null){
                AttendClassActivity.mActivity.finish();
            }
            mToken = UserInfoUtils.getToken();
            mClassingId = UserInfoUtils.getOnClassingId();
            // The stored ongoing classing id takes priority; the intent extra classing_id is used
            // only when that is empty.
            if(StringUtils.isEmpty(mClassingId)){
                mClassingId = getActivity().getIntent().getStringExtra("classing_id");
            }
            mPresenter.requestData(mToken,mClassingId);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void showData(AfterCourseEntity entity) {
        // A null entity leaves the views unchanged. Each score is printed as a plain integer, so a
        // test score of 85 becomes "85"; the speech score goes into mQueQinView.
        if(entity != null){

            entity.getTotal();
            int litScore = entity.getSpeechScore();
            int answerScore = entity.getAnswerScore();
            int testScore = entity.getTestScore();
            mTestNumView.setText(String.valueOf(testScore));
            mAnswerNumView.setText(String.valueOf(answerScore));
            mQueQinView.setText(String.valueOf(litScore));
        }
    }

    @Override
    public void setPresenter(StuAfterClassContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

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
    public void showError(int code, String error) {

    }

    @Override
    public void hideError() {

    }

    @OnClick(R.id.stu_afterclass_sureicon)
    public void clickSureEvent(){
        getActivity().finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and reports the item as handled; any other item goes to the
        // superclass.
        boolean result = true;
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }else{
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onReLoadData() {

    }
}

/*
 * Shows one class vote question to a student and either collects an answer or shows the tallies.
 * iniyView reads the launch extras from the hosting activity's intent. From the vote status and
 * whether the student has voted, it asks the presenter for either the question or the results.
 * Both callbacks, showData and showResultData, go through initAnswers, which splits the answer
 * string and appends a type label, the topic text and one inflated row per option to
 * mSurvMainLayout. In answer mode, taps update the selection state and the submit button sends it
 * through the presenter. setPresenter must run before the view is created, because iniyView calls
 * mPresenter right away.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent;
import com.jalvolix.oldzkjs.entity.QuesetionEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.oldzkjs.entity.VoteResultEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SurveyVoteFragment extends BaseFragment implements SurveyVoteContract.View {

    @BindView(R.id.surv_main_layout)
    LinearLayout mSurvMainLayout;
    @BindView(R.id.surv_topic_type)
    TextView mGradTypeView;
    @BindView(R.id.surv_sumbit_btn)
    TextView mSurveyvoteBtn;

    //   活动 id 课堂活动记录 id 题目id 标题
    private String  mCourseActiveId, mClassingActiveResultId, mTopicId, mTitleStr ;
    /**
     * mSelectAnswer is the value submitted: the tapped letter for single choice, or the joined
     * letters for CHECK. mIsVote equal to "Y" means the student has already voted.
     */
    private String  mActiveTopicResultId, mStutaStr, mStutaType, mIsVote, mSelectAnswer,mOnClassingId = null;
    private String  mTopic, mType, mAllAnswer,mAllAnswerNum;
    private  String  mCourseId = null;
    /**
     * Option texts parsed from mAllAnswer, in display order.
     */
    private List<String> mAnswers;
    /**
     * Tallies parsed from mAllAnswerNum and matched to mAnswers by index; set to null in answer
     * mode.
     */
    private  List<String> mAnswersNum;
    /**
     * Inflated option rows in display order, so position i is option i; the single-choice branch
     * repaints every row through this list.
     */
    private List<View> mAnswerViewList;
    /**
     * Letters currently ticked for a CHECK question; a letter is added only when absent, so there
     * are no duplicates.
     */
    private List<String> mAnswerStrList;
   /**
    * Options are labelled and submitted by index: the first is "A", the third "C". The array
    * covers 26 options.
    */
   private String[] mConstChar = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private Unbinder unbinder;

    private String onClassingActiveRelId,mIsEndingVote;
    /**
     * Set by SurveyVotePresenter.setupListeners through setPresenter.
     */
    private SurveyVoteContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ac_surveyvote_view, container, false);
        // Binding has to come before iniyView, because iniyView touches the bound views
        // mGradTypeView and mSurveyvoteBtn.
        unbinder = ButterKnife.bind(this, rootView);
        iniyView();
        return rootView;
    }

    protected void iniyView() {
        try {
            // Registration lets evenBusMsg receive the teacher-cancel message; it is paired with
            // the unregister in onDestroy.
            EventBus.getDefault().register(this);
            mGradTypeView.setVisibility(View.GONE);
            mSurveyvoteBtn.setVisibility(View.VISIBLE);
            mAnswers = new ArrayList<>();
            mAnswersNum = new ArrayList<>();
            mAnswerViewList = new ArrayList<>();
            mAnswerStrList = new ArrayList<>();
            // Without extras, every field stays null and the code below falls through to the
            // answer-mode branch.
            if (getActivity().getIntent().getExtras() != null) {
                mActiveTopicResultId = getActivity().getIntent().getStringExtra("course_active_resultid");
                mCourseActiveId = getActivity().getIntent().getStringExtra("active_id");
                mTopicId = getActivity().getIntent().getStringExtra("topic_id");
                mTitleStr = getActivity().getIntent().getStringExtra("topic_name");
                mStutaStr = getActivity().getIntent().getStringExtra("vote_status");
                mStutaType = getActivity().getIntent().getStringExtra("vote_type");
                mIsVote = getActivity().getIntent().getStringExtra("isvote_activeid");
                mClassingActiveResultId = getActivity().getIntent().getStringExtra("vote_courseActiveid");
                mIsEndingVote = getActivity().getIntent().getStringExtra("active_statu");
                mOnClassingId = getActivity().getIntent().getStringExtra("classing_id");
                mCourseId = getActivity().getIntent().getStringExtra("courseid");
            }
            // The submit button is hidden when vote_status is "END" (any case) or isvote_activeid
            // is "Y"; otherwise it shows.
            if (!StringUtils.isEmpty(mStutaStr) && mStutaStr.equalsIgnoreCase("END")) {
                //投票结束了
                mSurveyvoteBtn.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(mIsVote) && mIsVote.equalsIgnoreCase("Y")) {
                //已经投票了
                mSurveyvoteBtn.setVisibility(View.GONE);
            } else {
                //未投票
                mSurveyvoteBtn.setVisibility(View.VISIBLE);
            }
            // When the intent carries no classing id, the one stored in UserInfoUtils is used.
            if (StringUtils.isEmpty(mOnClassingId)) {
                mOnClassingId = UserInfoUtils.getOnClassingId();
            }
            // The same two tests pick the request. For example, vote_status "end" with isvote "N"
            // loads tallies through requestResultData, while status "ING" with isvote "" loads the
            // question through requestData.
            if (!StringUtils.isEmpty(mStutaStr) && mStutaStr.equalsIgnoreCase("END")) {
                //投票结束了
                mPresenter.requestResultData(UserInfoUtils.getToken(), mOnClassingId, mCourseId, mCourseActiveId,mClassingActiveResultId);
            } else if (!StringUtils.isEmpty(mIsVote) && mIsVote.equalsIgnoreCase("Y")) {
                //已经投票了
                mPresenter.requestResultData(UserInfoUtils.getToken(), mOnClassingId, mCourseId, mCourseActiveId,mClassingActiveResultId);
            } else {
                //未投票
                mIsVote = "";
                mPresenter.requestData(UserInfoUtils.getToken(), mTopicId, mActiveTopicResultId,mClassingActiveResultId);
            }
        } catch (Exception e) {
            // Any exception here is printed and swallowed, which can leave the screen partly set
            // up.
            e.printStackTrace();
        }
    }

    //加载显示数据
    @Override
    public void showData(TopicEntity baseEntity) {
        // A null entity is ignored, but a non-null one must carry a non-null TopicVo.
        if (baseEntity != null) {
            mType = baseEntity.getTopicVo().getType();
            mAllAnswer = baseEntity.getTopicVo().getAnswerA();
            mTopic = baseEntity.getTopicVo().getTopic();
            // Passing false builds selectable rows with no tallies.
            initAnswers(false);
        }
    }

    @Override
    public void showResultData(VoteResultEntity baseEntity) {
        if (baseEntity != null) {
            mType = baseEntity.getTopicVo().getType();
            mAllAnswer = baseEntity.getTopicVo().getAnswerA();
            // The tally string is parsed the same way as the answers and matched to them by
            // position.
            mAllAnswerNum = baseEntity.getTopicVo().getAnswerANum();
            mTopic = baseEntity.getTopicVo().getTopic();
            initAnswers(true);
        }
    }

    @Override
    public void setPresenter(SurveyVoteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before each callback, so responses that arrive after the
        // fragment is detached are dropped.
        return isAdded();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors from the presenter are passed here and nothing is shown.
     */
    @Override
    public void showError(int flag, String msg) {

    }

    @Override
    public void hideError() {

    }


    @Override
    public void startStuVoteData(QuesetionEntity entity) {
        ToastUtils.showShortToast(getActivity(),"投票成功");
        if (entity != null) {
            Intent intent = new Intent();
            // Result code 100 with an empty intent tells the launching activity the vote went
            // through; the activity closes only when entity is non-null.
            getActivity().setResult(100, intent);
            getActivity().finish();
        }
    }


    //处理遍历生成数据
    private void initAnswers(boolean shownum) {
        try {
            // For example, ["Yes","No"] loses its brackets and quotes to become Yes,No, then
            // splits into ["Yes","No"]. An option text that contains a comma splits into two
            // entries.
            mAnswers = Arrays.asList(mAllAnswer.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").split(","));
            if(shownum){
                // For example, [3,5] becomes ["3","5"], giving "3票" for A and "5票" for B.
                mAnswersNum = Arrays.asList(mAllAnswerNum.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").split(","));
            }else{
                mAnswersNum =null;
            }
            // Each call appends to mSurvMainLayout, so the type label, the topic and then the
            // options appear in this order.
            addTopicType();
            addTopic();
            addOption(shownum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addTopicType() {
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(ConvertUtils.dp2px(getActivity(), 20), 10, ConvertUtils.dp2px(getActivity(), 20), 10);
        textView.setMinHeight(ConvertUtils.dp2px(getActivity(), 50));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGray));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // The type is matched ignoring case here; any value other than RADIO or CHECK is labelled
        // as a true/false question.
        if (mType.equalsIgnoreCase("RADIO")) {
            textView.setText("单选");
        } else if (mType.equalsIgnoreCase("CHECK")) {
            textView.setText("多选");
        } else {
            textView.setText("判断");
        }
        mSurvMainLayout.addView(textView);
    }


    private void addTopic() {
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(ConvertUtils.dp2px(getActivity(), 20), 10, ConvertUtils.dp2px(getActivity(), 20), 10);
        textView.setMinHeight(ConvertUtils.dp2px(getActivity(), 40));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The topic is parsed as HTML, so markup from the server renders as formatting.
        textView.setText(Html.fromHtml(mTopic));
        mSurvMainLayout.addView(textView);
    }

    //生成选项，结果模式下显示票数
    private void addOption(boolean shownum) {
        if (!ArrayListUtils.isListEmpty(mAnswers)) {
            for (int i = 0; i < mAnswers.size(); i++) {
                // A 1-pixel divider goes before every option row.
                addSpacing(1);
                // The row is inflated against the layout's parent only to get layout params, with
                // attach set to false; it is then added to mSurvMainLayout explicitly.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.include_vote_view, (ViewGroup) mSurvMainLayout.getParent(),false);
                TextView titleView = (TextView) view.findViewById(R.id.include_title);
                // Concatenation turns the parsed HTML into plain text; option index 1 with text
                // "No" shows as "B.No".
                titleView.setText(mConstChar[i] + "." + Html.fromHtml((mAnswers.get(i).toString())));
                ImageView imageView= (ImageView) view.findViewById(R.id.include_icon);
                TextView  numberview= (TextView) view.findViewById(R.id.include_number);
                mSurvMainLayout.addView(view);
                mAnswerViewList.add(view);
                // In result mode the choice icon is hidden and no click listener is set, so rows
                // can't be selected. The count, e.g. "5票", is visible only when vote_type is
                // "QUESTION".
                if(shownum){
                    imageView.setVisibility(View.GONE);
                    numberview.setText(mAnswersNum.get(i) + "票");
                    if(mStutaType.equalsIgnoreCase("QUESTION")){
                         numberview.setVisibility(View.VISIBLE);
                    }else{
                         numberview.setVisibility(View.GONE);
                    }

                }else{
                    // In answer mode each row's listener carries its own letter and index into
                    // selectAnswer.
                    answerclick(view,titleView,imageView,mConstChar[i], i);
                }

            }
        }
    }


    private void answerclick(View view,TextView textView,ImageView imageView,String answer,int index) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAnswer(view,textView,imageView,answer, index);
            }
        });
    }

    //数据处理  &编辑
    private void selectAnswer(View view,TextView textView,ImageView  imageView,String answer, int index) {
        // Single choice for RADIO and JUDGE, compared with case: every row is repainted, only the
        // tapped index is highlighted, and mSelectAnswer becomes the tapped letter.
        if (!StringUtils.isEmpty(mType) && mType.equals("RADIO") || mType.equals("JUDGE")) {
            //单选
            for (int i = 0; i < mAnswerViewList.size(); i++) {
                View view1 = mAnswerViewList.get(i);
                TextView textView1 = (TextView) view1.findViewById(R.id.include_title);
                ImageView imageView1= (ImageView) view1.findViewById(R.id.include_icon);
                mSelectAnswer = answer;
                if (i == index) {
                    view1.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorbackbule));
                    textView1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorbule));
                    imageView1.setImageResource(R.mipmap.ic_chose_press);
                } else {
                    view1.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorbackno));
                    textView1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGrays));
                    imageView1.setImageResource(R.mipmap.ic_chose_normal);
                }
            }
        } else if (!StringUtils.isEmpty(mType) && mType.equals("CHECK")) {
            //多选
            if (!mAnswerStrList.contains(answer)) {
                //未选中就添加
                mAnswerStrList.add(answer);
                // In CHECK mode each tap toggles: the first adds the letter and highlights the
                // row, the next removes it and resets the row. Only the tapped row changes.
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorbackbule));
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorbule));
                imageView.setImageResource(R.mipmap.ic_chose_press);
            } else {
                //已选中的移除
                if (!ArrayListUtils.isListEmpty(mAnswerStrList) && mAnswerStrList.contains(answer)) {
                    // remove(Object) removes the letter string itself, not a position.
                    mAnswerStrList.remove(answer);
                }
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorbackno));
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGrays));
                imageView.setImageResource(R.mipmap.ic_chose_normal);
            }
        }
    }


    private void addSpacing(int height) {
        View view = new View(getActivity());
        // Height is in raw pixels, not dp.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setBackgroundResource(R.color.colorLine);
        mSurvMainLayout.addView(view);
    }

    @OnClick({R.id.surv_sumbit_btn})
    public void clickVoteEvent() {
        // For CHECK, the ticked letters are joined with "," in tap order, and the last character
        // of the joined string is cut before sending.
        if (!StringUtils.isEmpty(mType) && mType.equals("CHECK")) {
            String mAnswer = ArrayListUtils.listToString(mAnswerStrList, ",");
            mSelectAnswer = StringUtils.isEmpty(mAnswer) ? "" : mAnswer.substring(0, mAnswer.length() - 1);
        }
        // An empty selection only shows a toast asking the student to pick an option; otherwise
        // the vote is sent with the class id from UserInfoUtils.
        if (!StringUtils.isEmpty(mSelectAnswer)) {
            mPresenter.startStuVoteData(UserInfoUtils.getToken(), mOnClassingId, UserInfoUtils.getClassId(), mActiveTopicResultId, mTopicId, mSelectAnswer,mClassingActiveResultId);
        } else {
           ToastUtils.showShortToast(getActivity(),"请选择投票项");
        }
    }

    //老师取消活动发出的广播接收
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void evenBusMsg(MessageEvent messageEvent) {
        if (messageEvent != null) {
            // Only "event_teacher_cancleactive" is handled; it closes the hosting activity on the
            // main thread.
            switch (messageEvent.getMessage()) {
                case "event_teacher_cancleactive":
                    getActivity().finish();
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen closes the hosting activity, so coming back needs a fresh launch and
        // a fresh load.
        getActivity().finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in iniyView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReLoadData() {

    }
}

/*
 * Shows one question and collects the student's answer. On view creation it reads ids and types
 * from the host activity's intent, asks the presenter for the topic and registers for EventBus
 * messages. showData then stores the topic's type, text and option list and builds the screen in
 * code: a type label, the question, and one inflated row per option. Single-choice and judge rows
 * submit as soon as they are tapped, while multi-choice rows toggle into mAnswerStrList and are
 * sent from the submit button. showAnswerGrabData or an event_answer_finish message closes the
 * host activity.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer;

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
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.brivolio.mosby.utils.logger.ILogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrabAnswerFragment extends BaseFragment implements GrabAnswerContract.View {
    @BindView(R.id.surv_main_layout)
    LinearLayout mSurvMainLayout;
    @BindView(R.id.surv_topic_type)
    TextView mGradTypeView;
    @BindView(R.id.surv_sumbit_btn)
    TextView mSurveyvoteBtn;

    private Unbinder unbinder;

    private GrabAnswerContract.Presenter mPresenter;

    /**
     * Option texts parsed from mAllAnswer by initAnswers. Index i pairs with mConstChar[i] and
     * with mAnswerViewList[i].
     */
    private List<String> mAnswers;

    /**
     * Option letters by position, so an option index must stay below 26 to get a letter.
     */
    private String[] mConstChar = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Option rows in display order, which selectAnswer uses to reset every row except the tapped
     * one.
     */
    private List<View> mAnswerViewList;
    /**
     * Letters chosen so far in multi-choice mode, in tap order, with each letter held at most
     * once.
     */
    private List<String> mAnswerStrList;
    /**
     * The answer sent to the presenter: one letter for RADIO and JUDGE, or the joined letters for
     * CHECK.
     */
    private String mSelectAnswer;
    private String mType;
    private String mVoteType;
    private String mVoteEntryType;
    /**
     * Taken from the intent's memberid extra. answerclick compares it with mUserMemberId, the
     * logged-in user's id, to decide who may answer SPECIFY and RANDOM questions.
     */
    private String mGrabMemberId;
    private String mUserMemberId;
    private String mCourseActiveResultId;
    private String mClassingActiveResultId;
    private String mToken;
    private String mAllAnswer;
    private String mTopic;
    private String mTitleStr;
    private String mActiveResultId;
    private String mTopicId;
    String mTopicType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ac_surveyvote_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        iniyView();
        return rootView;
    }

    /**
     * Extras are read only when the intent carries a bundle; without one every id stays null and
     * the request is sent with nulls. Any exception is printed and swallowed, and because
     * registration comes after the request, a failure there also skips EventBus registration.
     */
    protected void iniyView() {
        try {
            mGradTypeView.setVisibility(View.GONE);
            mAnswerViewList = new ArrayList<>();
            mAnswerStrList = new ArrayList<>();
            if (getActivity().getIntent().getExtras() != null) {
                mActiveResultId = getActivity().getIntent().getStringExtra("vote_activeid");
                mCourseActiveResultId = getActivity().getIntent().getStringExtra("active_resultid");
                mClassingActiveResultId = getActivity().getIntent().getStringExtra("vote_courseActiveid");
                mTopicId = getActivity().getIntent().getStringExtra("topic_id");
                mTitleStr = getActivity().getIntent().getStringExtra("topic_name");
                mVoteType = getActivity().getIntent().getStringExtra("vote_type");
                mVoteEntryType =  getActivity().getIntent().getStringExtra("vote_entrytype");
                mGrabMemberId=getActivity().getIntent().getStringExtra("memberid");
            }
            mToken = UserInfoUtils.getToken();
            mUserMemberId=UserInfoUtils.getMemberId();
            // mPresenter is set only through setPresenter, so that call must happen before this
            // view is created.
            mPresenter.requestData(mToken, mTopicId, mActiveResultId, mClassingActiveResultId);
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showData(TopicEntity baseEntity) {
        // A null entity is ignored. Otherwise getTopicVo() and its type must be non-null, since
        // both are dereferenced directly.
        if (baseEntity != null) {
            mType = baseEntity.getTopicVo().getType();
            mAllAnswer = baseEntity.getTopicVo().getAnswerA();
            mTopic = baseEntity.getTopicVo().getTopic();
            // Only multi-choice needs an explicit submit. For other types the button is INVISIBLE
            // rather than GONE, so the layout keeps its space.
            if (mType.equalsIgnoreCase("CHECK")) {
                mSurveyvoteBtn.setVisibility(View.VISIBLE);
            } else {
                mSurveyvoteBtn.setVisibility(View.INVISIBLE);
            }
            initAnswers();
        }
    }

    @Override
    public void setPresenter(GrabAnswerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is currently attached to an activity.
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

    @Override
    public void showGrabData(TopicEntity baseEntity) {

    }

    @Override
    public void showAnswerGrabData(TopicEntity baseEntity) {
        // Closes the host activity once the presenter reports the submitted answer; nothing is
        // read from baseEntity.
        getActivity().finish();
    }

    @OnClick(R.id.surv_sumbit_btn)
    public void clickVoteEvent() {
        // For CHECK the answer is rebuilt from mAnswerStrList on every click. For other types
        // mSelectAnswer holds whatever the last row tap set, and with nothing chosen a toast is
        // shown instead of a request.
        try {
            if (mType.equalsIgnoreCase("CHECK")) {
                String mAnswer = ArrayListUtils.listToString(mAnswerStrList, ",");
                mSelectAnswer = StringUtils.isEmpty(mAnswer) ? "" : mAnswer.substring(0, mAnswer.length() - 1);
            }
            if (!StringUtils.isEmpty(mSelectAnswer)) {
                // Entries of type stuaction are view-only: the choice is logged and nothing is
                // sent.
                if (!StringUtils.isEmpty(mVoteEntryType) && mVoteEntryType.equalsIgnoreCase("stuaction")) {
                    ILogger.d("stuaction", "stuaction");
                } else {
                    mPresenter.requestGrabAnswerData(mToken, mActiveResultId, mCourseActiveResultId, mSelectAnswer, mVoteType);
                }
            } else {
                ToastUtils.showShortToast(getActivity(), "请选择答案");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAnswers() {
        try {
            // Strips square brackets and double quotes, then splits on commas. For example,
            // ["x","y","z"] becomes three options, x, y and z, labelled A to C. A comma inside an
            // option's text splits that option too.
            mAnswers = Arrays.asList(mAllAnswer.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").split(","));
            // Each builder appends to mSurvMainLayout, so this order puts the type label first,
            // the question second and the options last.
            addTopicType();
            addTopic();
            addOption();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addTopicType() {
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The horizontal padding is converted from 20 dp, while the vertical 10 is in raw pixels.
        textView.setPadding(ConvertUtils.dp2px(getActivity(), 20), 10, ConvertUtils.dp2px(getActivity(), 20), 10);
        textView.setMinHeight(ConvertUtils.dp2px(getActivity(), 50));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorGray));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Any type other than RADIO or CHECK falls to the last label, the same one JUDGE gets.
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
        textView.setMinHeight(ConvertUtils.dp2px(getActivity(), 60));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The question is parsed as HTML, so markup in it is rendered rather than shown as literal
        // tags.
        textView.setText(Html.fromHtml(mTopic));
        mSurvMainLayout.addView(textView);
    }

    private void addOption() {
        if (!ArrayListUtils.isListEmpty(mAnswers)) {
            // Each option gets a divider one pixel high, added by addSpacing(1), above its row.
            for (int i = 0; i < mAnswers.size(); i++) {
                addSpacing(1);
                // Inflated with the main layout's parent for layout parameters but not attached to
                // it; the row is added to mSurvMainLayout further down.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_vote_view, (ViewGroup) mSurvMainLayout.getParent(), false);
                final TextView mDetailView = view.findViewById(R.id.include_title);
                // Concatenating the parsed HTML with a string turns it back into plain text, so
                // styling is lost. For example, option 0 with text <b>Yes</b> shows as A.Yes.
                mDetailView.setText(mConstChar[i] + "." + Html.fromHtml(mAnswers.get(i).toString()));
                final ImageView mCourseView = view.findViewById(R.id.include_icon);
                // The check icon is shown only on multi-choice rows; single-choice and judge rows
                // show a choice through background and text colour.
                if (!StringUtils.isEmpty(mType)&&mType.equals("RADIO")||mType.equals("JUDGE")) {
                    mCourseView.setVisibility(View.GONE);
                } else {
                    mCourseView.setVisibility(View.VISIBLE);
                }
                // The click behaviour is fixed per row when the row is built, based on the vote
                // type and member ids known at that moment.
                answerclick(view, mDetailView, mCourseView, mConstChar[i],i);
                mSurvMainLayout.addView(view);
                mAnswerViewList.add(view);
            }
        }
    }

    private void answerclick(final View view, final TextView textView, final ImageView imageView, final String answer,final int index) {
        // For SPECIFY and RANDOM votes, a user with a non-empty member id that differs from the
        // intent's memberid gets no listener and loses the submit button, so they can only view.
        // Otherwise stuaction entries disable the row, and every other row gets a listener
        // carrying its letter and index.
        if ((!StringUtils.isEmpty(mVoteType) && (mVoteType.equals("SPECIFY") || mVoteType.equals("RANDOM")))&&
                !StringUtils.isEmpty(mUserMemberId)&&!mUserMemberId.equals(mGrabMemberId)){
            mSurveyvoteBtn.setVisibility(View.GONE);
        }else{
            if (!StringUtils.isEmpty(mVoteEntryType) && mVoteEntryType.equalsIgnoreCase("stuaction")) {
                view.setEnabled(false);
            } else {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectAnswer(view, textView, imageView, answer,index);
                    }
                });
            }
        }
    }

    /**
     * index is the row's position in mAnswerViewList, which matches option order because rows are
     * appended in that order.
     */
    private void selectAnswer(View view, TextView textView, ImageView imageView, String answer, int index) {
        try {
            // Single-answer types repaint all rows so only the tapped one is highlighted, then
            // submit at once without the button.
            if (!StringUtils.isEmpty(mType)&&mType.equals("RADIO")||mType.equals("JUDGE")) {
                for (int i=0;i<mAnswerViewList.size();i++){
                    // Update each option row so only the clicked one is highlighted
                    View itemView = mAnswerViewList.get(i);
                    TextView itemText = itemView.findViewById(R.id.include_title);
                    ImageView itemIcon = itemView.findViewById(R.id.include_icon);
                    if ( i== index) {
                        itemView.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.colorbackbule));
                        itemText.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorbule));
                        itemIcon.setImageResource(R.mipmap.ic_chose_press);
                    }else{
                        itemView.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.colorbackno));
                        itemText.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorGrays));
                        itemIcon.setImageResource(R.mipmap.ic_chose_normal);
                    }
                }
                mSelectAnswer = answer;
                if (!StringUtils.isEmpty(mVoteEntryType) && mVoteEntryType.equalsIgnoreCase("stuaction")) {
                    ILogger.d("stuaction", "stuaction");
                } else {
                    mPresenter.requestGrabAnswerData(mToken, mActiveResultId, mCourseActiveResultId, mSelectAnswer, mVoteType);
                }
            } else if (!StringUtils.isEmpty(mType)&&mType.equals("CHECK")) {
                // Multi-choice toggles the row: the first tap adds the letter and highlights it,
                // and a second tap removes the letter and restores the plain colours. For example,
                // tapping A, then C, then A again leaves [C].
                if (!mAnswerStrList.contains(answer)) {
                    mAnswerStrList.add(answer);
                    view.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.colorbackbule));
                    textView.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorbule));
                    imageView.setImageResource(R.mipmap.ic_chose_press);
                } else {
                    if (!ArrayListUtils.isListEmpty(mAnswerStrList) && mAnswerStrList.contains(answer)) {
                        mAnswerStrList.remove(answer);
                    }
                    view.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.colorbackno));
                    textView.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorGrays));
                    imageView.setImageResource(R.mipmap.ic_chose_normal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addSpacing(int params) {
        View view = new View(getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, params));
        view.setBackgroundResource(R.color.colorLine);
        mSurvMainLayout.addView(view);
    }

    /**
     * Delivered on the main thread with priority 1, ahead of lower-priority subscribers to the
     * same event. Only event_answer_finish is acted on; other messages are ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void evenBusMsg(MessageEvent messageEvent) {
        if (messageEvent != null) {
            switch (messageEvent.getMessage()) {
                case "event_answer_finish":
                    getActivity().finish();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so they are null from this point on.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call made in iniyView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReLoadData() {

    }
}

/*
 * Renders a question as plain views: the question text, each option prefixed with its letter, and
 * a text box where the student types the chosen letter. The constructor stores the topic and makes
 * an empty vertical LinearLayout. initData clears that layout, reads the right-answer and option
 * strings from the topic, then appends views in display order. getRadioUseAnswer reads the box and
 * converts it to upper case, and getRadioUseId returns the topic's relation id.
 */
package com.jalvolix.oldzkjs.questionsstu;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.AnswerEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuesWorkRadio {
    private TopicEntity mtopicEntity;
    private Context mContext;
    private LinearLayout mLinearLayout;

    private List<AnswerEntity> mAnserList;
    private List<String> mAnswers;
    private String mDoneAnswers;

    /**
     * Set from the topic's id each time initAnswers runs.
     */
    private String mDoneTopicId;
    private EditText mAnswerEditText;
    private String[] mConstChar = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Right-answer parts split on "@#"; for example, "A@#C" gives A and C. Stays null when the
     * topic has no right answer.
     */
    private String[] mRightAnswer;

    public QuesWorkRadio(Context context, TopicEntity topicEntity) {
        mContext = context;
        mtopicEntity = topicEntity;
        initView();
    }

    private void initView() {
        mAnswers = new ArrayList<>();
        mAnserList = new ArrayList<>();
        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
    }

    public void initData(boolean showRight) {
        if (mLinearLayout != null) {
            // Clearing the layout first lets initData run again without doubling the views.
            mLinearLayout.removeAllViews();
        }
        if (!StringUtils.isEmpty(mtopicEntity.getRightAnswer())) {
            mRightAnswer = mtopicEntity.getRightAnswer().split("@#");
        }
        // Order matters: the options must be parsed before addOption uses them, and the topic text
        // is added before the options because views appear in the order they are appended.
        initAnswers();
        addTopic();
        addOption(showRight);
    }

    private void initAnswers() {
        try {
            mDoneTopicId = mtopicEntity.getTopicId();
            // If answerA is null, the chain below throws; the catch logs it and mAnswers keeps its
            // earlier value. On the first run that value is the empty list from initView, so
            // neither options nor an input box appear.
            String answerA = mtopicEntity.getAnswerA();
            mAnserList = mtopicEntity.getAnswerList();
            // options arrive as a JSON-like array string: strip brackets and quotes, then split
            mAnswers = Arrays.asList(answerA.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").split(","));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void addTopic() {
        TextView textView = new TextView(mContext );
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(Html.fromHtml(mtopicEntity.getTopic()));
        mLinearLayout.addView(textView);
        addSpacing(20);
    }

    private void addOption(boolean showRight) {
        // With no options, nothing is added here, not even the input box, and getRadioUseAnswer
        // then returns null.
        if (!ArrayListUtils.isListEmpty(mAnswers)) {
            for (int i = 0; i < mAnswers.size(); i++) {
                TextView textView = new TextView(mContext );
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                textView.setPadding(10, 0, 10, 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Example: option "<b>Red</b>" at index 1 shows as B.Red. Joining it to a String
                // keeps only the plain text of the parsed HTML, not its styling.
                textView.setText(mConstChar[i] + "." + Html.fromHtml(mAnswers.get(i).toString()));
                mLinearLayout.addView(textView);
                addSpacing(5);
            }

            addInput();
        }
    }

    private void addInput() {
        mAnswerEditText = new EditText(mContext);
        mAnswerEditText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAnswerEditText.setPadding(10, 10, 10, 10);
        // Sets a minimum height of 30dp, converted to pixels for the current screen density.
        mAnswerEditText.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, mContext.getResources().getDisplayMetrics()));
        mAnswerEditText.setGravity(Gravity.LEFT);
        mAnswerEditText.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        mAnswerEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mAnswerEditText.setHint("输入答案");
        mAnswerEditText.setHintTextColor(ContextCompat.getColor(mContext,R.color.colore999));
        mAnswerEditText.setBackgroundResource(R.drawable.layout_line_bottom);
        mLinearLayout.addView(mAnswerEditText);
        addSpacing(5);
    }

    /**
     * Heights passed here are raw pixels, not dp, so the gaps look smaller on denser screens.
     */
    private void addSpacing(int height) {
        View spacingView = new View(mContext);
        spacingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mLinearLayout.addView(spacingView);
    }



    /**
     * Returns the same layout instance across initData calls, so callers can keep a reference to
     * it.
     */
    public View getRadioView() {
        return mLinearLayout;
    }



    /**
     * Example: a typed "b" returns "B", and an empty box returns an empty string, not null. Null
     * is returned only when no input box was built or reading it throws.
     */
    public String getRadioUseAnswer() {
        String radio = null;
        try {
            if (mAnswerEditText != null) {
                radio = mAnswerEditText.getText().toString();
                String premiseAnswer = radio.toUpperCase();
                radio = premiseAnswer;
            }
        }catch (Exception e){
            e.printStackTrace();
            radio = null;
        }
        return radio;
    }

    /**
     * Returns the topic's relation id, or null if the getter throws.
     */
    public String getRadioUseId() {
        String id = null;
        try {
            id = mtopicEntity.getHomeworkTopicRelId();
        }catch (Exception e){
            e.printStackTrace();
        }
        return id;
    }
}

/*
 * Builds a choice question that is answered by typing option letters: the HTML question text, each
 * option labelled A, B, C and so on, then a single input field, all in one vertical layout.
 * initData clears the layout, parses the options from the entity's answer text, and, when asked
 * to, loads the right answer and the saved answer that prefills the field. getChoiceUseAnswer
 * turns the typed letters into an upper-case comma-separated list, and getChoiceID gives the topic
 * id it belongs to. Nothing is shown until initData runs.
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

public class QuesWorkCheck {

    private Context mContext;
    private LinearLayout mLinearLayout;
    private EditText mAnswerEditText;
    private TopicEntity mtopicEntity;
    /**
     * Option texts parsed from getAnswerA. The list starts empty and keeps its earlier value if
     * parsing throws.
     */
    private List<String> mAnswers;
    private List<AnswerEntity> mAnserList;

    /**
     * Letter labels by position: option i is shown with mConstChar[i].
     */
    private String[] mConstChar = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z"};
    private String mRightAns;
    /**
     * Zero-based alphabet positions of the right-answer letters; null when answers are hidden.
     */
    private List<Integer> mAnswerIndex;


    public QuesWorkCheck(Context mContext, final TopicEntity mtopicEntity) {
        this.mContext = mContext;
        this.mtopicEntity = mtopicEntity;
        initView();
    }

    private void initView() {
        mAnswers = new ArrayList<>();
        mAnserList = new ArrayList<>();
        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
    }

    public void initData(boolean isShowAnswer) {
        // The right answer and saved answers are read only when isShowAnswer is set. Otherwise
        // mAnserList keeps whatever it held before, which is empty on the first call, so the field
        // starts blank.
        if (isShowAnswer) {
            mRightAns = mtopicEntity.getRightAnswer();
            mAnswerIndex = getAnswerIndex(mRightAns);
            mAnserList = mtopicEntity.getAnswerList();
        } else {
            mRightAns = null;
            mAnswerIndex = null;
        }

        if (mLinearLayout != null) {
            mLinearLayout.removeAllViews();
        }

        initAnswers();
        addTopic();
        addOption(isShowAnswer);
    }

    private void initAnswers() {
        try {
            String tempAns = mtopicEntity.getAnswerA();
            // Strips brackets and double quotes from a list-like string, then splits it on commas,
            // so ["x","y"] becomes x,y and then two options. A null text throws here, and the
            // exception is caught.
            mAnswers = Arrays.asList(tempAns.replaceAll("\\[", "").replaceAll
                    ("\\]", "").replaceAll("\"", "").split(","));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps comma-separated letters to alphabet positions, ordered by letter rather than by input
     * order: "C,A" gives [0, 2]. Lower-case letters, padded letters and anything outside A to Z
     * are skipped, and an empty answer gives an empty list.
     */
    private List<Integer> getAnswerIndex(String rightAnswer) {
        List<Integer> answerIndex = new ArrayList<>();
        if (!StringUtils.isEmpty(rightAnswer)) {
            String[] mRightAns = rightAnswer.split(",");
            for (int i = 0; i < mConstChar.length; i++) {
                for (int k = 0; k < mRightAns.length; k++) {
                    if (mConstChar[i].equals(mRightAns[k])) {
                        answerIndex.add(i);
                    }
                }
            }
        }
        return answerIndex;
    }

    //设置题目
    private void addTopic() {

        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(Html.fromHtml(mtopicEntity.getTopic()));
        mLinearLayout.addView(textView);
        addSpacing(20);
    }

    //设置选项
    private void addOption(boolean isShowAnswer) {
        // With no options, neither labels nor the input field are added, and mAnswerEditText keeps
        // its previous value.
        if (!ArrayListUtils.isListEmpty(mAnswers)) {
            for (int i = 0; i < mAnswers.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup
                        .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                        .WRAP_CONTENT, 1f));
                textView.setPadding(10, 0, 10, 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Concatenating the parsed HTML with a string keeps only its plain text; for
                // example, the third option "foo" shows as "C.foo".
                textView.setText(mConstChar[i] + "." + Html.fromHtml(mAnswers.get
                        (i).toString()));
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
        mAnswerEditText.setMinHeight(ConvertUtils.dp2px(mContext, 30));
        mAnswerEditText.setGravity(Gravity.LEFT);
        mAnswerEditText.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        mAnswerEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mAnswerEditText.setHint("输入答案");
        // Prefills the field with the first saved answer string exactly as stored.
        if (!ArrayListUtils.isListEmpty(mAnserList)) {
            mAnswerEditText.setText(mAnserList.get(0).getAnswer());
        }
        mAnswerEditText.setHintTextColor(ContextCompat.getColor(mContext, R.color.colore999));
        mAnswerEditText.setBackgroundResource(R.drawable.layout_line_bottom);
        mLinearLayout.addView(mAnswerEditText);
        addSpacing(5);
    }

    /**
     * 添加底部空白
     */
    private void addSpacing(int spacing) {
        View view = new View(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, spacing));
        mLinearLayout.addView(view);

    }

    public View getChoiceView() {
        return mLinearLayout;
    }

    /**
     * 获取用户最终填写的答案
     */
    public String getChoiceUseAnswer() {
        String mAns = null;
        String answers = "";

        try {
            StringBuilder ans = new StringBuilder();
            // If no options were ever shown, the field was never created, and the result is an
            // empty string.
            if (mAnswerEditText != null) {
                answers = mAnswerEditText.getText().toString();
                answers = answers.toUpperCase();
            }
            // Puts a comma before every upper-cased character: "ac" builds ",A,C", and removing
            // the first comma gives "A,C". Spaces and other characters pass through as their own
            // items.
            for (int i = 0; i < answers.length(); i++) {
                ans.append(",");
                ans.append(answers.substring(i, i + 1));
            }
            mAns = ans.toString().replaceFirst(",", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAns;
    }

    /**
     * 获取用户最终填写的答案对应的id
     */
    public String getChoiceID() {
        // Returns the topic id straight from the entity; it stays null if reading the id throws.
        String mAns = null;
        try {
            mAns = mtopicEntity.getHomeworkTopicRelId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAns;
    }
}

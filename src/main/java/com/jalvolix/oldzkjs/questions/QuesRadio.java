/*
 * Builds a vertical LinearLayout that shows one single-choice question: the topic as HTML, each
 * option prefixed with a letter, and a line for the right answer. The constructor creates only the
 * empty root, so initData must run before getRadioView returns anything useful. Each initData call
 * clears the root and rebuilds it from the TopicEntity in the order topic, options, answer line.
 * Options come from the entity's answer text split on commas, and the answer line is filled and
 * visible only when initData is asked to show it.
 */
package com.jalvolix.oldzkjs.questions;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.utils.ArrayListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述:单项选择的控件类
 *
 */
public class QuesRadio {

    private Context mContext;
    private TopicEntity mtopicEntity;
    private LinearLayout mLinearLayout;
    /**
     * Option texts in display order; it starts as an empty list, so addOption draws nothing if
     * parsing fails before any list is set.
     */
    private List<String> mAnswers;
    //正确答案
    private String mRightAns;
    //正确答案序列号
    private int mRightAnsIndex = -1;

    //序列常量
    private String[] mConstChar = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q"
            , "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};


    public QuesRadio(Context context, TopicEntity topicEntity) {
        this.mContext = context;
        mtopicEntity = topicEntity;
        //初始化控件
        initView();

    }

    /**
     * 初始化控件
     */
    private void initView() {

        mAnswers = new ArrayList<String>();

        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);

    }

    /**
     * 填充数据
     *
     * @param isShowAnswer 是否显示答案
     */
    public void initData(boolean isShowAnswer) {
        //设置试题正确答案
        if (isShowAnswer) {
            // The answer is kept as the entity gives it, such as "B", and printed unchanged in the
            // answer line.
            mRightAns = mtopicEntity.getRightAnswer();
            mRightAnsIndex = getAnswerIndex(mRightAns);
        } else {
            mRightAnsIndex = -1;
            // Clearing both values keeps an answer from an earlier shown build from appearing when
            // the same instance is rebuilt without answers.
            mRightAns = null;
        }
        //释放子控件
        if (mLinearLayout != null) {
            // Rebuilding only appends to the root, so the earlier children must go first or a
            // second call would show the question twice.
            mLinearLayout.removeAllViews();
        }

        //初始化选项
        initAnswers();
        //生成题目的View
        addTopic();
        //添加选项
        addOption(isShowAnswer);

    }

    /**
     * 初始化选项集合
     */
    private void initAnswers() {
        try {
            // Strips brackets and double quotes, then splits on commas: ["x","y"] becomes [x, y].
            // A comma inside an option splits it in two. If anything throws, such as a null answer
            // text, the trace is printed and mAnswers keeps its earlier list. The list from
            // Arrays.asList has a fixed size.
            mAnswers = Arrays.asList(mtopicEntity.getAnswerA().replaceAll("\\[", "").replaceAll("\\]", "")
                    .replaceAll("\"", "").split(","));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取标准答案在选项集合中的序列号
     */
    private int getAnswerIndex(String answer) {

        // Maps a letter to its position, so "B" gives 1. Anything that is not exactly one
        // uppercase letter, including "b", null or "", falls through to 0, the same result as "A".
        int index = 0;
        for (int i = 0; i < mConstChar.length; i++) {
            if (mConstChar[i].equals(answer)) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * 添加题目的View
     */
    private void addTopic() {
        //添加试题题目
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The topic is rendered as HTML, so tags in it format the text rather than appearing
        // literally.
        textView.setText(Html.fromHtml(mtopicEntity.getTopic()));
        mLinearLayout.addView(textView);
        //添加空白
        addSpacing(20);
    }

    /**
     * 添加选项的View
     */
    private void addOption(boolean isShowAnswer) {
        if (!ArrayListUtils.isListEmpty(mAnswers)) {

            for (int i = 0; i < mAnswers.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                textView.setPadding(10, 10, 10, 10);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Concatenating the Spanned result into a String keeps only its plain text, so
                // tags are removed but their formatting is lost; the third option, for example, is
                // shown as "C." followed by its text.
                textView.setText(mConstChar[i] + "." + Html.fromHtml(mAnswers.get(i).toString()));
                mLinearLayout.addView(textView);

                addSpacing(5);
            }

            //添加正确答案
            addRightAnswer(isShowAnswer);
        }

    }

    /**
     * 添加正确答案的View
     */
    private void addRightAnswer(boolean isShowAnswer) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        textView.setPadding(5, 5, 5, 5);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorbulef8));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        if (isShowAnswer) {
            // A null answer renders as an empty string after the label.
            textView.setText("正确答案:" + Html.fromHtml(mRightAns == null ? "" : mRightAns));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("");
            // INVISIBLE rather than GONE keeps the line's space, so the layout has the same height
            // whether or not the answer is shown.
            textView.setVisibility(View.INVISIBLE);
        }

        mLinearLayout.addView(textView);

        addSpacing(5);

    }

    /**
     * 添加空白到界面
     */
    private void addSpacing(int i) {
        View view = new View(mContext);
        // The height is i raw pixels, not dp, so the gap's physical size varies with screen
        // density.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                i));
        mLinearLayout.addView(view);
    }

    /**
     * 获取View
     */
    public View getRadioView() {
        // The same root instance is returned across initData calls, so a caller can attach it once
        // and still see later rebuilds.
        return mLinearLayout;
    }

}

/*
 * Builds a multiple-choice question view: the topic, one lettered row per option parsed from
 * getAnswerA, then a right-answer line shown only when show is true. initData first sets or clears
 * the answer state, then empties the layout and rebuilds it in the order topic, options, answer
 * line, so a second call switches modes without stacking views. Options arrive as a bracketed,
 * quoted, comma-separated string, and right answers as letters such as "A,C".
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
import com.jalvolix.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类描述：多选题
 */
public class QuesCheck {

    private Context mContext;
    private TopicEntity mtopicEntity;

    /**
     * Option labels. The option at index i gets the i-th letter, so A is 0 and Z is 25.
     */
    private String[] mConstChar = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    private String mRightAns;//正确答案
    private List<String> mAnswers;//待选答案
    /**
     * Filled by getAnswerIndex when show is true, and null otherwise.
     */
    private List<Integer> mAnswerIndex;//正确答案的下标

    private LinearLayout mLinearLayout;

    public QuesCheck(Context context, TopicEntity entity){
        mContext =context;
        mtopicEntity = entity;
        initView();
    }

    private void initView(){
        // Starts empty, so if the first initAnswers call fails, addOption sees no options and
        // draws neither options nor an answer line.
        mAnswers = new ArrayList<>();
        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
    }

    public void initData(boolean show){
        if (show){
            mRightAns = mtopicEntity.getRightAnswer();
            mAnswerIndex = getAnswerIndex(mRightAns);
        }else {
            mRightAns = null;
            mAnswerIndex = null;
        }

        // Clearing first lets a later initData replace the views instead of appending a second
        // set.
        if (null != mLinearLayout)
            mLinearLayout.removeAllViews();

        initAnswers();
        addTopic();
        addOption(show);
    }

    private void initAnswers() {
        try {
            // For example, ["cat","dog"] loses its brackets and quotes to become cat,dog, which
            // then splits into cat and dog. A comma inside one option's text splits it into two
            // options. If anything here throws, the exception is printed and mAnswers keeps its
            // earlier value.
            String answerA = mtopicEntity.getAnswerA();
            String answerNew = answerA.replaceAll("\\[", "");
            answerNew = answerNew.replaceAll("\\]", "");
            answerNew = answerNew.replaceAll("\"", "");
            String[] answers = answerNew.split(",");
            // Arrays.asList returns a fixed-size list backed by the array, so it can be read but
            // not grown.
            mAnswers = Arrays.asList(answers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取正确答案的下标
    private List<Integer> getAnswerIndex(String answer){
        // The outer loop runs over the letters and the inner one over the given answers, so
        // indices come out in alphabet order. "C,A" gives [0, 2], and "A,A" gives [0, 0]. Each
        // part must equal a letter exactly, so "a" or " C" matches nothing. An empty answer gives
        // an empty list.
        List<Integer> index = new ArrayList<>();
        if (!StringUtils.isEmpty(answer)){
            String[] mRightAns = answer.split(",");
            for (int i=0;i<mConstChar.length;i++){
                for (int k=0; k<mRightAns.length;k++){
                    if (mConstChar[i].equals(mRightAns[k])){
                        index.add(i);
                    }
                }
            }
        }

        return index;
    }

    private void addTopic(){
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The topic is read straight from the entity each time and never altered.
        textView.setText(Html.fromHtml(mtopicEntity.getTopic()));
        mLinearLayout.addView(textView);
        addSpacing(20);
    }

    private void addOption(boolean show){
        // With no options, the right-answer line is skipped too, because it is added only after
        // the loop.
        if (ArrayListUtils.isListEmpty(mAnswers)) return;

        for (int i=0;i<mAnswers.size();i++){
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
            textView.setPadding(10, 0, 10, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Labels are taken from mConstChar by position, so the list is expected to hold at
            // most 26 options. String concatenation keeps only the text of the parsed HTML.
            textView.setText(mConstChar[i] + "." + Html.fromHtml(mAnswers.get(i).toString()));

            mLinearLayout.addView(textView);
            addSpacing(5);
        }
        addRightAnswer(show);
    }

    private void addRightAnswer(boolean show){
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
        textView.setPadding(5, 5, 5, 5);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorbulef8));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // When hidden, the line is INVISIBLE rather than GONE, so it still takes up its height.
        if (show){
            // A null answer becomes an empty string before HTML parsing.
            textView.setText("正确答案:"+Html.fromHtml(mRightAns == null ? "" : mRightAns));
            textView.setVisibility(View.VISIBLE);
        }
        else {
            textView.setText("");
            textView.setVisibility(View.INVISIBLE);
        }

        mLinearLayout.addView(textView);
        addSpacing(5);
    }

    /**
     * Adds a full-width empty view of the given pixel height as a gap.
     */
    private void addSpacing(int height){
        View view = new View(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mLinearLayout.addView(view);
    }

    public View getChoiceView(){
        return mLinearLayout;
    }
}

/*
 * Builds a judgement question view with lettered options and a single correct letter. The flow
 * matches the multiple-choice view: initData sets or resets the answer and its index, empties the
 * layout, parses the options from getAnswerA, then adds the topic, the lettered option rows and a
 * right-answer line that is visible only when show is true. Because the layout is cleared on each
 * call, initData can be repeated on one instance to switch modes. The caller gets the result from
 * getJudgeView.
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
 * 类描述：判定题
 */
public class QuesJudge {

    private Context mContext;
    private TopicEntity mtopicEntity;

    private String[] mConstChar = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    /**
     * Raw right-answer text from the entity. It is set only when show is true and shown in the
     * answer line.
     */
    private String mRightAns;//正确答案
    private List<String> mAnswers;//待选答案
    /**
     * -1 while answers are hidden. Otherwise it holds the index from getAnswerIndex.
     */
    private int mRightAnsIndex = -1;//正确答案的下标

    private LinearLayout mLinearLayout;

    public QuesJudge(Context context, TopicEntity entity){
        mContext = context;
        mtopicEntity = entity;
        initView();
    }

    private void initView(){
        mAnswers = new ArrayList<>();
        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
    }

    public void initData(boolean show){

        if (show){
            mRightAns = mtopicEntity.getRightAnswer();
            mRightAnsIndex = getAnswerIndex(mRightAns);
        }else {
            mRightAns = null;
            mRightAnsIndex = -1;
        }

        // Clearing keeps repeated initData calls from stacking views.
        if (null != mLinearLayout)
            mLinearLayout.removeAllViews();

        initAnswers();

        addTopic();
        addOption(show);
    }

    private void initAnswers(){
        try {
            String answerA = mtopicEntity.getAnswerA();
            // For example, ["True","False"] becomes True,False and then splits into True and
            // False. Commas inside an option's text split it into two. If this throws, the
            // exception is printed and mAnswers keeps its previous value, which is an empty list
            // on the first call.
            String answerNew = answerA.replaceAll("\\[","");
            answerNew = answerNew.replaceAll("\\]","");
            answerNew = answerNew.replaceAll("\"","");
            String[] answers = answerNew.split(",");
            mAnswers = Arrays.asList(answers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取正确答案的下标
    private int getAnswerIndex(String answer){
        // Compares the whole answer with each letter and stops at the first match, so "B" gives 1.
        // With no match, such as for "b", "AB" or null (equals returns false for null), the result
        // stays 0, the same as for "A".
        int index = 0;
        for (int i=0;i<mConstChar.length;i++){
            if (mConstChar[i].equals(answer)){
                index = i;
                break;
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
        // The topic is taken directly from the entity and parsed as HTML.
        textView.setText(Html.fromHtml(mtopicEntity.getTopic()));
        mLinearLayout.addView(textView);
        addSpacing(20);
    }

    private void addOption(boolean show){
        // With no options parsed, neither the option rows nor the right-answer line is added.
        if (ArrayListUtils.isListEmpty(mAnswers)) return;

        for (int i=0;i<mAnswers.size();i++){
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
            textView.setPadding(10, 0, 10, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The letter comes from mConstChar by position, so there are at most 26 labelled
            // options. Concatenation keeps only the text of the parsed HTML.
            textView.setText(mConstChar[i]+"."+Html.fromHtml(mAnswers.get(i)));

            mLinearLayout.addView(textView);
            addSpacing(5);
        }
        addRightAnswer(show);
    }

    private void addRightAnswer(boolean show){
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorbulef8));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // A hidden line is INVISIBLE, not GONE, so it keeps its height in the column.
        if (show){
            // A null answer is turned into an empty string before parsing.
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
     * Adds an empty full-width view of the given height in pixels.
     */
    private void addSpacing(int height){
        View view = new View(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mLinearLayout.addView(view);
    }

    public View getJudgeView(){
        return mLinearLayout;
    }
}

/*
 * Builds a second fill-in-the-blank layout: the topic HTML, optionally with the "@#"-separated
 * right answers written into its "_____" gaps, followed by one text row per entry of mAnswers. The
 * caller runs initData and then gets the column from getBlank2View. initData does not clear the
 * layout, so each call on one instance appends after the earlier views. QuesManager builds a fresh
 * instance for each call.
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

import java.util.List;
import java.util.regex.Matcher;

/**
 * 类描述：填空2
 */
public class QuesBlank2 {

    private Context mContext;
    private TopicEntity mtopicEntity;

    private String[] mRightAnswer;//正确答案
    /**
     * addOption draws nothing while this list is empty.
     */
    private List<String> mAnswers;//待选答案

    private String mTopic;//题目
    private LinearLayout mLinearLayout;

    public QuesBlank2(Context context, TopicEntity entity){
        mContext = context;
        mtopicEntity = entity;
        initView();
    }

    private void initView(){
        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
    }

    public void initData(boolean show){
        // Re-read on every call, so gaps filled by an earlier run do not carry over.
        mTopic = mtopicEntity.getTopic();

        if (show){
            if (!StringUtils.isEmpty(mtopicEntity.getRightAnswer())){
                // For example, "cat@#dog" gives ["cat", "dog"]. When the answer is empty, the
                // array from any earlier call is left in place.
                mRightAnswer = mtopicEntity.getRightAnswer().split("@#");
            }
            showRightAnswer();
        }

        addTopic();
        addOption();
    }

    /**
     * 显示正确答案
     */
    private void showRightAnswer() {
        // Each answer takes the first "_____" still left, from left to right, wrapped in
        // underlined blue HTML. Surplus answers change nothing.
        try {
            if (null != mRightAnswer && mRightAnswer.length > 0) {
                for (String rightAns : mRightAnswer) {
                    if (!rightAns.contains("$")) {
                        //转译反斜杠
                        String mItem = Matcher.quoteReplacement(rightAns);
                        String mChangeItem = "<u><font color='#53B5F8'>" + mItem + "</font></u>";
                        // quoteReplacement keeps replaceFirst from reading "$" or "\" in an answer
                        // as a group reference or an escape.
                        mTopic = mTopic.replaceFirst("_____", mChangeItem);
                    } else {
                        //还是需要把rightAns里面的"$"给转译一下,转义之前的item是rightAns
                        String mItem = Matcher.quoteReplacement(rightAns);
                        String mChangeItem = "<u><font color='#53B5F8'>" + mItem + "</font></u>";
                        mTopic = mTopic.replaceFirst("_____", mChangeItem);
                    }
                }
            }
        } catch (Exception e) {
            // Gaps filled before the failure stay filled, and the topic is still drawn.
            e.printStackTrace();
        }
    }

    private void addTopic(){
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // HTML parsing turns the inserted tags into styling. When show is false, the raw
        // underscores appear instead.
        textView.setText(Html.fromHtml(mTopic));
        mLinearLayout.addView(textView);
        addSpacing(20);
    }

    private void addOption(){

        // Returns before adding anything, including spacers, when there are no items.
        if (ArrayListUtils.isListEmpty(mAnswers)) return;

        for (int i = 0; i < mAnswers.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
            textView.setPadding(10, 0, 10, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Items are set as plain text, not parsed as HTML like the topic.
            textView.setText(mAnswers.get(i));
            mLinearLayout.addView(textView);
            addSpacing(5);
        }
    }


    /**
     * Adds a full-width empty view whose height is given in pixels, as a gap between rows.
     */
    private void addSpacing(int height){
        View view = new View(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mLinearLayout.addView(view);
    }

    /**
     * Returns the same column on every call. Before initData runs, the column is empty.
     */
    public View getBlank2View(){
        return mLinearLayout;
    }
}

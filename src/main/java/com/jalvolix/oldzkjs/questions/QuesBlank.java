/*
 * Builds a fill-in-the-blank question as a vertical LinearLayout, which the caller fetches with
 * getBlankView after calling initData. When the topic is present, initData can write the
 * "@#"-separated right answers into the "_____" gaps of the topic HTML and then shows the topic in
 * one TextView. When the topic is empty, it shows only an EditText, prefilled with the right
 * answer when show is true. Both paths clear the layout first, so calling initData again on the
 * same instance replaces the view rather than adding to it.
 */
package com.jalvolix.oldzkjs.questions;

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

import java.util.regex.Matcher;

import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.utils.StringUtils;

/**
 * 类描述：填空题
 */
public class QuesBlank {

    private Context mContext;
    private TopicEntity mtopicEntity;

    /**
     * Set by splitting the right answer on "@#", one entry per blank in order. It stays null until
     * initData runs with show true and a non-empty answer.
     */
    private String[] mRightAnsList;//正确答案
    /**
     * Used only when the topic is empty. It holds the right answer or an empty string, and the
     * EditText is filled from it.
     */
    private String mRightAnswer;//输入框中显示的答案

    private String mTopic;//题目
    private LinearLayout mLinearLayout;

    public QuesBlank(Context context, TopicEntity entity){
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
        mTopic = mtopicEntity.getTopic();


        //当题目为空的时候
        if (StringUtils.isEmpty(mTopic)){
            // With no topic there are no gaps to fill, so the whole right answer goes straight
            // into the input box.
            if (show)
                mRightAnswer = mtopicEntity.getRightAnswer();
            else
                mRightAnswer = "";

            mLinearLayout.removeAllViews();
            addOption();
            return;
        }

        if (show){
            if (!StringUtils.isEmpty(mtopicEntity.getRightAnswer())){
                // For example, "am@#book" becomes ["am", "book"], one item for each "_____" in the
                // topic.
                mRightAnsList = mtopicEntity.getRightAnswer().split("@#");
            }
            showRightAnswer();
        }

        addTopic();
    }

    /**
     * 显示正确答案
     */
    private void showRightAnswer() {
        // Each answer replaces the first "_____" still left, so answers fill the gaps from left to
        // right. For "I _____ a _____." with ["am", "book"], "am" fills the first gap and "book"
        // the second. Extra answers find no gap and change nothing, and missing answers leave
        // their gaps as underscores.
        try {
            if (null != mRightAnsList && mRightAnsList.length > 0) {
                for (String rightAns : mRightAnsList) {
                    if (!rightAns.contains("$")) {
                        //转译反斜杠
                        String mItem = Matcher.quoteReplacement(rightAns);
                        String mChangeItem = "<u><font color='#53B5F8'>" + mItem + "</font></u>";
                        // replaceFirst reads "$" and "\" in its replacement as group references
                        // and escapes, so the quoteReplacement above keeps an answer like "x$1"
                        // literal. The pattern "_____" has no regex metacharacters.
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
            // If this fails partway, mTopic keeps the gaps already filled and the topic is still
            // drawn.
            e.printStackTrace();
        }
    }

    private void addTopic(){

        // Clearing stops a repeated initData from stacking a second copy of the topic.
        if (null != mLinearLayout && mLinearLayout.getChildCount() > 0) {
            mLinearLayout.removeAllViews();
        }

        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Parsing as HTML turns the inserted tags into underlined blue answer text.
        textView.setText(Html.fromHtml(mTopic));
        mLinearLayout.addView(textView);
        addSpacing(20);
    }

    private void addOption(){

        //初始化EditText控件
        EditText editText = new EditText(mContext);
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
        editText.setMinHeight(40);
        editText.setTextColor(ContextCompat.getColor(mContext,R.color.colorText));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (!StringUtils.isEmpty(mRightAnswer)){
            // The answer is parsed as HTML, so any markup in it shows as formatting.
            editText.setText(Html.fromHtml(mRightAnswer));
        }

        mLinearLayout.addView(editText);
        addSpacing(5);
    }


    /**
     * Adds an empty full-width view of the given height in pixels, as a gap between rows.
     */
    private void addSpacing(int height){
        View view = new View(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mLinearLayout.addView(view);
    }

    public View getBlankView(){
        return mLinearLayout;
    }
}

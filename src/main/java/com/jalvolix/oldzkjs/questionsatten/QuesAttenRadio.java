/*
 * Builds a vertical single-choice card for one topic: a row with the HTML-rendered stem and a
 * "显示答案" toggle label, lettered option lines parsed from getAnswerA, then a hidden line with the
 * right answer. initData must run after construction; it clears the root container and rebuilds
 * everything from the entity, and getRadioView returns that container. The click handler and
 * initData share mIsShowAnswer, which records whether the next tap reveals the answer, and both
 * change mRightView through showRightAnswer.
 */
package com.jalvolix.oldzkjs.questionsatten;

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
import com.jalvolix.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuesAttenRadio {

    private LinearLayout mLinearLayout;
    private String mRightAns;//正确答案
    /**
     * Option labels by position: index 0 is "A", so addOption can label at most 26 options.
     */
    private String[] mConstChar ={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    /**
     * True means the next tap on the toggle label reveals the answer line; false means it hides
     * it.
     */
    private boolean mIsShowAnswer = true; //答案的显示隐藏
    /**
     * Starts empty so addOption has a list to test even if parsing fails.
     */
    private List<String> mAnswers; //答案信息
    /**
     * Exists only when at least one option was added, so it may still be null when showRightAnswer
     * runs.
     */
    private TextView mRightView;


    private TopicEntity mtopicEntity;
    private Context mContext;

    public QuesAttenRadio(Context context, TopicEntity entity) {
        mContext = context;
        mtopicEntity = entity;
        initView();
    }

    private void initView() {
        mAnswers = new ArrayList<>();
        // Created once; rebuilds only replace its children.
        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        //1.设置界面背景
        mLinearLayout.setBackgroundResource(R.drawable.course_bg);
    }

    public void initData(boolean isShowAnswer) {
        mRightAns = mtopicEntity.getRightAnswer();
        if (mLinearLayout != null) {
            // Clearing first stops repeated initData calls from stacking copies of the card.
            mLinearLayout.removeAllViews();
        }
        initAnswers();
        addTopic();
        // addOption also creates mRightView, so it has to come before showRightAnswer.
        addOption();
        showRightAnswer(isShowAnswer);
        // Stored inverted after the initial show or hide, so the first tap does the opposite; e.g.
        // initData(false) leaves the flag true and the first tap reveals the answer.
        mIsShowAnswer = !isShowAnswer;
    }



    /**
     * 初始化答案
     */
    private void initAnswers() {
        try {
            // Strips brackets and double quotes, then splits on commas; e.g. ["Red","Blue"] gives
            // Red and Blue in a fixed-size list. A comma inside an option's text also splits that
            // option.
            mAnswers = Arrays.asList(mtopicEntity.getAnswerA()
                    .replaceAll("\\[", "")
                    .replaceAll("\\]", "")
                    .replaceAll("\"", "")
                    .split(","));
        } catch (Exception e) {
            // If the answer string is null or parsing throws, mAnswers keeps its previous value,
            // so no options are drawn after construction.
            e.printStackTrace();
        }
    }
    /**
     * 获取正确选项
     */
    private int getAnswerIndex(String answer) {
        // Falls back to 0, i.e. "A", when the answer matches no letter.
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
     * 添加题干、加上显示答案按钮
     */
    private void addTopic() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.TOP);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Vertical padding is converted from 10 dp to pixels, unlike the raw-pixel padding used on
        // the other views.
        textView.setPadding(0, ConvertUtils.dp2px(mContext,10), 0, ConvertUtils.dp2px(mContext,10));
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        //获取数据
        textView.setText(Html.fromHtml(mtopicEntity.getTopic()));
        final TextView showview = new TextView(mContext);
        showview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showview.setPadding(10, 10, 10, 10);
        showview.setGravity(Gravity.CENTER);
        showview.setTextColor(ContextCompat.getColor(mContext, R.color.color4197));
        showview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        showview.setText("显示答案");
        showview.setBackgroundResource(R.drawable.ans_label_bg);
        // Each tap passes the current flag to showRightAnswer and then inverts it; the label
        // switches between a solid background with white text and an outline background with
        // accent text.
        showview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsShowAnswer) {
                    showview.setBackgroundResource(R.drawable.ans_label_solidbg);
                    showview.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    showRightAnswer(mIsShowAnswer);
                    mIsShowAnswer = false;
                } else {
                    showview.setBackgroundResource(R.drawable.ans_label_bg);
                    showview.setTextColor(ContextCompat.getColor(mContext, R.color.color4197));
                    showRightAnswer(mIsShowAnswer);
                    mIsShowAnswer = true;
                }
            }
        });
        linearLayout.addView(textView);
        linearLayout.addView(showview);
        mLinearLayout.addView(linearLayout);
        //2.这里要重设置间距
        addSpacing(20);
    }

    /**
     * 添加选项
     */
    private void addOption() {
        if (!ArrayListUtils.isListEmpty(mAnswers)) {
            for (int i = 0; i < mAnswers.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                textView.setPadding(10, 10, 10, 10);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Concatenating with a String flattens the Html.fromHtml result to plain text, so
                // tags are removed but no styling is kept.
                textView.setText(mConstChar[i]+"."+Html.fromHtml(mAnswers.get(i).toString()));
                mLinearLayout.addView(textView);
                //3.添加完选项后 关键点 要重设置间距
                addSpacing(5);
            }
            // Added only after options, so a topic with no parsed options never gets an answer
            // line.
            addRightAnswer();
        }
    }

    private void addRightAnswer() {

        mRightView = new TextView(mContext);
        mRightView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mRightView.setPadding(5, 5, 5, 5);
        mRightView.setGravity(Gravity.CENTER);
        mRightView.setTextColor(ContextCompat.getColor(mContext, R.color.colorbulef8));
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        //获取数据
        mRightView.setText("正确答案:" + mRightAns);
        // Starts hidden; initData then sets the requested visibility.
        mRightView.setVisibility(View.INVISIBLE);
        mLinearLayout.addView(mRightView);
        addSpacing(5);
    }

    /**
     * 显示正确答案
     */
    private void showRightAnswer(boolean isShow) {
        // Null when no options were added, so there is nothing to show or hide.
        if (mRightView == null) {
            return;
        }
        if (isShow) {
            mRightView.setVisibility(View.VISIBLE);
        } else {
            mRightView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 添加间距
     */
    private void addSpacing(int height) {
        View view = new View(mContext);
        // Height is in raw pixels, not dp.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mLinearLayout.addView(view);
    }
    public View getRadioView() {
        return mLinearLayout;
    }
}
